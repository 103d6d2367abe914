package com.belmelio.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.widget.HtmlTextView
import java.util.HashMap

import org.json.JSONObject
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BaseActivity3
import unnamed.BookingApi2
import unnamed.BookingCancelReasonAdapter
import unnamed.ErrorLogger2
import unnamed.ScreenLabelsListener
import unnamed.StringUtils2

open class BookingsDetailActivity : BaseActivity3(), View.OnClickListener, LateCheckoutDialogFragment.LateCheckoutListener,
	AddonsFragment.AddOnsListener, BookingCancelReasonAdapter.QuestionSelectedListener, ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener, ScreenLabelsListener, CancellationBottomSheetDialog.Callback2 {
	var addOnCard: CardView? = null
	var checkOutView: TextView? = null
	var nightCountText: TextView? = null
	var serviceChargeLabel: TextView? = null
	var footerView: TextView? = null

	var statusView: TextView? = null

	var bookingId: String? = null
	var bookingDetail: BookingDetailModel? = null

	var isCheckedIn: Boolean = false
	var htmlText: HtmlTextView? = null
	var bottomPadding: View? = null
	var booking: BookingDetailModel.Booking? = null

    lateinit var channelUrlText: TextView
	var bookingSalt: String? = null
	var bookingSalt2: String? = null


    // Initialising this flag also resets cachedFlag to false.
    var forceChatFeedback: Boolean? = false.also { cachedFlag = it }

	fun openChatChannel() {
        val channelUrl = ChannelUrl()
		// bookingSalt2 is used only when bookingSalt is null.
		channelUrl.setSaltStr(bookingSalt ?: bookingSalt2)
        channelUrl.setChannelStr(channelUrlText.text.toString())
        // A null forceChatFeedback throws here, as does a null booking below. When the flag is
        // true, feedback is always shown; otherwise the booking's own setting decides.
        if (forceChatFeedback!!) {
            channelUrl?.setShowfeedback(true)
        } else {
            channelUrl?.setShowfeedback(booking!!.showChatFeedback)
        }
        channelUrl?.setBookingId(booking!!.mBookingId)
		channelUrl?.setHotelCode(booking!!.mId)

		channelUrl?.setPropertyName(booking!!.mHotelName)

		// A failure while building or sending the analytics event never stops the chat from
		// opening. It is logged only when debug is enabled.
		try {
			val eventProps = HashMap<String, String>()
			eventProps["Hotel name"] =
				AnalyticsUtils3.valueOrNullString(booking?.mHotelName)

			eventProps["Check in date"] =
				AnalyticsUtils3.valueOrNullString(booking?.mCheckInDate)

			eventProps["Check out date"] =
				AnalyticsUtils3.valueOrNullString(booking?.mCheckOutDate)

			eventProps["Booking ID"] =
				AnalyticsUtils3.valueOrNullString(booking?.mBookingId)

			eventProps["hotel code"] =
				AnalyticsUtils3.valueOrNullString(booking?.mHotelCode)

			eventProps["source"] =
				AnalyticsUtils3.valueOrNullString("booking_list")
			AnalyticsUtils3.trackCleverTapEvent("Belmelio Chat opened", eventProps)
		} catch (e: Exception) {
			if (this!!.preferences != null && this!!.preferences!!.isCrashlyticsEnabled()) ErrorLogger2.logError(
				AppUtil.classTag(this),
				e?.message,
				e
			)
		}

        // A channel text of "false" or an empty one sends the user to the instructions screen
        // instead of the group channel. Both screens receive the same ChannelUrl under "data".
        if (channelUrlText.text.toString() != "false" && !channelUrlText.text.toString().isEmpty()) {
            val intent = Intent(this, GroupChannelActivity::class.java)
            intent.putExtra("data", channelUrl)
            startActivity(intent)
        } else {
            val intent = Intent(this, VocInstructionsActivity::class.java)
            intent.putExtra("data", channelUrl)
            startActivity(intent)
        }
	}

    var amountPaidLayout: LinearLayout? = null
	var actionsLayout: LinearLayout? = null
	var checkInView: TextView? = null

	/**
	 * The label switches to "service_charge" when the site country matches an entry in the
	 * comma-separated "countries_dont_hv_all_inclusive" label, ignoring case. For example, with
	 * "ID,SG" and country "sg" it matches. Entries are not trimmed, so " SG" would not match "SG".
	 */
	fun updateTaxAmount(bookingDetail: BookingDetailModel?) {
		var serviceCharges = true
		if (dbHelper != null && bookingDetail != null && bookingDetail.mSite != null
			&& !TextUtils.isEmpty(
				bookingDetail.mSite.mCountry
			)
		) {
			val countriesDontServiceCharge =
				dbHelper!!.getLabel("countries_dont_hv_all_inclusive")
			if (!TextUtils.isEmpty(countriesDontServiceCharge)) {
				val splitCountries: Array<String> =
					if (countriesDontServiceCharge.contains(",")) countriesDontServiceCharge.split(",").toTypedArray() else arrayOf(countriesDontServiceCharge)
				for (c in splitCountries) {
                    if (bookingDetail.mSite.mCountry.equals(c, true)) {
						serviceCharges = false
                        break
                    }
                }
			}
		}

		// Only the exact strings "0" and "0.0" count as zero and show the "pm_included" label.
		// "0.00" goes on to formatting. For symbol "Rp" and tax "15000", the text is "Rp "
		// followed by formatCurrency(15000.0, currency).
		var nightCount = if (!TextUtils.isEmpty(booking!!.mTaxAmount) && (booking!!.mTaxAmount == "0" || booking!!.mTaxAmount == "0.0")) {
			dbHelper!!.getLabel("pm_included")
		} else try {
            AppUtils.urlDecode(booking!!.mCurrencySymbol)+" "+ AppUtils.formatCurrency(booking!!.mTaxAmount.toDouble(),booking!!.mCurrency)
        } catch (e: Exception) {
            AppUtils.urlDecode(booking!!.mCurrencySymbol)+" "+ booking!!.mTaxAmount
        }
        // A missing label becomes an empty string.
        if (TextUtils.isEmpty(nightCount)) nightCount = ""
		nightCountText!!.text = nightCount
		dbHelper!!.setTextLabel(
			serviceChargeLabel, if (serviceCharges) "pm_taxes_and_service_charge" else "service_charge"
		)
	}

	var breakfastIncludedValue: TextView? = null
	var trackRefundButton: Button? = null
	var isAppNotification = false
    var isLongStay = false
    var hasPendingChange = false
    var hasPendingAction = false
    var actionType: String? = null
    var bookingKey: String? = null

    fun fetchBookingDetails() {
        ViewAnimationHelper.fadeInDuration(
            resources.getInteger(R.integer.anim_duration_medium),
            bottomPadding
        )
        // With a booking key the booking is fetched from the OTA endpoint.
        if(!TextUtils.isEmpty(bookingKey)) {
            ViewAnimationHelper.fadeInDuration(
                resources.getInteger(R.integer.anim_duration_medium),
                bottomPadding
            )
            // The booking-key request sends its fields as plain query parameters and expects a
            // BookingDetailModel. The other path encrypts them and expects a DataModelResponse.
            val bookingApi = BookingApi2(this)
            val context: Context? = bookingApi.context
            // Requests opened from a notification also tell the server that a master confirmation
            // code is present.
            if (isAppNotification) {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v12/ota_booking_details")
                    .buildUpon()
                builder.appendQueryParameter("booking_id", bookingId)
                builder.appendQueryParameter("booking_key", bookingKey)
                builder.appendQueryParameter("locale", appPreferences.locale)
                builder.appendQueryParameter("master_confirmation_code_present", "true")
                builder.appendQueryParameter("app_version", "2.1.1")
                builder.appendQueryParameter("app_type", "android")
                bookingApi.sendRequest(ApiRequest3(31, 0, builder.build().toString()), BookingDetailModel::class.java)
            } else {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v12/ota_booking_details")
                    .buildUpon()
                builder.appendQueryParameter("booking_id", bookingId)
                builder.appendQueryParameter("booking_key", bookingKey)
                builder.appendQueryParameter("locale", appPreferences.locale)
                builder.appendQueryParameter("app_version", "2.1.1")
                builder.appendQueryParameter("app_type", "android")
                bookingApi.sendRequest(ApiRequest3(31, 0, builder.build().toString()), BookingDetailModel::class.java)
            }
            // Guest info is hidden for bookings fetched by key.
            findViewById<LinearLayout>(R.id.ll_guest_info_parent).visibility = View.GONE
        } else{
            ViewAnimationHelper.fadeInDuration(
                resources.getInteger(R.integer.anim_duration_medium),
                bottomPadding
            )
            val bookingApi = BookingApi2(this)
            val context: Context? = bookingApi.context
            // Only this branch can send is_longstay. The notification/checked-in branch sends
            // master_confirmation_code_present instead.
            if (!isAppNotification && !isCheckedIn) {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v18/my_booking_details")
                    .buildUpon()
                val data = JSONObject()
                try {
                    data.put("booking_id", bookingId)
                    // action_type is added only when non-null and non-empty.
                    if (actionType != null && !actionType!!.isEmpty()) {
                        data.put("action_type", actionType)
                    }
                    data.put("locale", appPreferences.locale)
                    data.put("app_version", "2.1.1")
                    data.put("app_type", "android")
                    if (isLongStay) {
                        data.put("is_longstay", "true")
                    }
                    // All fields travel as one "data" parameter, encrypted with the stored secret
                    // key.
                    builder.appendQueryParameter("data",
                        AppUtil.encryptAndEncode(data.toString(), AppPreferences.getInstance(context).getSecretKey()))
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(bookingApi), e.message, e)
                    }
                }
                bookingApi.sendRequest(ApiRequest3(31, 0, builder.build().toString()), DataModelResponse::class.java)
            } else {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v18/my_booking_details")
                    .buildUpon()
                val data = JSONObject()
                try {
                    data.put("booking_id", bookingId)
                    if (actionType != null && !actionType!!.isEmpty()) {
                        data.put("action_type", actionType)
                    }
                    data.put("locale", appPreferences.locale)
                    data.put("master_confirmation_code_present", "true")
                    data.put("app_version", "2.1.1")
                    data.put("app_type", "android")
                    builder.appendQueryParameter("data",
                        AppUtil.encryptAndEncode(data.toString(), AppPreferences.getInstance(context).getSecretKey()))
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(bookingApi), e.message, e)
                    }
                }
                bookingApi.sendRequest(ApiRequest3(31, 0, builder.build().toString()), DataModelResponse::class.java)
            }
        }
    }

	final override fun onDismissed() {
        handleDialogDismissed()
	}

	final override fun onBannerLoaded() {
	}

	/**
	 * An empty referral banner only records that an action is pending.
	 */
	final override fun onBannerEmpty() {
		hasPendingAction = true

	}

	/**
	 * Retrying repeats the whole fetch, including the same branch choice.
	 */
	final override fun onRetry2() {
		fetchBookingDetails()
	}


    var isCancelRequested = false
    /**
     * A successful reward consumption marks a cancel request. A false status leaves any earlier
     * value unchanged.
     */
    final override fun onRewardConsumed(status: Boolean) {
		if (status) {
			isCancelRequested = true
        }
    }

	final override fun onCheckoutConfirmed() {

	}
    /**
     * Nothing happens when booking is null or when the salt makes promoApplicableForCreditCard
     * true.
     */
    fun openRefundMode(responseData: BookingCancellationResponseData) {
		booking?.let {
			if (!StringUtils2.promoApplicableForCreditCard(it.mBookingSalt)) {
				val intent = Intent(this, RefundModeActivity::class.java).apply {
                    putExtra("cancelled_booking_refund_data", responseData)
                    putExtra("is_from_long_stay_flow", isLongStay)
                    putExtra("booking_salt", it.mBookingSalt)
					// Country and bank details are added only when present, so the receiving
					// screen must handle them being absent.
					bookingDetail?.let { it1 ->
                        it1.mSite?.let { it2 -> putExtra("extra_country", it2.mCountry) }
					}
                    bookingDetail?.let { it1 ->
                        it1.mBankDetail?.let { it2 -> putExtra("bank_details", it2) }
                    }
				}

                // The result comes back with request code 555.
                startActivityForResult(intent, 555)

            }

        }
	}
}
