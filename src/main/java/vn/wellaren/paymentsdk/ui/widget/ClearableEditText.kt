/*
 * Extends the app's edit text with a clear icon on the right edge and optional input masking. The
 * icon shows while the field holds text and has focus, or regardless of focus when drawWhenFocused
 * is false. A touch inside the right compound padding clears the text, and the icon's visibility
 * survives state save and restore. Subclasses supply maskPattern, customInputType and customHint
 * by overriding getters; because init reads them through virtual calls, the overrides already
 * apply there. The view registers itself as its own TextWatcher, so afterTextChanged reformats
 * each edit through MaskedFormatter whenever a mask is set.
 */
package vn.wellaren.paymentsdk.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.MotionEvent
import unnamed.DrawableRes
import unnamed.MaskedFormatter
import unnamed.StyleIds
import unnamed.StyleableIds
import unnamed.TypefaceCache
import vn.wellaren.paymentsdk.ui.widget.fontable.WellarenEditText
import java.text.ParseException

open class ClearableEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = android.R.attr.editTextStyle
) : WellarenEditText(context, attrs, defStyleAttr), TextWatcher {

    companion object {
        @JvmField
        val clearIconRes = DrawableRes.ic_close_wrapped
    }

    @JvmField
    var clearIconVisible = false

    open val maskPattern: String
        get() = ""

    open val customInputType: Int
        get() = -1

    open val customHint: String
        get() = ""

    var drawWhenFocused = true
    var clearIconDrawable: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                StyleableIds.ClearableEditText, defStyleAttr, 0)

        if (typedArray.hasValue(StyleableIds.ClearableEditText_clearIconDrawable)) {
            clearIconDrawable = typedArray.getDrawable(StyleableIds.ClearableEditText_clearIconDrawable)
            // Setting the callback lets the drawable request redraws of this view.
            clearIconDrawable?.callback = this
        }

        drawWhenFocused = typedArray
                .getBoolean(StyleableIds.ClearableEditText_clearIconDrawWhenFocused, true)

        // -1 is the base value and means no input type is forced.
        if (customInputType != -1) {
            setInputType(customInputType)
        }

        var hint: String? = typedArray.getString(StyleableIds.ClearableEditText_customHint)

        // The XML attribute wins, and the subclass hint is only a fallback.
        if (hint == null) {
            hint = customHint
        }

        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint

            val styleId = StyleIds.PaymentTextItalicStyle_Lighter_Lowercase_Text14
            val hint = this.hint

            val spannableString = SpannableString(hint)
            // Both spans cover the whole hint. They add the italic typeface's style and a text
            // appearance on top of the plain hint set just above.
            spannableString.setSpan(
                    StyleSpan(TypefaceCache.loadTypeface(
                            context,
                            "fonts/Roboto-Italic.ttf"
                    )?.style!!), 0, hint.length, 0)
            spannableString.setSpan(
                    TextAppearanceSpan(context, styleId),
                    0,
                    hint.length,
                    0
            )

            this.hint = spannableString
        }

        typedArray.recycle()

        addTextChangedListener(this)
    }

    var lastFormattedText = ""

    /**
     * Re-applies the mask pattern to the text after each edit.
     */
    override fun afterTextChanged(s: Editable) {
        val mask = maskPattern

        if (TextUtils.isEmpty(mask)) {
            return
        }

        var sText = s.toString()

        // setText below fires this watcher again. Comparing with the last formatted result stops
        // that second pass from reformatting in a loop.
        if (sText == lastFormattedText) {
            return
        }

        val placeholder = '\u0001'
        try {
            val maskedFormatter = MaskedFormatter(mask)
            maskedFormatter.strict = false
            maskedFormatter.placeholder = placeholder

            sText = maskedFormatter.format(sText)

            try {
                // The placeholder set above serves only as the point where the kept text ends, so
                // everything from its first occurrence on is dropped.
                sText = sText.substring(0, sText.indexOf(placeholder))

                try {
                    // fix expire date reduce trailing slash char
                    while (sText[sText.length - 1] == mask[sText.length - 1]) {
                        sText = sText.substring(0, sText.length - 1)
                    }
                } catch (e: Exception) {
                    // ran past the start of the text or the mask
                }
            } catch (e: Exception) {
                // no placeholder left: the mask is filled, keep the whole text
            }

            lastFormattedText = sText
            setText(sText)
            // Moves the cursor to the end after the whole text has been replaced.
            Selection.setSelection(text, text?.length ?: 0)
        } catch (e: ParseException) {
            // On a parse error the character at the reported offset is removed and the editable is
            // rewritten, which calls this watcher again with the shorter text. For example, offset
            // 2 on 12a gives 12.
            val idx = e.errorOffset
            sText = sText.substring(0, idx) + sText.substring(idx + 1)
            s.replace(0, s.length, sText)
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Showing uses the XML drawable when one is set, otherwise the default resource. Hiding clears
     * all four compound drawables, not only the right one.
     */
    fun setClearIconVisible(visible: Boolean) {
        if (visible) {
            if (clearIconDrawable != null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIconDrawable, null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconRes, 0)
            }
        } else {
            setCompoundDrawables(null, null, null, null)
        }
        clearIconVisible = visible
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        setClearIconVisible((!drawWhenFocused || focused)
                && !TextUtils.isEmpty(text.toString()))

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ClearIconSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savedState = state
        super.onRestoreInstanceState(savedState.superState)

        clearIconVisible = savedState.visible
        setClearIconVisible(clearIconVisible)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // State is wrapped only while the icon is shown, so a restored ClearIconSavedState always
        // means visible. Any other state passes straight to the parent and leaves the icon as it
        // is.
        return if (clearIconVisible) {
            ClearIconSavedState(superState as Bundle?)
        } else superState
    }

    public override fun onTextChanged(s: CharSequence, start: Int,
                                      before: Int, count: Int) {
        if (hasFocus()) {
            setClearIconVisible(!TextUtils.isEmpty(s))
        } else {
            setClearIconVisible(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // A touch counts as on the icon only when the icon is shown and x falls within the right
        // compound padding. For example, width 600 and compoundPaddingRight 80 mean x from 520 up.
        if (!clearIconVisible ||
                motionEvent.x.toInt() < width - compoundPaddingRight) {
            return super.onTouchEvent(motionEvent)
        }

        setText(null)
        // The event is turned into a cancel and super.onTouchEvent is skipped. This happens for
        // any action in that area, not only a release.
        motionEvent.setAction(MotionEvent.ACTION_CANCEL)
        setClearIconVisible(false)

        return false
    }

    class ClearIconSavedState : BaseSavedState {
        val visible: Boolean

        constructor(parcel: Parcel) : super(parcel) {
            visible = parcel.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag follows the parent's state in the parcel, matching the read order in the
            // Parcel constructor.
            out.writeByte((if (visible) 1 else 0).toByte())
        }

        constructor(superState: Bundle?) : super(superState) {
            // Built only by onSaveInstanceState while the icon is shown, so visible is always true
            // here.
            visible = true
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ClearIconSavedState> = object : Parcelable.Creator<ClearIconSavedState> {
                override fun createFromParcel(`in`: Parcel): ClearIconSavedState {
                    return ClearIconSavedState(`in`)
                }

                override fun newArray(size: Int): Array<ClearIconSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
