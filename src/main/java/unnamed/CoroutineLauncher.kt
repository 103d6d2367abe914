package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belmelio.app.util.CustomTypefaceSpan

/**
 * Was missing. Its callers use it for the short form of a city/area label: the deal page's top
 * locations (TopLocationAdapter) and PopularAreaFragment show "Jakarta" for "Jakarta, Indonesia".
 * (LongStayListActivity also launches a `CoroutineLauncher(activity, null)` block: not written here.)
 */
class CoroutineLauncher {
    companion object {
        /** The label up to its first comma (labels without a comma are returned as they are). */
        @JvmStatic
        fun trimAfterComma(label: String): String = label.substringBefore(",")

        // The location-type prefixes of the area slugs in deep links (DeepLinkRouter): "pro-"
        // province, "cit-" city, "sub-" sub-city, "dis-" district, "are-" area.
        private val slugPrefixes = mapOf(
            "province" to "pro-", "city" to "cit-", "sub_city" to "sub-", "district" to "dis-", "area" to "are-"
        )

        /** The slug's location-type prefix ("cit-" for "cit-jakarta"); "" when it has none. */
        @JvmStatic
        fun getSlugPrefix(slug: String?): String = slugPrefixes.values.firstOrNull { slug?.startsWith(it) == true } ?: ""

        @JvmStatic
        fun hasSlugPrefix(slug: String?): Boolean = getSlugPrefix(slug).isNotEmpty()

        @JvmStatic
        fun isProvinceSlug(slug: String?): Boolean = slug?.startsWith("pro-") == true

        @JvmStatic
        fun isCitySlug(slug: String?): Boolean = slug?.startsWith("cit-") == true

        /** The "rd-" mark of a landing-page (template) slug, which the router strips. */
        @JvmStatic
        fun hasRdPrefix(slug: String?): Boolean = slug?.startsWith("rd-") == true

        /**
         * [part] of [spannable] (its first match) set in the asset font [fontAsset] (the bookings
         * list's meeting-point label); a missing part leaves the text as it is, a missing font its font.
         */
        @JvmStatic
        fun applyFont(spannable: SpannableString, fontAsset: String, context: Context, part: String?) {
            if (part.isNullOrEmpty()) return
            val start = spannable.indexOf(part)
            if (start < 0) return
            try {
                val font = Typeface.createFromAsset(context.assets, fontAsset)
                spannable.setSpan(CustomTypefaceSpan(font), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: RuntimeException) {
                Logger3.log("CoroutineLauncher", "font $fontAsset: ${e.message}")
            }
        }

        /** [part] of [spannable] in [fontAsset] and the colour [colorRes], not underlined; a tap on it goes to [listener]. */
        @JvmStatic
        fun applyClickSpan(spannable: SpannableString, context: Context, fontAsset: String, part: String?, colorRes: Int, listener: View.OnClickListener) {
            if (part.isNullOrEmpty()) return
            val start = spannable.indexOf(part)
            if (start < 0) return
            applyFont(spannable, fontAsset, context, part)
            val color = ContextCompat.getColor(context, colorRes)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** The slug with the prefix of its location type ("province", "city", "sub_city", "district", "area") in front. */
        @JvmStatic
        fun toTypedSlug(slug: String?, type: String): String = (slugPrefixes[type] ?: "") + (slug ?: "")
    }
}
