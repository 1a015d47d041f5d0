/*
 * Immutable holder of two values of any type, either of which may be null. It has value equality
 * on both parts and a (first, second) string form.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair implements Serializable {
   public final Object first;
   public final Object second;

   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise both parts must match through Intrinsics.areEqual, first
      // then second.
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else {
         Pair pair = (Pair)other;
         if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, pair.second);
         }
      }
   }

   /**
    * A null part hashes as 0, so a Pair of two nulls hashes to 0. Parts hashing to 2 and 5 give 2
    * * 31 + 5 = 67, and the arithmetic wraps on int overflow.
    */
   @Override
   public final int hashCode() {
      Object first = this.first;
      int secondHash = 0;
      int firstHash;
      if (first == null) {
         firstHash = 0;
      } else {
         firstHash = first.hashCode();
      }

      // The local named first is reused here to hold second; secondHash stays 0 when second is
      // null.
      first = this.second;
      if (first != null) {
         secondHash = first.hashCode();
      }

      return firstHash * 31 + secondHash;
   }

   @Override
   public final String toString() {
      // String concatenation prints a null part as "null".
      return "(" + this.first + ", " + this.second + ")";
   }
}
