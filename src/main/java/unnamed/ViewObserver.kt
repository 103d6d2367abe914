/*
 * Routes LiveData emissions to one of seven screen handlers, chosen by the kind passed at
 * construction. It casts both the held target and the emitted value to the types that handler
 * expects. Handlers for Resource2 values branch on its numeric status, the cancellation handler
 * branches on the Resource subclass, and the rest branch on fields of the emitted model. Two
 * handlers decrypt a string with a value from the screen's preferences, parse it with Gson and
 * fill the UI. The others toggle progress indicators, show dialogs, submit bookings or log
 * analytics events, all by reading and writing the target screen's fields and views directly.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.longstay.model.ScheduleVisit
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PromoResponse
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBookingList
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.fragment.OfferListFragment
import com.belmelio.app.ui.home.NewHomeFragment
import androidx.lifecycle.Observer

// Resource2.status codes: 90 = success, 91 = loading, 92 = error
class ViewObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    /**
     * Neither cast is checked against kind, so a target or value of another type throws
     * ClassCastException, and any kind other than 0 to 5 falls to the home handler. For example,
     * kind 4 expects a BookingVoucherActivity target and a nullable Resource value.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> handleLSRequestCallBack(target as LSRequestCallBackActivity, data as ScheduleVisit?)
            1 -> handleOfferPromoPreview(target as LongStayReviewBookingActivity, data as OfferModel?)
            2 -> handleHotelListAvailabilityUi(target as HotelListViewModel4.HotelListCallback, data as Resource2<*>)
            3 -> handleBookingSubmit(target as BookingSummaryActivity, data as RedClubLoyaltyData?)
            4 -> handleBookingCancel(target as BookingVoucherActivity, data as Resource<*>?)
            5 -> handleOfferList(target as OfferListFragment, data as Resource2<*>)
            else -> handleNewHomeObserve(target as NewHomeFragment, data as Resource2<*>)
        }
    }

    /**
     * Reacts to a Resource2 for pending arrival plans; a loading status (91) matches neither
     * branch and changes nothing. On success the body is decrypted with the fragment's stored
     * temporary data and parsed, and a bottom sheet is shown only when the parsed list has at
     * least one booking.
     */
    private fun handleNewHomeObserve(fragment: NewHomeFragment, response: Resource2<*>) {
        val status = response.status
        if (status == 92) {
            fragment.handleError()
            val message = response.message
            // Null and empty messages are both skipped, so an error without text only calls
            // handleError.
            if (!message.isNullOrEmpty()) {
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
        }
        if (status == 90) {
            fragment.handleError()
            val body = response.data as DataModelResponse?
            body?.let {
                if (!TextUtils.isEmpty(it.data)) {
                    try {
                        // Decryption and Gson parsing both sit inside the try, so a bad key or
                        // malformed JSON ends in the catch without showing the sheet.
                        val rawString = AppUtil.decryptAndDecode(it.data, fragment.pref.getTmpData())
                        Logger3.debug("HomeFragment", "PendingArrivalData:_JSONString =>$rawString")
                        val mGson = GsonBuilder().create()
                        val temp = mGson.fromJson(rawString, ArrivalDataBookingList::class.java)
                        Logger3.debug("HomeFragment", "PendingArrivalData: =>" + temp?.arrivalDataBooking)
                        // Example: a list with two bookings shows the sheet, while an empty list
                        // or a null field shows nothing.
                        if (temp?.arrivalDataBooking != null && temp.arrivalDataBooking.size > 0) {
                            AddArrivalPlanBottomSheet().apply {
                                arguments = Bundle().apply {
                                    // The whole parsed object is passed under the key the bottom
                                    // sheet reads, with the source tag set to homepage.
                                    putSerializable("add_arrival_plan_data_list", temp)
                                    putString("Source", "homepage")
                                }
                            }.show(fragment.childFragmentManager, "")
                        }
                    } catch (e: Exception) {
                        // Logging is skipped once the fragment is no longer alive, so a failure
                        // that arrives after leaving the screen is dropped without a trace.
                        if (UiUtils.isFragmentAlive(fragment)) {
                            ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drives the offer list from a Resource2: loading shows the progress bar, error hides it and
     * falls back to banners, and success hides it and tries to fill the adapter. A success whose
     * body is null or whose data string is empty only hides the progress bar, leaving the list and
     * the no-data text as they were.
     */
    private fun handleOfferList(fragment: OfferListFragment, resource: Resource2<*>) {
        when (resource.status) {
            90 -> {
                fragment.progressBar.visibility = View.GONE
                val body = resource.data as DataModelResponse?
                if (body != null && !TextUtils.isEmpty(body.data)) {
                    // A decrypt or parse failure is reported only in debug mode. The list then
                    // falls back to banners, the same as an error.
                    try {
                        val enc = AppUtil.decryptAndDecode(body.data!!, fragment.preferences.getTmpData())
                        val response = Gson().fromJson<PromoResponse>(enc, PromoResponse::class.java)
                        // A parsed response with a null or empty promo list counts as no data and
                        // loads banners instead.
                        if (response?.promos != null && response.promos!!.isNotEmpty()) {
                            val adapter = fragment.offerAdapter
                            val promos = response.promos
                            if (promos != null) {
                                // Promos are appended to whatever the adapter already holds;
                                // nothing is cleared first.
                                adapter.items.addAll(promos)
                                adapter.notifyDataSetChanged()
                            }
                            fragment.noDataText.visibility = View.GONE
                            // The ids of every promo are collected in list order and saved
                            // together in one call.
                            val idsToSet = ArrayList<String?>()
                            response.promos?.forEach {
                                idsToSet.add(it.id)
                            }
                            // toString turns a null id into the text null, so a promo without an
                            // id is saved as that four-letter string rather than skipped.
                            fragment.dbHelper.saveSettingStrings(idsToSet.map { it.toString() }.toTypedArray())
                        } else {
                            fragment.loadBanners()
                        }
                    } catch (e: Exception) {
                        val act = fragment.hostActivity
                        // Logging needs both a host activity and the stored preference to be on;
                        // banners load either way.
                        if (act != null && AppPreferences.getInstance(act).isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, AppUtil.classTag(fragment))
                        }
                        fragment.loadBanners()
                    }
                }
            }
            92 -> {
                fragment.progressBar.visibility = View.GONE
                fragment.loadBanners()
            }
            91 -> {
                fragment.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Maps the three Resource subclasses to the cancellation UI; a null result or any other
     * subclass does nothing. Every outcome other than a success status shows the same dialog code
     * 4, so a missing status, an unknown status and an error result look alike to the user.
     */
    private fun handleBookingCancel(activity: BookingVoucherActivity, result: Resource<*>?) {
        if (result is Resource.Success<*>) {
            activity.dismissProgressDialog()
            val cancelData = result.data as BookingCancellationResponseData?
            if (cancelData != null && cancelData.mStatus != null && !TextUtils.isEmpty(cancelData.mStatus)) {
                // The match ignores case, so SUCCESS and Success both count, and any other
                // non-empty text, such as failed, goes to the else branch.
                if (cancelData.mStatus.equals("success", ignoreCase = true)) {
                    activity.showCancellationDialog("3", "", "")
                    activity.dbHelper.setTextLabel(activity.statusValueView, "cn_booking_cancelled")
                    // Set only on a confirmed cancellation, after the status label is switched to
                    // the cancelled text.
                    activity.isBookingCancelled = true
                } else {
                    activity.showCancellationDialog("4", "", "")
                }
            } else {
                activity.showCancellationDialog("4", "", "")
            }
        } else if (result is Resource.Error) {
            activity.dismissProgressDialog()
            activity.showCancellationDialog("4", "", "")
        } else if (result is Resource.Loading) {
            // Loading only opens the wait dialog; the Success and Error branches are the ones that
            // dismiss it.
            activity.showWaitDialog(false)
        }
    }

    /**
     * Picks one of four paths once loyalty data arrives, checking the conditions in order so the
     * first true one wins. Guests, logged-in users whose tier is not diamond, and diamond users
     * whose login allows extension all submit the booking with the same arguments. Company
     * employees without a linked company only hide the loyalty section and refresh the summary.
     */
    private fun handleBookingSubmit(activity: BookingSummaryActivity, loyaltyData: RedClubLoyaltyData?) {
        when {
            activity.preferences != null && !activity.preferences.isLoggedIn -> {
                activity.showWaitDialog(false)
                val apiSalt = activity.salt
                val ep = activity.entryPoint
                activity.rcViewModel.submitBooking(BookingDataSubmitter(activity.rcViewModel, 1, apiSalt, ep))
            }
            activity.preferences != null && activity.preferences.isLoggedIn &&
                activity.preferences.loginUser?.userType.equals("company_employee") &&
                !activity.preferences.isCompanyLinked -> {
                activity.dismissProgressDialog()
                activity.redClubSection.visibility = View.GONE
                activity.refreshSummary()
            }
            activity.preferences != null && activity.preferences.isLoggedIn &&
                (loyaltyData?.tier == null || !"diamond".equals(loyaltyData.tier, ignoreCase = true)) -> {
                activity.showWaitDialog(false)
                val sk = activity.salt
                val entryPointType = activity.entryPoint
                activity.rcViewModel.submitBooking(BookingDataSubmitter(activity.rcViewModel, 1, sk, entryPointType))
            }
            // Reached only by logged-in users whose tier is diamond, since the branch above took
            // every other logged-in user.
            activity.preferences != null && activity.preferences.isLoggedIn &&
                activity.preferences.loginUser?.isRedClubExtendable == true -> {
                activity.showWaitDialog(false)
                val sk = activity.salt
                val ept = activity.entryPoint
                activity.rcViewModel.submitBooking(BookingDataSubmitter(activity.rcViewModel, 1, sk, ept))
            }
            else -> {
                // Example: a logged-in user with tier Diamond who is neither a company employee
                // nor extendable lands here. The loyalty choice is cleared from the stored
                // incomplete booking, from the abandoned booking when one is read, and from the
                // screen and the shared booking session before the summary is refreshed.
                val resPref = activity.preferences.incompleteBooking
                val curRoom = activity.selectedRoomType
                // The abandoned booking is read only when a selected room exists and is not a sale
                // room; otherwise the stored copy is left as it is.
                val resBooking = if (activity.preferences.getAbandonBooking() != null && curRoom != null && !curRoom.mSaleRoom) {
                    activity.preferences.getAbandonBooking()
                } else null

                resPref?.apply {
                    this.isRedClubChecked = false
                    this.redClubMemberShipId = ""
                    this.userClubMembershipId = ""
                    // Saved back right after clearing, so the stored copy no longer carries a
                    // membership id.
                    activity.preferences.saveIncompleteBooking(this)
                }
                resBooking?.apply {
                    this.isRedClubChecked = false
                    this.redClubMemberShipId = ""
                    this.userClubMembershipId = ""
                    activity.preferences.saveAbandonBooking(this)
                }
                activity.redClubSection.visibility = View.GONE
                activity.clubMembershipId = ""
                activity.isContinueForced = false
                activity.redClubCheckBox.isChecked = false
                activity.isAddOnsLoading = false
                activity.selectedPlan = null
                // The shared session flag is reset as well, so later steps that read the session
                // see no membership added.
                BookingSessionHolder.getInstance().bookingSessionModel.mIsClubMemberShipFlagAdded = false
                activity.dismissProgressDialog()
                activity.refreshSummary()
            }
        }
    }

    /**
     * Relays a Resource2 to the hotel list callback, always passing 2 as the first argument.
     * Loading is reported as onNoData, and an error without a code is sent with 600.
     */
    private fun handleHotelListAvailabilityUi(callback: HotelListViewModel4.HotelListCallback, result: Resource2<*>) {
        when (result.status) {
            90 -> {
                val modelData = result.data as HotelListModel?
                callback.onHotelListLoaded(modelData, 2)
            }
            92 -> {
                val code = result.code ?: 600
                val msg = result.message
                callback.onHotelListError(2, code, msg)
            }
            91 -> {
                callback.onNoData()
            }
            else -> {}
        }
    }

    /**
     * Acts only while the view model says a promo request is loading, and clears that flag in both
     * branches, so any emission after the first is ignored. The model must not be null, because
     * the non-null assertion throws first. When promo_code_status is false, the offer is stored,
     * the code field is reset to empty and made editable, the apply label is restyled and
     * disabled, and the totals are recomputed.
     */
    private fun handleOfferPromoPreview(activity: LongStayReviewBookingActivity, offerModel: OfferModel?) {
        if (!offerModel!!.booking.promo_code_status && activity.viewModel.loadingInProgress) {
            activity.offerModel = offerModel
            activity.isBookingFlow = false
            activity.viewBinder.loadingBar.visibility = View.GONE
            activity.viewBinder.promoText.visibility = View.GONE
            activity.viewBinder.helpText.tag = "apply"
            activity.viewBinder.promoText.text = ""
            activity.viewBinder.nameEdit.isEnabled = true
            activity.viewModel.loadingInProgress = false
            activity.viewBinder.nameEdit.isClickable = true
            activity.viewBinder.nameEdit.setText("")
            activity.viewBinder.helpText.isEnabled = false
            activity.viewBinder.helpText.isClickable = false
            activity.dbHelper.setTextLabel(activity.viewBinder.helpText, "bs_use_code")
            activity.viewBinder.helpText.setBackgroundResource(R.drawable.shape_use_code)
            activity.viewBinder.helpText.setTextColor(activity.resources.getColor(R.color.color_gray2))
            activity.updateTotalAmounts()
        } else if (activity.viewModel.loadingInProgress) {
            // Otherwise only the indicators are hidden and the label is made clickable again; the
            // entered code and the stored offer are kept.
            activity.viewBinder.loadingBar.visibility = View.GONE
            activity.viewBinder.promoText.visibility = View.GONE
            activity.viewBinder.helpText.isClickable = true
            activity.viewModel.loadingInProgress = false
        }
    }

    /**
     * Hides the progress bar and then branches on the response's success flag; the response must
     * not be null. On success it shows a non-cancellable dialog, builds an event map from the
     * activity's form state, sends the same event through three analytics calls, and attaches a
     * click listener to the OK button. On failure it clears the activity flag and posts a runnable
     * to the main thread.
     */
    private fun handleLSRequestCallBack(activity: LSRequestCallBackActivity, response: ScheduleVisit?) {
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (response!!.success) {
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_request_call_back, viewGroup, false)
            val okButton = dialogView.findViewById<Button>(R.id.bt_request_call_back)
            activity.dbHelper.setTextLabel(okButton, "ad_ok")
            dialogView.findViewById<TextView>(R.id.tv_header).visibility = View.GONE
            val header2 = dialogView.findViewById<TextView>(R.id.tv_info)
            activity.dbHelper.setTextLabel(header2, "res_sch_call_msg")
            val builder = AlertDialog.Builder(activity)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
            val eventMap = HashMap<String, Any?>()
            eventMap["Category"] = "KOOLKOST"
            // Hotel name, visit date and visit time are asserted non-null, so a missing value
            // throws here.
            eventMap["Hotel name"] = activity.hotelName!!
            eventMap["Visit Date"] = activity.days!!
            eventMap["Visit time"] = activity.visitTime!!
            // Falls back to the text null when the session has no room type, and is replaced below
            // whenever the activity has its own property type.
            eventMap["Property Type"] =
                BookingSessionHolder.getInstance().bookingSessionModel.mRoomType ?: "null"
            // createCallBackData is called once for each of these four fields.
            eventMap["duration_stay"] = activity.createCallBackData().duration_of_stay
            eventMap["shift_time"] = activity.createCallBackData().planning_to_shift
            eventMap["negotiate_price"] = activity.createCallBackData().your_price
            eventMap["current_price"] = activity.createCallBackData().current_price
            eventMap["current_price_currency"] = activity.currencySymbol
            eventMap["Location"] = activity.getLocationLabel()
            // The free-text question is read straight from the edit field when the success
            // response arrives.
            eventMap["question"] = activity.findViewById<EditText>(R.id.edQuery).text.toString()
            eventMap["source"] = activity.source
            eventMap["Property_Membership"] = activity.propertyMembership
            val propertyType = activity.propertyType
            if (propertyType != null) {
                eventMap["Property Type"] = propertyType
            }
            AnalyticsUtils3.trackCleverTapEvent("get_callback_clicked", eventMap)
            AnalyticsUtils3.trackEventMap("get_callback_clicked", eventMap)
            AnalyticsUtils3.logAppsFlyerEvent("get_callback_clicked", eventMap)
            // The listener is attached after the dialog is shown, and it is given both the dialog
            // and the activity.
            val clickListener = DispatchingClickListener2(2, dialog, activity)
            okButton.setOnClickListener(clickListener)
        } else {
            activity.unusedFlag = false
            // Posting to the main looper runs the runnable on a later pass of the main thread, not
            // inside this callback.
            val handler = Handler(Looper.getMainLooper())
            handler.post(ActionRunnable(activity, 13))
        }
    }
}
