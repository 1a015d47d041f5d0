/*
 * Builds and maintains the drawables behind a MaterialCardView: a shape-based background, a plain
 * foreground, and, for clickable cards, a layered foreground made of a ripple, that plain
 * foreground and a checked icon. Shape changes pass through setShapeAppearance to every shape
 * drawable the helper holds. With compat padding, each drawable is wrapped with insets derived
 * from the maximum elevation and the corner inset, and the same numbers place the checked icon and
 * set the content padding. The checked state sets the icon's alpha directly, or starts a
 * ValueAnimator whose duration scales with the distance left to travel.
 */
package app.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import corners.CornerBase;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.card.MaterialCardView;

import graphics.ArcEdge;
import graphics.MaterialShapeDrawable;
import graphics.RoundedCornerTreatment;
import graphics.ShapeAppearanceModel;

import support.CardViewImpl;

import keum.daniel25.metaldetector.R;

import com.google.android.material.animation.AnimationUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.view.ViewCompat;

import cardview.RoundRectDrawableWithShadow;
import cardview.ShadowPaddingCalculator;

public final class CardHelper {

    public ShapeAppearanceModel shapeAppearanceModel;
    /**
     * While false, updateBackground installs the wrapped cardBackground on the card; once true,
     * that step is skipped and only the foreground is rewrapped.
     */
    public boolean backgroundSet = false;
    public boolean pendingUpdate;
    /**
     * Fraction from 0 (icon hidden) to 1 (icon shown); the non-animated path sets it to exactly 0
     * or 1, and the animated path starts from its current value.
     */
    public float checkedProgress = 0;
    /**
     * Edges added to offsetH in updateContentPadding; left, top, right and bottom map in that
     * order to the four values set there.
     */
    public final Rect bounds = new Rect();
    public final MaterialCardView card;
    public final MaterialShapeDrawable defaultForeground;
    public final MaterialShapeDrawable cardBackground;

    /**
     * Null until getCheckedLayer builds it; updateCheckedLayerInsets and setCheckedIcon leave it
     * alone while it is null.
     */
    @Nullable
    public LayerDrawable checkedLayer;
    public Drawable foregroundDrawable;

    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public ColorStateList checkedIconTint;
    @Nullable
    public Drawable checkedIcon;

    @Nullable
    public RippleDrawable rippleDrawable;
    @Nullable
    public MaterialShapeDrawable rippleShapeDrawable;
    @Nullable
    public ColorStateList borderColor;

    /**
     * Kept so that a new toggle can cancel an animation that is still running.
     */
    public ValueAnimator checkAnimator;
    /**
     * Holds a ColorDrawable only on API 28 and lower and is null above that; setCheckedIcon falls
     * back to it when given a null icon.
     */
    public static final ColorDrawable transparentDrawable =
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
    /**
     * About 0.7071; r × (1 − cos45) is how far a round arc of radius r sits inside its corner,
     * measured along each axis at the arc's 45° point.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45));
    /**
     * Gap between the checked icon and the card edges, used on both the near and the far side in
     * updateCheckedLayerInsets.
     */
    public int contentInset;
    public final TimeInterpolator checkInterpolator;
    /**
     * Milliseconds for a full show animation; a partial animation uses a matching fraction of it.
     */
    public final int showDuration;
    public final int hideDuration;
    public int strokeWidth;

    public int cardPadding;

    /**
     * Only the END and BOTTOM flags are tested; with neither set, the checked icon stays at
     * top-start.
     */
    public int gravity;

