/*
 * Wraps a Throwable as a value. Equality and hash code follow the wrapped exception, and toString
 * prints it inside Failure(...).
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable throwable) {
      // Null is rejected here, and hashCode depends on that because it calls exception.hashCode()
      // without a check.
      Intrinsics.checkNotNullParameter(throwable, "exception");
      this.exception = throwable;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
   }

   @Override
   public final int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Failure(");
      builder.append(this.exception);
      builder.append(')');
      return builder.toString();
   }
}
