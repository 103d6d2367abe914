package unnamed

import android.os.Build
import android.text.Html
import androidx.core.text.HtmlCompat
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.belmelio.app.R
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.PartnerOffersDetailModel
import com.belmelio.app.model.SubmitFeedBackResponse
import com.belmelio.app.model.Widget
import com.belmelio.app.model.help.HelpPaymentStatus
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.PartnerOfferActivity
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

/*
 * (Library copies: the task-release consumers (ManagedTask/ManagedJob) that the merged DispatchingCallback
 * also served; its observer stays in DispatchingCallback. Left out: library code.)
 * Shared callback and observer; [kind] selects the branch that runs and
 * [target] is the object that branch works on.
 */
class DispatchingCallbackLib(@JvmField val target: Any?, @JvmField val kind: Int) :
    ConsumerContract.Consumer2, CallbackContract.Callback2, Observer<Any?> {

    // The first argument is ignored.
    constructor(unusedTag: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Kind 0 stops and then releases the task, kind 1 only resets it, and every other kind treats
     * the value as a ManagedJob; a value of another type throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as ManagedTask
                // Stop comes before release, so the task is halted before its resources are freed.
                t.stop()
                t.release()
            }
            1 -> {
                val t = value as ManagedTask
                t.reset()
            }
            else -> {
                val t = value as ManagedJob
                t.stop()
                t.release()
            }
        }
    }

    // The observer branch is served by DispatchingCallback; this copy takes no action on a change.
    override fun onChanged(value: Any?) {
    }
}
