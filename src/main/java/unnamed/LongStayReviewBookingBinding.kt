package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/**
 * The binding of activity_long_stay_review_booking.xml (LongStayReviewBookingActivity), written by
 * hand: the root and the views the screen drives, under the names it reads them by.
 */
class LongStayReviewBookingBinding(private val rootView: View) : ViewBinding {
    /** The partial-payment block, shown when the plan is paid in part. */
    val partialPaymentView: LinearLayout = rootView.findViewById(R.id.cl_partial_payment)
    /** The promo code input and its apply/remove button. */
    val nameEdit: EditText = rootView.findViewById(R.id.et_promo_code)
    val helpText: TextView = rootView.findViewById(R.id.use_code_txt)
    /** The promo views under the names ResultObserver3 (the promo answer) reads: the input is locked
     *  while a promo is applied, the use-code button turns into "remove", with the discount line and
     *  the loading bar of the request. */
    val applyPromoButton: EditText get() = nameEdit
    val useCodeView: TextView get() = helpText
    val promoText: TextView = rootView.findViewById(R.id.discount_applied_txt)
    val loadingBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    /** The pay now / log in button. */
    val bookButton: Button = rootView.findViewById(R.id.tv_pay_now)
    /** The phone's country-code picker, its tap area and the dialling code it shows. */
    val roomTypeSpinner: Spinner = rootView.findViewById(R.id.spn_code)
    val dateRangeLayout: RelativeLayout = rootView.findViewById(R.id.contry_code_lyt)
    val nightsText: TextView = rootView.findViewById(R.id.code_txt)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LongStayReviewBookingBinding =
            LongStayReviewBookingBinding(inflater.inflate(R.layout.activity_long_stay_review_booking, null, false))
    }
}
