/*
 * Draws a stroked and filled outline behind its children: a rectangle with corners rounded to
 * radius inset, and a semicircular notch of radius cornerRadius at half height in the left and
 * right edges. onDraw rebuilds the shared path on every pass from the measured size. It offsets
 * the path by half the stroke width so the line stays within the view.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

class RoundedBorderLayout(context: Context) :
    RelativeLayout(context) {
    private var inset = 0f
    private var cornerRadius = 0f
    private val path = Path()

    private var fillColor: Int = Color.BLACK
    /**
     * Created on first use from fillColor, so later changes to that field don't reach it.
     */
    private val fillPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    private var strokeColor: Int = Color.BLACK
    private var strokeWidth: Float = 0f
    private val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedBorderLayout.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    init {
        // A ViewGroup skips onDraw unless this is cleared
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        val strokeSize = strokeWidth / 2

        // Each corner box is 2*inset square, giving quarter circles of radius inset; for w=200,
        // inset=10 and strokeWidth=4, the top-right box spans x 178..198 and y 2..20.
        val rectTopLeft = RectF(0f + strokeSize, 0f + strokeSize, 2 * inset + strokeSize, 2 * inset + strokeSize)
        val rectTopRight = RectF(w - 2 * inset - strokeSize, 0f + strokeSize, w - strokeSize, inset * 2 + 0f)
        val rectBottomRight = RectF(w - 2 * inset - strokeSize, h - 2 * inset - strokeSize, w - strokeSize, h - strokeSize)
        val rectBottomLeft = RectF(0f + strokeSize, h - 2 * inset, inset * 2 + strokeSize, h - strokeSize)

        // Circles of radius cornerRadius centred on the stroked left and right edges at h/2.
        val rectMiddleRight = RectF(w - cornerRadius - strokeSize, h / 2 - cornerRadius, w + cornerRadius - strokeSize, h / 2 + cornerRadius)
        val rectMiddleLeft = RectF(-1 * cornerRadius + strokeSize, h / 2 - cornerRadius, cornerRadius + strokeSize, h / 2 + cornerRadius)

        path.reset()
        path.moveTo(0f + inset + strokeSize, 0f + strokeSize)
        path.lineTo(w - inset - strokeSize, 0f + strokeSize)
        path.arcTo(rectTopRight, 270f, 90f)
        path.lineTo(w - strokeSize, h / 2 - cornerRadius)
        // A sweep of -180 from 270 passes through 180 to 90, the half of the circle inside the
        // view, so the edge bends inward; the left notch mirrors this.
        path.arcTo(rectMiddleRight, 270f, -180f)
        path.lineTo(w - strokeSize, h - inset - strokeSize)
        path.arcTo(rectBottomRight, 0f, 90f)
        path.lineTo(0f + inset + strokeSize, h - strokeSize)
        path.arcTo(rectBottomLeft, 90f, 90f)
        path.lineTo(0f + strokeSize, h / 2 + cornerRadius)
        path.arcTo(rectMiddleLeft, 90f, -180f)
        path.lineTo(0f + strokeSize, 0f + inset + strokeSize)
        path.arcTo(rectTopLeft, 180f, 90f)

        // Filling after stroking covers the inner half of the stroke.
        canvas?.drawPath(path, strokePaint)
        canvas?.drawPath(path, fillPaint)
    }
}
