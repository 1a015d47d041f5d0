/*
 * Stands in for Material's ShapeAppearanceModel.Builder under the renamed name: corners start
 * rounded with size 0.
 */
package shape;

import corners.CornerBase;

import graphics.RoundedCornerTreatment;
import graphics.ShapeAppearanceModel;

public final class ShapeAppearanceModelBuilder {
    public CornerBase topLeftCorner = new RoundedCornerTreatment();
    public CornerBase topRightCorner = topLeftCorner;
    public CornerBase bottomRightCorner = topLeftCorner;
    public CornerBase bottomLeftCorner = topLeftCorner;
    public ShapeAppearanceModel.CornerSize topLeftCornerSize = bounds -> 0;
    public ShapeAppearanceModel.CornerSize topRightCornerSize = topLeftCornerSize;
    public ShapeAppearanceModel.CornerSize bottomRightCornerSize = topLeftCornerSize;
    public ShapeAppearanceModel.CornerSize bottomLeftCornerSize = topLeftCornerSize;

    public ShapeAppearanceModelBuilder setAllCornerSizes(float cornerSize) {
        ShapeAppearanceModel.CornerSize size = bounds -> cornerSize;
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
