/*
 * Binds one inbox row's views and turns the gap between two dates into a relative "ago" label. The
 * init block looks up the child views once, when the holder is created. updateTimeline splits the
 * millisecond gap into days, hours, minutes and seconds and picks a single unit by range. It then
 * hands the count and unit to buildTimeline, which appends a label read through DbHelper and
 * writes the result into the given TextView. The unit strings are private and only compared with
 * each other inside this class.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import java.util.Date

class AppInboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG = "AppInboxViewHolder"
    val iconView: ImageView
    val bannerView: ImageView
    val titleView: TextView
    val timelineView: TextView
    val containerLayout: ConstraintLayout
    /**
     * Nullable and never assigned by this class.
     */
    var notificationModel: InboxItemClickListener? = null
    private val MORE_UNIT = "MORE"
    private val YEARS_UNIT = "YEARS"
    private val MONTHS_UNIT = "MONTHS"
    private val WEEKS_UNIT = "WEEKS"
    private val DAYS_UNIT = "DAYS"
    private val HOURS_UNIT = "HOURS"
    private val MINUTES_UNIT = "MINUTES"
    private val SECONDS_UNIT = "SECONDS"

    val deepLinkView: TextView

    val messageIdView: TextView

    init{
        iconView = itemView.findViewById(R.id.notificatioIcon)
        bannerView = itemView.findViewById(R.id.notificationBanner)
        titleView = itemView.findViewById(R.id.notificationTitle)
        timelineView = itemView.findViewById(R.id.timeline)
        val cardView: CardView = itemView.findViewById(R.id.notificationCV)
        containerLayout = itemView.findViewById(R.id.notificationCL)
        deepLinkView = itemView.findViewById(R.id.deepLink)
        messageIdView = itemView.findViewById(R.id.messageId)
    }



    /**
     * startDate must be the earlier date. A null date throws at the !! and the empty catch leaves
     * the text unchanged. If endDate precedes startDate, or the gap is under one second, no branch
     * matches and the view keeps its old text, which on a recycled holder may belong to another
     * row.
     */
    fun updateTimeline(startDate: Date?, endDate: Date?, timeline: TextView) {
        try {
            var diffInMillis: Long = endDate?.time!! - startDate?.time!!
            val seconds = 60L
            val minutes = 60L * 1000
            val hours = 60L * seconds * 1000
            val days = 24L * hours

            // Calculate the difference
            val diffInDays = diffInMillis / days
            // Each remainder step strips the larger unit: 90,061,000 ms gives 1 day, and the
            // remaining 3,661,000 ms gives 1 hour, 1 minute and 1 second.
            diffInMillis %= days

            val diffInHours = diffInMillis / hours
            diffInMillis %= hours

            val diffInMinutes = diffInMillis / minutes
            diffInMillis %= minutes

            val diffInSeconds = diffInMillis / 1000

            Logger3.debug("9033", "%d days, %d hours, %d minutes, %d seconds%n")

            /**
             * Separate out Condition on how time ago be built
             */

            if (diffInDays > 366) {
                // Above 366 days the count is passed but not shown.
                buildTimeline(timeline, diffInDays, MORE_UNIT)
            } else if (diffInDays in 32..366) {
                // Months count as 30 days, so 45 days gives 1.
                buildTimeline(timeline, diffInDays / 30, MONTHS_UNIT)
            } else if (diffInDays in 8..31) {
                // Weeks are truncated, so 10 days gives 1 and exactly 7 days also gives 1.
                buildTimeline(timeline, diffInDays / 7, WEEKS_UNIT)
            } else if (diffInDays == 7L) {
                buildTimeline(timeline, diffInDays / 7, WEEKS_UNIT)
            } else if (diffInDays in 1..6) {
                buildTimeline(timeline, diffInDays, DAYS_UNIT)
            } else if (diffInHours > 0) {
                // Under one day, the largest non-zero unit among hours, minutes and seconds wins.
                buildTimeline(timeline, diffInHours, HOURS_UNIT)
            } else if (diffInMinutes > 0) {
                buildTimeline(timeline, diffInMinutes, MINUTES_UNIT)
            } else if (diffInSeconds > 0) {
                buildTimeline(timeline, diffInSeconds, SECONDS_UNIT)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Starts from the count and appends the label for the unit, so HOURS with value 3 gives "3"
     * followed by the app_inbox_h_ago label. An unrecognised unit leaves just the number.
     */
    fun buildTimeline(view: TextView, value: Long, unit: String) {
        try {
            var builder = StringBuilder()
            val dbHelper =  DbHelper.getInstance(view.context)
            builder.append(value)
            if (unit == MORE_UNIT) {
                // No count is shown for the "more than a year" label
                builder = StringBuilder()
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_y_plus_ago"))
                }
            } else if (unit == YEARS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_y_ago"))
                }
            } else if (unit == MONTHS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_mo_ago"))
                }
            } else if (unit == WEEKS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_w_ago"))
                }
            } else if (unit == DAYS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_d_ago"))
                }
            } else if (unit == HOURS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_h_ago"))
                }
            } else if (unit == MINUTES_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_m_ago"))
                }
            } else if (unit == SECONDS_UNIT) {
                builder.apply {
                    builder.append(dbHelper.getLabel("app_inbox_s_ago"))
                }
            }
            view.setText(builder.toString())
        } catch (e: Exception) {
            // A failing label lookup lands here before setText, so the view keeps its previous
            // text.
            Logger3.logError(TAG, "buildTimelineString: Exception =>$e", null)

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
