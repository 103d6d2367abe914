/*
 * Loads a font into a text view asynchronously: loadFont launches a FetchFontCoroutine on the main
 * dispatcher with the font, a FontManager and a TypefaceApplyCallback that wraps this view and the
 * caller's callback.
 */
package com.fentavio.storyly.util.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppUtil
import unnamed.Dispatchers
import unnamed.FetchFontCoroutine
import unnamed.FontManager
import unnamed.STRFont
import unnamed.TypefaceApplyCallback

import kotlinx.coroutines.launch
internal class FontTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /**
     * The FontManager is built on the first loadFont call, not when the view is constructed.
     */
    private val fontManagerLazy = lazy { FontManager(context) }
    fun loadFont(font: STRFont, onComplete: FontLoadCallback) {
        AppUtil.createScope(Dispatchers.Main).launch(block = FetchFontCoroutine(
                font,
                fontManager,
                TypefaceApplyCallback(this, onComplete),
                null
            ))
    }
    private val fontManager: FontManager
        get() = fontManagerLazy.value
}
