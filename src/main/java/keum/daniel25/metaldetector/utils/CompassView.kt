package keum.daniel25.metaldetector.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Compass dial: a ring with a north needle. degrees is the heading (0 north, 90 east), and the
 * needle turns against it so it keeps pointing north.
 */
class CompassView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 6f
        textSize = 28f
        textAlign = Paint.Align.CENTER
    }

    var degrees = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) - paint.strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.rotate(-degrees, cx, cy)
        paint.color = Color.RED
        canvas.drawLine(cx, cy, cx, cy - radius * 0.7f, paint)
        paint.style = Paint.Style.FILL
        canvas.drawText("N", cx, cy - radius * 0.75f, paint)
    }
}
