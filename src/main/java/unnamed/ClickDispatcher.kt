/*
 * Lets one View.OnClickListener class serve many screens: each instance holds a receiver and an
 * integer action id, and onClick picks a branch by that id, casts the receiver to the type that
 * branch expects, and acts on it. Most branches dismiss or finish a screen, start another activity
 * with extras, reset and reapply filters, or record an analytics event first. The casts are
 * unchecked, so a receiver that does not match its id fails with ClassCastException only when the
 * view is clicked. Any id with no branch of its own falls to the last branch, which expects an
 * ApartmentFragment. No state is kept between clicks beyond the two constructor values.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.view.AddOnsTermAndConditionActivity
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.AllQuestionAnswerActivity
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.CorporatePaymentActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SurveySparrowWebViewActivity
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.MFAConfirmationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.dialog.ApartmentFacilityBottomSheetDialog
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.MultiFactorAuthenticationDialog
import com.belmelio.app.ui.dialog.RoomBreakfastDialog
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import it.sephiroth.android.library.tooltip.Tooltip
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/** Routes a click to the handler selected by [actionId] for [receiver]. */
class ClickDispatcher(
    private val receiver: Any,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only by branch 13, as the tooltip anchor; every other branch
     * ignores it.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            6 -> {
                val fragment = receiver as MenuDialogFragment
                // The !! throws if addOnData is null, and then the dialog is not dismissed.
                val addOnData = fragment.addOnData!!
                // When menu_list is null, the loop is skipped but the dialog is still dismissed.
                addOnData.menu_list?.forEach {
                    it.apply {
                        // Each item's dummy_purchase_qty is set back to its purchase_quantity, and
                        // its isClear flag is cleared before the dialog closes.
                        this.dummy_purchase_qty = purchase_quantity
                    }
                    it.isClear = false
                }
                fragment.dismiss()
            }
            7 -> {
                val activity = receiver as AllQuestionAnswerActivity
                // The stay length in days comes from the check-in and checkout dates held in the
                // long-stay session and is passed as the "days" extra.
                val days = DateUtils.daysBetween(LongStaySession.get().mLongStayCheckInDate, LongStaySession.get().mLongStayCheckoutDate)

                val intent = Intent(activity, LSRequestCallBackActivity::class.java)
                intent.putExtra("site_id", activity.slugId)
                intent.putExtra("days", days)
                intent.putExtra("Property_Membership", activity.koolPlanType)
                intent.putExtra("source", "hotelpage_questionbutton")
                intent.putExtra("is_ask_question", true)
                intent.putExtra("Property Type", activity.propertyType)
                intent.putExtra("Hotel name", activity.hotelName)
                intent.putExtra("city", activity.city)
                intent.putExtra("search_country", activity.searchCountry)

                // The checks run in this order so that the [0] lookups below cannot go out of
                // range; if any of them fails, the callback screen opens without the PROP_PRICE
                // and PROP_CURRENCY_SYMBOL extras.
                if (activity.roomPriceModel != null
                        && activity.roomPriceModel!!.mRoomList != null
                        && !activity.roomPriceModel!!.mRoomList.isEmpty()
                        && activity.roomPriceModel!!.mRoomList[0].mRatePlans != null
                        && !activity.roomPriceModel!!.mRoomList[0].mRatePlans.isEmpty()) {
                    // The first rate plan of the first room sets the price, which is formatted for
                    // the user before it is put in the intent.
                    val totalPrice = activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].totalTarrif
                    intent.putExtra("PROP_PRICE",
                            AppUtils.formatCurrencyForUser(activity, totalPrice))
                    val currencySymbol = activity.roomPriceModel!!
                            .mRoomList[0].mRatePlans[0].currencySymbol
                    intent.putExtra("PROP_CURRENCY_SYMBOL", currencySymbol)
                }
                activity.startActivity(intent)
            }
            8 -> {
                val activity = receiver as OTAWelcomeActivity
                activity.finish()
            }
            9 -> {
                val dialog = receiver as MonthSelectionFragment
                // The callback and the session update happen only when a month label is chosen and
                // a listener is set, but the dialog is dismissed either way.
                if (dialog.selectedMonthLabel.isNotEmpty() && dialog.listener != null) {
                    // Months become days at a flat 30 per month, so 3 months gives 90 days, and
                    // the same figure is stored in mNumOfDays.
                    dialog.listener?.onMonthSelected(
                            dialog.selectedMonth * 30, dialog.selectedMonthLabel)
                    LongStaySession.get().mNumOfMonths = dialog.selectedMonth
                    LongStaySession.get().mNumOfDays = dialog.selectedMonth * 30
                }
                dialog.dismiss()
            }
            10 -> {
                val activity = receiver as BookingRefundDetailActivity
                // The keyboard is hidden even when the checks below fail.
                UiUtils.hideKeyboard(activity, activity.findViewById<Button>(R.id.validateBankNumBtn))

                // A missing bank, an empty bank code, an empty account field or an empty
                // bookingSalt each lead to the generic error dialog, and no request is sent.
                if (activity.selectedBank == null ||
                        activity.selectedBank?.code.isNullOrEmpty() ||
                        activity.findViewById<EditText>(R.id.etBankAccount).text.toString().isEmpty() ||
                        activity.bookingSalt.isNullOrEmpty()) {
                    activity.showErrorDialog(activity, "", activity.dbHelper.getLabel("oops_something_went_wrong"))
                    return
                }
                val detailRequestJson = JSONObject()
                detailRequestJson.put("booking_salt", activity.bookingSalt)
                detailRequestJson.put("code", activity.selectedBank?.code ?: "")
                val accountNumber = activity.findViewById<EditText>(R.id.etBankAccount).text.toString()
                // An account number that cannot be encoded is sent as an empty value.
                val accountBytes = try {
                    accountNumber.toByteArray(Charsets.UTF_8)
                } catch (e: Throwable) {
                    ByteArray(0)
                }
                // With Base64.DEFAULT, Android wraps long output and ends it with a line break,
                // and that text is what goes in the JSON.
                detailRequestJson.put("account_number",
                        Base64.encodeToString(accountBytes, Base64.DEFAULT))
                // paramsRef points at the same map that is passed to the call, so the observer
                // gets the exact parameters that were sent.
                val paramsRef = ObjectRef<HashMap<String, String>>()
                val newParams = HashMap<String, String>()
                paramsRef.element = newParams
                // The JSON is not sent as it is: its encrypted form goes in newParams["data"], and
                // that map is the request body.
                newParams["data"] = AppUtil.encryptAndEncode(detailRequestJson.toString(), AppPreferences.getInstance(activity).getTmpData())
                paramsRef.element = newParams

                // The result is observed with the activity as lifecycle owner, and PopupObserver
                // receives mode 1 along with the parameter reference.
                AppUtilities.launchWithResult(ValidateBankDetailsCall(newParams)).observe(
                    activity,
                    PopupObserver(
                        1,
                        activity,
                        paramsRef
                    )
                )
            }
            11 -> {
                val activity = receiver as BookingSummaryActivity
                // The URL is built from four pieces in order: the base, then hotelId, "-" and the
                // formatted booking id, then the path ending in domain_name=, and last the raw
                // booking id.
                val cancelPolicyWebUrl = ViewCacheHelper.concatThree(
                    "https://www.stays.example/",
                    ViewCacheHelper.concatTwo(activity.bookingCache.hotelId(), "-")
                        .append(activity.helper.formatDate(activity.bookingCache.bookingId()))
                        .toString(),
                    "/assured-stay-launch?app_type=mobile&domain_name="
                ).append(activity.bookingCache.bookingId()).toString()
                // The event is tracked before the page opens, whether or not the page loads.
                activity.helper.trackEvent("red_assured_powered_by_logo")
                val intent = Intent(activity, AddOnsTermAndConditionActivity::class.java)
                intent.putExtra("html_url", cancelPolicyWebUrl)
                activity.startActivity(intent)
            }
            12 -> {
                val activity = receiver as CorporatePaymentActivity
                activity.onBackPressed()
            }
            13 -> {
                val activity = receiver as NewRateBookingActivity
                // A null view means no anchor, so nothing is shown.
                if (v != null) {
                    try {
                        // No tooltip is built while the activity is finishing or destroyed.
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            val tooltip = Tooltip.Builder()
                            tooltip.anchor(v)
                            tooltip.checkNotBuilt()
                            tooltip.closePolicy = 6
                            // The tooltip stays up for 5000 ms, which is five seconds.
                            tooltip.duration = 5000L
                            // The tooltip text comes from the remote config key sh_tooltip_info.
                            val text = activity.remoteConfig.getString("sh_tooltip_info")
                            tooltip.checkNotBuilt()
                            tooltip.text = text
                            tooltip.checkNotBuilt()
                            tooltip.maxWidth = 550
                            tooltip.withArrow(true)
                            tooltip.withOverlay(true)
                            tooltip.build()
                            Tooltip.TooltipView(activity, tooltip).show()
                        }
                    } catch (e: Exception) {
                        // Failures while building or showing the tooltip are logged only for a
                        // logged-in user; otherwise they are dropped.
                        if (activity.preferences != null && activity.preferences?.isLoggedIn == true) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
                        }
                    }
                }
            }
            14 -> {
                val activity = receiver as SurveySparrowWebViewActivity
                activity.onBackPressed()
            }
            15 -> {
                val activity = receiver as HotelPhotoCarousalActivity
                activity.supportFinishAfterTransition()
            }
            16 -> {
                val activity = receiver as HotelListActivity
                // The filter model is reset and then passed back to onFilterApplied, so the list
                // reloads with the default sort and filters.
                activity.showHotelList()
                activity.hideLoadingViews()
                activity.viewModel.sortFilterModel.reset()
                activity.onFilterApplied(false, true,
                        activity.viewModel.sortFilterModel)
            }
            17 -> {
                val adapter = receiver as HotelImageAdapter2
                // Without a current index or a held view holder, nothing is rebound.
                val currentIndex = adapter.currentIndex?.toInt()
                if (currentIndex != null) {
                    adapter.viewHolder?.let { adapter.viewPagerInterface.safeBindViewHolder(it, currentIndex) }
                }
            }
            18 -> {
                val activity = receiver as MFAConfirmationActivity
                // RESULT_OK is set before finish so that the calling screen receives it as the
                // result.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            19 -> {
                val activity = receiver as NewHotelListActivity
                activity.hideNoDataView()
                activity.hideLoadingViews()
                activity.hotelListViewModel.sortFilterModel.reset()
                activity.onFilterApplied(
                    false,
                    true,
                    activity.hotelListViewModel.sortFilterModel
                )
            }
            20 -> {
                val activity = receiver as AlreadyCheckinNudgeActivity
                val props = java.util.HashMap<String, String>()
                // The screen's source is sent as the only property of the analytics event.
                props["source"] = activity.source
                AnalyticsUtils3.trackCleverTapEvent("Already checked in clicked", props)

                // If fine location is already granted, tracking starts at once; otherwise
                // TaskRunner task 12 is queued on the activity's executor.
                if (PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    activity.startLocationTracking()
                } else {
                    activity.executor.execute(TaskRunner(activity, 12))
                }
            }
            21 -> {
                val activity = receiver as ArrivalTimeNudgeActivity
                activity.trackAction(" cancel_booking")
                // The screen closes with "cancel" as its result.
                activity.finishWithResult("cancel")
            }
            22 -> {
                val adapter = receiver as AddArrivalPlanAdapter
                // The adapter dismisses the dialog that hosts it, not a dialog of its own.
                adapter.dialogParent.dismiss()
            }
            23 -> {
                val dialog = receiver as ApartmentFacilityBottomSheetDialog
                dialog.dismiss()
            }
            24 -> {
                val dialog = receiver as HotelListBrandTypeBottomSheet
                val bookingMap = java.util.HashMap<String, String>()
                bookingMap["brand_name"] = dialog.title ?: ""
                bookingMap["purpose"] = "Dont show me again clicked"
                AnalyticsUtils3.trackCleverTapEvent("brand_card_clicked", bookingMap)
                // The opt-out is saved with apply before the listener is told, and clickListener
                // is read from the class, not from this dialog.
                dialog.sessionManager.prefs.edit().putBoolean("pref_dont_show_brand_dialog", true).apply()
                HotelListBrandTypeBottomSheet.clickListener?.onConfirm()
                // The sheet is dismissed only while it is still attached to an activity and not
                // being detached or removed.
                if (dialog.activity != null && dialog.isAdded && !dialog.isDetached && !dialog.isRemoving) {
                    dialog.dismiss()
                }
            }
            25 -> {
                val dialog = receiver as MultiFactorAuthenticationDialog
                // Nothing happens unless toggleListener is set; when it is, the result reaches
                // listener only if isMfaEnabled is non-null, but the dialog is dismissed in both
                // cases.
                if (dialog.toggleListener != null) {
                    dialog.isMfaEnabled?.let { dialog.listener.onResult(it) }
                    dialog.dismiss()
                }
            }
            26 -> {
                val dialog = receiver as RoomBreakfastDialog
                // The purpose records that the cross icon closed the dialog, and it is set before
                // dismiss is called.
                dialog.breakfastNudgeClickedPurpose = "closed_by_cross_icon"
                dialog.dismiss()
            }
            27 -> {
                val dialog = receiver as TermsConditionBottomSheetDialog
                dialog.dismiss()
            }
            28 -> {
                val dialog = receiver as NewSortFilterFragment
                // This handler always fails.
                throw NullPointerException()
            }
            else -> {
                // This branch serves every id not listed above, including 0 to 5 and anything
                // above 28.
                val fragment = receiver as ApartmentFragment
                // With no phone number, the click does nothing.
                if (!TextUtils.isEmpty(fragment.phoneNumber)) {
                    val act = fragment.activity
                    // Tracking and opening the chat happen only while the host activity is present
                    // and not finishing or destroyed.
                    if (act != null && !act.isDestroyed && !act.isFinishing) {
                        fragment.trackMeetRoomBoyClick(-1, "chat")
                        AppUtils.openWhatsApp(fragment.activity, fragment.phoneNumber)
                    }
                }
            }
        }
    }
}
