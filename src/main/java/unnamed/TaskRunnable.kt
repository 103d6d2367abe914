package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.BaseFragment
import org.json.JSONObject
import java.util.Arrays
import java.util.Collections

/**
 * # TaskRunnable
 *
 * Generic runnable task container designed to execute different actions based on taskId
 *
 * @property taskId - Identifier for determining how object data will be used
 * @property data - Object data that will be used on task execution
 * @property data2 - Second object data that will be used on task execution
 */
class TaskRunnable(val taskId:Int, val data:Any?, val data2:Any?):Runnable{

    /**
     * Task 9 shortcut: buttonText becomes data and queriedEvent becomes data2, the reverse of the
     * parameter order, and branch 9 of TaskRunnableLib reads them back that way; this class has no
     * branch 9, so such a task falls into the else branch.
     */
    constructor(queriedEvent: String, buttonText: String) : this(9, buttonText, queriedEvent)

    /**
     * Each branch casts data and data2 to the types its taskId expects, so a mismatch fails with
     * ClassCastException when run, not when constructed. Every id without a branch here falls into
     * the else branch.
     */
    override fun run() {
        when(taskId){
            0 ->{
                (data as HaptikWebView).also {
                    val token = data2 as String
                    // the token is passed as a quoted JavaScript string literal
                    it.webView.loadUrl("javascript:window.HaptikSDK.renewSignupToken(" + JSONObject.quote(token) + ")")
                }
            }
            17 ->{
                (data as BookingVoucherActivity).also {
                    Toast.makeText(it, data2 as String, Toast.LENGTH_SHORT).show()
                }
            }
            18 ->{
                (data as BookingsDetailActivity).also {
                    val clickHandler = data2 as Handler
                    // The label is looked up on this thread, and the posted task runs later on the
                    // handler's thread.
                    val btn = it.dbHelper.getLabel("bk_online_checkin_later")
                    clickHandler.post(TaskRunnable5(11, it, btn));
                }
            }
            19 -> {
                (data as ArrivalTimeNudgeActivity).also {
                    val clickHandler = data2 as Handler
                    val btn = it.dbHelper.getLabel("lbl_noshow_timeslots")
                    clickHandler.post(TaskRunnable5(14, btn, it));
                }
            }
            20 -> {
                val view = data as HotelViewHolder
                val element = data2 as View
                view.clickListener.onClick(element)
            }
            else ->{

                (data as BaseFragment).also {
                    val title = data2 as String
                    // With no activity or no action bar, the title is not set.
                    val actionBar = (it.activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar
                    actionBar?.setTitle(title)
                }
            }

        }
    }

}
