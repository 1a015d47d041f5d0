/* Stands in for AndroidX collection's SimpleArrayMap under the renamed name: a map with a start capacity. */
package collection;

import java.util.HashMap;

public class BaseArrayMap<K, V> extends HashMap<K, V> {
    public BaseArrayMap(int capacity) {
        super(capacity);
    }
}
