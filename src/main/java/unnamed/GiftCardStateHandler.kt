/*
 * Reacts to each state of a resource update for the gift card creation screen. Loading shows a
 * full-screen dialog. Error dismisses it and shows the error text. Success dismisses it, converts
 * the response into a SaveGiftCardModel and opens the payment screen with the amount, currency and
 * order id as extras. The handler keeps no state of its own; it reads and writes the activity's
 * loadingDialog field, which the Loading branch creates and the other two branches dismiss.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.SaveGiftCardModel
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.pp.BookingPayNowActivity

import kotlin.jvm.functions.Function1

/**
 * Holds only the activity; every branch works through that activity's dialog, view models and
 * navigation.
 */
class GiftCardStateHandler(val activity: CreateGiftCardActivity) : Function1<Resource<Any?>, Unit> {
    override fun invoke(cf: Resource<Any?>) {
        when (cf) {
            is Resource.Success -> {
                activity.loadingDialog?.dismiss()
                val response = cf.data
                // If the data is null or the conversion returns null, the dialog is still
                // dismissed but no navigation happens.
                response?.apply {
                    activity.viewModel.convertResponse(activity, this as DataModelResponse, SaveGiftCardModel::class.java)?.apply {
                        val giftCardCurrency = activity.gcSharedViewModel.purchaseModel?.currencySymbol
                        // The symbol from the shared purchase model, a space, then totalAmount
                        // formatted by AppUtils, with 0.0 used when totalAmount is null.
                        val amountToPay =
                            "$giftCardCurrency " + AppUtils.formatCurrencyForUser(activity,
                                    (this as SaveGiftCardModel).totalAmount?.toDouble() ?: 0.0)
                        val application = BelmeLioApp.instance
                        application?.let {
                            val giftCardOrderId = this.giftCardsOrderId
                            // On a null totalAmount this is the text "null", which is why the
                            // extra_amount step below also checks totalAmount for null before
                            // parsing.
                            val string = this.totalAmount.toString()
                            val currency = this.currency
                            // amountToPay always contains at least the space, so in practice only
                            // an empty or null currency stops navigation here.
                            if (!TextUtils.isEmpty(amountToPay) && !TextUtils.isEmpty(
                                            currency)) {
                                val intent = Intent(application, BookingPayNowActivity::class.java)
                                // extra_amount is added only when totalAmount is present, while
                                // EXTRA_BOOKING_AMOUNT below always carries the raw string.
                                if (string.isNotEmpty() && this.totalAmount != null) {
                                    intent.putExtra(
                                            "extra_amount",
                                            string.toDouble())
                                }
                                intent.putExtra("key-source", "gift card purchase")
                                intent.putExtra("extra_gift_card_purchase", true)
                                intent.putExtra("extra_amount_to_pay", amountToPay)
                                intent.putExtra("extra_currency_name", currency)
                                intent.putExtra("EXTRA_BOOKING_AMOUNT", string)
                                intent.putExtra("extra_gift_card_order_id",
                                        giftCardOrderId)
                                activity.startActivity(intent)
                                // Called right after startActivity so the custom enter and exit
                                // animations replace the default transition.
                                activity.overridePendingTransition(
                                        R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                            }
                        }
                    }
                }

            }
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
                // The dialog is dismissed first so the info dialog is not hidden behind the
                // full-screen loader.
                UiUtils.showInfoDialog(activity, cf.error.error)
            }
            is Resource.Loading -> {
                // The dialog is created once and kept on the activity, so repeated Loading updates
                // reuse the same instance.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog =
                        FullScreenDialog(activity.dbHelper.getLocalizedString(""),
                                "",
                                "loading")
                }
                // Skips showing on a finishing or destroyed activity, and skips a second show
                // while the dialog is already visible.
                if (!(activity.isDestroyed || activity.isFinishing) && activity.loadingDialog?.isVisible != true) {
                    activity.loadingDialog?.show(activity.supportFragmentManager, "")
                }
            }
            else -> {}
        }


    }

}
