/*
 * Shows one booking on the help screen and lets the user act on it. onCreateView reads the booking
 * from the fragment arguments and fills in the dates, the status, the rating badge and the action
 * buttons. updateActionButtons decides which single action the pay-now button carries and stores
 * that choice in the button's tag, and onClick reads the tag back to choose a flow. Server replies
 * arrive through the BaseFragment overrides onSuccess and onError. The booking kept in binding is
 * the state these methods share: a confirm reply changes it, and the changed booking is passed to
 * callback.
 */
package com.belmelio.app.ui.activity.help

import androidx.core.content.ContextCompat
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.dialog.HelpDirectionDialog
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.widget.HtmlTextView
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AnalyticsUtils3
import unnamed.BookingUpdateListener
import unnamed.ButtonClickListener
import unnamed.CheckInController
import unnamed.CheckInController2
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.HelpBookingRowBinding
import unnamed.MediaCodecHelper
import unnamed.ApiResponse
import unnamed.UiUtils

import unnamed.DateUtils
/**
 * The fragment is its own click listener, so the directions button and the pay-now button both
 * lead into onClick, which tells them apart by view id.
 */
class HelpBookingFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val viewCache: MutableMap<Any?, Any?> = LinkedHashMap()
    /**
     * onClick compares these tags with Kotlin ==, which compares string content, so each of the
     * four values must stay distinct.
     */
    private val onlineCheckInEnableTag = "online_check_in_enable"
    private val onlineCheckInDisableTag = "online_check_in_disable"
    private val confirmButtonEnableTag = "confirm_button_enable"
    private val modifyBookingTag = "modify_booking"
    /**
     * payment_model must match this text exactly, including letter case, before a confirm button
     * is offered.
     */
    private val payAtHotelModel = "Pay at Hotel"
    /**
     * Both online check-in screens are started with this same request code, so the result alone
     * does not show which of the two screens was opened.
     */
    private val onlineCheckinRequestCode = 1545

    /**
     * binding is assigned in onCreateView, and onSuccess, onError and onClick all read it, so the
     * view must exist before any of them runs.
     */
    lateinit var binding: HelpBookingRowBinding
    /**
     * The shown code never assigns callback, so the owner must set it before a reply with
     * requestId 47 arrives; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var callback: BookingUpdateListener

    override fun onSuccess(baseResponse: ApiResponse) {
        handleError()
        handleError()
        val apiCode = baseResponse.requestId
        val apiData = baseResponse.data
        // For a 47 reply, the confirm button is hidden and the visible and enabled check-in flags
        // are copied from the first returned booking. Listeners are then told of the change, and
        // the buttons are rebuilt. For example, if the flags come back as visible true and enabled
        // false, the button shows grey with the disable tag.
        if (apiCode == 47) {
            // If the fragment has no context, the whole reply is dropped, including the update to
            // the booking state.
            if (context != null) {
                UiUtils.showInfoDialog(
                        context, dbHelper.getLabel("rc_confirm_booking_txt")
                )
                binding.booking?.show_confirm_button= false
                val model = apiData as CheckInModel
                // A null or empty booking list leaves the earlier check-in flags in place.
                if (model.mBookings != null && model.mBookings.size > 0) {
                    binding.booking?.check_in_button = model.mBookings[0]?.isOnlineCheckInButtonVisible
                    binding.booking?.online_check_in = model.mBookings[0]?.isOnlineCheckInButtonEnabled
                }
                binding.booking?.let { callback.onBookingDataUpdated(it) }
                updateActionButtons(binding.booking as UpcomingBooking)
            }
        } else if (apiCode == 130) {
            val response = apiData as OnlineCheckinResponse
            if (response.success) {
                if (context != null) {
                    UiUtils.showInfoDialog(context, response.msg)
                }
            } else if (response.guestDetaills != null && context != null) {
                val subIntent = Intent(context, OnlineCheckinDetailsActivity::class.java)
                subIntent.putExtra("extra-checkin", response.guestDetaills)
                if(binding?.booking != null)
                // In the check-in flows booking_salt carries booking_id, while the modify flow
                // sends the salt field under the same key.
                subIntent.putExtra("booking_salt", binding.booking?.booking_id)
                startActivityForResult(subIntent, onlineCheckinRequestCode)
            } else if (context != null) {
                val subIntent = Intent(context, OnlineCheckinFormActivity::class.java)
                if(binding?.booking != null)
                subIntent.putExtra("booking_salt", binding.booking?.booking_id)
                subIntent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "mybooking")
                startActivityForResult(subIntent, onlineCheckinRequestCode)
            }
        }
    }

    // A failed confirm request leaves the booking unchanged, so its action can be tapped again.
    override fun onError(model: ErrorModel) {
        super.onError(model)
        binding.payNowButton?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.help_booking_row_lyt, container, false)
        // Setting the lifecycle owner lets lifecycle-aware values in the layout refresh while the
        // view is alive.
        binding.lifecycleOwner = this
        binding.setDbHelper(dbHelper)
        binding.directionButton?.setOnClickListener(this)
        binding.payNowButton?.setOnClickListener(this)
        if (arguments != null) {
            val bundle = arguments
            if (bundle != null) {
                // If the arguments hold no BookingDataIntent parcel, every step below is skipped
                // and the row keeps its layout defaults.
                binding?.booking = bundle.getParcelable("BookingDataIntent")
            }
            if (binding?.booking != null) {
                binding.booking = binding.booking
                val booking=binding.booking
                if (booking != null) {
                    // Each date is parsed as yyyy-MM-dd. Only the check-out part shows the year,
                    // so the range reads start day and month, a dash, then end day, month and
                    // year. When either date is missing, the date text is left untouched.
                    if (booking.check_in_date != null && booking.check_out_date != null) {
                        val reformattedStrStart = DateUtils.formatDate(booking.check_in_date, "yyyy-MM-dd", "dd MMM")
                        val reformattedStrEnd = DateUtils.formatDate(booking.check_out_date, "yyyy-MM-dd", "dd MMM yyyy")
                        val dateRange = reformattedStrStart + " - " + reformattedStrEnd
                        binding.dateRangeText.text = dateRange
                    }
                    // Every booking first gets the default text color and the green_light tint;
                    // only a Cancelled status later changes both to red.
                    val icon = binding.statusText
                    icon?.setTextColor(Color.parseColor("#1BB814"))
                    // compoundDrawables[0] is the start drawable of the status text, so the layout
                    // must define one there for the tint to have a target.
                    val orgIcon1 = binding.statusText.compoundDrawables[0]
                    val activeIcon = DrawableCompat.wrap(orgIcon1)
                    DrawableCompat.setTint(activeIcon, ContextCompat.getColor(binding.statusText.context, R.color.green_light))
                    // Status values are compared ignoring case, and any status other than these
                    // three keeps the label from the layout.
                    if (binding.booking?.status != null && binding.booking?.status.equals("upcoming", ignoreCase = true)) {
                        dbHelper.setTextLabel(binding.statusText, "rc_upcoming_booking")
                    } else if (binding.booking?.status != null && binding.booking?.status.equals("Completed", ignoreCase = true)) {
                        dbHelper.setTextLabel(binding.statusText, "rc_completed")
                    } else if (binding.booking?.status != null && binding.booking?.status.equals("Cancelled", ignoreCase = true)) {
                        dbHelper.setTextLabel(binding.statusText, "rc_cancelled")
                        val icon1 = binding.statusText
                        icon1?.setTextColor(Color.parseColor("#EC2224"))
                        val orgIcon = binding.statusText.compoundDrawables[0]
                        val activeIcon1 = DrawableCompat.wrap(orgIcon)
                        DrawableCompat.setTint(activeIcon1, ContextCompat.getColor(binding.statusText.context, R.color.color_red))
                    }
                    // A null rating counts as 0 and is hidden. For example, 3.5 is hidden, 4.2 is
                    // shown on rounded_rectangle_green and 4.8 on rounded_rectangle_dark_green.
                    // Any exception in this block also hides the badge. It is logged only when
                    // Crashlytics is enabled in the preferences.
                    try {
                        val rating = if (booking.customer_rating != null) {
                            booking.customer_rating?.toFloat()
                        } else {
                            0f
                        }
                        if (rating!! < 3.8f) {
                            binding.ratingText.visibility = View.GONE
                        } else if (rating >= 3.8f && rating <= 4.5) {
                            binding.ratingText.visibility = View.VISIBLE
                            binding.ratingText.text = String.format("%s", rating)
                            binding.ratingText.setBackgroundResource(R.drawable.rounded_rectangle_green)
                        } else {
                            binding.ratingText.visibility = View.VISIBLE
                            binding.ratingText.text = String.format("%s", rating)
                            binding.ratingText.setBackgroundResource(R.drawable.rounded_rectangle_dark_green)
                        }
                    } catch (e: Exception) {
                        binding.ratingText.visibility = View.GONE
                        val appPreferences: AppPreferences? = this.preferences
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message,
                                e
                            )
                        }
                    }

                    updateActionButtons(booking)
                }
            }
        }
        return binding.root
    }

    // The pay-now button serves as online check-in, confirm or modify action; its tag tells which.
    fun updateActionButtons(mHotelBooking: UpcomingBooking) {
        // The directions label is set again on every call, including the calls made after a
        // confirm reply.
        dbHelper.setTextLabel(binding.directionButton, "hm_get_directions")
        // The button is hidden and enabled first so a booking refreshed after a server reply does
        // not keep an action or disabled state from an earlier state.
        binding.payNowButton?.visibility = View.GONE
        binding.payNowButton?.isEnabled = true
        // The check-in action is set up first with the enable tag. If online_check_in is false,
        // the tag becomes the disable tag and the background turns grey, so a tap shows the
        // "later" notice instead of sending a request.
        if (mHotelBooking.check_in_button != null&&   mHotelBooking.check_in_button==true) {
            binding.payNowButton?.visibility = View.VISIBLE
            dbHelper.setTextLabel(binding.payNowButton, "bk_online_checkin")
            binding.payNowButton?.tag = onlineCheckInEnableTag
            if (mHotelBooking.online_check_in!!) {
                binding.payNowButton?.setBackgroundResource(R.drawable.selector_red_club_red_button)
            } else {
                binding.payNowButton?.tag = onlineCheckInDisableTag
                binding.payNowButton?.setBackgroundResource(R.drawable.round_rect_grey)
            }
        }
        // This block runs after the check-in block, so a confirmable upcoming pay-at-hotel booking
        // replaces the check-in tag and label with the confirm action.
        if (mHotelBooking.payment_model == payAtHotelModel && mHotelBooking.show_confirm_button && mHotelBooking.status!=null&&mHotelBooking.status.equals("upcoming", ignoreCase = true)
        ) {
            binding.payNowButton?.visibility = View.VISIBLE
            binding.payNowButton?.tag = confirmButtonEnableTag
            dbHelper.setTextLabel(binding.payNowButton, "ad_confirm_booking")
        }
        // Modify is offered only when neither earlier block showed the button. The order of
        // priority is confirm, then check-in, then modify, and when none applies the button stays
        // hidden.
        if (binding.payNowButton?.visibility == View.GONE && mHotelBooking.booking_modified_allowed && mHotelBooking.status!=null&&mHotelBooking.status.equals("upcoming", ignoreCase = true)
        ) {
            binding.payNowButton?.visibility = View.VISIBLE
            binding.payNowButton?.tag = modifyBookingTag
            dbHelper.setTextLabel(binding.payNowButton, "modify_booking")
        }
    }

    override fun onClick(v: View?) {
        // The directions dialog gets the whole booking under help_booking_dta and is shown on the
        // child fragment manager with an empty tag.
        if (v?.getId() == R.id.btn_direction) {
            val mHotelBooking = binding.booking
            val bundle = Bundle()
            bundle.putParcelable("help_booking_dta", mHotelBooking)
            val helpDirectionDialog = HelpDirectionDialog()
            helpDirectionDialog.arguments = bundle
            helpDirectionDialog.show(childFragmentManager, "")
        } else if (v?.getId() == R.id.btn_pay_now) {
            val tag = v.tag
            // The action is chosen by the tag that updateActionButtons set last; a tag matching
            // none of the four does nothing.
            if (tag == onlineCheckInEnableTag) {
                setLoading(false)
                val checkInController = CheckInController(this)
                checkInController.fetchTodayCheckIn(binding.booking?.booking_id)
            } else if (tag == onlineCheckInDisableTag) {
                UiUtils.showAlertDialog(
                        context, "",
                        dbHelper.getLabel("bk_online_checkin_later"), true,
                        null, false
                )
            }else if (tag == confirmButtonEnableTag) {
                setLoading(false)
                // The button stays disabled until the server replies. onError enables it again,
                // and after a successful reply updateActionButtons enables it when the buttons are
                // rebuilt.
                v.isEnabled = false
                val checkInController = CheckInController2(this)
                checkInController.doCheckIn(binding.booking?.booking_id)
            } else if (tag == modifyBookingTag) {
                // If block_modification_text is not empty, the modify flow is blocked. The text is
                // shown as HTML in a dialog that cannot be dismissed by tapping outside and has
                // only an OK button. LinkMovementMethod makes the links in the message tappable.
                val text=binding.booking?.block_modification_text
                if (text!=null && text.isNotEmpty()){
                    val modificationBlockedMessage =binding.booking?.block_modification_text
                    val builder = AlertDialog.Builder(requireContext())
                    val view: View = View.inflate(requireContext(), R.layout.layout_dialog_content, null)
                    val message: HtmlTextView = view.findViewById(R.id.txt_message)
                    if (!TextUtils.isEmpty(modificationBlockedMessage)) {
                        message.setTextHtml(modificationBlockedMessage)
                    }
                    message.movementMethod = LinkMovementMethod.getInstance()
                    UiUtils.setRegularTextFont(message)

                    builder.setView(view)
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        DbHelper.getInstance(
                            requireContext()
                        ).getLabel("ad_ok"),
                        ButtonClickListener(null, 0)
                    )
                    builder.show()
                }else {
                    // Otherwise a bookingmodification_help_clicked event is tracked. The hotel
                    // name and booking id go through valueOrNullString, and the other fields are
                    // sent as they are, nulls included.
                    val map = HashMap<String, Any?>()
                    map["Hotel name"] = AnalyticsUtils3.valueOrNullString(binding.booking?.hotel_name)
                    map["Booking ID"] = AnalyticsUtils3.valueOrNullString(binding.booking?.booking_id)
                    map["Check in date"] = binding.booking?.check_in_date
                    map["Check out date"] = binding.booking?.check_out_date
                    map["rooms"] = binding.booking?.no_of_rooms
                    map["status"] = binding.booking?.status
                    AnalyticsUtils3.trackCleverTapEvent("bookingmodification_help_clicked", map)
                    val intent = Intent(activity, ModifyBookingInfoActivity::class.java)
                    // The modification terms are added only when the list is not null.
                    if (binding.booking?.mBookingModifiedTerms != null) intent.putStringArrayListExtra(
                            "extra_modify_dated_tnc",
                            binding.booking?.mBookingModifiedTerms
                    )
                    intent.putExtra("booking_salt", binding.booking?.salt)
                    intent.putExtra("extra_hotel_name", binding.booking?.hotel_name)
                    intent.putExtra("extra_checkin_date", binding.booking?.check_in_date)
                    intent.putExtra("extra_checkout_date", binding.booking?.check_out_date)
                    intent.putExtra("is-pah", binding.booking?.pay_now_button)
                    intent.putExtra("extra_nights_count", binding.booking?.no_of_nights)
                    // The modify screen is started from the host activity with code 1112, so its
                    // result goes to the activity rather than to this fragment. Nothing starts
                    // unless the fragment is attached and not being removed.
                    if (activity != null && isAdded && !isDetached && !isRemoving) {
                        activity?.let {
                            it.startActivityForResult(intent, 1112)
                        }
                    }
                }

            }
        }
    }


}
