/*
 * Routes a click to one of many screen-specific actions, choosing the branch by the integer `id`
 * given at construction and casting `target` to the type that branch expects. One listener class
 * thus serves many screens, each of which builds it with itself (or a dialog, fragment, adapter or
 * view holder) as `target` and a fixed `id`. Most branches only dismiss, go back, or start another
 * activity or dialog. A few do real work: building the long-stay price breakup sheet, collecting
 * add-ons into an encrypted purchase request, paging through a city list, and assembling encrypted
 * feedback. Nothing is kept between clicks apart from the two constructor values.
 */
package unnamed

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref.ObjectRef
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.GiftCardPinDialog
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.ui.fragment.AddOnReviewWidgetFrag
import com.belmelio.app.ui.fragment.SalePropertyDataFragment
import com.belmelio.app.ui.fragment.dialog.BookingPriceBreakUpDialog
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.util.RoundRectCornerImageView

import java.util.Locale
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

// Shared click listener: `id` selects which action is performed on `target`.
class TaggedClickListener(val target: Any, val id: Int) : View.OnClickListener {

    /**
     * Runs on the UI thread for each tap. The cast in each branch must match what the screen
     * passed as `target`. A mismatch throws ClassCastException at the cast, before the branch does
     * any work.
     */
    override fun onClick(v: View) {
        // The ids are not contiguous: 2 and 3 have no branch. Any id not listed, including those,
        // falls to `else`.
        when (id) {
            // Each tap lowers the quantity on the ClickListener by exactly one. Any reaction to
            // the new value happens in ClickListener itself.
            1 -> { // qty decrement
                val listener = target as ClickListener
                listener.quantity -= 1
            }
            4 -> { // close the zoomed image dialog
                val dialog = target as Dialog
                dialog.dismiss()
            }
            // Fades the add-on section of the KoolKost review screen and then sets it to gone, so
            // it no longer takes up space in the layout.
            5 -> {
                val activity = target as KoolKostReviewBookingActivity
                ViewAnimationHelper.fadeOutAndGone(activity.bookingAddOnLayout)
            }
            // Hands off to the long-stay list screen to open its city search. Nothing else is done
            // here.
            6 -> {
                val activity = target as LongStayListActivity
                activity.openSearchCity()
            }
            7 -> { // price breakup dialog, with the offer prices when an offer applies
                // Two near-identical sheets are built from the same layout. The booking-flow one
                // also reads the activity's offer model, whose booking (`booking2`) supplies the
                // promo code, discount and discounted totals.
                val activity = target as LongStayReviewBookingActivity
                if (activity.isBookingFlow) {
                    val preferences2 = activity.dbHelper
                    val mModelData = activity.modelData
                    val booking = mModelData.booking
                    val mOfferModel = activity.offerModel
                    val booking2 = mOfferModel.booking
                    val partialPayment = activity.partialPayment
                    // The dialog is held in an ObjectRef so the close button's listener, created
                    // at the end of this branch, can reach the same dialog instance and dismiss
                    // it.
                    val objectRef2 = ObjectRef<Dialog>()
                    objectRef2.element = Dialog(activity, R.style.DialogTheme)
                    (objectRef2.element as Dialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
                    (objectRef2.element as Dialog).setContentView(R.layout.dialog_price_breakpup_long_stay)
                    // Window.FEATURE_NO_TITLE has to come before setContentView.
                    val window = (objectRef2.element as Dialog).window
                    if (window != null) {
                        // Bottom gravity makes the dialog sit at the bottom edge like a sheet
                        // rather than centred.
                        window.setGravity(Gravity.BOTTOM)
                    }
                    val window2 = (objectRef2.element as Dialog).window
                    if (window2 != null) {
                        // The sheet
                        // spans the screen and is only as tall as its rows.
                        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    (objectRef2.element as Dialog).show()
                    // These four calls fill static captions from label keys through the activity's
                    // dbHelper. The amounts that follow are formatted from the booking model.
                    preferences2.setTextLabel((objectRef2.element as Dialog).findViewById(ViewIds.tv_header), "bs_price_breakup")
                    val dialog = objectRef2.element as Dialog
                    preferences2.setTextLabel(dialog.findViewById(ViewIds.tv_taxes), "pm_taxes_and_service_charge")
                    val dialog2 = objectRef2.element as Dialog
                    preferences2.setTextLabel(dialog2.findViewById(ViewIds.tv_tax_value), "pm_included")
                    val dialog3 = objectRef2.element as Dialog
                    preferences2.setTextLabel(dialog3.findViewById(ViewIds.tv_total_amount_label), "pm_total_payable_amount")
                    // Every amount is built the same way: the URL-decoded currency symbol followed
                    // by AppUtils.formatCurrencyForUser of the amount. For example, a symbol of
                    // "Rp" and an amount formatted as "1.500.000" gives "Rp1.500.000".
                    val dialog4 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_total_amount_value)
                    dialog4.text = AppUtils.urlDecode(booking.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking.display_net_amount)
                    val dialog5 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                    dialog5.text = AppUtils.urlDecode(booking.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking.display_net_amount)
                    val dialog6 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_total_nights)
                    // Builds the stay summary from room count, the lowercased "bk_room" label,
                    // night count and the lowercased "night" label. For example, 1 room for 30
                    // nights gives "1 room x 30 night" when the labels read "Room" and "Night".
                    dialog6.text = booking.no_of_rooms + " " + preferences2.getLabel("bk_room").lowercase(Locale.getDefault()) + " x " + booking.no_of_nights + " " + preferences2.getLabel("night").lowercase(Locale.getDefault())
                    val dialog7 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_promocode)
                    // The promo and discount rows are shown only in the booking
                    // flow.
                    dialog7.visibility = View.VISIBLE
                    val dialog8 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_discount_value)
                    dialog8.visibility = View.VISIBLE
                    // Overwrites the total set a few lines above. In the booking flow, the payable
                    // total comes from the offer booking rather than the base booking.
                    val dialog9 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_total_amount_value)
                    dialog9.text = AppUtils.urlDecode(booking2.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking2.display_net_amount)
                    val dialog10 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_promocode)
                    // Shows the promo label with the applied code in brackets, e.g. "Promo Code
                    // (SAVE10)".
                    dialog10.text = preferences2.getLabel("ad_promo_code") + " (" + booking2.promo_code + ")"
                    val dialog11 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_discount_value)
                    // A literal minus sign is prefixed to the discount, so "-Rp50.000" is shown
                    // for a discount formatted as 50.000.
                    dialog11.text = "-" + AppUtils.urlDecode(booking2.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking2.discount_amount)
                    // With partial payment, the advance rows are revealed. The amount to pay now
                    // is the base net amount, the nights row shows the base final net amount, and
                    // the total is replaced again with the offer booking's final net amount.
                    if (partialPayment) {
                        val dialog12 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment)
                        dialog12.visibility = View.VISIBLE
                        val dialog13 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment_value)
                        dialog13.visibility = View.VISIBLE
                        val dialog14 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment)
                        // The percentage is appended as text, e.g. "Amount to be paid (30%)" for a
                        // partial_percent of 30.
                        dialog14.text = preferences2.getLabel("bs_amount_to_paid") + " (" + booking.partial_percent + "%)"
                        val dialog15 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment_value)
                        dialog15.text = AppUtils.urlDecode(booking.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking.display_net_amount)
                        val dialog16 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                        dialog16.text = AppUtils.urlDecode(booking.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking.display_final_net_amount)
                        val dialog17 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_total_amount_value)
                        dialog17.text = AppUtils.urlDecode(booking.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking2.display_final_net_amount)
                    } else {
                        // Without partial payment, the nights label and its amount each get weight
                        // 1 with zero margins. They then share the row evenly where the advance
                        // rows would otherwise sit. The same params object is applied to both
                        // views.
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                        layoutParams.setMargins(0, 0, 0, 0)
                        val dialog18 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_total_nights)
                        dialog18.layoutParams = layoutParams
                        val dialog19 = (objectRef2.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                        dialog19.layoutParams = layoutParams
                    }
                    val imageButton = (objectRef2.element as Dialog).findViewById<ImageButton>(ViewIds2.ib_close)
                    // Id 7 on BadFeedbackClickListener is given the ref rather than the dialog
                    // itself. This is why the dialog was wrapped in ObjectRef above.
                    imageButton.setOnClickListener(BadFeedbackClickListener(objectRef2, 7))
                } else {
                    // Outside the booking flow, no offer model is read. The promo and discount
                    // rows keep their layout default, and every amount comes from the single base
                    // booking.
                    val preferences3 = activity.dbHelper
                    val mModelData2 = activity.modelData
                    val booking3 = mModelData2.booking
                    val partialPayment = activity.partialPayment
                    val objectRef3 = ObjectRef<Dialog>()
                    objectRef3.element = Dialog(activity, R.style.DialogTheme)
                    (objectRef3.element as Dialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
                    (objectRef3.element as Dialog).setContentView(R.layout.dialog_price_breakpup_long_stay)
                    val window3 = (objectRef3.element as Dialog).window
                    if (window3 != null) {
                        window3.setGravity(Gravity.BOTTOM)
                    }
                    val window4 = (objectRef3.element as Dialog).window
                    if (window4 != null) {
                        window4.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    (objectRef3.element as Dialog).show()
                    preferences3.setTextLabel((objectRef3.element as Dialog).findViewById(ViewIds.tv_header), "bs_price_breakup")
                    val dialog20 = objectRef3.element as Dialog
                    preferences3.setTextLabel(dialog20.findViewById(ViewIds.tv_taxes), "pm_taxes_and_service_charge")
                    val dialog21 = objectRef3.element as Dialog
                    preferences3.setTextLabel(dialog21.findViewById(ViewIds.tv_tax_value), "pm_included")
                    val dialog22 = objectRef3.element as Dialog
                    preferences3.setTextLabel(dialog22.findViewById(ViewIds.tv_total_amount_label), "pm_total_payable_amount")
                    val dialog23 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_total_amount_value)
                    dialog23.text = AppUtils.urlDecode(booking3.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking3.display_net_amount)
                    val dialog24 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                    dialog24.text = AppUtils.urlDecode(booking3.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking3.display_net_amount)
                    val dialog25 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_total_nights)
                    dialog25.text = booking3.no_of_rooms + " " + preferences3.getLabel("bk_room").lowercase(Locale.getDefault()) + " x " + booking3.no_of_nights + " " + preferences3.getLabel("night").lowercase(Locale.getDefault())
                    // The partial-payment handling matches the booking flow, except the total
                    // falls back to this booking's own final net amount because there is no offer
                    // booking here.
                    if (partialPayment) {
                        val dialog26 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment)
                        dialog26.visibility = View.VISIBLE
                        val dialog27 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment_value)
                        dialog27.visibility = View.VISIBLE
                        val dialog28 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment)
                        dialog28.text = preferences3.getLabel("bs_amount_to_paid") + " (" + booking3.partial_percent + "%)"
                        val dialog29 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_advance_payment_value)
                        dialog29.text = AppUtils.urlDecode(booking3.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking3.display_net_amount)
                        val dialog30 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                        dialog30.text = AppUtils.urlDecode(booking3.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking3.display_final_net_amount)
                        val dialog31 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_total_amount_value)
                        dialog31.text = AppUtils.urlDecode(booking3.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, booking3.display_final_net_amount)
                    } else {
                        // Gives the two nights views an even split of the row when the advance
                        // rows stay hidden, as in the booking-flow branch.
                        val layoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                        layoutParams2.setMargins(0, 0, 0, 0)
                        val dialog32 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_total_nights)
                        dialog32.layoutParams = layoutParams2
                        val dialog33 = (objectRef3.element as Dialog).findViewById<TextView>(ViewIds.tv_amount_total_night)
                        dialog33.layoutParams = layoutParams2
                    }
                    // Closing goes through the same ref-based listener and id as the booking-flow
                    // sheet.
                    val imageButton2 = (objectRef3.element as Dialog).findViewById<ImageButton>(ViewIds2.ib_close)
                    imageButton2.setOnClickListener(BadFeedbackClickListener(objectRef3, 7))
                }
            }
            8 -> { // book now
                val activity = target as LongStayRoomDetails
                // The tracking event is sent before the result is set and the activity finishes,
                // so it fires while the activity is still alive.
                activity.sendTrackingEvent("propertydetail_BookNow_clicked")
                // The result is set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            9 -> { // previous page
                // Steps the holder's image pager back by one page with animation. It never goes
                // below page 0.
                val adapterViewHolder = target as PropertyListAdapter.PropertyViewHolder
                if (adapterViewHolder.binding.viewPager.currentItem != 0) {
                    adapterViewHolder.binding.viewPager.setCurrentItem(adapterViewHolder.binding.viewPager.currentItem - 1, true)
                }
                // The arrow state is refreshed on every tap, including when the pager was already
                // on page 0.
                adapterViewHolder.updatePrevArrow()
            }
            10 -> { // play video
                val imageAdapter = target as HotelImagePagerAdapter
                // The video URL is read from the adapter at tap time and passed under
                // "extra_video_url". The player is started from the adapter's own context.
                val intent = Intent(imageAdapter.context, VideoPlayerActivity::class.java)
                intent.putExtra("extra_video_url", imageAdapter.videoUrl)
                imageAdapter.context.startActivity(intent)
            }
            11 -> {
                (target as RFBSuccessActivity).onBackPressed()
            }
            12 -> { // addon flow CTA
                val activity = target as BookingVoucherActivity
                // Nothing happens without a network connection except a short toast. With a
                // connection, the branch also needs booking2 to be non-null before building
                // anything.
                if (VolleyNetworkManager.isNetworkConnected(activity)) {
                    if (activity.booking2 != null) {
                        // Both lists are cleared first so repeated taps do not pile up entries
                        // from earlier clicks. optOutAddOns is only cleared here and is sent as-is
                        // in the payload.
                        activity.bookingAddOns.clear()
                        activity.optOutAddOns.clear()
                        // An add-on counts when it is checked or has a positive foodQuantity. Food
                        // add-ons with a catalogue expand into one entry per menu item that has a
                        // purchase_quantity above zero. Every other counted add-on yields a single
                        // entry with its foodQuantity, catalogue code 0 and an empty date.
                        for (addOn in activity.recommendedAddOns!!) {
                            if (addOn.isChecked || addOn.foodQuantity > 0) {
                                if (addOn.category.equals("food", ignoreCase = true)) {
                                    val bookingv2 = activity.booking2
                                    if (bookingv2 != null && AddOnAnalytics.hasCatalogue(addOn)) {
                                        val iterator2 = addOn.menu_list!!.iterator()
                                        while (iterator2.hasNext()) {
                                            val menu = iterator2.next()
                                            if (menu.purchase_quantity > 0) {
                                                // Quantities and ids are turned into strings by
                                                // concatenating with "". For example, 2 becomes "2".
                                                // Each menu item carries its own catalogue_code and
                                                // date.
                                                activity.bookingAddOns.add(BookingAddOn("" + menu.purchase_quantity, "" + addOn.site_add_on_id, menu.catalogue_code, menu.date, null, null, null, addOn.custom, addOn.customAmount))
                                            }
                                        }
                                    } else {
                                        activity.bookingAddOns.add(BookingAddOn("" + addOn.foodQuantity, "" + addOn.site_add_on_id, 0, "", null, null, null, addOn.custom, addOn.customAmount))
                                    }
                                } else {
                                    activity.bookingAddOns.add(BookingAddOn("" + addOn.foodQuantity, "" + addOn.site_add_on_id, 0, "", null, null, null, addOn.custom, addOn.customAmount))
                                }
                            }
                        }
                        // When no add-on was selected, no request is made and no wait dialog
                        // appears.
                        if (activity.bookingAddOns.size > 0) {
                            val arrayList = activity.bookingAddOns
                            val bookingv3 = activity.booking2
                            if (bookingv3 != null) {
                                // The payload's accommodation flag is true only when the booking
                                // carries an accommodation type. The currency sent is the
                                // uppercase one from preferences, and the booking is identified by
                                // its salt.
                                val hasAccommodationType = bookingv3.mAccommodationType != null
                                activity.showWaitDialog(false)
                                val addOnsRequestPayload = PurchaseAddOnsPayload(activity.optOutAddOns, false, arrayList, activity.preferences.currencyUpper, bookingv3.mSalt, "", "", false, hasAccommodationType, false, null, null)
                                val dataModelRequest = DataModelResponse()
                                val gson = GsonBuilder().create()
                                // The JSON of the payload is encrypted with the key from
                                // preferences and placed in the request's data field.
                                try {
                                    dataModelRequest.data = AppUtil.encryptAndEncode(gson.toJson(addOnsRequestPayload), activity.preferences.getTmpData())
                                } catch (e: Exception) {
                                    val preferences = activity.preferences
                                    if (preferences != null && preferences.isLoggedIn) {
                                        ErrorLogger2()
                                        ErrorLogger2.logException(e, AppUtil.classTag(activity))
                                    }
                                }
                                // The response is handled by VoucherAddOnsCallback. It receives
                                // the activity and the same Gson instance used to build the
                                // payload.
                                ApiClient2.apiInstanceApi.purchaseAddOns(dataModelRequest).enqueue(VoucherAddOnsCallback(activity, gson))
                                // Checkout tracking runs as soon as the call is enqueued, without
                                // waiting for the response. A null booking id is sent as the
                                // string "null".
                                AddOnAnalytics.trackAddOnCheckout(bookingv3.mAddonsData.add_ons, "bookingvoucher", activity.preferences, if (bookingv3.mId != null) bookingv3.mId else "null")
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.dbHelper.getLabel("ad_no_network"), Toast.LENGTH_SHORT).show()
                }
            }
            13 -> { // show the next five items
                val activity = target as DealPageActivity
                // Pages through visibleCities five at a time from displayLimit. For example, with
                // 12 cities and a displayLimit of 5, the first tap appends items 5 to 9 and sets
                // the limit to 10. The next tap computes 15, clamps it to 12, appends the last 2
                // and hides the see-more view.
                if (activity.visibleCities != null && activity.visibleCities.size > 0 && activity.visibleCities.size > activity.displayLimit) {
                    var min = activity.displayLimit + 5
                    if (min > activity.visibleCities.size) {
                        min = activity.visibleCities.size
                    }
                    // subList is a view over visibleCities, passed directly to the adapter.
                    // displayLimit only moves forward when something was appended.
                    val subList = activity.visibleCities.subList(activity.displayLimit, min)
                    if (subList.size > 0) {
                        activity.cityAdapter?.appendCities(subList)
                        activity.displayLimit = min
                        if (min == activity.visibleCities.size) {
                            activity.seeMoreView?.visibility = View.GONE
                        }
                    }
                }
            }
            14 -> { // PromoCodeActivity
                val activity = target as PromoCodeActivity
                val bookingSalt = activity.bookingSalt
                // A refund/voucher call is launched only when the activity has a non-empty booking
                // salt. The result is observed on the activity with ActivityObserver id 2, so it
                // stops when the activity's lifecycle ends.
                if (bookingSalt != null && bookingSalt.length > 0) {
                    AppUtilities.launchWithResult(RefundVoucherCall(activity.bookingSalt!!)).observe(activity, ActivityObserver(activity, 2))
                } else {
                    Toast.makeText(activity, "Booking salt empty", Toast.LENGTH_SHORT).show()
                }
            }
            15 -> { // VoucherCodeActivity
                val activity = target as VoucherCodeActivity
                activity.onBackPressed()
            }
            16 -> { // HotelListActivity
                // The change-search handling is delegated to ChangeSearchAction, which is built
                // with the hotel list screen and invoked at once.
                ChangeSearchAction(target as HotelListActivity).invoke()
            }
            17 -> { // KKFeedbackActivity
                val activity = target as KKFeedbackActivity
                // The free-text answer from etOther, or an empty string when nothing was typed.
                val charSequence = if (activity.findViewById<EditText>(ViewIds.etOther).text.toString().length > 0) {
                    activity.findViewById<EditText>(ViewIds.etOther).text.toString()
                } else {
                    ""
                }
                val selectedPositions = activity.feedbackQuestionAdapter.selectedPositions
                // Feedback is sent only when at least one question is selected or some free text
                // was entered. Otherwise a localized error toast is shown.
                if ((selectedPositions != null && selectedPositions.isNotEmpty()) || activity.findViewById<EditText>(ViewIds.etOther).text.toString().length != 0) {
                    // Every question gets an entry keyed by its id, "yes" when selected and "no"
                    // otherwise. A HashMap gives no guaranteed order for these entries.
                    val responseMap = HashMap<Any?, String>()
                    var selectedIndexes = ""
                    for (feedbackQuestion in activity.feedbackQuestionAdapter.items) {
                        if (feedbackQuestion.selected) {
                            responseMap[feedbackQuestion.id] = "yes"
                            selectedIndexes = selectedIndexes + activity.feedbackQuestionAdapter.items.indexOf(feedbackQuestion) + ','
                        } else {
                            responseMap[feedbackQuestion.id] = "no"
                        }
                    }
                    val objectRef = ObjectRef<String>()
                    // Turns the map's toString form into a colon list. For example, "{q1=yes,
                    // q2=no}" has its braces stripped, giving "q1=yes, q2=no", and then each '='
                    // becomes ':', giving "q1:yes, q2:no". An empty map prints "{}" (length 2), so
                    // it is not stripped. An '=' inside an id or value would also become ':'.
                    objectRef.element = responseMap.toString()
                    if ((objectRef.element as String).length > 3) {
                        objectRef.element = (objectRef.element as String).substring(1, (objectRef.element as String).length - 1)
                    }
                    objectRef.element = objectRef.element!!.replace("=", ":", ignoreCase = false)
                    val kKFeedbackViewModel = activity.viewModel
                    val query = HashMap<String, Any>()
                    val feedbackFields = HashMap<String, String>()
                    val jsonObject = JsonObject()
                    // The response field is added only when the adapter has questions. Without
                    // questions only the type, location and free text are sent.
                    if (!responseMap.isEmpty()) {
                        // The same conversion is repeated for the "response" field. The formatted
                        // string in objectRef is passed separately to the result observer.
                        var answers = responseMap.toString()
                        if (answers.length > 3) {
                            answers = answers.substring(1, answers.length - 1)
                        }
                        feedbackFields["response"] = answers.replace("=", ":", ignoreCase = false)
                        feedbackFields["feedback_type"] = "longstay_list_feedback"
                        feedbackFields["location"] = ""
                        // The "feedback" key is added only when there is free text. Type and
                        // location are always sent, and location is always empty.
                        if (charSequence != null && charSequence.length != 0) {
                            feedbackFields["feedback"] = charSequence
                        }
                        val iterator = feedbackFields.entries.iterator()
                        // Copies each string field into the JSON object. The property order
                        // follows the HashMap's iteration order, not the order the keys were put
                        // in.
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            jsonObject.addProperty(entry.key as String?, entry.value as String?)
                        }
                    } else {
                        jsonObject.addProperty("feedback_type", "longstay_list_feedback")
                        jsonObject.addProperty("location", "")
                        if (charSequence.isNotEmpty()) {
                            jsonObject.addProperty("feedback", charSequence)
                        }
                    }
                    val payloadJson = jsonObject.toString()
                    // The JSON is encrypted with the key from the view model's debug config and
                    // sent as the single "data" entry of the query map.
                    query["data"] = AppUtil.encryptAndEncode(payloadJson, kKFeedbackViewModel.debugConfig.value.getTmpData())
                    // ResultObserver id 1 handles the outcome on the activity, holding the ref
                    // with the formatted response string.
                    AppUtilities.launchWithResult(SubmitFeedbackRequest(query)).observe(activity, ResultObserver(1, activity, objectRef))
                } else {
                    Toast.makeText(activity.applicationContext, activity.dbHelper.getLabel("feedback_error"), Toast.LENGTH_SHORT).show()
                }
            }
            18 -> { // NewHotelListActivity
                // The new hotel list has its own change-search action, invoked immediately in the
                // same way as id 16.
                ListingChangeSearchAction(target as NewHotelListActivity).invoke()
            }
            19 -> { // BookingVoucherDetailActivity
                val activity = target as BookingVoucherDetailActivity
                // Copies the booking and chat details from the voucher detail screen into a
                // ChannelUrl, which is passed to the chat screens under the "data" extra.
                val channel = ChannelUrl()
                // Each value is written to the debug log before the channel object is filled.
                Logger3.debug("BookingVoucherDetailActivity", "Intent Values: =======================================")
                Logger3.debug("BookingVoucherDetailActivity", "BookingSalt: =>" + activity.bookingSalt)
                Logger3.debug("BookingVoucherDetailActivity", "channelUrl: =>" + activity.chatChannelUrl)
                Logger3.debug("BookingVoucherDetailActivity", "feedback: =>" + activity.chatFeedback)
                Logger3.debug("BookingVoucherDetailActivity", "mBookingId: =>" + activity.bookingId)
                Logger3.debug("BookingVoucherDetailActivity", "hotelId: =>" + activity.hotelId)
                Logger3.debug("BookingVoucherDetailActivity", "mHotelName: =>" + activity.hotelName)
                channel.setSaltStr(activity.bookingSalt)
                channel.setChannelStr(activity.chatChannelUrl)
                channel.setShowfeedback(activity.chatFeedback)
                channel.bookingId = activity.bookingId
                channel.hotelCode = activity.hotelId
                channel.propertyName = activity.hotelName
                // A channel URL equal to the string "false" sends the user to the VoC instructions
                // screen. Any other value, including null, opens the group channel screen.
                if (activity.chatChannelUrl == "false") {
                    val intent2 = Intent(activity, VocInstructionsActivity::class.java)
                    intent2.putExtra("data", channel)
                    activity.startActivity(intent2)
                } else {
                    val intent3 = Intent(activity, GroupChannelActivity::class.java)
                    intent3.putExtra("data", channel)
                    activity.startActivity(intent3)
                }
            }
            20 -> { // DatePickerBottomSheetDialog
                val dialog2 = target as DatePickerBottomSheetDialog
                // Opens month selection as a child of the date picker sheet, which itself acts as
                // the fragment's listener.
                val monthSelectionFragment = MonthSelectionFragment()
                monthSelectionFragment.show(dialog2.childFragmentManager, "MonthSelectionFragment")
                // show() commits its fragment transaction asynchronously, so the listener is
                // assigned before the new fragment starts its lifecycle.
                monthSelectionFragment.listener = dialog2
            }
            21 -> { // GiftCardPinDialog
                val giftCardPinDialog = target as GiftCardPinDialog
                val dialogGiftCardPinBinding = giftCardPinDialog.binding
                val pinText = dialogGiftCardPinBinding.pinInput.text.toString()
                // Surrounding whitespace is trimmed, so a PIN of only spaces counts as empty.
                val pin = pinText.trim().toString()
                if (!TextUtils.isEmpty(pin)) {
                    val callback = giftCardPinDialog.callback
                    // The PIN is handed on and the dialog closes only when there is a callback.
                    // The early return skips the error below.
                    if (callback != null) {
                        callback.onPinApplied(pin)
                        giftCardPinDialog.dismiss()
                        return
                    }
                }
                val dialogGiftCardPinBinding2 = giftCardPinDialog.binding
                // Reached for an empty PIN or a missing callback. Both cases show the same
                // localized "no gift card PIN" error on the input field.
                dialogGiftCardPinBinding2.pinInput.error = DbHelper.getInstance(giftCardPinDialog.requireContext()).getLabel("lbl_no_gift_card_pin")
            }
            22 -> { // HelpcheckincheckoutDialog close
                val bottomSheetDialogFragment2 = target as HelpcheckincheckoutDialog
                // Both of these ids just close their bottom sheet, with no result sent back.
                bottomSheetDialogFragment2.dismiss()
            }
            23 -> { // LocationPermissionBottomSheet close
                val permissionBottomSheet = target as LocationPermissionBottomSheet
                permissionBottomSheet.dismiss()
            }
            24 -> {
                val profileExitNudgeDialog = target as ProfileExitNudgeDialog
                // The listener is told about the dismissal first, then the opt-out choice is
                // tracked under "i_dont_want_discount".
                profileExitNudgeDialog.listener.onDismiss()
                profileExitNudgeDialog.trackClick("i_dont_want_discount")
                val activity = profileExitNudgeDialog.activity
                // The dialog is dismissed only while its host activity exists, is not finishing,
                // and the dialog is still showing. This avoids dismissing a dialog whose window is
                // already going away.
                if (activity != null && !activity.isFinishing && profileExitNudgeDialog.isShowing) {
                    profileExitNudgeDialog.dismiss()
                }
            }
            25 -> {
                val addOnReviewWidgetFrag = target as AddOnReviewWidgetFrag
                // Clears a flag on the application class, which is global app-wide, before hiding
                // the add-on review layout.
                BelmeLioApp.appCreated = false
                addOnReviewWidgetFrag.addOnReviewLayout.visibility = View.GONE
            }
            26 -> { // SalePropertyDataFragment
                val fragment = target as SalePropertyDataFragment
                // The deal click is tracked before navigation. The hotel detail screen then
                // receives the model's image, name, slug and rating, with flags marking it as
                // opened from a list page and not as a recent property.
                fragment.trackDealClicked()
                val intent4 = Intent(fragment.activity, HdActivity::class.java)
                intent4.putExtra("extra_image_url", fragment.hotelModel.mImage)
                intent4.putExtra("extra_hotel_name", fragment.hotelModel.mName)
                intent4.putExtra("extra_hotel_slug", fragment.hotelModel.mSlug)
                intent4.putExtra("extra_hotel_rating", fragment.hotelModel.mRating)
                intent4.putExtra("extra_hotel_rating_text", fragment.hotelModel.mRatingText)
                intent4.putExtra("extra_from_list_page", true)
                intent4.putExtra("extra_recent_property", false)
                intent4.putExtra("extra_recent_property_price", "")
                intent4.putExtra("extra_hotel_source_type", "deal of day")
                // The cached hotel image view is the shared element of a scene transition. The
                // options bundle from this call is passed to startActivity so the image animates
                // into the detail screen.
                val makeSceneTransition = ActivityTransitionOptions.makeSceneTransition(fragment.requireActivity(), fragment.findCachedView(ViewIds2.img_hotel_dod) as RoundRectCornerImageView)
                ContextCompat.startActivity(fragment.requireActivity(), intent4, makeSceneTransition.toBundle())
            }
            27 -> { // ExclusiveDealPriceBreakupDialog
                val exclusiveDealPriceBreakupDialog = target as ExclusiveDealPriceBreakupDialog
                // Only closes the exclusive deal breakup; nothing is sent back.
                exclusiveDealPriceBreakupDialog.dismiss()
            }
            28 -> { // ModifyBookingPriceDialog
                val modifyBookingPriceDialog = target as ModifyBookingPriceDialog
                // A fresh breakup dialog is shown as a child of the modify dialog. It is flagged
                // through "extra_is_from_modify", and its booking is the modified booking's new
                // booking, which is null when there is no modified booking.
                val bookingPriceBreakUpDialog = BookingPriceBreakUpDialog()
                val bundle = Bundle()
                bundle.putBoolean("extra_is_from_modify", true)
                bookingPriceBreakUpDialog.arguments = bundle
                bookingPriceBreakUpDialog.booking = modifyBookingPriceDialog.modifiedBooking?.newBooking
                bookingPriceBreakUpDialog.show(modifyBookingPriceDialog.childFragmentManager, "BookingPriceBreakUpDialog")
            }
            else -> { // GcPurchaseHistoryActivity
                // Any id without its own branch lands here, so `target` must be a
                // GcPurchaseHistoryActivity. It opens gift card creation and finishes the history
                // screen, so back does not return to it.
                val activity = target as GcPurchaseHistoryActivity
                activity.startActivity(Intent(activity, CreateGiftCardActivity::class.java))
                activity.finish()
            }
        }
    }
}