    /**
     * Creates cardBackground from the material card style, then resolves the shape and the theme
     * timing for the check animation.
     */
    public CardHelper(MaterialCardView card, @Nullable AttributeSet attrs) {
        this.card = card;
        cardBackground = new MaterialShapeDrawable(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        cardBackground.initializeElevationOverlay(card.getContext());

        cardBackground.initializePaint();
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder =
                cardBackground.drawableState.shapeAppearanceModel.toBuilder();

        TypedArray attributes =
                card.getContext().obtainStyledAttributes(
                        attrs, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);
        // When cardCornerRadius is set, its value becomes the size of all four corners and replaces
        // whatever the style gave.
        if (attributes.hasValue(R.styleable.CardView_cardCornerRadius)) {
            float cornerRadius = attributes.getDimension(R.styleable.CardView_cardCornerRadius, 0);
            shapeAppearanceModelBuilder.setAllCornerSizes(cornerRadius);
        }

        // Must exist before setShapeAppearance below, which copies the same shape onto it.
        defaultForeground = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceModelBuilder.build());

        // Falls back to the linear interpolator when the theme does not define the attribute.
        checkInterpolator = MotionUtils.resolveThemeInterpolator(card.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);

        // Show and hide each resolve their own theme duration, and each falls back to 300 ms.
        showDuration = MotionUtils.resolveThemeDuration(card.getContext(), R.attr.motionDurationShort2, 300);
        hideDuration = MotionUtils.resolveThemeDuration(card.getContext(), R.attr.motionDurationShort1, 300);

        // Recycled only after every read from the TypedArray is done.
        attributes.recycle();

    }

    /**
     * Gives how far a corner's curve sits inside the bounds. A rounded corner of radius 10 gives
     * 10 × (1 − 0.7071) ≈ 2.93, an arc edge gives radius / 2 (5 here), and any other treatment
     * gives 0.
     */
    public static float cornerOffset(CornerBase corner, float radius) {
        if (corner instanceof RoundedCornerTreatment) {
            return (float) (radius * (1 - cos45));
        }
        if (corner instanceof ArcEdge) {
            return radius / 2;
        }
        return 0;
    }

    /**
     * Pairs each corner's treatment from shapeAppearanceModel with its size resolved against
     * cardBackground's current bounds. The top-left size comes from getTopLeftCornerSize, and the
     * other three come from the drawable's own model.
     */
    public float getMaxCornerInset() {
        // Get the maximum offset of each corner as its furthest from the center
        ShapeAppearanceModel sam = shapeAppearanceModel;
        MaterialShapeDrawable background = cardBackground;
        return Math.max(
                Math.max(cornerOffset(sam.topLeftCorner, background.getTopLeftCornerSize()),
                        cornerOffset(sam.topRightCorner,
                                background.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(background.getBoundsAsRectF()))),
                Math.max(cornerOffset(sam.bottomRightCorner,
                                background.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(background.getBoundsAsRectF())),
                        cornerOffset(sam.bottomLeftCorner,
                                background.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(background.getBoundsAsRectF()))));
    }

    /**
     * Builds the ripple and the layer only once and reuses them after that. The layers stack the
     * ripple, then defaultForeground, then the checked icon on top. The icon at index 2 gets an id
     * so setCheckedIcon can swap it without a rebuild. The ripple's mask is a shape drawable on
     * the same model, so the ripple follows the card's outline.
     */
    public LayerDrawable getCheckedLayer() {
        if (rippleDrawable == null) {
            rippleShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            rippleDrawable = new RippleDrawable(rippleColor, null, rippleShapeDrawable);
        }

        if (checkedLayer == null) {
            checkedLayer =
                    new LayerDrawable(new Drawable[]{rippleDrawable, defaultForeground, checkedIcon});
            checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }

        return checkedLayer;
    }

