/*
 * Finds the arrival-time nudge's texts, list and buttons by id as soon as the binding is
 * constructed. The private constructor leaves the static inflate as the only way to get one.
 * Kotlin checks each lookup against its non-null type, so a missing id makes construction throw
 * instead of leaving a null field.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** Binding of activity_arrival_time_nudge (the arrival-time nudge of a pay-at-hotel booking), written by hand. */
class ActivityArrivalTimeNudgeBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val emptyText: TextView = rootView.findViewById(R.id.emptyText)
    @JvmField val resultsList: RecyclerView = rootView.findViewById(R.id.resultsList)
    @JvmField val noShowPolicyTV: TextView = rootView.findViewById(R.id.noShowPolicyTV)
    @JvmField val cancelBookingTV: TextView = rootView.findViewById(R.id.cancelBookingTV)
    @JvmField val lastMinuteCancellationPolicyTV: TextView = rootView.findViewById(R.id.lastMinuteCancellationPolicyTV)
    @JvmField val actionButton: Button = rootView.findViewById(R.id.actionButton)
    @JvmField val payNowButton: Button = rootView.findViewById(R.id.payNowButton)
    @JvmField val cancelBookingButton: TextView = rootView.findViewById(R.id.cancelBookingButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityArrivalTimeNudgeBinding =
            ActivityArrivalTimeNudgeBinding(inflater.inflate(R.layout.activity_arrival_time_nudge, null, false) as LinearLayout)
    }
}
