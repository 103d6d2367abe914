package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.google.android.material.textfield.TextInputLayout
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

    // The availability observer's names (CallbackAdapter2 case 2) for the layout's views.
    val contentLayout: View = rootView.findViewById(R.id.nestedScrollLayout)
    val progressLayout: View get() = loadingBar
    val bottomLayout: View = rootView.findViewById(R.id.bottom_pay_lyt)
    val propertyImage: ImageView = rootView.findViewById(R.id.image)
    val checkInLabel: TextView = rootView.findViewById(R.id.check_in_label)
    val checkOutLabel: TextView = rootView.findViewById(R.id.check_out_label)
    val stayDetailsText: TextView = rootView.findViewById(R.id.days_txt)
    val termsLink: TextView = rootView.findViewById(R.id.tv_booking_condition)
    val payAtHotelLabel: TextView = rootView.findViewById(R.id.tv_amount_to_be_paid)
    val partialAmountLabel: TextView = rootView.findViewById(R.id.tv_partial_payment_per)
    val propertyInfoLabel: TextView = rootView.findViewById(R.id.small_desc_txt)
    val amountDueLabel: TextView = rootView.findViewById(R.id.total_amt_label)
    val totalPayableLabel: TextView = rootView.findViewById(R.id.total_payable_txt)
    val allInclusiveLabel: TextView = rootView.findViewById(R.id.all_inclusive_txt)
    val guestInfoLabel: TextView = rootView.findViewById(R.id.guest_detail_label)
    val useCodeText: TextView get() = helpText
    val promoCodeInput: EditText get() = nameEdit
    val emailInput: TextInputLayout = rootView.findViewById(R.id.email_lyt)
    val firstNameInput: TextInputLayout = rootView.findViewById(R.id.first_name_lyt)
    val lastNameInput: TextInputLayout = rootView.findViewById(R.id.last_name_lyt)
    val phoneInput: TextInputLayout = rootView.findViewById(R.id.phone_number_lyt)

    /** The data-binding variable of the layout: the availability answer the screen shows. */
    private var availabilityModel: CheckAvailabilityModel? = null

    fun setAvailability(model: CheckAvailabilityModel?) {
        availabilityModel = model
    }

    fun getAvailability(): CheckAvailabilityModel? = availabilityModel

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LongStayReviewBookingBinding =
            LongStayReviewBookingBinding(inflater.inflate(R.layout.activity_long_stay_review_booking, null, false))
    }
}
