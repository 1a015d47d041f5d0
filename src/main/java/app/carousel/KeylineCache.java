/*
 * A SimpleArrayMap with no added behaviour; the no-argument constructor starts it with capacity 4.
 */
package app.carousel;

import androidx.collection.SimpleArrayMap;

public final class KeylineCache extends SimpleArrayMap {
   public KeylineCache() {
      super(4);
   }

   public KeylineCache(int capacity) {
      super(capacity);
   }
}
