package com.belmelio.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.booking.BookingCancelInfoModel
import com.belmelio.app.model.booking.ChargesModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import java.util.ArrayList
import unnamed.AddOnAnalytics
import unnamed.BaseActivity3
import unnamed.BookingCancelReasonAdapter
import unnamed.DbHelper
import unnamed.DialogClickListener
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.LongStayDetailsObserver
import unnamed.ScreenLabelsListener
import unnamed.UiUtils

import unnamed.AppUtil
/**
 * Booking detail screen; it is the listener for late checkout, add-ons, cancel reasons, referral,
 * loyalty rewards, screen labels and the cancellation sheet.
 */
class BookingsDetailActivity : BaseActivity3(), View.OnClickListener, LateCheckoutDialogFragment.LateCheckoutListener, AddonsFragment.AddOnsListener, BookingCancelReasonAdapter.QuestionSelectedListener, ReferralBannerFragment.ReferralListener, LoyaltyRewardWonFragment.RewardConsumedListener, ScreenLabelsListener, CancellationBottomSheetDialog.Callback2 {

    var bookingDetail: BookingDetailModel? = null
    var loyaltyViewModel: LoyaltyDataStoreViewModel? = null
    var booking: BookingDetailModel.Booking? = null
    var isLongStay: Boolean = false
    var cancelNote: String? = null
    var bookingTime: String? = null
    var isEditable: Boolean = false
    var cancelAmount: Double = 0.toDouble()
    var generalQueryType: String? = null
    var notificationExtra: String? = ""
    /**
     * onRetry, onConfirmed and openCancellationDialog put notificationExtra and notificationId
     * back to these starting values.
     */
    var notificationId: Int? = -1
    var hasPendingAction: Boolean = false

    var bookingIdText: TextView? = null
    var bookingStatus: TextView? = null
    var checkInTime: TextView? = null
    var checkOutTime: TextView? = null
    var nightText: TextView? = null
    var amountText: TextView? = null
    var noteText: TextView? = null
    var checkInDate: TextView? = null
    var checkOutDate: TextView? = null
    var emailText: TextView? = null
    var taxText: TextView? = null
    var priceSection: ConstraintLayout? = null
    var addOnButton: Button? = null
    var trackRefundButton: Button? = null
    var loyaltyPlanWidget: LoyaltyPlanInfoWidget? = null
    var apartmentContainer: FrameLayout? = null

    var addonsSection: LinearLayout? = null
    var addOnsFragment: AddonsFragment? = null
    var addOnsFragmentSecond: AddonsFragment? = null
    var addOnList: ArrayList<AddOn>? = null
    var breakdownLayout: LinearLayout? = null
    var addOnCard: CardView? = null
    var paymentLayout: LinearLayout? = null
    var buttonRowLayout: LinearLayout? = null
    var hasRecommendedAddOns: Boolean = false

    var redClubUpgradeLayout: ConstraintLayout? = null
    var thumbnailImage: ImageView? = null

    var cancellationPolicyLayout: ConstraintLayout? = null

    /**
     * Each banner is shown only when its message is non-empty, and a null booking hides both.
     */
    fun updateBannerMessages(booking: BookingDetailModel.Booking?) {
        if (booking != null) {
            if (!TextUtils.isEmpty(booking.userTierUpdateMessage)) {
                redClubUpgradeLayout!!.visibility = View.VISIBLE
                taxText!!.text = booking.userTierUpdateMessage

                // The icon is shown or hidden on every call, so an icon from an earlier booking
                // does not stay visible.
                if (!TextUtils.isEmpty(booking.userTierUpdatedIcon)) {
                    GlideImageLoader.loadActivityPlaceholderImage(this, booking.userTierUpdatedIcon, thumbnailImage)
                    thumbnailImage!!.visibility = View.VISIBLE
                } else {
                    thumbnailImage!!.visibility = View.GONE
                }

            } else {
                redClubUpgradeLayout!!.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(booking.redPointEarnMessage)) {
                priceSection!!.visibility = View.VISIBLE
                emailText!!.text = booking.redPointEarnMessage

                // The red point icon is only requested when the points message is shown.
                loyaltyViewModel!!.errorMessage.observe(this, LongStayDetailsObserver(this, 4))
                loyaltyViewModel!!.loadRedPointIconData()

            } else {
                priceSection!!.visibility = View.GONE
            }

        } else {
            priceSection!!.visibility = View.GONE
            redClubUpgradeLayout!!.visibility = View.GONE
        }
    }

