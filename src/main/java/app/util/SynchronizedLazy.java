/*
 * Computes a value on the first getValue call and then reuses it, using double-checked locking. A
 * volatile read skips the lock once the value is set. The lock is the object itself.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazy implements Serializable {
   public Function0 initializer;
   public volatile Object value;
   public final Object lock;

   public SynchronizedLazy(Function0 initializer) {
      this.initializer = initializer;
      // UninitializedValue.INSTANCE marks the value as not yet computed, so a null result from the
      // initializer still counts as computed.
      this.value = UninitializedValue.INSTANCE;
      this.lock = this;
   }

   public final Object getValue() {
      Object v1 = this.value;
      UninitializedValue uninitialized = UninitializedValue.INSTANCE;
      if (v1 != uninitialized) {
         return v1;
      } else {
         synchronized(this.lock) {
            // The value is read again under the lock because another thread may have run the
            // initializer while this one waited.
            v1 = this.value;
            if (v1 == uninitialized) {
               Function0 pending = this.initializer;
               Intrinsics.checkNotNull(pending);
               v1 = pending.invoke();
               this.value = v1;
               // The initializer is cleared after its one use; later calls never reach it because
               // value no longer holds the marker.
               this.initializer = null;
            }

            return v1;
         }
      }
   }

   @Override
   public final String toString() {
      Object current = this.value;
      // toString never runs the initializer; before the first computation it returns the fixed
      // not-initialized text.
      return current != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
