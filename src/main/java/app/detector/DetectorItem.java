/*
 * Immutable holder for one list row: an image resource id, a title and a subtitle.
 */
package app.detector;

public final class DetectorItem {
    public final String subtitle;
    public final int imageResId;
    public final String title;

    public DetectorItem(int imageResId, String subtitle, String title) {
        this.subtitle = subtitle;
        this.imageResId = imageResId;
        this.title = title;
    }
}