    /**
     * Without compat padding, every inset is 0. With it, left and right get ceil(maxElevation +
     * corner inset) and top and bottom get ceil(maxElevation × 1.5 + corner inset); the corner
     * inset counts only when shouldAddCornerPadding holds. With max elevation 4 and no corner
     * padding, this gives 4 horizontally and 6 vertically.
     */
    public CardInsetDrawable wrapWithInsets(Drawable drawable) {
        int profileH = 0;
        int profileW = 0;

        if (card.getUseCompatPadding()) {
            profileH = (int) Math.ceil(card.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0));
            profileW = (int) Math.ceil(card.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0));
        }

        return new CardInsetDrawable(drawable, profileW, profileH, profileW, profileH);

    }

    /**
     * Pins the checked icon layer to one corner by setting its inset from each edge. offsetW and
     * offsetH are twice the per-side insets of wrapWithInsets, because both edges are inset.
     * Example: width 200, height 100, contentInset 16, strokeWidth 2, no compat padding, top-end
     * gravity gives left 200 − 16 − 2 = 182, right 16, top 16, bottom 100 − 16 − 2 = 82.
     */
    public void updateCheckedLayerInsets(int width, int height) {
        if (checkedLayer != null) {
            int offsetH = 0;
            int offsetW = 0;
            if (card.getUseCompatPadding()) {
                offsetH =
                        (int)
                                Math.ceil((card.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
                offsetW =
                        (int)
                                Math.ceil((card.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
            }

            int leftInset;
            int topInset;
            int rightInset;
            int bottomInset;

            if ((gravity & Gravity.END) == Gravity.END) {
                leftInset = width - contentInset - strokeWidth - offsetW;
            } else {
                leftInset = contentInset;
            }
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                topInset = height - contentInset - strokeWidth - offsetH;
            } else {
                topInset = contentInset;
            }
            if ((gravity & Gravity.END) == Gravity.END) {
                rightInset = contentInset;
            } else {
                rightInset = width - contentInset - strokeWidth - offsetW;
            }
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                bottomInset = contentInset;
            } else {
                bottomInset = height - contentInset - strokeWidth - offsetH;
            }

            int start;
            int end;
            // Swap left and right insets for right-to-left layouts
            if (ViewCompat.getLayoutDirection(card) == View.LAYOUT_DIRECTION_RTL) {
                start = rightInset;
                end = leftInset;
            } else {
                start = leftInset;
                end = rightInset;
            }


            // Index 2 is the checked icon, the third entry of the array built in getCheckedLayer.
            checkedLayer.setLayerInset(2, start, topInset, end, bottomInset);
        }
    }

    /**
     * Does nothing when there is no checked icon. When animated, it runs from checkedProgress to 1
     * or 0 and takes the share of the full duration that is still left. Checking at progress 0.25
     * with showDuration 300 takes 300 × 0.75 = 225 ms; unchecking at 0.25 takes hideDuration ×
     * 0.25.
     */
    public void updateChecked(final boolean checked, boolean animate) {
        final Drawable checkedIcon = this.checkedIcon;
        if (checkedIcon != null) {
            if (animate) {
                float end = checked ? 1f : 0f;
                float start = checked ? 1f - checkedProgress : checkedProgress;

                // Cancelled first, so an earlier animation does not keep running alongside the new
                // one.
                if (checkAnimator != null) {
                    checkAnimator.cancel();
                    checkAnimator = null;
                }
                checkAnimator = ValueAnimator.ofFloat(checkedProgress, end);
                checkAnimator.addUpdateListener(new CheckedLayerUpdateListener(0, this));
                checkAnimator.setInterpolator(checkInterpolator);
                checkAnimator.setDuration((long) ((checked ? showDuration : hideDuration) * start));
                checkAnimator.start();
            } else {
                // Without animation, the icon jumps straight to fully opaque or fully transparent,
                // and checkedProgress is set to match.
                checkedIcon.setAlpha(checked ? 255 : 0);
                checkedProgress = checked ? 1f : 0f;
            }
        }
    }

    /**
     * mutate gives the icon its own drawable state, so tinting it does not change other drawables
     * that share that state. Once tinted, the icon is synced to the card's checked state without
     * animation. A null icon is replaced by transparentDrawable, which is itself null above API
     * 28.
     */
    public void setCheckedIcon(@Nullable Drawable checkedIcon) {
        if (checkedIcon != null) {
            this.checkedIcon = checkedIcon.mutate();
            DrawableCompat.setTintList(this.checkedIcon, checkedIconTint);

            updateChecked(card.isChecked(), false);
        } else {
            this.checkedIcon = transparentDrawable;
        }

        // Only a layer that already exists is updated here; if none exists yet, getCheckedLayer
        // puts the current icon in when it builds one.
        LayerDrawable checkedLayer = this.checkedLayer;
        if (checkedLayer != null) {
            checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * Puts every shape drawable the helper owns on the same model: the background, the default
     * foreground and, once it exists, the ripple mask. Shadow bitmap drawing is turned on only
     * when the shape is not a plain rounded rectangle.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        cardBackground.setShapeAppearanceModel(shapeAppearanceModel);
        cardBackground.shadowBitmapDrawingEnabled = !cardBackground.isRoundRect();

        if (defaultForeground != null) {
            defaultForeground.setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (rippleShapeDrawable != null) {
            rippleShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * True only when the card prevents corner overlap, uses compat padding and has a round-rect
     * background; in that case the corner inset is added to the wrapper and icon insets.
     */
    public boolean shouldAddCornerPadding() {
        return card.getPreventCornerOverlap() && (cardBackground.isRoundRect() && card.getUseCompatPadding());
    }

    /**
     * Decides in updateForeground whether the card gets the ripple and checked layer or just the
     * plain foreground.
     */
    public boolean isEffectivelyClickable() {
        // If this view is clickable, we shouldn't take the parent's into account
        if (card.isClickable()) {
            return true;
        }

        // Walk up while the view duplicates its parent's state and check the topmost such ancestor
        View parentView = card;
        while (parentView.isDuplicateParentStateEnabled()
                && (parentView.getParent() instanceof View)) {
            parentView = (View) parentView.getParent();
        }
        // With no chain of views duplicating their parent's state, this is the card itself.
        // Otherwise it is the first ancestor that does not duplicate its parent's state, or the
        // last View below a parent that is not a View.
        return parentView.isClickable();
    }

    /**
     * Acts only when the chosen drawable has changed. An existing InsetDrawable foreground keeps
     * its insets and only swaps its inner drawable; any other foreground is replaced by a new
     * wrapWithInsets wrapper.
     */
    public void updateForeground() {
        final Drawable previousDrawable = foregroundDrawable;
        foregroundDrawable = isEffectivelyClickable() ? getCheckedLayer() : defaultForeground;
        if (previousDrawable != foregroundDrawable) {
            if (card.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) card.getForeground()).setDrawable(foregroundDrawable);
            } else {
                card.setForeground(wrapWithInsets(foregroundDrawable));
            }
        }
    }

    /**
     * offsetH is the corner inset, counted when overlap prevention is on and either the shape is
     * not a round rect or shouldAddCornerPadding holds. It then subtracts (1 − cos45) × card
     * radius when overlap prevention and compat padding are both on, and the result is truncated
     * to int. Example: overlap prevention on, compat padding off, a non-round shape and a corner
     * inset of 5.5 give offsetH 5, so bounds of 8 on every side become 13.
     */
    public void updateContentPadding() {
        int offsetH =
                (int)
                        (((card.getPreventCornerOverlap() && !cardBackground.isRoundRect()) || shouldAddCornerPadding()
                                ? getMaxCornerInset()
                                : 0)
                        - (card.getPreventCornerOverlap() && card.getUseCompatPadding()
                        ? (float)
                        ((1 - cos45) * card.getCardViewRadius())
                        : 0));
        int offsetW = bounds.left + offsetH;
        int offsetX = bounds.top + offsetH;
        int offsetY = bounds.right + offsetH;
        int offsetZ = bounds.bottom + offsetH;
        card.O.set(offsetW, offsetX, offsetY, offsetZ);

        // Refresh the shadow padding of the card view
        CardViewImpl cardViewImpl = card.Q;
        // Without compat padding there is no shadow padding. With it, the paddings come from the
        // shadow drawable's padding and radius and are rounded up to whole pixels.
        if (!cardViewImpl.cardView.getUseCompatPadding()) {
            cardViewImpl.setShadowPadding(0, 0, 0, 0);
        } else {
            RoundRectDrawableWithShadow background = cardViewImpl.background;
            float padding = background.padding;
            float radius = background.radius;
            int horizontalPadding = (int) Math.ceil(
                    ShadowPaddingCalculator.calculateHorizontalPadding(padding, radius, cardViewImpl.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil(
                    ShadowPaddingCalculator.calculateVerticalPadding(padding, radius, cardViewImpl.getPreventCornerOverlap()));
            cardViewImpl.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * The background is installed only while backgroundSet is false; the foreground is always
     * rewrapped with the current insets.
     */
    public void updateBackground() {
        if (!backgroundSet) {
            card.setBackgroundInternal(wrapWithInsets(cardBackground));
        }
        card.setForeground(wrapWithInsets(foregroundDrawable));
    }
}
