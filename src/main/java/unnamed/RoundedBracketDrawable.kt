/*
 * Draws a rounded outline whose bottom edge sits thickness pixels above the bounds, except on the
 * right side, which runs down to a small tab. draw rebuilds the one shared path from the current
 * bounds on every call, then strokes and fills it with two lazily created paints.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBracketDrawable(
    val radius: Float,
    val thickness: Int,
    val strokeWidth: Int,
    val strokeColor: Int,
    val fillColor: Int,

    ) : Drawable() {

    val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            this.strokeWidth = this@RoundedBracketDrawable.strokeWidth.toFloat()
            strokeCap= Paint.Cap.ROUND
            isDither = true
        }
    }

    val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
            isDither = true
        }
    }

    val path = Path()


    override fun draw(canvas: Canvas) {
        val w = bounds.width()
        val h = bounds.height()
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds: strokeWidth 4 insets each edge by 2.
        val strokeWidthOffset = strokeWidth /2f
        canvas.save()
        path.reset()
        path.moveTo(0f + radius + strokeWidthOffset, 0f + strokeWidthOffset)
        path.lineTo(w - radius - strokeWidthOffset,0f + strokeWidthOffset)
        path.arcTo(RectF(w.toFloat() - (radius * 2) - strokeWidthOffset, 0f + strokeWidthOffset,  w.toFloat()-strokeWidthOffset, (radius *2)  + 0f) ,270f, 90f)
        path.lineTo(w.toFloat() -strokeWidthOffset,(h - thickness).toFloat())
        // thickness/11 is integer division, so any thickness under 11 adds nothing, and 22 gives
        // 2.
        path.lineTo(w.toFloat() -strokeWidthOffset,h.toFloat()-strokeWidthOffset -(thickness/11) )
        path.arcTo(RectF(w.toFloat() -strokeWidthOffset -(thickness.toFloat()/2f), h.toFloat()-(thickness.toFloat()/11f) , w.toFloat()-strokeWidthOffset, h.toFloat()-strokeWidthOffset),0f,45f)
        // The diagonal returns to thickness left of the right edge at the raised bottom, which
        // closes the tab.
        path.lineTo(w.toFloat() -strokeWidthOffset -thickness,(h-thickness).toFloat())
        path.lineTo(0f+(radius*2) + strokeWidthOffset,(h-thickness).toFloat())
        path.arcTo(RectF(0f + strokeWidthOffset, h.toFloat()- (radius*2f) -thickness , 0f+(radius*2) + strokeWidthOffset,(h-thickness).toFloat() ) ,90f, 90f)
        path.lineTo(0f + strokeWidthOffset,0f+radius+strokeWidthOffset  )
        path.arcTo(RectF(0f + strokeWidthOffset, 0f + strokeWidthOffset,0f+(radius*2) + strokeWidthOffset,0f+(radius*2) + strokeWidthOffset ) ,180f, 90f)
        // The fill is drawn after the stroke, so it covers the stroke's inner half.
        canvas.drawPath(path, strokePaint)
        canvas.drawPath(path, fillPaint)
    }

    /**
     * Alpha and colour filters are ignored, and opacity always reports TRANSLUCENT.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
