/*
 * Zooms and pans an image by editing its own Matrix and assigning it to imageMatrix after each
 * change; scale tracks the current zoom factor. The first touch after FIT_CENTER copies the fitted
 * matrix and switches to MATRIX, so gestures start from the image as shown.
 */
package com.belmelio.app.util

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms with a pinch (1x to 4x, about the pinch point) and pans while zoomed;
 * reset() shows the whole image again. Used by the photo carousel and the zoomed-image dialog.
 */
class ZoomClass @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val zoomMatrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the new total zoom and applies only the ratio still needed. Example: at 3.5 a
            // pinch factor of 1.5 would give 5.25, which clamps to 4, so the applied factor is 4 /
            // 3.5, about 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = zoomMatrix
            return true
        }
    })

    /** Back to the whole image, unzoomed. */
    fun reset() {
        scale = 1f
        zoomMatrix.reset()
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaleType != ScaleType.MATRIX) {
            // Takes over the fitted matrix so the image does not jump on the first touch after
            // reset.
            zoomMatrix.set(imageMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = zoomMatrix
        }
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                // Pans only while zoomed and not mid-pinch. The last point still updates, so the
                // next pan step starts from here.
                if (scale > 1f && !scaleDetector.isInProgress) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    imageMatrix = zoomMatrix
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, pan continues from the other finger, so the image
                // does not jump to the lifted one.
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            // A tap counts as a click only when not zoomed. Returning true keeps the whole gesture
            // coming to this view.
            MotionEvent.ACTION_UP -> if (scale <= 1f) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
