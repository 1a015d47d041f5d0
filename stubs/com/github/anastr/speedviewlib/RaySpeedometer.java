/*
 * Stand-in for SpeedView's RaySpeedometer (not served here): rays over a 270° arc from the minimum
 * to the maximum speed, lit up to the current speed; speedTo sets the speed at once, clamped.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RaySpeedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed;
    private int degreeBetweenMark = 5;
    private boolean withEffects;

    public RaySpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
    }

    /**
     * Any bounds are accepted, where SpeedView throws unless min is below max. With equal bounds
     * the speed clamps to min, so the lit angle in onDraw is 0/0, which is NaN, and all rays draw
     * dark.
     */
    public void setMinMaxSpeed(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    public void setDegreeBetweenMark(int degreeBetweenMark) {
        this.degreeBetweenMark = degreeBetweenMark;
        invalidate();
    }

    public void setWithEffects(boolean withEffects) {
        this.withEffects = withEffects;
        invalidate();
    }

    public void speedTo(float speed) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float lit = 270f * (speed - minSpeed) / (maxSpeed - minSpeed);
        for (int deg = 0; deg <= 270; deg += Math.max(1, degreeBetweenMark)) {
            paint.setColor(deg <= lit ? (withEffects ? Color.CYAN : Color.WHITE) : Color.DKGRAY);
            double a = Math.toRadians(135 + deg);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            canvas.drawLine(cx + cos * r * 0.7f, cy + sin * r * 0.7f, cx + cos * r, cy + sin * r, paint);
        }
    }
}
