/* Stands in for the static view map inside AndroidX ViewCompat under the renamed name. */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewTags() {}
}
