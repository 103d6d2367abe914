/*
 * Reads the tint list and the keepOriginalColor flag from XML in init, falling back to a default
 * color state list resource when none is given. It then re-evaluates the tint on every drawable
 * state change. applyTint picks the color matching the current drawable state and sets it as a
 * color filter.
 */
package vn.wellaren.paymentsdk.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import unnamed.DrawableRes
import unnamed.StyleableIds

/**
 * Image view that tints its drawable from a color state list. With keepOriginalColor
 * the tint is applied only while the view is pressed or focused.
 */
class WellarenImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var tintColorStates: ColorStateList? = null
    var keepOriginalColor = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.WellarenImageView, defStyleAttr, 0)
        keepOriginalColor = attributes.getBoolean(StyleableIds.WellarenImageView_py_keepOriginalColor, false)
        tintColorStates = attributes.getColorStateList(StyleableIds.WellarenImageView_py_tintColorStates)
        attributes.recycle()

        if (tintColorStates == null) {
            tintColorStates = ContextCompat.getColorStateList(context, DrawableRes.image_view_state)
        }
    }

    fun applyTint() {
        // Gives the color for the current state, or 0 when no entry matches. It is null only when
        // there is no tint list.
        val color = tintColorStates?.getColorForState(drawableState, 0)

        if (color != null) {
            setColorFilter(color)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A non-stateful list is never applied here, only through a direct applyTint call.
        if (tintColorStates != null && tintColorStates!!.isStateful) {
            if (keepOriginalColor) {
                var keepState = false
                // Sets keepState when any entry is pressed or focused. For example, states
                // {enabled, pressed} apply the tint, while {enabled} clears the filter and shows
                // the drawable's own colors.
                for (i in drawableState.indices) {
                    keepState = keepState || drawableState[i] == android.R.attr.state_pressed || drawableState[i] == android.R.attr.state_focused
                }
                if (keepState) {
                    applyTint()
                } else {
                    clearColorFilter()
                }
            } else {
                applyTint()
            }
        }
    }
}
