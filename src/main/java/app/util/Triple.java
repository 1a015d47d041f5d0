/*
 * Immutable holder of three values with value equality on all three parts. The constructor takes a
 * Surface and a Size for the first two, while the fields, equals and hashCode treat every part as
 * a plain Object.
 */
package app.util;

import android.util.Size;
import android.view.Surface;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Triple implements Serializable {
   public final Object first;
   public final Object second;
   public final Object third;

   public Triple(Surface first, Size second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise all three parts must match through Intrinsics.areEqual,
      // in order from first to third.
      if (this == other) {
         return true;
      } else if (!(other instanceof Triple)) {
         return false;
      } else {
         Triple triple = (Triple)other;
         if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.second, triple.second)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.third, triple.third);
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      Object first = this.first;
      int thirdHash = 0;
      int firstHash;
      if (first == null) {
         firstHash = 0;
      } else {
         firstHash = first.hashCode();
      }

      // The local named first is reused to hold second here and third below; a null part leaves
      // its hash at 0.
      first = this.second;
      int secondHash;
      if (first == null) {
         secondHash = 0;
      } else {
         secondHash = first.hashCode();
      }

      first = this.third;
      if (first != null) {
         thirdHash = first.hashCode();
      }

      // Parts are folded in order by multiplying by 31. Hashes 1, 2 and 3 give (1 * 31 + 2) * 31 +
      // 3 = 1026, and the arithmetic wraps on int overflow.
      return (firstHash * 31 + secondHash) * 31 + thirdHash;
   }

   @Override
   public final String toString() {
      // String concatenation prints each null part as "null".
      return "(" + this.first + ", " + this.second + ", " + this.third + ")";
   }
}
