/*
 * Span that draws and measures text with a given Typeface. It fakes bold or italic when the text's
 * previous typeface had a style that the new one lacks.
 */
package com.belmelio.app.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import unnamed.ErrorLogger2
import unnamed.AppUtil

class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: Paint, newTypeface: Typeface) {
        try {
            val oldTypeface = paint.typeface
            var oldStyle = 0
            oldTypeface?.let {
                oldStyle = oldTypeface.style
            }
            // Style bits the old typeface had that the new one lacks. For example, old BOLD_ITALIC
            // (3) and new BOLD (1) give 3 and not 1 = 2, so only italic is faked, by skewing. A
            // null old typeface counts as style 0, so nothing is faked.
            val fakeStyle = oldStyle and newTypeface.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = newTypeface
        } catch (e: Exception) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }
}
