/*
 * Holds the appearance settings shared by ShapeStateDrawable instances. newDrawable hands this
 * same object to each new drawable, so every drawable it creates reads and changes one state. The
 * copy constructor builds a separate state from an existing one: it shares the shape model and
 * tint lists but gets its own padding.
 */
package graphics;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shapes.ShapeSupport;

/**
 * Constant state shared by drawables created from the same shape model.
 */
public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeAppearanceModel state;

    public ShapeSupport shape;

    public float scaleY;

    public Paint.Style style;

    public float elevation;

    public float scaleX;

    public float offsetZ;

    public float offsetY;

    public float offsetX;

    public int alpha;

    public int marginLeft;

    public int marginBottom;

    public int marginTop;

    public int marginRight;

    public boolean visible;

    public ColorStateList tint = null;

    public ColorStateList strokeTint = null;

    public ColorStateList rippleTint = null;

    public ColorStateList fillTint = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public Rect padding = null;

    /**
     * Construct a ShapeDrawableState with the specified state.
     */
    public ShapeDrawableState(ShapeAppearanceModel state) {
        // A new state starts unscaled at 1, with alpha 255, zero offsets and margins, visible
        // false, FILL_AND_STROKE style and no ShapeSupport.
        this.scaleX = 1;
        this.scaleY = 1;
        this.alpha = 255;
        this.offsetX = 0;
        this.offsetY = 0;
        this.offsetZ = 0;
        this.marginLeft = 0;
        this.marginTop = 0;
        this.marginRight = 0;
        this.marginBottom = 0;
        this.visible = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.state = state;
        this.shape = null;
    }

    /**
     * Construct a ShapeDrawableState copied from the specified ShapeDrawableState object.
     *
     * @param orig The ShapeDrawableState to copy from.
     */
    public ShapeDrawableState(ShapeDrawableState orig) {
        // Defaults are set first and then overwritten from orig, so every field ends up taken from
        // orig; the shape model and tint lists are shared by reference.
        this.scaleX = 1;
        this.scaleY = 1;
        this.alpha = 255;
        this.offsetX = 0;
        this.offsetY = 0;
        this.offsetZ = 0;
        this.marginLeft = 0;
        this.marginTop = 0;
        this.marginRight = 0;
        this.marginBottom = 0;
        this.visible = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        state = orig.state;
        shape = orig.shape;
        elevation = orig.elevation;
        tint = orig.tint;
        strokeTint = orig.strokeTint;
        tintMode = orig.tintMode;
        rippleTint = orig.rippleTint;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        marginRight = orig.marginRight;
        marginLeft = orig.marginLeft;
        visible = orig.visible;
        scaleY = orig.scaleY;
        offsetX = orig.offsetX;
        offsetY = orig.offsetY;
        offsetZ = orig.offsetZ;
        marginTop = orig.marginTop;
        marginBottom = orig.marginBottom;
        fillTint = orig.fillTint;
        style = orig.style;
        // Padding is copied into a new Rect so that changing one state's padding leaves the other
        // alone; a null padding stays null.
        if (orig.padding != null) {
            padding = new Rect(orig.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call wraps this very state, so all drawables made here share it; fromState is set
        // after construction to mark their origin.
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.fromState = true;
        return drawable;
    }
}
