/*
 * Draws rings around a center point that drift outward without end, thinning as they grow. The
 * constructor reads stroke color, stroke width and ring gap from the view's styled attributes. The
 * animator, built in onAttachedToWindow, sweeps waveStep from 0 to waveGap every 1400 ms, and
 * onDraw offsets every ring by it. onSizeChanged must run before drawing, since it sets the center
 * and radius limits. waveGap is read only when the animator is built, and adjustedPositionVal only
 * on a size change, so later setter calls take effect from those points.
 */
package keum.daniel25.metaldetector.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

import listeners.WaveUpdateListener;

import keum.daniel25.metaldetector.R;

public final class CircularWaveView extends View {

    public static final int INITIAL_VALUE = 0;

    public CircularWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.WavesView, INITIAL_VALUE, INITIAL_VALUE);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.theme.obtainStyl…tyleable.WavesView, 0, 0)");
        try {
            center = new PointF();
            // Attribute index 2 is the stroke width (default 0), index 1 the ring gap (default
            // 50), and index 0 the color (default 0).
            float dimension = styledAttributes.getDimension(2, 0f);
            this.strokeWidth = dimension;
            paint.setColor(styledAttributes.getColor(0, INITIAL_VALUE));
            paint.setStrokeWidth(dimension);
            paint.setStyle(Paint.Style.STROKE);
            this.waveGap = styledAttributes.getDimension(1, 50f);
        } finally {
            styledAttributes.recycle();
        }
    }

    public ValueAnimator waveAnimator;
    public float startRadius;
    public float maxRadius;
    public final PointF center;

    public final float strokeWidth;

    public float guideRadius = 10f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Animated offset within one wave gap, updated by the animator listener
    public float waveStep;
    public float waveGap;
    public float adjustedPositionVal;

    public float getAdjustedPositionVal() {
        return adjustedPositionVal;
    }

    public float getGuideRadius() {
        return guideRadius;
    }

    public Paint getMPaint() {
        return paint;
    }

    public float getWaveGap() {
        return waveGap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        waveAnimator = ValueAnimator.ofFloat(0f, waveGap);
        waveAnimator.setDuration(1400L);
        waveAnimator.setRepeatMode(ValueAnimator.RESTART);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new WaveUpdateListener(this));
        waveAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // The repeat count is infinite, so the animator runs until it is cancelled here.
        waveAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Zero centers the rings in the view; any other value moves the center that far below the
        // bottom edge. For w=400, h=300 and 100, the center is (200,400).
        if (adjustedPositionVal == 0f) {
            center.set(w / 2f, h / 2f);
        } else {
            center.set(w / 2f, h + adjustedPositionVal);
        }

        // maxRadius is the distance from the view's origin to the center, e.g. hypot(200,150)=250
        // for a centered 400x300 view.
        maxRadius = (float) Math.hypot(center.x, center.y);
        // The first ring's radius is width divided by gap, e.g. 400/50=8.
        startRadius = w / waveGap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        float radius = startRadius + waveStep;
        while (radius < maxRadius) {
            // With guideRadius 10, rings at radius 30 or less get full width, up to 40 get 0.9x,
            // and up to 60 get 0.8x. Beyond that the width fades linearly, e.g. a ring at 200 with
            // maxRadius 250 gets 0.2x.
            if (radius > guideRadius + 20f && radius <= guideRadius + 30f) {
                paint.setStrokeWidth(strokeWidth * 0.9f);
            } else if (radius > guideRadius + 30f && radius <= guideRadius + 50f) {
                paint.setStrokeWidth(strokeWidth * 0.8f);
            } else if (radius > guideRadius + 50f) {
                paint.setStrokeWidth(strokeWidth - radius / maxRadius * strokeWidth);
            } else {
                paint.setStrokeWidth(strokeWidth);
            }

            canvas.drawCircle(center.x, center.y, radius, paint);
            radius += waveGap;
        }
    }

    public void setAdjustedPositionVal(float adjustedPositionVal) {
        this.adjustedPositionVal = adjustedPositionVal;
    }

    public void setGuideRadius(float guideRadius) {
        this.guideRadius = guideRadius;
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
    }
}
