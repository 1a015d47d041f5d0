/*
 * Unchecked exception that carries the RequiredFeature that is lacking. Each call to getMessage
 * builds "Missing " plus that feature's string form, or "Missing null" when the feature is null.
 */
package app.status;

import features.RequiredFeature;

public final class MissingException extends UnsupportedOperationException {
   public final RequiredFeature cause;

   public MissingException(RequiredFeature cause) {
      this.cause = cause;
   }

   @Override
   public final String getMessage() {
      return "Missing " + String.valueOf(this.cause);
   }
}
