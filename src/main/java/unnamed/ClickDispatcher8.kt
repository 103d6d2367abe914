/*
 * Routes a view click to a screen-specific action chosen by an integer id. The constructor pairs a
 * target object with that id. onClick casts the target to the type the id expects and runs that
 * branch: ids 0 to 18 each have their own branch, and any other id is handled as a back press on a
 * GroupChannelActivity. Branches open activities, toggle views, send events to shared view models,
 * submit encoded data through observed requests and record analytics events. They share nothing
 * except the local bookingSalt.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import android.widget.EditText
import android.widget.Toast
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.ReferAndEarnBannerFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import org.json.JSONObject
import java.util.HashMap
import android.content.pm.PackageManager

/** Click listener that runs the handler selected by [id] against [target]. */
class ClickDispatcher8(val target: Any, val id: Int) : View.OnClickListener {
    /**
     * The target must be the type the id expects, or the cast at the top of the branch throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        // Set only by the bank-transfer route of id 0 and the feedback submission of id 4; every
        // other branch leaves it null.
        var bookingSalt: String? = null
        when (this.id) {
            0 -> {
                var daysDifference: Long
                // Incomplete-booking widget: the loader is switched off first, then the check-in
                // distance is worked out for the analytics event each route sends at its end.
                val incompleteBookingWidgetFragment = target as IncompleteBookingWidgetFragment
                incompleteBookingWidgetFragment.setLoading(false)
                try {
                    val mCheckInDate = incompleteBookingWidgetFragment.bookingModel?.dataModel?.mBooking?.mCheckInDate
                    // Whole calendar days between today and the check-in date, across months and years.
                    // A check-in on the 20th viewed on the 17th gives 3.
                    daysDifference = DateUtils.daysUntil(mCheckInDate).toLong()
                } catch (e: Exception) {
                    // A failure in the date calculation is logged only when a context exists and
                    // crash reporting is enabled. The distance then falls back to 0, so tracking
                    // still runs.
                    if (incompleteBookingWidgetFragment.context != null && AppPreferences.getInstance(incompleteBookingWidgetFragment.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(incompleteBookingWidgetFragment), e.message, e)
                    }
                    daysDifference = 0L
                }
                val comingFrom = incompleteBookingWidgetFragment.bookingModel?.comingFrom
                // comingFrom 0 and 1 fall through to the abandoned-booking fetch below. 2 opens
                // the bank-transfer steps and returns. Any other value, including null, returns
                // with nothing done.
                if (comingFrom != 0) {
                    if (comingFrom != 1) {
                        if (comingFrom == 2) {
                            // The long-stay flag on the shared booking session is cleared before
                            // the payment steps screen is started with param_maintain_session set.
                            BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = false
                            bookingSalt = incompleteBookingWidgetFragment.bookingModel?.salt
                            try {
                                // handleError runs before the launch. A missing or finishing main
                                // activity skips the launch but still lets the event below be
                                // tracked.
                                incompleteBookingWidgetFragment.handleError()
                                val mainActivity = incompleteBookingWidgetFragment.mainActivity
                                if (mainActivity != null && !mainActivity.isFinishing) {
                                    val intent = Intent(mainActivity, PpStepsActivity::class.java)
                                    intent.putExtra("booking_salt", bookingSalt)
                                    intent.putExtra("param_maintain_session", true)
                                    intent.putExtra("param_payment_type_name", "Bank Transfer")
                                    intent.putExtra("EXTRA_PAYMENT_INST_SOURCE", "Incomplete Booking")
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // The start goes through the fragment's context, so it is
                                    // skipped silently when the fragment has no context.
                                    incompleteBookingWidgetFragment.context?.startActivity(intent)
                                }
                            } catch (e: Exception) {
                                // Launch failures are logged through the fragment's own
                                // preferences, and only when crash reporting is on.
                                incompleteBookingWidgetFragment.preferences?.let {
                                    if (it.isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(AppUtil.classTag(incompleteBookingWidgetFragment), e.message, e)
                                    }
                                }
                            }
                            // Every path out of this try returns, so the bank-transfer route never
                            // reaches the fetch below.
                            try {
                                incompleteBookingWidgetFragment.trackBookingEvent(daysDifference, "Homepage_seedetailsbooking_clicked")
                                return
                            } catch (e: Exception) {
                                if (!(incompleteBookingWidgetFragment.context == null || !AppPreferences.getInstance(incompleteBookingWidgetFragment.context).isCrashlyticsEnabled())) {
                                    ErrorLogger2.logError(AppUtil.classTag(incompleteBookingWidgetFragment), e.message, e)
                                    return
                                }
                                return
                            }
                        } else {
                            return
                        }
                    }
                }
                // From here on, preferences and bookingModel are required. A null in either throws
                // NullPointerException before any request is made.
                val preferences = incompleteBookingWidgetFragment.preferences!!
                val locale = preferences.locale
                val currency = preferences.currencyUpper
                // The request parameters hold a single "data" entry, built from the JSON assembled
                // below.
                val linkedHashMap = HashMap<String, String>()
                val jSONObject = JSONObject()
                // The payload marks the booking as abandoned and carries the salt, plus locale,
                // currency, domain and app details from the preferences.
                jSONObject.put("is_abandoned_booking", "true")
                jSONObject.put("salt", incompleteBookingWidgetFragment.bookingModel!!.salt)
                jSONObject.put("locale", locale)
                jSONObject.put("currency", currency)
                jSONObject.put("domain_name", preferences.getDomainName())
                jSONObject.put("app_type", "android")
                jSONObject.put("app_version", "2.1.1")
                // The translated label lbl_lmd_abtest is used as the CleverTap feature flag name.
                // The group is "B" only when that flag reads true, and "A" when it is false or
                // unset, or when no CleverTap instance or flag store exists.
                val translation = incompleteBookingWidgetFragment.dbHelper.getTranslation("lbl_lmd_abtest")
                var z = false
                val defaultInstance = CleverTapAPI.getDefaultInstance(incompleteBookingWidgetFragment.context)
                if (defaultInstance != null && defaultInstance.featureFlag() != null) {
                    z = defaultInstance.featureFlag().get(translation, false)
                }
                if (z) {
                    jSONObject.put("lmd_user_group", "B")
                } else {
                    jSONObject.put("lmd_user_group", "A")
                }
                // Each optional field from here is added only when its source is non-null and
                // non-empty, so the payload holds either a real value or no key at all.
                if (!TextUtils.isEmpty(preferences.getUserClubDomain())) {
                    jSONObject.put("user_club_domain", preferences.getUserClubDomain())
                }
                val bookingModel5 = incompleteBookingWidgetFragment.bookingModel
                if (!(bookingModel5 == null || bookingModel5.userClubMembershipId == null)) {
                    if (!TextUtils.isEmpty(incompleteBookingWidgetFragment.bookingModel!!.userClubMembershipId)) {
                        jSONObject.put("user_club_membership_id", incompleteBookingWidgetFragment.bookingModel?.userClubMembershipId!!)
                    }
                }
                val bookingModel8 = incompleteBookingWidgetFragment.bookingModel
                if (!(bookingModel8 == null || bookingModel8.dataModel?.mBooking == null)) {
                    val mUserRedLoyaltyId = incompleteBookingWidgetFragment.bookingModel?.dataModel?.mBooking?.mUserRedLoyaltyId
                    if (!TextUtils.isEmpty(mUserRedLoyaltyId)) {
                        jSONObject.put("user_red_loyalty_id", incompleteBookingWidgetFragment.bookingModel?.dataModel?.mBooking?.mUserRedLoyaltyId!!)
                    }
                }
                val bookingModel10 = incompleteBookingWidgetFragment.bookingModel
                if (bookingModel10 != null) {
                    val dealPromoCode = bookingModel10.dealPromoCode
                    // A non-empty deal promo code adds three keys together: the code itself and
                    // two "true" markers for promo availability and the hotel list.
                    if (!dealPromoCode.isNullOrEmpty()) {
                        jSONObject.put("promo_code", incompleteBookingWidgetFragment.bookingModel?.dealPromoCode)
                        jSONObject.put("promo_available", "true")
                        jSONObject.put("promo_code_hotel_list", "true")
                    }
                }
                // rfm_banner needs all of these: the user is logged in, a login user and its inner
                // user exist, and the reward segment id is non-empty.
                if (preferences.isLoggedIn && preferences.loginUser != null &&
                    preferences.loginUser!!.user != null &&
                    !TextUtils.isEmpty(preferences.loginUser!!.user.getRewardSegmentId)
                ) {
                    jSONObject.put("rfm_banner", preferences.loginUser!!.user.getRewardSegmentId)
                }
                // If serializing or encoding fails, the error is logged and the map stays without
                // "data", yet the fetch below is still issued with that map.
                try {
                    val jSONObject2 = jSONObject.toString()
                    val tmpData = AppPreferences.getInstance(incompleteBookingWidgetFragment.requireContext()).getTmpData()
                    linkedHashMap["data"] = AppUtil.encryptAndEncode(jSONObject2, tmpData)
                } catch (e: Exception) {
                    val preferences11 = incompleteBookingWidgetFragment.preferences
                    if (preferences11 != null && preferences11.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(e, AppUtil.classTag(incompleteBookingWidgetFragment))
                    }
                }
                // The fetch result is observed for the lifetime of the fragment's view.
                // ResponseCallback4 gets mode 1, the fragment and the same parameter map.
                IncompleteBookingFetcher.getIncompleteBooking(linkedHashMap).observe(
                    incompleteBookingWidgetFragment.viewLifecycleOwner,
                    ResponseCallback4(1, incompleteBookingWidgetFragment, linkedHashMap),
                )
                // Tracking for this route runs after the fetch has been started, and a failure is
                // only logged, so it cannot stop the fetch.
                try {
                    incompleteBookingWidgetFragment.trackBookingEvent(daysDifference, "Homepage_completebooking_clicked")
                } catch (e: Exception) {
                    if (!(incompleteBookingWidgetFragment.context == null || !AppPreferences.getInstance(incompleteBookingWidgetFragment.context).isCrashlyticsEnabled())) {
                        ErrorLogger2.logError(AppUtil.classTag(incompleteBookingWidgetFragment), e.message, e)
                    }
                }
            }

            1 -> {
                val mainFragment = target as MainFragment
                // Nothing happens while the fragment has no activity. Otherwise the clicked view
                // is disabled right after the launch, and a ViewEnabler for it is posted on the
                // main looper to run 3000 ms later.
                if (mainFragment.activity != null) {
                    val intent2 = Intent(mainFragment.activity, MoreFragment::class.java)
                    // from_longstay is true only when the tab at index 1 is selected. The result
                    // comes back under request code 1121.
                    intent2.putExtra("from_longstay", mainFragment.selectedTabIndex == 1)
                    mainFragment.activity?.startActivityForResult(intent2, 1121)
                    view.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed(ViewEnabler(0, view), 3000L)
                }
            }

            2 -> {
                val referAndEarnBannerFragment = target as ReferAndEarnBannerFragment
                val banner = referAndEarnBannerFragment.banner
                // The banner must exist, be marked clickable and have a non-empty target link. The
                // link is then set as the data of a bare Intent and handed to the deep-link router
                // with source "homepage".
                if (banner != null && banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                    AnalyticsUtils3.trackCleverTapEvent("homepage_refernearn_clicked", HashMap<String, String>())
                    val parse2 = Uri.parse(referAndEarnBannerFragment.banner!!.mTargetLink)
                    val intent3 = Intent()
                    intent3.data = parse2
                    DeepLinkRouter.handleIntent(referAndEarnBannerFragment.activity, intent3, "homepage")
                }
            }

            3 -> {
                val todayCheckinDataFragment = target as TodayCheckinDataFragment
                // A call needs an attached activity and a non-empty check-in phone number.
                if (todayCheckinDataFragment.activity != null && !TextUtils.isEmpty(todayCheckinDataFragment.checkinData?.phoneNumber)) {
                    val activity = todayCheckinDataFragment.activity!!
                    val permissionLauncher = todayCheckinDataFragment.requestPermissionLauncher
                    // A finishing activity yields false without asking. Otherwise, a missing
                    // CALL_PHONE grant launches the permission request and this click places no
                    // call.
                    val permissionGranted = if (!(activity.isFinishing)) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                            true
                        } else {
                            permissionLauncher.launch("android.permission.CALL_PHONE")
                            false
                        }
                    } else {
                        false
                    }
                    if (permissionGranted) {
                        // Only when the permission was already granted is the call tracked and the
                        // number dialed.
                        AnalyticsUtils3.sendGaCategoryAction("call", "homepage")
                        AppUtils.callNumber(todayCheckinDataFragment.activity, todayCheckinDataFragment.checkinData?.phoneNumber)
                    }
                }
            }

            4 -> {
                val belmelioFeedbackDialog = target as BelmelioFeedbackDialog
                val etOther = (belmelioFeedbackDialog.findCachedViewById(R.id.etOther) as EditText).text.toString()
                val selectedPositions = belmelioFeedbackDialog.feedbackQuestionAdapter.selectedPositions
                // Submission needs at least one selected position or some text in the Other field.
                // If neither is present, a translated feedback_error toast is shown instead.
                if ((selectedPositions != null && !selectedPositions.isEmpty()) || (belmelioFeedbackDialog.findCachedViewById(R.id.etOther) as EditText).text.toString().isNotEmpty()) {
                    val linkedHashMap2 = HashMap<String, String>()
                    var selectedIndexes = ""
                    // Every question gets an entry keyed by its id, with "yes" or "no". Selected
                    // questions also append their list position and a comma, so picks at positions
                    // 0 and 2 give "0,2,".
                    for (feedBackQuestion in belmelioFeedbackDialog.feedbackQuestionAdapter.items) {
                        if (feedBackQuestion.selected) {
                            linkedHashMap2[feedBackQuestion.id.toString()] = "yes"
                            selectedIndexes = selectedIndexes + belmelioFeedbackDialog.feedbackQuestionAdapter.items.indexOf(feedBackQuestion) + ","
                        } else {
                            linkedHashMap2[feedBackQuestion.id.toString()] = "no"
                        }
                    }
                    val isLongStay = belmelioFeedbackDialog.isLongStay
                    val feedbackType = if (isLongStay) {
                        "longstay_call_feedback"
                    } else {
                        "red_club"
                    }
                    // Long-stay feedback never sends a booking salt. Red club feedback sends the
                    // dialog's salt only when it is non-null and non-empty.
                    if (isLongStay) {
                        bookingSalt = ""
                    } else {
                        bookingSalt = belmelioFeedbackDialog.bookingSalt ?: ""
                    }
                    val jsonObject = JsonObject()
                    // With no questions only the feedback type, location, free text and booking
                    // salt are submitted.
                    if (!linkedHashMap2.isEmpty()) {
                        // In this branch the map text, such as {3=yes, 5=no}, is always longer
                        // than 3 characters. The braces are stripped and = becomes :, giving
                        // "3:yes, 5:no". Entry order follows the HashMap, not the question order.
                        var replace = linkedHashMap2.toString()
                        if (replace.length > 3) {
                            val substring = replace.substring(1, replace.length - 1)
                            replace = substring
                        }
                        // location is always sent empty. feedback and booking_salt are added only
                        // when non-empty, the same rules the branch without questions applies.
                        val replace2: HashMap<String, String> = hashMapOf(
                                Pair("response", replace.replace("=", ":", false)),
                                Pair("feedback_type", feedbackType),
                                Pair("location", ""))
                        if (etOther.isNotEmpty()) {
                            replace2["feedback"] = etOther
                        }
                        if (bookingSalt.isNotEmpty()) {
                            replace2["booking_salt"] = bookingSalt
                        }
                        for ((key, value) in replace2.entries) {
                            jsonObject.addProperty(key, value)
                        }
                    } else {
                        jsonObject.addProperty("feedback_type", feedbackType)
                        jsonObject.addProperty("location", "")
                        if (etOther.isNotEmpty()) {
                            jsonObject.addProperty("feedback", etOther)
                        }
                        if (bookingSalt.isNotEmpty()) {
                            jsonObject.addProperty("booking_salt", bookingSalt)
                        }
                    }
                    // The JSON text is encoded with the dialog's tmp data into a single "data"
                    // field. The request result is observed with the dialog as lifecycle owner and
                    // a CallbackDispatcher2 in mode 5.
                    val jsonObject2 = jsonObject.toString()
                    val tmpData = belmelioFeedbackDialog.appConfig.getTmpData()
                    val hashMapOf = HashMap<String, Any>()
                    hashMapOf["data"] = AppUtil.encryptAndEncode(jsonObject2, tmpData)
                    AppUtilities.launchWithResult(SubmitFeedbackRequest(hashMapOf)).observe(
                            belmelioFeedbackDialog, CallbackDispatcher2(belmelioFeedbackDialog, 5))
                    // The analytics event is sent right after the request starts, without waiting
                    // for its result.
                    val linkedHashMap3 = HashMap<String, String>()
                    // This throws if isNegative was never set.
                    if (belmelioFeedbackDialog.isNegative!!) {
                        linkedHashMap3["Enjoying Experience"] = "no"
                    } else {
                        linkedHashMap3["Enjoying Experience"] = "yes"
                    }
                    // The trailing comma is dropped, so "0,2," becomes "0,2". With no selected
                    // questions the value stays empty.
                    if (selectedIndexes.endsWith(",", false)) {
                        val substring2 = selectedIndexes.substring(0, selectedIndexes.length - 1)
                        selectedIndexes = substring2
                    }
                    linkedHashMap3["Feedback"] = selectedIndexes
                    // Long-stay events add category, property type and hotel name, and throw if
                    // either of the last two is null.
                    if (isLongStay) {
                        linkedHashMap3["Category"] = "KOOLKOST"
                        linkedHashMap3["Property Type"] = belmelioFeedbackDialog.propertyType!!
                        linkedHashMap3["Hotel name"] = belmelioFeedbackDialog.hotelName!!
                        AnalyticsUtils3.trackCleverTapEvent("callexperience_reasons_selected", linkedHashMap3)
                    } else {
                        AnalyticsUtils3.trackCleverTapEvent("voucherpage_redclubfeedback_submitted", linkedHashMap3)
                    }
                } else {
                    Toast.makeText(belmelioFeedbackDialog.activity, belmelioFeedbackDialog.localizer.getTranslation("feedback_error"), Toast.LENGTH_SHORT).show()
                }
            }

            5 -> {
                // Opens the purchase history and finishes the details screen that was showing.
                val gcDetailsActivity = target as GcDetailsActivity
                val intent4 = Intent(gcDetailsActivity, GcPurchaseHistoryActivity::class.java)
                gcDetailsActivity.startActivity(intent4)
                gcDetailsActivity.finish()
            }

            6 -> {
                val giftCardDetailsFragment = target as GiftCardDetailsFragment
                // A null loginUser throws here. Missing name parts become empty strings, so first
                // name Ana with no last name gives "Ana " with a trailing space. Missing email or
                // phone also become empty strings.
                val localUserData = giftCardDetailsFragment.preferences.loginUser!!
                val senderName = (localUserData.firstName ?: "") + " " + (localUserData.lastName ?: "")
                val email = localUserData.email ?: ""
                val phone = localUserData.phone ?: ""
                giftCardDetailsFragment.setSenderFields(senderName, email, phone)
                val eventParams = HashMap<String, String>()
                // The same initially empty eventParams map is passed in both map positions,
                // together with the event name and a "type" value.
                AnalyticsUtils3.putAndTrack(
                        "use_my_details",
                        eventParams,
                        "type",
                        "giftcard detailspage button clicked",
                        eventParams)
            }

            7 -> {
                // FAQ row: the answer's visibility is flipped first, and the arrow is then chosen
                // from the new state.
                val faqViewHolder = target as FaqViewHolder
                val faqBinding = faqViewHolder.faqBinding
                // This toggles the answer between shown and hidden.
                faqBinding.txtFaqAns.setVisible(faqBinding.txtFaqAns.visibility != View.VISIBLE)
                // The arrow follows the new visibility: up while the answer shows, down while it
                // is hidden.
                if (faqBinding.txtFaqAns.visibility == View.VISIBLE) {
                    faqBinding.txtFaqQues.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow_black, 0)
                } else {
                    faqBinding.txtFaqQues.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_black, 0)
                }
            }

            8 -> {
                val hdRedClubPriceFragment = target as HdRedClubPriceFragment
                // The work is handed to doOnUI as a RedClubPriceCallback bound to the fragment,
                // instead of running directly in this click.
                hdRedClubPriceFragment.doOnUI(RedClubPriceCallback(hdRedClubPriceFragment))
            }

            9 -> {
                val loyaltyPointsActivity = target as LoyaltyPointsActivity
                // The search flow type on the shared booking session is cleared before the city
                // search opens. The search is marked as coming from the search box and the home
                // search widget.
                BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
                val intent5 = Intent(loyaltyPointsActivity, SearchCityActivity::class.java)
                intent5.putExtra("from_search_box", true)
                intent5.putExtra("extra_from_home_search_widget", true)
                loyaltyPointsActivity.startActivity(intent5)
                val linkedHashMap4 = HashMap<String, String>()
                linkedHashMap4["source"] = "loyalty_points_page"
                // multibrand_abtest is "A" when multi-brand is enabled and "B" otherwise.
                if (loyaltyPointsActivity.mPref.isMultiBrandEnabled()) {
                    linkedHashMap4["multibrand_abtest"] = "A"
                } else {
                    linkedHashMap4["multibrand_abtest"] = "B"
                }
                AnalyticsUtils3.trackCleverTapEvent("search_box_clicked", linkedHashMap4)
            }

            10 -> {
                val loyaltyPurchaseSuccessDialog = target as LoyaltyPurchaseSuccessDialog
                // The landing screen is started and the dialog dismissed only while its activity
                // exists and is neither destroyed nor finishing.
                if (loyaltyPurchaseSuccessDialog.activity != null && !loyaltyPurchaseSuccessDialog.activity!!.isDestroyed && !loyaltyPurchaseSuccessDialog.activity!!.isFinishing) {
                    val intent6 = Intent(loyaltyPurchaseSuccessDialog.activity, LoyaltyLandingActivity::class.java)
                    loyaltyPurchaseSuccessDialog.startActivity(intent6)
                    loyaltyPurchaseSuccessDialog.dismiss()
                }
            }

            11 -> {
                val setUpProfileActivity = target as SetUpProfileActivity
                // Delegates to the Continue button, so this click runs whatever that button's own
                // click handler does.
                setUpProfileActivity.mBinding.btnContinue.performClick()
            }

            12 -> {
                // Opens support with the phone verification activity as host.
                ContactUtils.openSupport(target as VerifyPhoneNumberActivity)
            }

            13 -> {
                val bankTransferPayNowFragment = target as BankTransferPayNowFragment
                // The toggle event carries the inverse of the current isToggled value. Without a
                // shared view model the click does nothing.
                val pnSharedViewModel = bankTransferPayNowFragment.sharedViewModel
                if (pnSharedViewModel != null) {
                    val toggled = !bankTransferPayNowFragment.isToggled
                    pnSharedViewModel.sendEvent(BankTransferToggleBlock(pnSharedViewModel, toggled))
                }
            }

            14 -> {
                val bookNowPayLaterPaymentFragment = target as BookNowPayLaterPaymentFragment
                // Same as the bank-transfer toggle: the event carries the inverted isToggled value
                // and is skipped when there is no shared view model.
                val pnSharedViewModel = bookNowPayLaterPaymentFragment.sharedViewModel
                if (pnSharedViewModel != null) {
                    val toggled = !bookNowPayLaterPaymentFragment.isToggled
                    pnSharedViewModel.sendEvent(PayLaterToggleBlock(pnSharedViewModel, toggled))
                }
            }

            15 -> {
                val payAtStoreFragment = target as PayAtStoreFragment
                // Same pattern for pay-at-store: the inverted isToggled value is sent only when a
                // shared view model exists.
                val pnSharedViewModel = payAtStoreFragment.sharedViewModel
                if (pnSharedViewModel != null) {
                    val toggled = !payAtStoreFragment.isToggled
                    pnSharedViewModel.sendEvent(PayAtStoreToggleBlock(pnSharedViewModel, toggled))
                }
            }

            16 -> {
                // Returns to the main activity through the application object, which must be a
                // BelmeLioApp or the cast throws.
                val profilePaymentSettingsActivity = target as ProfilePaymentSettingsActivity
                (profilePaymentSettingsActivity.application as BelmeLioApp).openMainActivity(profilePaymentSettingsActivity)
            }

            // Treated as a back press on the profile screen.
            17 -> {
                (target as ProfileActivity).onBackPressed()
            }

            18 -> {
                // A static SearchBaseActivity handler receives the clicked activity as its
                // argument.
                SearchBaseActivity.handleUpdate(target as SearchBaseActivity)
            }

            else -> {
                (target as GroupChannelActivity).onBackPressed()
            }
        }
    }
}
