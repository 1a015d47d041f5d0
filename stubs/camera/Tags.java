/* Stand-in for CameraX's TagBundle (renamed); EMPTY is the bundle with no tags. */
package camera;

public final class Tags {
    public static final Tags EMPTY = new Tags();
}
