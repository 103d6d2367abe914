/*
 * Copies translated labels, looked up by key through the view model's database helper, into fields
 * of the shared payment view model. Most labels are read with getLabel and assigned directly; the
 * payment-timer flag instead goes through updateSetStringValue, wrapped in a PnStringSetAction.
 * Nothing runs when the helper is null.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class TranslationLoader2(private val model: PnSharedViewModel) : Function0<Unit> {
    override fun invoke() {
        val dbHelper = model.dbHelper
        // Without a helper, every field keeps whatever value it had before this call.
        dbHelper?.let {
            model.disableBankOfferKey =
                dbHelper.getLabel("disable_bank_offer")
            model.errorOccurredKey = dbHelper.getLabel("ad_error_occured")
            model.noDataFoundKey = dbHelper.getLabel("ad_no_data_found")
            model.payNowPriceLabelKey = dbHelper.getLabel("pay_now_price_lbl")
            model.somethingWentWrongKey =
                dbHelper.getLabel("oops_something_went_wrong")
            model.processingPaymentKey = dbHelper.getLabel("processing_payment")
            val redClubLabel: String = dbHelper.getLabel("hm_rc_membership")
            val redClubTitle: String = dbHelper.getLabel("lbl_red_club")
            // The red club field takes the lbl_red_club text, not the hm_rc_membership one.
            model.redclubLabelKey = redClubTitle
            // screenHeightKey is filled from the rc_duration label.
            model.screenHeightKey = dbHelper.getLabel("rc_duration")
            model.tierLabelKey = dbHelper.getLabel("lbl_redclub_tier")
            model.tierMembershipKey = dbHelper.getLabel("tier_membership")
            model.funnelSourceKey =
                dbHelper.getLabel("select_payment_method")
            val bookingConfirmationLabel: String = dbHelper.getLabel("booking_confirmed_title")
            val paymentMessage: String = dbHelper.getLabel("payment_success_msg")
            val temporaryBlockMessage: String = dbHelper.getLabel("temprory_block_msg")
            model.temporaryBlockMessageKey = temporaryBlockMessage
            model.tryAfterSomeTimeKey =
                dbHelper.getLabel("try_after_some_time")
            model.airbrakeKey =
                dbHelper.getLabel("android_error_logging_airbrake")
            model.pnCategoryKey = dbHelper.getLabel("enter_phone_number")
            // This value is passed on as a string action rather than stored in a field.
            val labelVal = dbHelper.getLabel("ct_is_payment_timer_enabled")
            model.updateSetStringValue(PnStringSetAction(model,labelVal))
        }
    }

}
