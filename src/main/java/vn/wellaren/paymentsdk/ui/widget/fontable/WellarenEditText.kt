/*
 * Edit field that applies an optional py_fontName typeface from XML attributes and saves and
 * restores its own text. The saved state is a Bundle holding the superclass state plus the text as
 * a string, and restore unpacks that same layout, so the two keys must stay in step between the
 * two state methods.
 */
package vn.wellaren.paymentsdk.ui.widget.fontable

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import unnamed.StyleableIds
import unnamed.TypefaceCache

open class WellarenEditText : AppCompatEditText {

    /**
     * Passes the platform editTextStyle as the default, so the theme's styling for edit fields
     * still applies when inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        var fontName: String?
        var array = context?.obtainStyledAttributes(attrs, StyleableIds.WellarenEditText)
        fontName = array?.getString(StyleableIds.WellarenEditText_py_fontName)
        if (!fontName.isNullOrEmpty()) run {
            // Fonts are loaded from the "fonts/" assets folder
            typeface = TypefaceCache.loadTypeface(
                getContext(),
                "fonts/$fontName"
            )
            invalidate()
        }
        // The TypedArray has to be recycled once read; this runs after the font step, whether or
        // not a name was set.
        array?.recycle()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val card = state.getString("py_paycode_text")
            // The superclass state is restored first and setText runs after it, so the saved
            // string wins: "abc" saved gives "abc" again after recreation. Any state that is not a
            // Bundle goes to the superclass unchanged.
            super.onRestoreInstanceState(state.getParcelable("py_paycode_text_state"))
            setText(card)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        var bundle = Bundle()
        bundle.putParcelable("py_paycode_text_state", super.onSaveInstanceState())
        bundle.putString("py_paycode_text", getText().toString())
        return bundle
    }

}
