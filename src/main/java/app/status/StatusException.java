package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
   public final Status status;

   public StatusException(Status status) {
      // A null O becomes an empty string, so the message never ends in "null".
      super(status.N + ": " + (status.O == null ? "" : status.O));
      this.status = status;
   }
}
