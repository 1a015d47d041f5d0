package collection;

import java.util.HashMap;

/** Stands in for AndroidX collection's SimpleArrayMap under the renamed name: a map with a start capacity. */
public class BaseArrayMap<K, V> extends HashMap<K, V> {
    public BaseArrayMap(int capacity) {
        super(capacity);
    }
}
