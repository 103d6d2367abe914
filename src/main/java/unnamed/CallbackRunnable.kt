/*
 * Runs one of three deferred actions chosen by method_index, casting first and second to the types
 * that branch expects. Index 10 reads a label from the activity's dbHelper and posts it through
 * the given Handler. Index 11 shows a non-cancellable HTML dialog on the nudge activity. Any other
 * index forwards a view-holder click to the adapter's listener.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import org.json.JSONObject
import java.util.Date

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class CallbackRunnable(val method_index: Int, val first: Any, val second: Any) : Runnable
{
    override fun run()
    {
        when (method_index)
        {
            10 ->
            {
                (first as BookingsDetailActivity).let { activity: BaseActivity ->
                val handler = second as Handler
                handler.post(TaskRunnable5(11, activity, activity.dbHelper.getLabel("lbl_booking_already_paid"))) }
            }
            11 -> (first as ArrivalTimeNudgeActivity).let { DEFAULT_INT_VALUE -> UiUtils.showHtmlDialogNoCancel(DEFAULT_INT_VALUE, (second as String), ActionDispatcher2(DEFAULT_INT_VALUE, 15)) }
            else ->
            {
                val adapter = first as PropertyAdapter
                val holder: RecyclerView.ViewHolder = second as PropertyAdapter.PropertyViewHolder
                // The adapter's onItemClick must already be set, or the !! throws; the position is
                // read when run executes, not when this runnable was built.
                adapter.onItemClick!!.onItemClick(adapter, holder.itemView, holder.adapterPosition)
            }
        }
    }
}
