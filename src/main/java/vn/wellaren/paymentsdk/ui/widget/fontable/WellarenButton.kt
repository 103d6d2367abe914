/*
 * Button that, when built from XML, reads a py_fontName attribute and sets its typeface to what
 * TypefaceCache.loadTypeface returns for the path "fonts/<name>". A missing or empty attribute
 * keeps the style's typeface, and the attribute array is recycled afterwards.
 */
package vn.wellaren.paymentsdk.ui.widget.fontable

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import unnamed.AttrIds
import unnamed.TypefaceCache
import unnamed.StyleableIds

class WellarenButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var fontName: String?
        var array = context?.obtainStyledAttributes(attrs, StyleableIds.WellarenButton)
        fontName = array?.getString(StyleableIds.WellarenButton_py_fontName)
        if (!fontName.isNullOrEmpty()) typeface = TypefaceCache.loadTypeface(context, "fonts/$fontName")
        array?.recycle()
    }
}
