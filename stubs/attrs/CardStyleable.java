/* Stands in for AndroidX cardview's R.styleable.CardView (index 3 is cardCornerRadius). */
package attrs;

import keum.daniel25.metaldetector.R;

public final class CardStyleable {
    public static final int[] attributes = R.styleable.CardView;

    private CardStyleable() {}
}
