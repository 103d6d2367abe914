package unnamed

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.rfb.view.CustomTextInputLayout
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.CorporatePaymentActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.help.HelpLostItemActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.ApartmentFacilityBottomSheetDialog
import com.belmelio.app.ui.dialog.HelpDirectionDialog
import com.belmelio.app.ui.dialog.SelectPaymentMethodPopupDialog
import com.belmelio.app.util.CrashlyticsCustomException

import java.util.ArrayList

import org.json.JSONObject
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import unnamed.AddOnAnalytics
import android.util.TypedValue


/**
 * Shared click listener; [id] selects the action performed on [target].
 */
class ClickActionHandler(val target: Any?, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            8 -> { val fragment = target as MenuDialogFragment
                val addOn = fragment.addOnData!!
                val menuList = addOn.menu_list
                if (menuList != null) {
                    val iterator = menuList.iterator()
                    while (iterator.hasNext()) {
                        val menu = iterator.next()
                        menu.isClear = true
                        menu.dummy_purchase_qty = 0
                        AddOnAnalytics.platformFeeAmount = 0.0
                        val currency = fragment.addOnData!!.currency
                        if (currency != null) {
                            fragment.updateTotal(AddOnAnalytics.platformFeeAmount, currency)
                        }
                    }
                }
                val viewBinder = fragment.viewBinder ?: throwUninitialized("viewBinder")
                viewBinder.recyclerView.setAdapter(fragment.adapter)
                val textLabelHelper = fragment.dbHelper ?: throwUninitialized("dbHelper")
                val continueBinder = fragment.viewBinder ?: throwUninitialized("viewBinder")
                textLabelHelper.setTextLabel(continueBinder.actionButton, "addon_menu_continue")
            }
            9 -> { val activity = target as KKInAppDialogActivity
                if (activity.isFromLeadPopup) {
                    activity.finish()
                } else {
                    activity.handleDismiss()
                }
            }
            10 -> { (target as Dialog).dismiss() }
            // Copies the referral code to the clipboard
            11 -> { val activity = target as OTAWelcomeActivity
                try {
                    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("ota_referral_code",
                        (activity.findCachedViewById(ViewIds2.tvCouponCode) as TextView).text.toString()))
                    UiUtils.showToast(activity, activity.mDbHelper.getTranslation("pd_copied"), true)
                } catch (e: Exception) {
                    val mPref = activity.mPref
                    if (mPref != null && mPref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                    }
                }
            }
            // Validates the client id and requests the business profile
            12 -> { val activity = target as RFBProfileRegisterActivity
                activity.hideKeyboard(v)
                val tilClientId = ViewIds2.tilClientId
                val editText = (activity.findCachedViewById(tilClientId) as CustomTextInputLayout).editText
                val text: CharSequence? = editText?.text
                if (text.isNullOrEmpty()) {
                    val message: String = activity.mDbHelper.getTranslation("rfb_client_id")
                    activity.showClientIdError(message)
                } else {
                    val clientIdText = (activity.findCachedViewById(tilClientId) as CustomTextInputLayout).editText
                    val length: Int? = clientIdText?.text?.length
                    if (length!! < 10) {
                        val message: String = activity.mDbHelper.getTranslation("rfb_client_id_limit_msg")
                        activity.showClientIdError(message)
                    } else {
                        (activity.findCachedViewById(tilClientId) as CustomTextInputLayout).setError(null)
                        if (activity.viewModel != null) {
                            activity.showWaitDialog(true)
                            val viewModel = activity.viewModel ?: throwUninitialized("viewModel")
                            val codeText = (activity.findCachedViewById(tilClientId) as CustomTextInputLayout).editText
                            val code = (codeText?.text).toString()
                            viewModel.businessProfileApiStatus = MutableLiveData()
                            val params = hashMapOf("company_code" to code)

                            ApiClient2.apiInstanceApiCo.postBusinessProfileRequest(params)
                                .enqueue(BusinessProfileCallback(viewModel))
                            val businessProfileApiStatus = viewModel.businessProfileApiStatus
                                ?: throwUninitialized("businessProfileApiStatus")
                            businessProfileApiStatus.observe(activity, ActivityStatusObserver(activity, 3))
                        }
                    }
                }
            }
            // Continue from the booking summary
            13 -> { val activity = target as BookingSummaryActivity
                val booking = activity.booking
                if (booking != null && booking.isAccountSuspended) {
                    UiUtils.showAlertDialog(activity, "", activity.mDbHelper.getTranslation("suspend_acc_msg"), true,
                        null, false)
                } else if (activity.isFormValid()) {
                    if (v.tag != null && (v.tag as Int) == 10) {
                        val currentBooking = activity.booking
                        val paymentLabel: String?
                        if (currentBooking != null && currentBooking.mBillingType.equals("invoice")) {
                            paymentLabel = activity.mDbHelper.getTranslation("corporate_send_bill_to_company")
                        } else {
                            val bookingForBilling = activity.booking
                            paymentLabel = if (bookingForBilling != null && bookingForBilling.mBillingType.equals("request_to_book"))
                                activity.mDbHelper.getTranslation("request_to_book")
                            else
                                activity.mDbHelper.getTranslation("corporate_paid_by_company")
                        }
                        SelectPaymentMethodPopupDialog.newInstance(activity.booking, paymentLabel,
                            activity.paymentMethodList, activity.paymentMethodListener)
                            .show(activity.supportFragmentManager, "")
                    } else if (!activity.selectedAddOns.isEmpty()) {
                        activity.submitAddOns(false, true)
                    } else if (activity.mPref.incompleteBooking != null
                        && activity.mPref.incompleteBooking!!.isRoomUpgrade()) {
                        activity.submitRoomUpgrade(ArrayList(), false, true)
                    } else {
                        activity.proceedToBooking()
                    }
                }
            }
            // Scrolls to the anchor view
            14 -> { val activity = target as BookingsDetailActivity
                val scrollView = activity.scrollView
                if (scrollView != null && activity.addOnsSection != null) {
                    val targetY = activity.addOnsScrollAnchor!!.y.toInt()
                    scrollView.scrollBy(0 - scrollView.scrollX, targetY - scrollView.scrollY)
                }
            }
            15 -> { val activity = target as CorporatePaymentActivity
                val booking = activity.booking
                if (booking != null) {
                    val session = BookingSessionHolder.getInstance().bookingSessionModel
                    val bookingHelper = PayAtHotelController(activity)
                    activity.showWaitDialog(true)
                    bookingHelper.requestCorporatePayment(booking.mSalt, session.mTitle, session.mFirstName, session.mLastName,
                        session.mCompletePhoneNumber, booking.mPromoCode, activity.source, false)

                }
            }
            16 -> { val activity = target as NewRateBookingActivity
                activity.getRateViewModel().isDetailExpanded = false
                activity.refreshRateView()
            }
            // Hides the thumbnail and starts playback
            17 -> { val activity = target as VideoPlayerActivity
                val thumbnailView = activity.playButton
                if (thumbnailView != null) {
                    thumbnailView.visibility = View.GONE
                }
                val playerView = activity.pauseButton
                if (playerView != null) {
                    playerView.visibility = View.VISIBLE
                }
                val player = activity.player
                if (player != null) {
                    player.setPlayWhenReady(true)
                }
            }
            18 -> { val holder = target as AppInboxViewHolder
                val listener = holder.notificationModel ?: throwUninitialized("listener")
                val first = holder.titleView.text.toString()
                val second = holder.messageIdView.text.toString()
                val third = holder.deepLinkView.text.toString()
                listener.onItemClick(holder.layoutPosition, first, second, third)
            }
            19 -> { (target as HelpLostItemActivity).onBackPressed() }
            20 -> { (target as ClickForwarder).delegate.handleClick() }
            21 -> { val activity = target as HotelListActivity
                AppUtils.openLoginScreen("listingpage", activity, false, false, activity.mPref)
            }
            22 -> { val activity = target as NewHotelListActivity
                AppUtils.openLoginScreen("listingpage", activity, false, false, activity.mPref)
            }
            // Submits the selected arrival time, encrypted with the stored key
            23 -> { val activity = target as ArrivalTimeNudgeActivity
                var encKey = activity.mPref.getTmpData()
                if (encKey.isNullOrEmpty()) {
                    val mPref = activity.mPref
                    if (mPref != null && mPref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Encryption key is empty"))
                    }
                } else {
                    val json = JSONObject()
                    json.put("already_checked_in", "false")
                    json.put("time_range", activity.arrivalTimes.indexOf(activity.selectedTime))
                    json.put("booking_id", activity.bookingId)
                    json.put("latitude", "")
                    json.put("longitude", "")
                    val jsonStr = json.toString()
                    val body = DataModelResponse()
                    val key: String? = activity.mPref.getTmpData()
                    body.data = AppUtil.encryptAndEncode(jsonStr, key)
                    val call = SavePahTrackingDetailsCall(body)
                    val result = AppUtilities.launchWithResult(call)
                    val callback = ArrivalTimeNudgeActivityCallback(activity)
                    result.observe(activity, ObserverAdapter({ callback.invoke(it as Resource2<Any?>) }, 3))
                }
                activity.trackAction(" confirm_arrival")
            }
            24 -> { val activity = target as BookingVoucherDetailActivity
                AppUtils.openMapsDirections(activity, activity.hotelLatLng, activity.hotelName)
            }
            // Add / remove / edit an add-on of a booking
            25 -> { val holder = target as AddonViewHolder
                val actionButton = holder.actionTextView
                val buttonTag = actionButton.tag.toString()
                if (buttonTag == "add") {
                    actionButton.tag = "remove"
                    TextViewCompat.setTextAppearance(actionButton, R.style.buttonEnabledWithGreyBack)
                    actionButton.setBackgroundResource(R.drawable.shape_rounded_corner_rect_grey_white)
                    actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
                    DbHelper.getInstance(actionButton.context).setTextLabel(actionButton, "pm_remove")
                    if (holder.addOn.is_breakfast_type) {
                        holder.showCounterState()
                        holder.updateAddOnTotal(true, holder.addOn.price, true, false)
                    } else {
                        holder.updateAddOnTotal(true, holder.addOn.price, false, false)
                        holder.addOn.foodQuantity = 1
                        holder.addOn.pre_selected = true
                    }
                } else {
                    if (buttonTag != "remove") {
                        if (buttonTag == "select" || buttonTag == "edit") {
                            val addOnData = holder.addOn
                            val bookingModel = holder.booking
                            if (bookingModel != null) {
                                val fm = holder.fragmentManager
                                if (fm != null) {
                                    holder.isLongStayMode = true
                                    val hotelName = bookingModel.hotelName
                                    val roomType = bookingModel.mRoomType
                                    val frag = MenuDialogFragment()
                                    val args = Bundle()
                                    args.putSerializable("addon_data", addOnData)
                                    args.putSerializable("listener", holder)
                                    args.putString("hotel_name", hotelName)
                                    args.putString("room_type", roomType)
                                    args.putString("source", "bookinglist")
                                    frag.setArguments(args)
                                    frag.show(fm, "menu_addons_fragment")
                                }
                            }
                        }
                    } else {
                        holder.updateAddOnTotal(false, holder.addOn.price, false, false)
                        holder.addOn.foodQuantity = 0
                        holder.showAddButton()
                    }
                }
            }
            26 -> { val holder = target as ItemClickHost
                val callback = holder.itemClickListener
                if (callback != null) {
                    val position = holder.absoluteAdapterPosition
                    callback.onItemClick(position, v)
                }
            }
            27 -> { (target as ApartmentFacilityBottomSheetDialog).dismiss() }
            28 -> { val d = target as HelpDirectionDialog
                d.dismiss()
            }
            // Reports the selected action, then closes the dialog while its activity is alive
            else -> {
                val feedback = target as FeedbackDialog
                feedback.callBackListener.onNextClicked(feedback.dialogType)
                val hostActivity = feedback.parentActivity
                if (hostActivity != null && !hostActivity.isFinishing) {
                    feedback.dismiss()
                }
            }
        }
    }
}

private fun throwUninitialized(propertyName: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
