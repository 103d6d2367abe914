/*
 * Fetches two labels on the IO dispatcher, one after the other, then sets them on the holder's
 * book button as two lines with the second line shrunk.
 */
package unnamed

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatePlanLabelCoroutine(private val holder: PromoViewHolder2, private val ratePlan: PromoViewHolder2)
{
    suspend fun run()
    {
        val pahLabel = withContext(Dispatchers.IO) {
            ratePlan.helper.getLabel("pm_pay_at_hotel")
        }

        val bookNow = withContext(Dispatchers.IO) {
            ratePlan.helper.getLabel("pm_book_now")
        }

        val label = "" + bookNow + '\n' + pahLabel

        try
        {
            // Shows the pay-at-hotel line in a smaller size
            val styledLabel = SpannableString(label)
            // 0.66f draws the pay-at-hotel line at about two thirds of the button's text size.
            val sizeSpan = RelativeSizeSpan(0.66f)
            // indexOf returns the first occurrence, so if bookNow contains the same text, that
            // earlier span is the one that gets shrunk.
            val start = label.indexOf(pahLabel)
            styledLabel.setSpan(sizeSpan, start, start + pahLabel.length, 0)
            holder.binding.bookButton.text = styledLabel
        }
        catch (ex: Exception)
        {
            // If building or applying the span throws, the same text is shown without the smaller
            // second line.
            holder.binding.bookButton.text = label
        }
    }

}
