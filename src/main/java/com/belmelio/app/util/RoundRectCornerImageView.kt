/*
 * Image view that clips its drawing to a rounded rectangle whose corner radius comes from a styled
 * attribute. The clip path is built once, on the first draw, from the view's width and height at
 * that moment, and is then reused for every later draw. Errors in setup or drawing are logged only
 * when crash reporting is enabled.
 */
package com.belmelio.app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.AppPreferences
import com.belmelio.app.R.styleable as ButtonStyleable
import unnamed.ErrorLogger2
import unnamed.AppUtil

class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatImageView(context, attrs) {
    private var cornerRadius = 0
    private var bounds: RectF? = null
    private var clipPath: Path? = null

    init {
        try {
            if (attrs != null) {
                val a = context.obtainStyledAttributes(
                    attrs, ButtonStyleable.RoundRectCornerImageView
                )
                // Index 0 of the RoundRectCornerImageView styleable array. Without the attribute
                // the radius is 0, which gives square corners.
                cornerRadius = a.getDimensionPixelSize(0, 0)
                a.recycle()
            }
            clipPath = Path()
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // The null check on bounds keeps the rounded rectangle from being added to the path
            // again on later draws.
            if (bounds == null) {
                bounds = RectF(
                    0f, 0f, width.toFloat(), height.toFloat()
                )
                clipPath?.addRoundRect(
                    bounds!!,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    Path.Direction.CW
                )
            }
            // Clipping before super.onDraw confines the image to the rounded shape. If init failed
            // before clipPath was created, the image is drawn unclipped.
            clipPath?.let { canvas.clipPath(clipPath!!) }
            super.onDraw(canvas)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }
}
