/*
 * Fills many label properties of a shared view model from that model's database helper, then picks
 * a rating variant from one of the stored values. One invoke() call does all the work: it calls
 * getLabel once for each key, in source order, and assigns each result to a matching property.
 * Without a helper it does nothing, and every property keeps the value it had. The variant step
 * comes last because it reads abReviewKey, which is set earlier in the same run. Because the class
 * is a function type, its owner can call the instance directly or pass it as a callback.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Implementing () -> Unit lets callers run the class as initializer() or hand it to any API that
 * expects a no-argument function. Construction performs no lookups; those happen only in invoke().
 */
class ViewModelInitializer2(
    val viewModel: HdSharedViewModel
) : () -> Unit {
    /**
     * Runs synchronously and can run more than once. Each call repeats every lookup and overwrites
     * the same properties with the new results.
     */
    override fun invoke() {
        // The let block reads viewModel.dbHelper once, so every lookup below uses that one
        // instance even if the property is reassigned during the run. A null helper skips the
        // whole block and writes nothing.
        viewModel.dbHelper?.let { dbHelper ->
            with(viewModel) {
                // Inside with(viewModel), this is the view model and it is the label just read, so
                // each also block stores the result directly into a property without a temporary
                // variable.
                dbHelper.getLabel("see_on_map").also {
                    this.seeOnMapKey = it
                }
                dbHelper.getLabel("is_guest_wishlist_icon_visible").also {
                    this.wishlistIconVisibleKey = it
                }
                dbHelper.getLabel("hd_filter_late_checkout").also {
                    this.lateCheckoutFilterKey = it
                }
                dbHelper.getLabel("hd_filter_early_checkin").also {
                    this.earlyCheckinFilterKey = it
                }
                dbHelper.getLabel("pd_see").also {
                    this.seeKey = it
                }
                dbHelper.getLabel("rs_toolbar_title_text").also {
                    this.toolbarTitleKey = it
                }
                dbHelper.getLabel("This_price_is_for").also {
                    this.thisPriceIsForKey = it
                }
                dbHelper.getLabel("bk_room").also {
                    this.bookRoomKey = it
                }
                dbHelper.getLabel("SignUp_text4").also {
                    this.signUpTextKey = it
                }
                dbHelper.getLabel("night").also {
                    this.nightKey = it
                }
                dbHelper.getLabel("bank_offers").also {
                    this.bankOffersKey = it
                }
                dbHelper.getLabel("see_all").also {
                    this.seeAllKey = it
                }
                dbHelper.getLabel("disable_bank_offer").also {
                    this.disableBankOfferKey = it
                }
                dbHelper.getLabel("share_hotel").also {
                    this.shareHotelKey = it
                }
                dbHelper.getLabel("share_click").also {
                    this.shareClickKey = it
                }
                dbHelper.getLabel("share_using").also {
                    this.shareUsingKey = it
                }
                dbHelper.getLabel("pd_get_redclub_membership").also {
                    this.redClubMembershipKey = it
                }
                dbHelper.getLabel("pd_copied").also {
                    this.copiedKey = it
                }
                dbHelper.getLabel("technology_partner_info").also {
                    this.techPartnerInfoKey = it
                }
                dbHelper.getLabel("prop_owned_by").also {
                    this.propOwnedByKey = it
                }
                dbHelper.getLabel("rd_manages_sales").also {
                    this.managesSalesKey = it
                }
                dbHelper.getLabel("pd_we_are_sold_out").also {
                    this.soldOutKey = it
                }
                dbHelper.getLabel("repeatbooker_abtest_key").also {
                    this.repeatBookerAbTestKey = it
                }
                dbHelper.getLabel("lbl_loyalty_red_cash_applied").also {
                    this.loyaltyRedCashKey = it
                }
                dbHelper.getLabel("sh_fully_booked").also {
                    this.fullyBookedKey = it
                }
                dbHelper.getLabel("countries_dont_hv_all_inclusive").also {
                    this.allInclusiveCountriesKey = it
                }
                dbHelper.getLabel("you_will_save")

                dbHelper.getLabel("on_this_booking")

                dbHelper.getLabel("rc_average_saving")

                dbHelper.getLabel("sh_previously_booked").also {
                    this.previouslyBookedKey = it
                }
                dbHelper.getLabel("with_breakfast").also {
                    this.withBreakfastKey = it
                }
                dbHelper.getLabel("room_only").also {
                    this.roomOnlyKey = it
                }
                dbHelper.getLabel("non_refundable_no_promo").also {
                    this.nonRefundableKey = it
                }
                dbHelper.getLabel("full_refundable").also {
                    this.fullRefundableKey = it
                }
                dbHelper.getLabel("refundable_no_promo").also {
                    this.refundableNoPromoKey = it
                }
                dbHelper.getLabel("pah_available").also {
                    this.pahAvailableKey = it
                }
                dbHelper.getLabel("pay_now_only").also {
                    this.payNowOnlyKey = it
                }
                dbHelper.getLabel("rd_search_option_key").also {
                    this.searchOptionKey = it
                }
                dbHelper.getLabel("rc_for").also {
                    this.rcForKey = it
                }
                dbHelper.getLabel("pm_night").also {
                    this.pmNightKey = it
                }
                // The three night keys are fetched separately and go into three different
                // properties. None of them falls back to another key's label.
                dbHelper.getLabel("hm_nights").also {
                    this.hmNightsKey = it
                }
                dbHelper.getLabel("pm_nights").also {
                    this.pmNightsKey = it
                }
                dbHelper.getLabel("bk_rooms").also {
                    this.bookRoomsKey = it
                }
                dbHelper.getLabel("hotel_list_booking_text2").also {
                    this.hotelListBookingTextKey = it
                }
                dbHelper.getLabel("us_hi_txt").also {
                    this.usHiTextKey = it
                }
                dbHelper.getLabel("pm_login")

                dbHelper.getLabel("user_redcash_applied").also {
                    this.redCashAppliedKey = it
                }
                dbHelper.getLabel("lbl_lmd_abtest").also {
                    this.lmdAbTestKey = it
                }
                dbHelper.getLabel("sh_rooms").also { this.roomsKey = it }

                dbHelper.getLabel("guests").also {
                    this.guestsKey = it
                }
                dbHelper.getLabel("sh_recent_price_changed").also {
                    this.recentPriceChangedKey = it
                }
                dbHelper.getLabel("platform_fee_abtest_key").also {
                    this.platformFeeAbTestKey = it
                }
                dbHelper.getLabel("add_discount_full_lbl").also {
                    this.addDiscountLabelKey = it
                }
                dbHelper.getLabel("oops_something_went_wrong").also {
                    this.genericErrorKey = it
                }
                dbHelper.getLabel("lbl_rd_ratings").also {
                    this.ratingsLabelKey = it
                }
                dbHelper.getLabel("min_count_review_push_es")
                // abReviewKey has to be assigned before the variant check at the end, because that
                // check reads the property back from the view model. If this lookup moved below
                // the check, the flag would be tested with the previous or initial value.
                dbHelper.getLabel("ab_review").also {
                    this.abReviewKey = it
                }
                // This is the last stored label. Any new lookup that the variant step depends on
                // must go above that step, the same way abReviewKey does.
                dbHelper.getLabel("show_price_change_tooltip").also {
                    this.showPriceChangeTooltipKey = it
                }
                // Review variant "B" when the flag named by ab_review is on, otherwise "A"
                this.ratingAbTestKey =
                    if (AnalyticsUtils3.isCleverTapFlagEnabled(BelmeLioApp.appContext, abReviewKey)) "B" else "A"
            }
        }
    }
}