    /**
     * Runs only for a logged-in user; when logged out, generalQueryType keeps its previous value.
     * Throws if bookingCache is null.
     */
    fun updateGeneralQueryType() {
        bookingCache!!.let {
            if (it.isLoggedIn) {
                val loginUserModel = it.loginUser
                // A user with at least one confirmed booking counts as a returning booker.
                if (loginUserModel != null && loginUserModel.user != null && loginUserModel.confirmedBookings > 0) {
                    generalQueryType = "booker_general_query"
                } else {
                    generalQueryType = "new_booker_general_query"
                }
            }
        }
    }

    // Shows the track refund button when the booking asks for it; long stays get the orange style
    fun showTrackRefundButton(booking: BookingDetailModel.Booking?) {
        if (booking != null && booking.isTrackRefundStatusBtn) {
            trackRefundButton!!.visibility = View.VISIBLE

            if (isLongStay) {
                trackRefundButton!!.background = resources.getDrawable(R.drawable.shape_orange_border)
                trackRefundButton!!.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            }
        }
    }

    fun showApartmentFragment() {
        // Nothing is added or rebound unless UiUtils.isActivityAlive reports the activity
        // alive.
        if (UiUtils.isActivityAlive(this)) {

            val fragment = supportFragmentManager.findFragmentById(R.id.fl_frag_apartment) as ApartmentFragment?
            if (fragment == null) {
                val model = bookingDetail
                val bundle = Bundle()
                // With no booking detail the fragment is still added, with an empty bundle.
                if (model != null) {
                    bundle.putSerializable("extra_arrival_data", model.mBooking?.arrivalTimeData)
                    bundle.putSerializable("extra_apartment_steps", model.mSite?.apartmentModel)
                    bundle.putSerializable("extra_online_check_in_data", model.mSite?.onlineCheckInData)
                    bundle.putSerializable("extra_site_deposit", model.mSite?.siteDeposit)
                    bundle.putSerializable("extra_check_out_time_data", model.mBooking?.checkoutTimeData)
                    bundle.putSerializable("extra_wifi_details", model.mSite?.wifiDetails)
                    bundle.putParcelableArrayList("extra_apartment_facilities", model.mSite?.apartmentFacilities)
                    bundle.putString("extra_phone_number", model.mSite?.phoneNumber)
                    bundle.putString("EXTRA_BOOKING_ID", model.mBooking?.mBookingId)
                    bundle.putString("booking_salt", model.mBooking?.mBookingSalt)
                    bundle.putString("extra_booking_status", model.mBooking?.mBookingStatus)
                    bundle.putString("extra_hotel_name", model.mBooking?.mHotelName)
                    bundle.putString("hotel_url", model.mSite?.mHotelSlug)
                    bundle.putBoolean("extra_is_offline_mode", model.isOfflineMode)
                    bundle.putBoolean("EXTRA_BOOKING_DETAIL_SOURCE", true)
                    bundle.putString("extra_hotel_code", model.mSite?.mHotelCode)
                    bundle.putString("extra_policies", model.mSite?.policies)
                    bundle.putInt("extra_booking_status_code", model.mBooking.bookingStatusCode)
                }
                val apartmentFragment: Fragment = ApartmentFragment()
                apartmentFragment.arguments = bundle
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.fl_frag_apartment, apartmentFragment)
                fragmentTransaction.commit()
                // The container is made visible only when the fragment is first added.
                apartmentContainer!!.visibility = View.VISIBLE
            } else {
                val model = bookingDetail
                if (model != null) {
                    val mBooking = model.mBooking
                    fragment.arrivalTimeData = mBooking?.arrivalTimeData
                    val mSite = model.mSite
                    fragment.apartmentModel = mSite?.apartmentModel
                    fragment.onlineCheckInData = mSite?.onlineCheckInData
                    fragment.siteDeposit = mSite?.siteDeposit
                    fragment.checkoutTimeData = mBooking?.checkoutTimeData
                    fragment.wifiDetails = mSite?.wifiDetails
                    fragment.apartmentFacilities = mSite?.apartmentFacilities
                    fragment.phoneNumber = mSite?.phoneNumber
                    fragment.bookingId = mBooking?.mBookingId
                    fragment.bookingStatus = mBooking?.mBookingStatus
                    fragment.hotelName = mBooking?.mHotelName
                    fragment.hotelSlug = mSite?.mHotelSlug
                    fragment.isOfflineMode = model.isOfflineMode
                    fragment.isFromBookingDetail = true
                    fragment.hotelCode = mSite?.mHotelCode
                    fragment.policies = mSite?.policies
                    // Falls back to 0 when the booking is missing.
                    fragment.bookingStatusCode = mBooking?.bookingStatusCode ?: 0
                }
                fragment.bindViews()
            }
        }
    }

    fun showCancellationDialog(bookingData: String, screenTitle: String, cancellationNote: String, bookingCancelInfoModel: BookingCancelInfoModel) {
        // The tag below names the sheet in the fragment manager.
        val cancellationDialog: CancellationBottomSheetDialog = CancellationBottomSheetDialog.newInstance(bookingData, screenTitle, cancellationNote, bookingCancelInfoModel, isLongStay, this)

        if (UiUtils.isActivityAlive(this)) {
            if (!cancellationDialog.isVisible && !cancellationDialog.isAdded)
                cancellationDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit uses these slide animations.
        overridePendingTransition(R.anim.anim_activity_left_to_right,
                R.anim.anim_activity_right_to_left)
    }

    override fun onRetry() {
        notificationExtra = ""
        notificationId = -1
    }

    override fun onAddOnSelected(addOn: AddOn) {
        // Does nothing, including the button refresh, when the first add-ons fragment is absent.
        // Throws if addOnList is null.
        addOnsFragment?.also { fragment ->

            val addOnIndex = addOnList!!.indexOf(addOn)

            // indexOf gives -1 for an add-on not in addOnList, and then no row is refreshed.
            if (addOnIndex > -1) {
                // update adapter at the position of selected add-on
                fragment.adapter?.notifyItemChanged(addOnIndex)
            }

            fragment.listener = this
            booking?.also {
                // Hotel and room are passed only when both are non-empty.
                if (!TextUtils.isEmpty(it.mHotelName) && !TextUtils.isEmpty(it.mRoomType))
                    fragment.setHotelAndRoom(it.mHotelName, it.mRoomType)
            }

            if (hasRecommendedAddOns) {
                // The second list is refreshed only when recommended add-ons exist, using the
                // index taken from addOnList.
                addOnsFragmentSecond?.also { secondFragment ->

                    if (addOnIndex > -1) {
                        // update adapter at the position of selected add-on
                        secondFragment.adapter?.notifyItemChanged(addOnIndex)
                    }

                    secondFragment.listener = this
                    booking?.also {
                        if (!TextUtils.isEmpty(it.mHotelName) && !TextUtils.isEmpty(it.mRoomType))
                            secondFragment.setHotelAndRoom(it.mHotelName, it.mRoomType)
                    }
                }
            }

            updateActionButtons()
        }
    }

    override fun onConfirmed() {
        notificationExtra = ""
        notificationId = -1
        // Clears the notification state, then reloads the booking.
        fetchBookingDetails()
    }

    fun updateActionButtons() {
        // The add-on button is usable only when AddOnAnalytics.guestCount is above zero. Otherwise
        // it is hidden, disabled and given a translucent grey background.
        if (AddOnAnalytics.guestCount > 0) {
            addOnButton!!.visibility = View.VISIBLE
            buttonRowLayout!!.visibility = View.VISIBLE
            addOnButton!!.isClickable = true
            addOnButton!!.isEnabled = true
            addOnButton!!.setBackgroundResource(R.drawable.round_rect_red)
        } else {
            addOnButton!!.visibility = View.GONE
            buttonRowLayout!!.visibility = View.GONE
            addOnButton!!.isClickable = false
            addOnButton!!.isEnabled = false
            addOnButton!!.setBackgroundColor(Color.parseColor("#99D3D3D3"))
        }
    }

    /**
     * Shows message as HTML with clickable links in a dialog that back press and outside taps do
     * not dismiss.
     */
    fun showHtmlDialog(message: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutView = View.inflate(this, R.layout.layout_dialog_content, null)
        dialogBuilder.setView(layoutView)
        val htmlTextView = layoutView.findViewById<HtmlTextView>(R.id.txt_message)
        // An empty message leaves the text view's layout text in place.
        if (!TextUtils.isEmpty(message)) {
            htmlTextView.setTextHtml(message)
        }
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.setRegularTextFont(htmlTextView)

        // Setup dialog events
        dialogBuilder.setCancelable(false)
        // The OK label comes from DbHelper under the key "ad_ok".
        dialogBuilder.setPositiveButton(DbHelper.getInstance(this).getLabel("ad_ok"), DialogClickListener(1))
        dialogBuilder.show()
    }

    fun hideActionButtons() {
        addOnButton!!.visibility = View.GONE
        buttonRowLayout!!.visibility = View.GONE
        paymentLayout!!.visibility = View.GONE
        addonsSection!!.visibility = View.GONE
    }

    /**
     * The flag is inverted: true hides the breakdown and false shows it.
     */
    fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            breakdownLayout!!.visibility = View.GONE
        } else {
            breakdownLayout!!.visibility = View.VISIBLE
        }
    }

    fun openCancellationDialog() {
        // Any exception here is only logged, and only when logging is enabled. The notification
        // state is then not reset.
        try {
            var screenData: String = dbHelper!!.getLabel("lbl_cn_confirmation")
            // The confirmation label carries a "###" placeholder that is filled with the policy
            // link label.
            screenData = screenData.replace("###", dbHelper!!.getLabel("lbl_read_cn_policy"))

            // Check-in and check-out are read from the shown text views, so they must be bound
            // first. Throws if bookingDetail is null, and the catch below handles it.
            val bookingInfoModel = BookingCancelInfoModel("",
                    bookingDetail!!.mBooking.mBookingId, "", "", "", ArrayList<ChargesModel>(),
                    bookingDetail!!.mBooking.mBookingSalt, cancelNote, checkInDate!!.text.toString(),
                    checkOutDate!!.text.toString(), bookingTime, isEditable, cancelAmount)
            val screenTitle = dbHelper!!.getLabel("cancel_the_booking")

            val bottomSheetDialog = CancellationBottomSheetDialog.newInstance("1", screenTitle, screenData, bookingInfoModel, isLongStay, this)

            // newInstance already receives this; it is also set as the listener directly.
            bottomSheetDialog.listener = this

            if (UiUtils.isActivityAlive(this)) {
                if (!bottomSheetDialog.isVisible && !bottomSheetDialog.isAdded)
                    bottomSheetDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
            }

            // Reset notification extra data
            notificationExtra = ""
            notificationId = -1
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }

}
