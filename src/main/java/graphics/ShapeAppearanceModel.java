/*
 * Holds the kind and size of each corner of a shape, built through a Builder whose public fields
 * start as rounded corners of size 0. The model copies the builder's eight references when it is
 * constructed, so reassigning builder fields afterwards leaves the model alone. toBuilder hands
 * the same references back for editing. isRoundRect resolves each size against the given bounds
 * before comparing.
 */
package graphics;

import android.graphics.RectF;

import corners.CornerBase;

/** A shape's four corners: the kind of each and its size for given bounds. */
public class ShapeAppearanceModel {
    public final CornerBase topLeftCorner;
    public final CornerBase topRightCorner;
    public final CornerBase bottomRightCorner;
    public final CornerBase bottomLeftCorner;
    /**
     * Sizes are functions of the bounds, so one model can give different sizes on different
     * bounds; MaterialShapeDrawable resolves them against its bounds at each draw.
     */
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;

    public ShapeAppearanceModel(Builder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        return builder;
    }

    /** True when all four corners are rounded and of one size for these bounds. */
    public boolean isRoundRect(RectF bounds) {
        float size = topLeftCornerSize.getCornerSize(bounds);
        // instanceof also accepts subclasses of RoundedCornerTreatment. Sizes are compared with
        // exact float equality, so 8 and 8.0001 count as different.
        return topLeftCorner instanceof RoundedCornerTreatment
                && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment
                && topRightCornerSize.getCornerSize(bounds) == size
                && bottomRightCornerSize.getCornerSize(bounds) == size
                && bottomLeftCornerSize.getCornerSize(bounds) == size;
    }

    public interface CornerSize {
        float getCornerSize(RectF bounds);
    }

    /** Builds a model; corners start rounded with size 0. */
    public static final class Builder {
        public CornerBase topLeftCorner = new RoundedCornerTreatment();
        /**
         * These initializers run in order, so the other three corners share the one
         * RoundedCornerTreatment instance created just above.
         */
        public CornerBase topRightCorner = topLeftCorner;
        public CornerBase bottomRightCorner = topLeftCorner;
        public CornerBase bottomLeftCorner = topLeftCorner;
        public CornerSize topLeftCornerSize = bounds -> 0;
        public CornerSize topRightCornerSize = topLeftCornerSize;
        public CornerSize bottomRightCornerSize = topLeftCornerSize;
        public CornerSize bottomLeftCornerSize = topLeftCornerSize;

        public Builder setAllCornerSizes(float cornerSize) {
            // The lambda ignores its bounds and returns the captured value. For example,
            // setAllCornerSizes(8) makes every corner 8 on any bounds, which with the default
            // corners makes isRoundRect true.
            CornerSize size = bounds -> cornerSize;
            topLeftCornerSize = size;
            topRightCornerSize = size;
            bottomRightCornerSize = size;
            bottomLeftCornerSize = size;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }
}
