/*
 * Shows the outcome of a payment: a success or failure icon and title, the failure message, the
 * total amount, and a Continue button. Continue and the Up action both end the SDK flow through
 * finishWithResult with the same group type and response. Both values come from the fragment
 * arguments through the paymentGroupType and responseData getters, and a group type of 0 counts as
 * success. A RedirectTimer built with this fragment is started on each onStart, then cancelled and
 * dropped in onDestroy.
 */
package vn.wellaren.paymentsdk.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.response.ResponseObject
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.ui.widget.WellarenImageView
import vn.wellaren.paymentsdk.ui.widget.fontable.WellarenButton
import vn.wellaren.paymentsdk.ui.widget.fontable.WellarenTextView
import vn.wellaren.paymentsdk.util.CurrencyUtils
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.RedirectTimer
import unnamed.ResourceIds
import unnamed.StringIds

class PaymentResultFragment : BaseFragment2() {

    private lateinit var ivPaymentStatus: WellarenImageView
    private lateinit var tvPaymentStatus: WellarenTextView
    private lateinit var tvDescription: WellarenTextView
    private lateinit var tvTotal: WellarenTextView
    private lateinit var btnContinue: WellarenButton
    private lateinit var tvRedirect: WellarenTextView
    private lateinit var layoutPowerBy: LinearLayout
    private lateinit var layoutCustomerService: RelativeLayout
    /**
     * Null until the first onStart and again after onDestroy.
     */
    private var redirectTimer: RedirectTimer? = null
    override fun getLayoutId(): Int = LayoutIds.fragment_payment_result

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Returns true for every item, so any menu item counts as handled here, but only Up finishes
     * the flow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.let {
            if (it.itemId == android.R.id.home) {
                WellarenPaymentSDK.getInstance().finishWithResult(activity, paymentGroupType, responseData)
            }
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        // A later onStart reuses the existing timer, cancelling it before starting it again.
        if (redirectTimer == null) {
            redirectTimer = RedirectTimer(this)
        } else {
            redirectTimer?.cancel()
        }
        redirectTimer?.start()
    }

    override fun onDestroy() {
        // Whichever branch runs, the timer ends cancelled and the field null, so the next onStart
        // builds a new one.
        if (redirectTimer == null) {
            redirectTimer = RedirectTimer(this)
        } else {
            redirectTimer?.cancel()
        }
        redirectTimer?.cancel()
        redirectTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(StringIds.screen_title_result)
        tvRedirect = view.requireViewById(ResourceIds.tv_redirect)
        ivPaymentStatus = view.requireViewById(ResourceIds.iv_payment_status)
        tvPaymentStatus = view.requireViewById(ResourceIds.tv_payment_status)
        tvDescription = view.requireViewById(ResourceIds.tv_description)
        tvTotal = view.requireViewById(ResourceIds.tv_total)
        btnContinue = view.requireViewById(ResourceIds.btn_continue)
        layoutPowerBy = view.requireViewById(ResourceIds.layout_associate)
        layoutCustomerService = view.requireViewById(ResourceIds.layout_customer_support)
        // 0 means success; anything else, including the default of 1 from paymentGroupType, shows
        // the failed icon, title and the response message.
        val isSuccess = paymentGroupType == 0
        if (isSuccess) {
            ivPaymentStatus.setImageResource(DrawableRes.ic_payment_success)
            tvPaymentStatus.setText(StringIds.text_payment_success)
            tvDescription.visibility = View.GONE
        } else {
            ivPaymentStatus.setImageResource(DrawableRes.ic_payment_failed)
            tvPaymentStatus.setText(StringIds.text_payment_failed)
            tvDescription.text = responseData.message
            tvDescription.visibility = View.VISIBLE
        }

        // A null data or totalAmount shows 0.0. The lazy is built and read at once, and the Elvis
        // fallback keeps its value non-null, so requireNotNull does not throw here.
        val totalAmount = requireNotNull(lazy<Double?> {
            responseData.data?.totalAmount ?: 0.0
        }.value)
        tvTotal.text = CurrencyUtils.format(totalAmount)
        btnContinue.setOnClickListener {
            WellarenPaymentSDK.getInstance().finishWithResult(activity, paymentGroupType, responseData)
        }

        // Both the powered-by and customer support blocks hide when the preference is true; a
        // missing key reads as false and shows them.
        if (PreferenceManager.getDefaultSharedPreferences(attachedContext)
                .getBoolean("py_should_disable_copyright", false)) {
            layoutPowerBy.visibility = View.GONE
            layoutCustomerService.visibility = View.GONE
        } else {
            layoutPowerBy.visibility = View.VISIBLE
            layoutCustomerService.visibility = View.VISIBLE
        }
    }

    // Read from the arguments again on every access
    val paymentGroupType: Int
        get() = requireNotNull(lazy<Int?> {
            // No arguments bundle, no "paymentGroupType" entry, or a value that is not an Int all
            // give 1.
            arguments?.get("paymentGroupType") as? Int
                    ?: 1
        }.value)

    val responseData: ResponseObject
        get() = requireNotNull(lazy<ResponseObject?> {
            // requireNotNull throws when the argument is missing or not a ResponseObject, so view
            // setup and both finish paths need it present in the arguments.
            arguments?.get("paymentResponseData") as? ResponseObject
        }.value)

}
