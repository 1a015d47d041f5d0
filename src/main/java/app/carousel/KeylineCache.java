package app.carousel;

import collection.BaseArrayMap;

public final class KeylineCache extends BaseArrayMap {
   public KeylineCache() {
      // The no-argument form starts with room for four entries.
      super(4);
   }

   public KeylineCache(int capacity) {
      super(capacity);
   }
}
