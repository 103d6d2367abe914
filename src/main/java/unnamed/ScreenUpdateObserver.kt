/*
 * Routes one observed value to the screen picked by the handler id given at construction, casting
 * the stored target to that screen's type. Ids 0 to 4 each have their own branch, and every other
 * id is treated as the voucher fragment, so a wrong id and target pair throws ClassCastException
 * on the first emission. The branches read a Boolean, a Resource or a Resource2 wrapper, or ignore
 * the value. They change the target's views, preferences and fields directly. The observer holds
 * no state beyond its two fields, and because it touches views it must be called on the main
 * thread.
 */
package unnamed

import com.belmelio.app.R
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.PartnerOffersModel
import com.belmelio.app.model.help.HelpCheckInCheckOutModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import com.belmelio.app.ui.fragment.HomeVoucherFragment
import com.belmelio.app.ui.widget.RTextInputLayout
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

/**
 * Observer holding a target reference and a handler id; the handler id selects
 * which screen's update logic runs in onChanged.
 */
class ScreenUpdateObserver(@JvmField val target: Any, @JvmField val handlerId: Int) : Observer<Any?> {
    /**
     * The value is nullable in every branch. A null Boolean counts as failure, a null Resource
     * matches none of the type checks, and a null Resource2 has a null status that matches no
     * case, so nothing happens.
     */
    override fun onChanged(t: Any?) {
        // The branch is fixed per instance, so one observer serves exactly one screen for its
        // whole life.
        when (handlerId) {
            // Handles the result of sending feedback. Success swaps the input form for the
            // thank-you panel, failure shows a toast, and the progress bar is hidden afterwards in
            // both cases.
            0 -> { // LongStayDetailPageActivity
                val a = target as LongStayDetailPageActivity
                // A null value becomes false and takes the error path, while a non-Boolean value
                // throws ClassCastException.
                val success = t as Boolean? ?: false
                if (success) {
                    (a.findCachedViewById(R.id.thank_lyt_new_user) as LinearLayout).visibility = View.VISIBLE
                    (a.findCachedViewById(R.id.im_tick) as ImageView).visibility = View.VISIBLE
                    // Texts here are looked up by label key through dbHelper rather than from
                    // string resources.
                    a.dbHelper.setLabel((a.findCachedViewById(R.id.thank_heading) as TextView).text, "thanku_for_sharing_fb")
                    a.dbHelper.setTextLabel(a.findCachedViewById(R.id.thank_sub_header) as TextView, "ls_get_in_touch_msg")
                    (a.findCachedViewById(R.id.input_layout_email) as RTextInputLayout).visibility = View.GONE
                    (a.findCachedViewById(R.id.number_email_lyt) as LinearLayout).visibility = View.GONE
                    (a.findCachedViewById(R.id.done_btn) as Button).visibility = View.GONE
                } else {
                    // The form stays visible on failure so the user can send it again.
                    Toast.makeText(a, a.dbHelper.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
                }
                (a.findCachedViewById(R.id.progress_feedback) as ProgressBar).visibility = View.GONE
            }
            // Success removes any club membership from the stored bookings and resets add-on
            // state, Error ticks the club checkbox again and shows a toast, and Loading shows the
            // wait dialog.
            1 -> { // BookingSummaryActivity
                val a = target as BookingSummaryActivity
                // Only the Success, Error and Loading subtypes are acted on; anything else falls
                // through silently.
                val resource = t as Resource<*>?
                if (resource is Resource.Success<*>) {
                    // The dialog is dismissed even when the data turns out to be null, so the
                    // screen never stays blocked.
                    a.dismissProgressDialog()
                    // With null data nothing below runs, leaving the stored bookings and the
                    // checkbox as they were.
                    val model = resource.data as HotelAvailabilityModel?
                    model?.let { hotelAvailabilityModel ->
                        val bookingModel = a.preferences.incompleteBooking
                        // Copying roomType into a local lets the null check and the mSaleRoom read
                        // use one value.
                        val roomType = a.roomType
                        // The abandoned booking is only touched when a room type exists and it is
                        // not a sale room. getAbandonBooking is called twice, and the second
                        // result is the one saved.
                        val bookingModelSecondary = if (a.preferences.getAbandonBooking() != null && roomType != null && !roomType.mSaleRoom) a.preferences.getAbandonBooking() else null
                        // The club flag and both membership ids are cleared to an empty string,
                        // then written back, so later preference reads no longer see the
                        // membership.
                        if (bookingModel != null) {
                            bookingModel.setRedClubChecked(false)
                            bookingModel.setRedClubMemberShipId("")
                            bookingModel.setUserClubMembershipId("")
                            a.preferences.saveIncompleteBooking(bookingModel)
                        }
                        // Gets the same clearing as the incomplete booking, but is saved through
                        // its own preference slot.
                        if (bookingModelSecondary != null) {
                            bookingModelSecondary.setRedClubChecked(false)
                            bookingModelSecondary.setRedClubMemberShipId("")
                            bookingModelSecondary.setUserClubMembershipId("")
                            a.preferences.saveAbandonBooking(bookingModelSecondary)
                        }
                        // The new availability model is handed over first; the session-wide
                        // membership flag is then cleared so other screens drop the club price as
                        // well.
                        a.refreshBookingData(hotelAvailabilityModel)
                        BookingSessionHolder.getInstance().bookingSessionModel.mIsClubMemberShipFlagAdded = false
                        // The server sets isRemovePromo when the new availability no longer
                        // supports the applied promo, and gift card state is reset then.
                        if (hotelAvailabilityModel.isRemovePromo) {
                            a.resetGiftCardState()
                        }
                        // The in-screen membership id and plan are cleared to match the stored
                        // bookings.
                        a.clubMembershipId = ""
                        a.selectedPlan = null
                        // Pending add-on options are applied once and then set to null, so a later
                        // success does not apply them again.
                        a.addOnOptions?.let {
                            a.updateAddOns(it, a.addOnsPending)
                            a.addOnOptions = null
                        }
                        // Unticked to show the membership is removed; the Error branch ticks it
                        // again because the removal did not go through.
                        a.redClubCheckBox.isChecked = false
                        a.isAddOnsLoading = false
                        a.isContinueForced = false
                        // The empty event is handled before the selected add-on is reapplied, and
                        // this order is kept as written.
                        a.handleAddOnEvent(MessageEvent())
                        a.applySelectedAddOn(false)
                    }
                } else if (resource is Resource.Error) {
                    a.dismissProgressDialog()
                    a.redClubCheckBox.isChecked = true
                    UiUtils.showToast(a, resource.error.error, false)
                } else if (resource is Resource.Loading) {
                    // Loading may arrive before Success or Error, and both of those dismiss this
                    // dialog.
                    a.showWaitDialog(false)
                }
            }
            // The value is ignored, and every emission schedules the next step.
            2 -> { // SplashActivity
                val a = target as SplashActivity
                // A fresh install waits 600 ms and a later launch waits 300 ms.
                val delay = if (a.isFreshInstall) 600 else 300
                // Handler() binds to the calling thread's Looper. Nothing removes the posted
                // runnable, so two emissions run it twice.
                Handler().postDelayed(DelayedRunnable(a, 17), delay.toLong())
            }
            3 -> { // LanguageChooserActivity
                // Held as BaseActivity because only its preferences are used.
                val a: BaseActivity = target as LanguageChooserActivity
                // Only Success is handled. Errors and loading leave the stored onboarding pages
                // unchanged, as does null data.
                val resource = t as Resource<*>?
                if (resource is Resource.Success<*>) {
                    // The stored list is overwritten with an empty list before the new pages are
                    // saved.
                    val model = resource.data as HomeOnBoardingModel?
                    model?.let { onBoarding ->
                        a.preferences.saveHomeOnBoarding(ArrayList())
                        a.preferences.saveHomeOnBoarding(onBoarding.pages)
                    }
                }
            }
            // Fills the early check-in and late checkout panel from a Resource2, whose status is
            // an Int.
            4 -> { // HelpcheckincheckoutDialog
                val d = target as HelpcheckincheckoutDialog
                val resource = t as Resource2<*>?
                // status 90 carries the loaded data, 92 an error message
                when (resource?.status) {
                    90 -> {
                        // The remove-code button is hidden on both the data and the error outcome.
                        d.binding.removeCodeButton?.visibility = View.GONE
                        // resource cannot be null here because its status matched; null model data
                        // skips the whole panel.
                        val checkInCheckOutmodel = resource!!.data as HelpCheckInCheckOutModel?
                        if (checkInCheckOutmodel != null) {
                            // The model is kept on the dialog for its later actions.
                            d.mHelpEcLcData = checkInCheckOutmodel
                            // The first entry with sub_category 5 is used for the early check-in
                            // side and the first with 6 for late checkout. A missing entry leaves
                            // the value null, which sends that side to its not-available branch.
                            val ecLsInfo = checkInCheckOutmodel.ec_ls_info?.firstOrNull { infoItem -> infoItem.sub_category == 5 }
                            val lcInfo = checkInCheckOutmodel.ec_ls_info?.firstOrNull { infoItem -> infoItem.sub_category == 6 }
                            // read for its initialization check
                            d.bookingData
                            // A null or empty list skips both per-item checks and goes straight to
                            // the combined not-available message and the times form.
                            if (!checkInCheckOutmodel.ec_ls_info.isNullOrEmpty()) {
                                // Shown when the booking allows early check-in, an entry exists,
                                // and stock is above zero or it is already bought. For example,
                                // quantity 0 with ec_purchased true is still shown, as purchased.
                                // early_check_in must be non-null or !! throws.
                                if (d.bookingData.early_check_in!! && ecLsInfo != null &&
                                    (ecLsInfo.available_quantity > 0 || (checkInCheckOutmodel.purchased_data?.ec_purchased == true))
                                ) {
                                    // Early Check-in available
                                    d.binding.checkInGroup?.visibility = View.VISIBLE
                                    d.binding.txtElLcAvailable?.visibility = View.VISIBLE

                                    // The available label is set only when purchased_data exists
                                    // and says not purchased; a null purchased_data leaves the
                                    // text unchanged.
                                    if (checkInCheckOutmodel.purchased_data?.ec_purchased == false) {
                                        d.binding.dbHelper?.setTextLabel(
                                            d.binding.txtElLcAvailable,
                                            "help_ec_available"
                                        )
                                    }


                                    // Called after the group becomes visible, so the button state
                                    // takes this item into account.
                                    d.updateConfirmButtonState()
                                    d.binding.itemName?.text = ecLsInfo.name
                                    // The description is parsed as compact HTML with line breaks
                                    // for divs, headings, lists, list items and paragraphs; a null
                                    // description leaves the old text.
                                    if (ecLsInfo.description != null) d.binding.itemDescription?.text =
                                        HtmlCompat.fromHtml(
                                            ecLsInfo.description,
                                            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                        )
                                    // The price text is the URL-decoded currency, a space, then
                                    // the price formatted for the user's locale.
                                    val ecPriceText =
                                        AppUtils.urlDecode(ecLsInfo.currency) + " " + AppUtils.formatCurrencyForUser(
                                            d.binding.priceText?.context,
                                            ecLsInfo.price
                                        )
                                    d.binding.priceText?.text = ecPriceText
                                    // The price and currency are stored for the confirm action;
                                    // mCurrency is overwritten by the late checkout branch when
                                    // both are shown.
                                    d.ecPrice = ecLsInfo.price
                                    d.mCurrency = ecLsInfo.currency ?: ""
                                    GlideImageLoader.loadCroppedImage(
                                        d.context,
                                        ecLsInfo.image_url,
                                        d.binding.itemImage,
                                        false
                                    )
                                    // The checkbox tag carries the add-on id so the selection can
                                    // be traced back to this item.
                                    d.binding.addOnCheckBox?.tag = ecLsInfo.site_add_on_id
                                    // Once purchased, the price is replaced by the purchased
                                    // label, and the checkbox is ticked and locked so it cannot be
                                    // bought twice.
                                    if (checkInCheckOutmodel.purchased_data?.ec_purchased == true) {
                                        d.binding.dbHelper?.setTextLabel(
                                            d.binding.priceText,
                                            "help_purchased"
                                        )
                                        d.binding.txtElLcAvailable?.visibility = View.GONE
                                        d.binding.addOnCheckBox?.isChecked = true
                                        d.binding.addOnCheckBox?.isEnabled = false
                                    }


                                } else {
                                    // When not offered, the message is shown in the warning color
                                    // and the whole group is hidden.
                                    d.binding.txtElLcAvailable?.visibility = View.VISIBLE
                                    d.binding.dbHelper?.setTextLabel(
                                        d.binding.txtElLcAvailable,
                                        "help_ec_nt_available"
                                    )
                                    d.binding.txtElLcAvailable?.setTextColor(Color.parseColor("#FF0006"))
                                    d.binding.checkInGroup?.visibility = View.GONE
                                }

                                // Mirrors the early check-in test using the late checkout flag,
                                // the sub_category 6 entry and lc_purchased; late_checkout must be
                                // non-null.
                                if (d.bookingData.late_checkout!! && lcInfo != null &&
                                    (lcInfo.available_quantity > 0 || (checkInCheckOutmodel.purchased_data?.lc_purchased == true))
                                ) {
                                    // Late Checkout available
                                    d.binding.lcGroup?.visibility = View.VISIBLE
                                    // Unlike the early check-in side, the available label is set
                                    // here whether or not the item was bought.
                                    d.binding.txtLcAvailable?.visibility = View.VISIBLE
                                    d.binding.dbHelper?.setTextLabel(
                                        d.binding.txtLcAvailable,
                                        "help_lc_available"
                                    )

                                    // The button state is refreshed again now that the late
                                    // checkout group may be visible too.
                                    d.updateConfirmButtonState()
                                    d.binding.lcItemName?.text = lcInfo.name
                                    if (lcInfo.description != null) d.binding.lcItemDescription?.text =
                                        HtmlCompat.fromHtml(
                                            lcInfo.description,
                                            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                        )
                                    // The tag links this checkbox to the late checkout add-on id.
                                    d.binding.lcAddOnCheckBox?.tag = lcInfo.site_add_on_id
                                    // Uses the same currency and price formatting as the early
                                    // check-in price.
                                    val lcPriceText =
                                        AppUtils.urlDecode(lcInfo.currency) + " " + AppUtils.formatCurrencyForUser(
                                            d.binding.priceText?.context,
                                            lcInfo.price
                                        )
                                    d.binding.lcPriceText?.text = lcPriceText
                                    // lcPrice is kept apart from ecPrice, while the currency is
                                    // shared.
                                    d.lcPrice = lcInfo.price
                                    d.mCurrency = lcInfo.currency ?: ""
                                    GlideImageLoader.loadCroppedImage(
                                        d.context,
                                        lcInfo.image_url,
                                        d.binding.lcItemImage,
                                        false
                                    )

                                    // A purchased late checkout is locked in the same way as early
                                    // check-in.
                                    if (checkInCheckOutmodel.purchased_data?.lc_purchased == true) {
                                        d.binding.dbHelper?.setTextLabel(
                                            d.binding.lcPriceText,
                                            "help_purchased"
                                        )
                                        d.binding.txtLcAvailable?.visibility = View.GONE
                                        d.binding.lcAddOnCheckBox?.isChecked = true
                                        d.binding.lcAddOnCheckBox?.isEnabled = false
                                    }

                                } else {
                                    // Warning-colored not-available message for late checkout,
                                    // with its group hidden.
                                    d.binding.txtLcAvailable?.visibility = View.VISIBLE
                                    d.binding.dbHelper?.setTextLabel(
                                        d.binding.txtLcAvailable,
                                        "help_lc_nt_available"
                                    )
                                    d.binding.txtLcAvailable?.setTextColor(Color.parseColor("#FF0006"))
                                    d.binding.lcGroup?.visibility = View.GONE
                                }

                                // Entered when either option is allowed, unless both entries
                                // exist, both are sold out and neither is bought. For example,
                                // both quantities 0 and both unpurchased goes to the else branch.
                                // A null lcInfo makes the inner test false, so the branch is
                                // entered.
                                if ((d.bookingData.late_checkout!! || d.bookingData.early_check_in!!)
                                    && !(ecLsInfo != null && ecLsInfo.available_quantity <= 0 && checkInCheckOutmodel.purchased_data?.ec_purchased == false
                                            && lcInfo != null && lcInfo.available_quantity <= 0 && checkInCheckOutmodel.purchased_data?.lc_purchased == false)
                                ) {
                                    // Labels are merged only when both groups show; a single
                                    // visible group keeps the label set above.
                                    if (d.binding.checkInGroup?.visibility == View.VISIBLE && d.binding.lcGroup?.visibility == View.VISIBLE) {
                                        d.binding.txtElLcAvailable?.visibility = View.VISIBLE
                                        d.binding.txtLcAvailable?.visibility = View.GONE
                                        // Both bought hides both labels, so no availability text
                                        // remains.
                                        if (checkInCheckOutmodel.purchased_data?.ec_purchased == true && checkInCheckOutmodel.purchased_data?.lc_purchased == true) {
                                            d.binding.txtElLcAvailable?.visibility = View.GONE
                                            d.binding.txtLcAvailable?.visibility = View.GONE
                                        } else if (checkInCheckOutmodel.purchased_data?.ec_purchased == true && checkInCheckOutmodel.purchased_data?.lc_purchased == false) {
                                            d.binding.txtElLcAvailable?.visibility = View.GONE
                                            d.binding.txtLcAvailable?.visibility = View.VISIBLE
                                        } else if (checkInCheckOutmodel.purchased_data?.ec_purchased == false && checkInCheckOutmodel.purchased_data?.lc_purchased == true) {
                                            d.binding.txtElLcAvailable?.visibility = View.VISIBLE
                                            d.binding.txtLcAvailable?.visibility = View.GONE
                                        } else {
                                            // With neither bought, or purchased_data null, one
                                            // combined available label replaces the two.
                                            d.binding.dbHelper?.setTextLabel(
                                                d.binding.txtElLcAvailable,
                                                "help_ec_lc_available"
                                            )
                                        }
                                    }
                                } else {
                                    // Both items are not available
                                    d.binding.txtLcAvailable?.visibility = View.GONE
                                    // Nothing can be offered, so one combined message in the
                                    // warning color is shown instead of the per-item texts.
                                    d.binding.txtElLcAvailable?.visibility = View.VISIBLE
                                    d.binding.dbHelper?.setTextLabel(
                                        d.binding.txtElLcAvailable,
                                        "help_ec_lc_nt_available"
                                    )
                                    d.binding.txtElLcAvailable?.setTextColor(Color.parseColor("#FF0006"))

                                    // The form shows the hotel's standard check-in and check-out
                                    // times, each after its label.
                                    d.binding.formGroup?.visibility = View.VISIBLE
                                    val checkInTimeTitle =
                                        d.binding.dbHelper?.getLabel("help_check_in_time")
                                    val checkOutTimeTitle =
                                        d.binding.dbHelper?.getLabel("help_check_out_time")
                                    val checkInTimeText =
                                        checkInTimeTitle + " " + checkInCheckOutmodel.check_in_time
                                    d.binding.checkInTimeText.text = checkInTimeText
                                    val checkOutTimeText =
                                        checkOutTimeTitle + " " + checkInCheckOutmodel.check_out_time
                                    d.binding.checkOutTimeText.text = checkOutTimeText

                                    // The flag is set before the feedback fragment is shown, so
                                    // the dialog knows feedback is already displayed.
                                    d.feedbackShown = true
                                    d.showFeedbackFragment()
                                }

                            } else {
                                // Both Early Check-in and Late Checkout are not available
                                d.binding.txtLcAvailable?.visibility = View.GONE
                                // Same layout as the sold-out case above, reached when the list
                                // has no entries.
                                d.binding.txtElLcAvailable?.visibility = View.VISIBLE
                                d.binding.dbHelper?.setTextLabel(
                                    d.binding.txtElLcAvailable,
                                    "help_ec_lc_nt_available"
                                )
                                d.binding.txtElLcAvailable?.setTextColor(Color.parseColor("#FF0006"))

                                // The standard times form is shown here as well.
                                d.binding.formGroup?.visibility = View.VISIBLE
                                val checkInTimeTitle =
                                    d.binding.dbHelper?.getLabel("help_check_in_time")
                                val checkOutTimeTitle =
                                    d.binding.dbHelper?.getLabel("help_check_out_time")
                                val checkInTimeText =
                                    checkInTimeTitle + " " + checkInCheckOutmodel.check_in_time
                                d.binding.checkInTimeText.text = checkInTimeText
                                val checkOutTimeText =
                                    checkOutTimeTitle + " " + checkInCheckOutmodel.check_out_time
                                d.binding.checkOutTimeText.text = checkOutTimeText

                                // Marks feedback as shown, as in the other not-available path.
                                d.feedbackShown = true
                                d.showFeedbackFragment()
                            }

                            // The greeting label has a ### placeholder that is replaced by the
                            // user's first name. With no logged-in user or no first name, the text
                            // is left as it was.
                            val guestName =
                                d.binding.dbHelper?.getLabel("help_checkin_checkout_static_text")
                            val userData: LoginUserModel? = d.mPref.loginUser
                            if (userData != null) {
                                userData.firstName?.let {
                                    d.binding.guestNameText.text = guestName?.replace("###", it, false)
                                }
                            }
                        }
                    }

                    // On an error status the server message is shown in an alert.
                    92 -> {
                        d.binding.removeCodeButton?.visibility = View.GONE
                        UiUtils.showAlertDialog(
                            d.context,
                            "",
                            resource!!.message,
                            true,
                            null,
                            false
                        )
                        // The error is logged to crash reporting only when the user preference
                        // allows it.
                        if (d.mPref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logApiError(
                                AppUtil.classTag(d),
                                CrashlyticsCustomException("Error fetching HelpECLC EXCEPTION------------------" + resource.message)
                            )
                        }
                    }
                }
            }
            else -> { // HomeVoucherFragment
                // Partner offers for the home voucher screen; only the data status is handled, and
                // other statuses change nothing.
                val f = target as HomeVoucherFragment
                val resource = t as Resource2<*>?
                when (resource?.status) {
                    90 -> {
                        // resource cannot be null here because its status matched; null data or a
                        // null offer list leaves the views as they were.
                        val partnerOffersModel = resource!!.data as PartnerOffersModel?
                        partnerOffersModel?.let { partnerOffersModel1 ->
                            val totalOffers = partnerOffersModel1.total_offer_count
                            partnerOffersModel1.partner_offers?.let {
                                // Visibility follows total_offer_count, not the list size. For
                                // example, a count of 3 shows the list and label, while 0 hides
                                // both.
                                if (totalOffers > 0) {
                                    f.partnerOffersList.visibility = View.VISIBLE
                                    f.tvLabel.visibility = View.VISIBLE

                                    // A new horizontal layout manager and adapter replace any
                                    // earlier ones on every emission.
                                    f.partnerOffersList.layoutManager =
                                        LinearLayoutManager(f.context, RecyclerView.HORIZONTAL, false)
                                    val partnerOfferAdapter =
                                        PartnerOfferAdapter(it, f)
                                    f.partnerOffersList.adapter = partnerOfferAdapter
                                } else {
                                    f.partnerOffersList.visibility = View.GONE
                                    f.tvLabel.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
