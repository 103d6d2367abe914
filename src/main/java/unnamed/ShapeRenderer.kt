/*
 * Draws shapes filling the square from the canvas origin to size, so callers place them by
 * transforming the canvas first.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

interface ShapeRenderer {
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    object RectShape : ShapeRenderer {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    object OvalShape2 : ShapeRenderer {
        /**
         * One RectF shared by every call and reset before each draw, so no rectangle is allocated
         * per draw.
         */
        private val tmpRect = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            tmpRect.set(0f, 0f, size, size)
            canvas.drawOval(tmpRect, paint)
        }
    }
}
