package unnamed

import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class ViewRotationTouchListener(
    val view: View,
    val coordinates: Point
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // center of the view in its parent's coordinates
            val center = PointF(
                (view.x + view.width / 2).toFloat(),
                (view.y + view.height / 2).toFloat()
            )

            // rotate the touch offset from the center by the view's rotation
            val angleRad = Math.toRadians(view.rotation.toDouble())
            // event.x/y are relative to the unrotated view; adding the view position and
            // subtracting the center gives the offset before rotation. At 90°, offset (10, 0)
            // becomes (0, 10).
            val offsetX = (view.x + event.x - center.x).toDouble()
            val offsetY = (view.y + event.y - center.y).toDouble()
            val touchCoordinate = PointF(
                (center.x + (offsetX * cos(angleRad) - offsetY * sin(angleRad))).toFloat(),
                (center.y + (offsetX * sin(angleRad) + offsetY * cos(angleRad))).toFloat()
            )

            // write it into the shared point
            coordinates.set(touchCoordinate.x.toInt(), touchCoordinate.y.toInt())
        }
        // The event is never consumed, so other touch handling still runs. Only ACTION_DOWN
        // updates coordinates.
        return false
    }
}
