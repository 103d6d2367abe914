package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import kotlin.jvm.functions.Function0

class TranslationLoader2(private val model: PnSharedViewModel) : Function0<Unit> {
    override fun invoke() {
        val dbHelper = model.dbHelper
        // When dbHelper is null nothing is read, and the model keeps its earlier labels.
        dbHelper?.let {
            model.disableBankOfferText =
                dbHelper.getLabel("disable_bank_offer")
            // Keys must match the stored label keys exactly, so spellings such as ad_error_occured
            // and temprory_block_msg stay as written.
            model.adErrorOccurred = dbHelper.getLabel("ad_error_occured")
            model.adNoDataFound = dbHelper.getLabel("ad_no_data_found")
            model.payNowPriceLabel = dbHelper.getLabel("pay_now_price_lbl")
            model.somethingWentWrong =
                dbHelper.getLabel("oops_something_went_wrong")
            model.processingPayment = dbHelper.getLabel("processing_payment")
            val redClubLabel: String = dbHelper.getLabel("hm_rc_membership")
            val redClubTitle: String = dbHelper.getLabel("lbl_red_club")
            model.redClubLabel = redClubTitle
            model.rcDuration = dbHelper.getLabel("rc_duration")
            model.redClubTier = dbHelper.getLabel("lbl_redclub_tier")
            model.tierMembership = dbHelper.getLabel("tier_membership")
            model.selectPaymentMethod =
                dbHelper.getLabel("select_payment_method")
            val bookingConfirmationLabel: String = dbHelper.getLabel("booking_confirmed_title")
            val paymentMessage: String = dbHelper.getLabel("payment_success_msg")
            val temporaryBlockMessage: String = dbHelper.getLabel("temprory_block_msg")
            model.temporaryBlockMessage = temporaryBlockMessage
            model.tryAfterSomeTime =
                dbHelper.getLabel("try_after_some_time")
            model.androidErrorLogging =
                dbHelper.getLabel("android_error_logging_airbrake")
            model.enterPhoneNumber = dbHelper.getLabel("enter_phone_number")
            // The payment timer flag is read as a plain label string and is not set directly; it
            // reaches the model through a PnStringSetAction dispatch.
            val labelVal = dbHelper.getLabel("ct_is_payment_timer_enabled")
            model.dispatchStringSet(PnStringSetAction(model,labelVal))
        }
    }

}
