/*
 * A bottom sheet, shown over ModifyBookingInfoActivity, that compares a booking before and after a
 * requested change, or says the change cannot be made. onViewCreated copies the arguments into
 * fields, sets up prefs and dbHelper, and then picks one of two layouts: when modifiedBooking
 * holds both a new and an old booking it shows their dates and prices with the total to pay;
 * otherwise it shows help options. In the comparison layout, yes and no report the choice to
 * priceToggleListener, which the host must set, before the sheet closes. onResume registers the
 * sheet with the activity for permission results, so that onPermissionGranted can dial support and
 * log an analytics event.
 */
package com.belmelio.app.ui.fragment.dialog

import unnamed.AnalyticsUtils3
import ai.haptik.android.wrapper.sdk.model.Response

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.model.GetModifiedBookingResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import android.content.Intent

import unnamed.AppPreferences
import unnamed.DateUtils
import unnamed.DbHelper
import unnamed.PermissionCallback
import unnamed.StringUtils2

import unnamed.AppUtils
import unnamed.ClickDispatcher5
import unnamed.PermissionUtils
import unnamed.VolleyNetworkManager
import android.Manifest
import androidx.core.content.ContextCompat
class ModifyBookingPriceDialog : BottomSheetDialogFragment(), PermissionCallback,
    (Response) -> Unit {
    /**
     * The host sets this. yesBtn reports true and noBtn reports false; when it is null, both
     * buttons only dismiss the sheet.
     */
    var priceToggleListener: PriceToggleListener? = null
    /**
     * Read from the "EXTRA_MODIFIED_BOOKING" argument. onViewCreated fills in display fields on
     * its two bookings, and showDifferentPrice passes those booking objects on.
     */
    var modifiedBooking: GetModifiedBookingResponse? = null
    /**
     * Comes from the "is-pah" argument and defaults to false. It switches the price labels, and
     * chooses between the single totalPahTV line and the title and amount pair.
     */
    var isPah: Boolean = false
    var source: String? = null
    /**
     * Both lateinit fields are assigned at the start of onViewCreated, so nothing that reads them
     * may run before it.
     */
    lateinit var prefs: AppPreferences
    lateinit var dbHelper: DbHelper
    var bookingId: String? = null
    var hotelName: String? = null
    var checkInDate: String? = null
    var checkOutDate: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and touches outside the sheet do not close it; only
        // dismissImg, noBtn and yesBtn call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.layout_modify_booking_price, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is ModifyBookingInfoActivity) {
            val modifyBookingActivity: ModifyBookingInfoActivity =
                activity as ModifyBookingInfoActivity
            // This runs on every resume, so onPermissionGranted reaches this sheet while it
            // is shown over ModifyBookingInfoActivity.
            modifyBookingActivity.permissionCallbackListener = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefs = AppPreferences.getInstance(context)
        dbHelper = DbHelper.getInstance(context)
        // Each default of "" applies only when the key is missing; when there is no arguments
        // Bundle at all, these fields stay null.
        source = arguments?.getString("source", "")
        bookingId = arguments?.getString("EXTRA_BOOKING_ID", "")
        arguments?.getString("booking_salt", "")
        hotelName = arguments?.getString("extra_hotel_name", "")
        checkInDate = arguments?.getString("extra_checkin_date", "")
        checkOutDate = arguments?.getString("extra_checkout_date", "")
        modifiedBooking =
            arguments?.getParcelable("EXTRA_MODIFIED_BOOKING")
        arguments?.let { isPah = it.getBoolean("is-pah", false) }


        // The arguments are kept as they are, so a recreated sheet reads the same values again.



        if (::dbHelper.isInitialized) {
            // Both bookings present selects the comparison layout. A missing booking, or a null
            // modifiedBooking, falls through to the "not available" layout.
            if (modifiedBooking?.newBooking != null && modifiedBooking?.oldBooking != null) {
                dbHelper.setTextLabel(
                    view.findViewById(R.id.newDetailsCheckinTitleTV),
                    "checkin_checkout"
                )
                dbHelper.setTextLabel(
                    view.findViewById(R.id.oldDetailsCheckInTitleTV),
                    "checkin_checkout"
                )
                // The title is only replaced for a logged-in user who has a first name; otherwise
                // titleTV keeps its layout text, and the colour below is still applied.
                setTitleFromLabel("modify_booking_room_available")
                context?.let {
                    view.findViewById<TextView>(R.id.titleTV)
                        .setTextColor(
                            ContextCompat.getColor(it, R.color.green_light3)
                        )
                }

                dbHelper.setTextLabel(
                    view.findViewById(R.id.newDetailsTitleTV),
                    "new_details"
                )
                dbHelper.setTextLabel(
                    view.findViewById(R.id.oldDetailsTitleTV),
                    "previous_details"
                )
                dbHelper.setTextLabel(view.findViewById(R.id.noBtn), "ad_cancel")

                // Converts the "yyyy-MM-dd" dates into a short weekday, day and month form, and
                // R.string.dashed then joins check-in and check-out into one line.
                val newCheckInDate = DateUtils.formatDate(
                    modifiedBooking?.newBooking!!.mCheckInDate,
                    "yyyy-MM-dd",
                    "EEE, dd MMM"
                )
                val newCheckOutDate = DateUtils.formatDate(
                    modifiedBooking?.newBooking!!.mCheckOutDate,
                    "yyyy-MM-dd",
                    "EEE, dd MMM"
                )
                view.findViewById<TextView>(R.id.newDetailsCheckInDateTV).setText(
                    getString(
                        R.string.dashed,
                        newCheckInDate,
                        newCheckOutDate
                    )
                )
                // The shown price is the URL-decoded currency symbol followed by the formatted net
                // amount. The !! throws if mNetAmount is null.
                view.findViewById<TextView>(R.id.newDetailsBookingPriceTV).setText(
                    AppUtils.urlDecode(
                        modifiedBooking?.currencySymbol
                    ) + AppUtils.formatCurrency(
                        modifiedBooking?.newBooking?.mNetAmount!!,
                        modifiedBooking?.currency
                    )
                )

                val oldCheckInDate = DateUtils.formatDate(
                    modifiedBooking?.oldBooking!!.mCheckInDate,
                    "yyyy-MM-dd",
                    "EEE, dd MMM"
                )
                val oldCheckOutDate = DateUtils.formatDate(
                    modifiedBooking?.oldBooking!!.mCheckOutDate,
                    "yyyy-MM-dd",
                    "EEE, dd MMM"
                )
                view.findViewById<TextView>(R.id.oldDetailsCheckInDateTV).setText(
                    getString(
                        R.string.dashed,
                        oldCheckInDate,
                        oldCheckOutDate
                    )
                )
                view.findViewById<TextView>(R.id.oldDetailsBookingPriceTV).setText(
                    AppUtils.urlDecode(
                        modifiedBooking?.currencySymbol
                    ) + AppUtils.formatCurrency(
                        modifiedBooking?.oldBooking?.mNetAmount!!,
                        modifiedBooking?.currency
                    )
                )

                // Built once here and used both in the pay-at-hotel sentence and in the plain
                // total amount view.
                var payableAmountString = AppUtils.urlDecode(
                    modifiedBooking?.currencySymbol
                ) + AppUtils.formatCurrency(
                    modifiedBooking?.payableAmount!!,
                    modifiedBooking?.currency
                )

                if (isPah) {
                    dbHelper.setTextLabel(
                        view.findViewById(R.id.newDetailsBookingPriceTitleTV),
                        "booking_price_pah"
                    )
                    dbHelper.setTextLabel(
                        view.findViewById(R.id.oldDetailsBookingPriceTitleTV),
                        "booking_price_pah"
                    )

                    val pahText: String =
                        dbHelper.getLabel("total_payable_amount_pah")
                    // Every "###" in the label is replaced by the payable amount string; a label
                    // without "###" is shown unchanged.
                    val text =
                        pahText.replace("###", payableAmountString, ignoreCase = false)

                    view.findViewById<TextView>(R.id.totalPahTV).setText(text)

                    view.findViewById<TextView>(R.id.totalPahTV).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.totalPayableTitleTV).visibility =
                        View.INVISIBLE
                    view.findViewById<TextView>(R.id.totalPayableAmountTV).visibility =
                        View.INVISIBLE

                } else {
                    dbHelper.setTextLabel(
                        view.findViewById(R.id.newDetailsBookingPriceTitleTV),
                        "booking_price"
                    )
                    dbHelper.setTextLabel(
                        view.findViewById(R.id.oldDetailsBookingPriceTitleTV),
                        "booking_price"
                    )

                    dbHelper.setTextLabel(
                        view.findViewById(R.id.totalPayableTitleTV),
                        "total_payable_amount"
                    )
                    view.findViewById<TextView>(R.id.totalPayableAmountTV)
                        .setText(payableAmountString)


                    view.findViewById<TextView>(R.id.totalPahTV).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.totalPayableTitleTV).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.totalPayableAmountTV).visibility =
                        View.VISIBLE
                }

                // A payable amount above zero labels yesBtn with "pm_pay_at_hotel". At zero or
                // below it reads "confirm_changes", and all three total views are hidden,
                // overriding the visibility the isPah branch set just above.
                if (modifiedBooking?.payableAmount!! > 0) {
                    dbHelper.setTextLabel(view.findViewById(R.id.yesBtn), "pm_pay_at_hotel")
                } else {
                    dbHelper.setTextLabel(
                        view.findViewById(R.id.yesBtn),
                        "confirm_changes"
                    )
                    view.findViewById<TextView>(R.id.totalPahTV).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.totalPayableTitleTV).visibility =
                        View.INVISIBLE
                    view.findViewById<TextView>(R.id.totalPayableAmountTV).visibility =
                        View.INVISIBLE
                }

                // The numeric net and gross amounts and the response currency are copied into the
                // bookings' string display fields. These are the objects that showDifferentPrice
                // hands to BookingPriceBreakUpDialog.
                modifiedBooking?.newBooking?.mDisplayNetAmount =
                    modifiedBooking?.newBooking?.mNetAmount.toString()
                modifiedBooking?.oldBooking?.mDisplayNetAmount =
                    modifiedBooking?.oldBooking?.mNetAmount.toString()

                modifiedBooking?.newBooking?.mMrpAmount =
                    modifiedBooking?.newBooking?.mAmount.toString()
                modifiedBooking?.oldBooking?.mMrpAmount =
                    modifiedBooking?.oldBooking?.mAmount.toString()

                modifiedBooking?.newBooking?.mDisplayCurrencySymbol = modifiedBooking?.currencySymbol
                modifiedBooking?.newBooking?.mDisplayCurrencyName = modifiedBooking?.currency
                modifiedBooking?.oldBooking?.mDisplayCurrencySymbol = modifiedBooking?.currencySymbol
                modifiedBooking?.oldBooking?.mDisplayCurrencyName = modifiedBooking?.currency


                // Tapping either price opens the breakdown for that booking.
                view.findViewById<TextView>(R.id.newDetailsBookingPriceTV).setOnClickListener {
                    showDifferentPrice(true)
                }

                view.findViewById<TextView>(R.id.oldDetailsBookingPriceTV).setOnClickListener {
                    showDifferentPrice(false)
                }
            } else {
                // Shown when no comparison is possible: a red title, subtitles and help actions
                // replace the price block.
                setTitleFromLabel("modify_booking_room_not_available")
                dbHelper.setTextLabel(view.findViewById(R.id.yesBtn), "confirm_changes")

                context?.let {
                    view.findViewById<TextView>(R.id.titleTV).setTextColor(
                        ContextCompat.getColor(it, R.color.red_light)
                    )
                }

                dbHelper.setTextLabel(
                    view.findViewById(R.id.subTitleTV),
                    "try_different_room"
                )
                dbHelper.setTextLabel(view.findViewById(R.id.subTitle2TV), "not_satissfied")

                dbHelper.setTextLabel(view.findViewById(R.id.callUsBtn), "help_call_us")
                dbHelper.setTextLabel(view.findViewById(R.id.chatBtn), "help_chat_with_us")
                dbHelper.setTextLabel(
                    view.findViewById(R.id.bt_still_need_help),
                    "still_need_help"
                )

                // The help entry is shown, and wired to startHelpCenter, only when prefs reports
                // the help centre enabled.
                view.findViewById<FrameLayout>(R.id.fl_still_need_help).visibility =
                    if (prefs.isHelpCenterEnabled()) View.VISIBLE else View.GONE

                if (prefs.isHelpCenterEnabled()) {
                    view.findViewById<FrameLayout>(R.id.fl_still_need_help).setOnClickListener {
                        startHelpCenter()
                    }
                } else {
                    view.findViewById<FrameLayout>(R.id.fl_still_need_help).visibility = View.GONE
                }
                // priceCL is hidden here, so the total views set up in the other branch are never
                // shown in this layout.
                view.findViewById<ConstraintLayout>(R.id.priceCL).visibility = View.GONE
                view.findViewById<TextView>(R.id.subTitleTV).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.subTitle2TV).visibility = View.VISIBLE
                view.findViewById<View>(R.id.sep2).visibility = View.VISIBLE
                // Under "Not satisfied?": chat opens the guest conversation; call dials at once when
                // CALL_PHONE is held, else asks for it and onPermissionGranted dials.
                view.findViewById<Button>(R.id.callUsBtn).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.chatBtn).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.chatBtn).setOnClickListener(ClickDispatcher5(this, 26))
                view.findViewById<Button>(R.id.callUsBtn).setOnClickListener {
                    if (PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE, true)) {
                        onPermissionGranted()
                    }
                }
            }
        }

        // Closing by the icon does not call priceToggleListener, so the host gets no choice in
        // that case.
        view.findViewById<ImageView>(R.id.dismissImg).setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(R.id.noBtn).setOnClickListener {
            priceToggleListener?.onPriceToggle(false)
            dismiss()

        }

        // In the "not available" layout this button also reads "confirm_changes" and still reports
        // true to the listener.
        view.findViewById<Button>(R.id.yesBtn).setOnClickListener {
            priceToggleListener?.onPriceToggle(true)
            dismiss()

        }
    }

    override fun invoke(response: Response) {

    }

    /**
     * Opens the price breakdown (BookingPriceBreakUpDialog, in its modify form) for the new booking
     * (true) or the old one (false).
     */
    private fun showDifferentPrice(newBookingPrice: Boolean) {
        // The !! throws if the chosen booking is null. The click listeners that call this are only
        // set in the branch where both bookings were non-null.
        val booking2: HotelAvailabilityModel.Booking = if (newBookingPrice) {
            modifiedBooking?.newBooking!!
        } else {
            modifiedBooking?.oldBooking!!
        }

        val priceBreakUpDialog = BookingPriceBreakUpDialog()
        val bundle = Bundle()
        // This flag is the only argument passed; the booking is set directly on the dialog
        // instance.
        bundle.putBoolean("extra_is_from_modify", true)
        priceBreakUpDialog.arguments = bundle
        priceBreakUpDialog.booking = booking2
        // Showing it through childFragmentManager ties the breakdown dialog to this sheet's
        // fragment lifecycle.
        priceBreakUpDialog.show(childFragmentManager, "BookingPriceBreakUpDialog")

    }

    companion object {
        const val DEFAULT_FLAG = 0


    }

    /**
     * Implemented by the host; true means yesBtn was pressed and false means noBtn.
     */
    interface PriceToggleListener {
        fun onPriceToggle(isNewUserSelected: Boolean)
    }


    fun setTitleFromLabel(key: String) {
        // The ::prefs check guards prefs only; dbHelper must already be initialised, which
        // onViewCreated does before calling this.
        if (::prefs.isInitialized && prefs.isLoggedIn && !prefs.loginUser?.firstName.isNullOrEmpty()) {
            var text = dbHelper.getLabel(key)

            if (text != null) {

                // Every "###" in the label becomes the user's first name, and the result is
                // written to titleTV only while the fragment's view exists.
                text = text.replace("###", prefs.loginUser?.firstName!!, ignoreCase = false)
                view?.findViewById<TextView>(R.id.titleTV)?.setText(text)
            }

        }
    }

    private fun startHelpCenter() {
        // When the device is offline this does nothing and shows no message.
        if (VolleyNetworkManager.isNetworkConnected(requireContext())) {
            // The help centre of this booking (the help screen, as the booking detail opens it).
            val intent = Intent(requireContext(), HelpActivity::class.java)
            // The help screen gets this sheet's booking id, which may be null or "" if the
            // argument was absent.
            intent.putExtra("EXTRA_BOOKING_ID", bookingId)
            intent.putExtra("coming_from_other_booking", true)
            startActivity(intent)
        }

    }

    /**
     * Reached either directly from the call button when CALL_PHONE is already held, or from the
     * activity once the permission is granted. It dials the contact number stored in
     * AppPreferences.
     */
    override fun onPermissionGranted() {
        AppUtils.callNumber(
            activity,
            AppPreferences.getInstance(context).getContactNumber()
        )
        // The event records which booking's help was used; any of these values may be null or ""
        // when the matching argument was missing.
        val clevertapMap = HashMap<String, String?>()
        clevertapMap["Hotel name"] = hotelName
        clevertapMap["Check out date"] = checkOutDate
        clevertapMap["Check in date"] = checkInDate
        clevertapMap["Booking ID"] = bookingId
        clevertapMap["type"] = "Phone"
        AnalyticsUtils3.trackCleverTapEvent("bookingmodification_help_clicked", clevertapMap)
    }
}
