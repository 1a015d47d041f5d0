/*
 * Holds one constant and a helper that returns the exception inside a Failure, or null for any
 * other value, null included.
 */
package app.util;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
   public static final int DEFAULT_VALUE = 0;

   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure)value).exception : null;
   }
}
