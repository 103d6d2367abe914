/*
 * Holds extension helpers that style one occurrence of a substring with spans: underline and
 * click, bold, color, font, or relative size. Other helpers disable a view, watch for text changes
 * and fill a placeholder. Most stylers find the substring with indexOf and build spans inside
 * try/catch. On failure they log through Logger3 and show the unstyled text.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.util.CustomTypefaceSpan
import java.util.Locale

/**
 * Only the first occurrence of toSpan is styled. If it is absent, start is -1 and no span is set;
 * a color of 0 adds no color span. Example: "Read terms" with "terms" spans indexes 5 to 10.
 */
fun String.makeClickableSpan(toSpan: String, color: Int, bold: Boolean, clickEvent: (Any?) -> Unit): SpannableString {
    val clickableSpan = ClickableSpanWithStyle(clickEvent, bold)
    return try {
        val start = indexOf(toSpan)
        val end = start + toSpan.length

        val spannableString = SpannableString(this)

        if (start > -1) {
            spannableString.setSpan(UnderlineSpan(), start, end, 0)
            spannableString.setSpan(clickableSpan, start, end, 0)
        }

        if (color != 0 && start > -1) {
            spannableString.setSpan(ForegroundColorSpan(color), start, end, 0)
        }

        spannableString
    } catch (e: Exception) {
        SpannableString(this)
    }
}

/**
 * Clears clickability, enabled state, key input and the click listener, so the field neither edits
 * nor reacts to taps.
 */
fun TextView.disableView() {
    isClickable = false
    isEnabled = false
    keyListener = null
    isFocusableInTouchMode = false
    setOnClickListener(null)
}


/**
 * Only afterTextChanged reports, passing the whole current text trimmed. Example: text " ab "
 * calls cb("ab"). A null Editable reaches cb as "null".
 */
fun TextView.addTextChangedCallback(cb: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher{
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            cb(editable.toString().trim())
        }
    })
}

/**
 * Bold and color cover the first match. A missing value makes indexOf return -1, and setSpan then
 * throws. A bad colorResId also throws. In both cases the catch logs and fullString is shown
 * unstyled.
 */
fun TextView.highlightBoldColor(fullString: String, valueToBeCustomized: String, colorResId: Int) {
    var displayText: CharSequence = fullString
    try {
        val spannable = SpannableString(fullString)
        spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), fullString.indexOf(valueToBeCustomized), fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length, 0)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(colorResId)),
            fullString.indexOf(valueToBeCustomized),
            fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        displayText = spannable
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = displayText
}



/**
 * Unlike the other stylers, this sets text to the spannable even after a failure, so a missing
 * value still shows fullString without the font. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at
 * the span's end take the font.
 */
fun TextView.applyLatoBoldFont(fullString: String, valueToBeCustomized: String) {
    val spannable = SpannableString(fullString)
    try {
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.lato_bold)
        spannable.setSpan(
            if (typeface != null) CustomTypefaceSpan(typeface) else null,
            fullString.indexOf(valueToBeCustomized),
            fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = spannable
}

/**
 * Returns sentence with every "#" replaced by value; the TextView itself is left unchanged.
 * Example: value "3" and "# left" give "3 left".
 */
fun TextView.replacePlaceholder(value: String, sentence: String): String {
    val originalString = SpannableString(value)
    return sentence.replace("#", value, false)
}


/**
 * fontType is an asset path. The value is matched ignoring case, so "Hello World" with "world" is
 * spanned from 6 to 11. A missing asset or value shows the plain text.
 */
fun TextView.applyCustomFont(fullString: String, valueToBeCustomized: String, fontType: String, ctx: Context) {
    var displayText: CharSequence = fullString
    try {
        val customFont = Typeface.createFromAsset(ctx.assets, fontType)
        val spannable = SpannableString(fullString)
        // the value is looked up ignoring case
        val start = fullString.lowercase(Locale.ROOT).indexOf(valueToBeCustomized.lowercase(Locale.ROOT))
        val end = valueToBeCustomized.length + start
        spannable.setSpan(
            CustomTypefaceSpan(customFont),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        displayText = spannable
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = displayText

}

/**
 * The first match gets Lato-Regular, 0.7 of the text size and color_gray2. The font and size spans
 * extend to text typed at their end, but the color span does not.
 */
fun TextView.applyLatoGrayCaption(fullString: String, valueToBeCustomized: String, ctx: Context) {
    var displayText: CharSequence = fullString
    try {

        val customFont = Typeface.createFromAsset(ctx.assets, "Lato-Regular.ttf")
        val spannable2 = SpannableString(fullString)
        spannable2.setSpan(CustomTypefaceSpan(customFont), fullString.indexOf(valueToBeCustomized), fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(RelativeSizeSpan(0.7f), fullString.indexOf(valueToBeCustomized), fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray2)),
            fullString.indexOf(valueToBeCustomized),
            fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        displayText = spannable2
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = displayText

}


/**
 * Color-only form of highlightBoldColor: a missing value or resource logs and leaves fullString
 * unstyled.
 */
fun TextView.applyColorSpan(fullString: String, valueToBeCustomized: String, colorResId: Int) {
    var displayText: CharSequence = fullString
    try {
        val spannable = SpannableString(fullString)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(colorResId)),
            fullString.indexOf(valueToBeCustomized),
            fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        displayText = spannable
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = displayText
}

/**
 * Same as applyLatoGrayCaption, but with a 0.9 size and the textColorPrimary2 color.
 */
fun TextView.applyLatoPrimaryCaption(fullString: String, valueToBeCustomized: String, ctx: Context) {
    var displayText: CharSequence = fullString
    try {

        val customFont = Typeface.createFromAsset(ctx.assets, "Lato-Regular.ttf")
        val spannable2 = SpannableString(fullString)
        spannable2.setSpan(CustomTypefaceSpan(customFont), fullString.indexOf(valueToBeCustomized), fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(RelativeSizeSpan(0.9f), fullString.indexOf(valueToBeCustomized), fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorPrimary2)),
            fullString.indexOf(valueToBeCustomized),
            fullString.indexOf(valueToBeCustomized) + valueToBeCustomized.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        displayText = spannable2
    } catch (e: Exception) {
        Logger3.log("EXCEPTION reported fullString- $fullString:- ", e.toString())
    }
    text = displayText
}

 /**
  * colorRes must be a color resource id, not a color value, since ContextCompat resolves it
  * against the view's context.
  */
 fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
