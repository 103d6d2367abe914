/*
 * Text view with the same optional py_fontName typeface and the same Bundle-based state saving as
 * WellarenEditText. Both state methods are final, so subclasses cannot change the Bundle layout
 * that restore relies on.
 */
package vn.wellaren.paymentsdk.ui.widget.fontable

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TypefaceCache
import unnamed.StyleableIds

open class WellarenTextView : AppCompatTextView {

    /**
     * Defaults to the platform textViewStyle, so theme text styling applies when inflated from
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        var fontName: String?
        var array = context?.obtainStyledAttributes(attrs, StyleableIds.WellarenTextView)
        fontName = array?.getString(StyleableIds.WellarenTextView_py_fontName)
        // An absent or empty attribute leaves the style's typeface; otherwise the font comes from
        // the path "fonts/<name>".
        if (!fontName.isNullOrEmpty()) typeface = TypefaceCache.loadTypeface(context, "fonts/$fontName")
        array?.recycle()
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val card = state.getString("py_paycode_text")
            // Unwraps the nested superclass state before setting the saved text, so the text
            // overrides whatever the superclass restored.
            super.onRestoreInstanceState(state.getParcelable("py_paycode_text_state"))
            setText(card)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Saves superclass state and current text under the same keys WellarenEditText uses.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        var bundle = Bundle()
        bundle.putParcelable("py_paycode_text_state", super.onSaveInstanceState())
        bundle.putString("py_paycode_text", getText().toString())
        return bundle
    }
}
