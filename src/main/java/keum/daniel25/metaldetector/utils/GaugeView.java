package keum.daniel25.metaldetector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import keum.daniel25.metaldetector.R;

public final class GaugeView extends View {
    public GaugeView(Context context, AttributeSet atr) {
        super(context, atr);
        mBackground = BitmapFactory.decodeResource(this.getResources(), R.drawable.emf_gauge_background);
        Intrinsics.checkNotNullExpressionValue(mBackground, "decodeResource(resources…ble.emf_gauge_background)");

        mNeedle = BitmapFactory.decodeResource(this.getResources(), R.drawable.needle);
        Intrinsics.checkNotNullExpressionValue(mNeedle, "decodeResource(resources, R.drawable.needle)");

        mSmallCircle = BitmapFactory.decodeResource(this.getResources(), R.drawable.small_circle_for_needle);
        Intrinsics.checkNotNullExpressionValue(mSmallCircle, "decodeResource(resources….small_circle_for_needle)");

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        backgroundImage = mBackground;
        needleImage = mNeedle;
        smallCircleImage = mSmallCircle;
    }

    // The decoded images. Each draw scales from these, never from an earlier scaled copy.
    private final Bitmap backgroundImage;
    private final Bitmap needleImage;
    private final Bitmap smallCircleImage;

    public Bitmap mBackground;
    public Bitmap mNeedle;
    public Bitmap mSmallCircle;

    public double gaugeVal;
    public int viewWidth;

    public final Paint paint;

    public double maxGaugeVal = 100.0;

    public float scaleVal = 0.7F;

    public int getBackgroundResourceID() {
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        viewWidth = getWidth();

        canvas.drawColor(android.graphics.Color.TRANSPARENT);

        mBackground = scaled(
            mBackground, backgroundImage,
            (int) (viewWidth * scaleVal),
            (int) (viewWidth * scaleVal)
        );

        /*
        C "Draw Background"
        A = x posit
        B = y posit
        paint = smooth
        */
        canvas.drawBitmap(mBackground, viewWidth / 2f - mBackground.getWidth() / 2f, 0f, paint);


        /*
            C "Calc Rotation"
            gaugeVal = value
            maxGaugeVal = max value
            0 gives -10 degrees and maxGaugeVal 190, so the needle sweeps the whole dial.
        */
        float gaugeAngle = (float) ((gaugeVal - 10 * maxGaugeVal / 200) / maxGaugeVal * 200);

        Matrix matrix = new Matrix();

        /*
        C "Draw Needle"
        A = shown Bitmap, and the decoded one it is scaled from (filtered)
        B = desired width of Bitmap
        C = desired height of Bitmap
        */
        mNeedle = scaled(
            mNeedle, needleImage,
            (int) (mBackground.getHeight() / 2f * 0.062f),
            (int) (mBackground.getHeight() / 2f)
        );

        /*
        C "Add Rotation to Bitmap matrix"
        A = rotation of bitmap
        B = x posit of pivot
        C = y posit of pivot
        */
        matrix.postRotate(
            gaugeAngle - 90,
            mNeedle.getWidth() / 2f,
            mNeedle.getHeight() - mNeedle.getHeight() * 0.15f
        );

        /*
        C "Draw Needle"
        A = x posit (calc)
        B = y posit (calc)
        */
        matrix.postTranslate(
            viewWidth / 2f - mNeedle.getWidth() / 2f,
            mNeedle.getHeight() * 0.15f
        );
        canvas.drawBitmap(mNeedle, matrix, paint);


        /*
        C "Small Circle"
        A = width (twice the needle width)
        B = height (twice the needle width)
        */
        mSmallCircle = scaled(
            mSmallCircle, smallCircleImage,
            (int) (mNeedle.getWidth() * 2f),
            (int) (mNeedle.getWidth() * 2f)
        );

        /*
        C "Draw Small Circle"
        A = x posit of circle
        B = y posit of circle
        */
        canvas.drawBitmap(
            mSmallCircle, viewWidth / 2f - mSmallCircle.getWidth() / 2f,
                mBackground.getHeight() / 2f - mSmallCircle.getHeight() / 2f,
            paint
        );
    }


    // The shown copy is kept while its size holds, else the decoded image is scaled anew.
    private static Bitmap scaled(Bitmap shown, Bitmap image, int width, int height) {
        if (shown.getWidth() == width && shown.getHeight() == height) return shown;
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // UNSPECIFIED sizes become -1, meaning no limit.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            widthSize = -1;
        }

        if (heightMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.AT_MOST) {
            heightSize = -1;
        }

        double aspectRatio = 0.45;
        // Height is 0.45 of width. For example, 1000x800 becomes 800x360, and a known height of
        // 450 alone gives width 1000. With neither size known, the result is 0x0.
        if (heightSize >= 0 && widthSize >= 0) {
            int width = Math.min(heightSize, widthSize);
            int height = (int) (width * aspectRatio);

            widthSize = width;
            heightSize = height;
        } else if (widthSize < 0) {
            if (heightSize >= 0) {
                int width = (int) (heightSize / aspectRatio);

                widthSize = width;
            } else {
                widthSize = 0;
                heightSize = 0;
            }
        } else {
            heightSize = (int) (widthSize * aspectRatio);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setGaugeVal(double gaugeVal) {
        // Clamped to the range 0 to maxGaugeVal.
        double newGaugeVal = gaugeVal;
        if (newGaugeVal < 0) newGaugeVal = 0.0;
        if (newGaugeVal > maxGaugeVal) {
            newGaugeVal = maxGaugeVal;
        }
        this.gaugeVal = newGaugeVal;
        invalidate();
    }

    public void setMaxGaugeVal(double maxGaugeVal) {
        // The current value is kept as is; only later setGaugeVal calls clamp to the new maximum.
        this.maxGaugeVal = maxGaugeVal;
    }

    public void setScaleVal(float scaleVal) {
        // Capped at 0.9 of the view width.
        this.scaleVal = scaleVal > 0.9f ? 0.9f : scaleVal;
        invalidate();
    }

    public double getGaugeVal() {
        return gaugeVal;
    }

    public double getMaxGaugeVal() {
        return maxGaugeVal;
    }

    public float getScaleVal() {
        return scaleVal;
    }


}
