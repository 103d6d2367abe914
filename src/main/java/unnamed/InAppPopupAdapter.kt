/*
 * Shows a popup as a RecyclerView whose single layout is picked by popupType: a list of property
 * cards from inAppDataList, one card for a booking being extended or checked in, one card for each
 * of two saved abandoned bookings, or one membership card. getItemViewType returns popupType
 * itself, so onCreateViewHolder inflates one layout for every row and onBindViewHolder picks its
 * branch by holder class. Each bind fills views from the model, DbHelper labels and
 * AppPreferences, sends a "homepage_propertypopup_received" analytics event, and attaches click
 * listeners that get the holder, data, position and InAppPopupListener. Click events go through
 * trackPopupClick or the companion's trackPropertyPopupClick as "homepage_propertypopup_clicked".
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.InAppPopupDataModel
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.IncompleteBookingModel
import java.util.Calendar
import unnamed.InAppPopupClickListener as SiteVisitClickListener
// The popup rows' data bindings (the mapper's ItemCheckInBookingBinding / BookingCompleteBinding /
// BookingConfirmedItemBinding) under their base types.
import unnamed.BookingItemBinding as ExtendInAppPopupBinding
import unnamed.ViewDataBindingBase as AbandonPopupBinding
import unnamed.DataBindingBase2 as BelmelioAbandonPopupBinding

/**
 * popupType fixes the layout for the adapter's whole life; booking feeds only the extend-stay (0)
 * and check-in cards, and redClubMembership only the membership card. inAppDataList is read only
 * for property cards, which are used for type 1 and any value outside 0 to 5.
 */
class InAppPopupAdapter(val inAppDataList: ArrayList<InAppPopupDataModel>, val context: Activity, val listener: InAppPopupListener, val popupType: Int, val booking: CheckInModel.Booking?, val redClubMembership: CheckInModel.PlanRedClubMembership?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids for the view types, which are also the popupType values; the extend-stay card uses the
     * bare literal 0 instead of a named field.
     */
    private val viewTypeInApp = 1
    private val viewTypeCheckIn = 2
    private val viewTypeAbandon = 3
    private val viewTypeBelmelioAbandon = 4
    private val viewTypeRedClub = 5
    /**
     * An AppPreferences instance taken when the adapter is built; the binding code below calls
     * AppPreferences.getInstance(context) itself each time.
     */
    val bookingSession = AppPreferences.getInstance(context)

    /**
     * Callbacks to the screen that hosts the popup. In this class only onConfirmButtonClicked is
     * called directly, from the abandoned-hotel card; the other methods are reached through the
     * click-listener objects the listener is passed to.
     */
    interface InAppPopupListener {
        fun onInAppPopupSelected(isRedirect: Boolean,position: Int,model: InAppPopupDataModel)
        fun onLinkClicked(url: String)
        fun onAbandonBookingContinued(incompleteBookingModel: IncompleteBookingModel,position: Int,types: String)
        fun onConfirmButtonClicked(confirmBooking: TextView)
        fun onRedClubMembershipSelected(membership: RedClubMembershipBinding)
    }

    /**
     * Builds the adapter with no membership, so a membership card (type 5) made this way is
     * inflated but left unfilled.
     */
    constructor(list: ArrayList<InAppPopupDataModel>, activity: Activity, listener: InAppPopupListener, popupType: Int, booking: CheckInModel.Booking?) : this(list, activity, listener, popupType, booking, null)

    /**
     * Every single-card type shows exactly one row, even if inAppDataList is empty; type 1 and
     * unknown types show one row per list entry, and an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return when (popupType) {
            viewTypeAbandon, viewTypeCheckIn, viewTypeBelmelioAbandon,0,viewTypeRedClub -> 1
            else -> inAppDataList.size
        }
    }

    /**
     * position is ignored, so all rows share one type. Unknown popupType values give -1, which
     * onCreateViewHolder sends to the property-card layout.
     */
    override fun getItemViewType(position: Int): Int = when (popupType) {
        viewTypeInApp -> viewTypeInApp
        viewTypeCheckIn -> viewTypeCheckIn
        0 -> 0
        viewTypeAbandon -> viewTypeAbandon
        viewTypeBelmelioAbandon -> viewTypeBelmelioAbandon
        viewTypeRedClub -> viewTypeRedClub
        else -> -1
    }


    /**
     * Inflates with attachToRoot false, as RecyclerView attaches the view itself. Each cast
     * matches the binding class of its layout and would throw ClassCastException if they
     * disagreed. Types 0 and 2 share one layout and differ only in what onBindViewHolder shows.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            0, viewTypeCheckIn -> {
                val binding = DataBindingUtil.inflate(inflater, R.layout.adapter_extend_in_app_popup, viewGroup, false) as ExtendInAppPopupBinding
                BookingViewHolder(binding)
            }
            viewTypeAbandon -> {
                val binding = DataBindingUtil.inflate(inflater, R.layout.adapter_abandon_in_app_popup, viewGroup, false) as AbandonPopupBinding
                AbandonViewHolder(binding)
            }
            viewTypeBelmelioAbandon -> {
                val binding = DataBindingUtil.inflate(inflater, R.layout.adapter_belmelio_abandon_in_app_popup, viewGroup, false) as BelmelioAbandonPopupBinding
                BelmelioAbandonViewHolder(binding)
            }
            viewTypeRedClub -> {
                val binding = DataBindingUtil.inflate(inflater, R.layout.red_membership_popup, viewGroup, false) as RedClubMembershipBinding
                RedClubViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate(inflater, R.layout.adapter_in_app_popup, viewGroup, false) as InAppPopupBinding
                InAppPopupViewHolder(binding)
            }
        }
    }

    /**
     * Each branch is picked by holder class, not popupType. The single-card branches read their
     * data from constructor fields or AppPreferences, not from position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InAppPopupViewHolder) {
            val model = inAppDataList[position]
            val viewHolder = holder
            val listener = listener
            val binding = viewHolder.binding
            // Loads the hotel image, showing kk_pdp if the load fails.
            GlideImageLoader.loadImageWithError(context, model.imageUrl, binding.ivHotel, R.drawable.kk_pdp)
            binding.setPopupData(model)
            // Runs the data binding now so that text set by hand below is not replaced by a later
            // binding pass.
            binding.executePendingBindings()
            // Missing model fields are sent as "" so every key is always present in the received
            // event.
            val map = HashMap<String, Any?>()
            map["position"] = position
            map["Category"] = "KOOLKOST"
            map["type"] = model.status ?: ""
            // Price is the URL-decoded symbol followed by the price; a null price leaves only the
            // symbol.
            map["property_price"] = AppUtils.urlDecode(model.currencySymbol) + (model.price
                    ?: "")
            map["total_nights"] = model.totalNights ?: ""
            map["Hotel name"] = model.hotelName ?: ""
            map["Location"] = model.hotelLocation ?: ""
            map["hotel_slug"] = model.slug ?: ""
            map["Property Type"] = model.accomodationType ?: ""
            map["Property_Membership"] = model.koolPlanType ?: ""
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_received", map)

            // With no facility list the whole block is skipped: amenities are hidden, and no
            // label, price or click listener is set for this row.
            if (model.facilityModels != null) {
                // Holders are recycled, so old facility views are cleared before new ones are
                // added; without this they would pile up across binds.
                binding.llFacilities.removeAllViews()
                if (model.facilityModels.isNotEmpty()) {
                    binding.amenitiesText.setVisible(true)
                    val metrics = DisplayMetrics()
                    context.windowManager.defaultDisplay.getMetrics(metrics)
                    // The usable width is the screen width minus 32 dp, split into five slots. On
                    // a 1080 px screen at density 3 that is 1080 - 96 = 984 px, and 984 / 5 = 196
                    // px per facility.
                    val width = (metrics.widthPixels - UiUtils.dpToPx(32.0f, context)).toInt()
                    val itemWidth = width / 5
                    // Counts the facilities added so the loop stops after four; the rest are shown
                    // only as a count in "more".
                    var w = 0
                    for (k in model.facilityModels) {
                        val v = LayoutInflater.from(context).inflate(R.layout.layout_facility, null)
                        val imgFacility = v.findViewById<ImageView>(R.id.img_facility)
                        val txtFacility = v.findViewById<TextView>(R.id.txt_facility)
                        // Facilities are looked up in the local database by classStyle; when there
                        // is no match, or its title or icon is empty, an empty label and an empty
                        // image URL are used.
                        val facility = DbHelper.getInstance(context).getFacilityByName(k.classStyle)
                        val labelName = if (facility != null && !TextUtils.isEmpty(facility.facilityTitle)) {
                            facility.facilityTitle
                        } else {
                            ""
                        }
                        txtFacility.text = labelName
                        GlideImageLoader.loadActivityPlaceholderImage(
                            context,
                            if (facility != null && !TextUtils.isEmpty(facility.facilityIcon)) {
                                facility.facilityIcon
                            } else {
                                ""
                            }, imgFacility
                        )
                        val params = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                        binding.llFacilities.addView(v, params)
                        w += 1
                        if (w == 4) {
                            break
                        }
                    }
                } else {
                    binding.amenitiesText.setVisible(false)
                }

                val db = DbHelper.getInstance(context)
                // status picks the heading label and button setup. A status other than the three
                // handled here leaves these views as a recycled holder last set them.
                val isLeadUser = model.status == "leadUser"
                val labelTextView = binding.titleText
                val bookButton = binding.cardTitleText
                val bookSiteButton = binding.dateText


                if (isLeadUser) {
                    db.setTextLabel(labelTextView, "kk_Showed_Interest")
                    // In all three handled statuses the site-visit view is hidden and the book
                    // button shown.
                    bookSiteButton.setVisible(false)
                    bookButton.setVisible(true)
                    // The tag is "recentUser" only for recent viewers and cleared to "" in the
                    // other cases, so a recycled button never keeps a stale tag.
                    bookButton.tag = ""
                } else if (model.status == "siteVisitedUser") {
                    db.setTextLabel(labelTextView, "kk_property_visited")
                    bookSiteButton.setVisible(false)
                    bookButton.setVisible(true)
                    bookButton.tag = ""
                } else if (model.status == "recentUser") {
                    db.setTextLabel(labelTextView, "kk_recently_viewed_interested")
                    bookSiteButton.setVisible(false)
                    bookButton.setVisible(true)
                    bookButton.tag = "recentUser"
                    // For recent viewers the book button text is replaced with the contact-owner
                    // label.
                    db.setTextLabel(bookButton, "kk_contact_kostowner")

                }



                // "more" is visible only when there are more than four facilities.
                if (model.facilityModels.size > 4) {
                    binding.more.setVisible(true)
                } else {
                    binding.more.setVisible(false)
                }
                // The count shown is the facilities beyond the four drawn; six facilities give
                // "+2" followed by moreText.
                binding.more.text = "+" + (model.facilityModels.size - 4) + " " + model.moreText
                binding.tvPrice.text = AppUtils.urlDecode(model.currencySymbol) + model.price
                // The details, book and site-visit views each get their own listener object, which
                // holds this holder, model and position so a click reports the row it was bound
                // with.
                val detailsClickListener = ShowInterestClickListener(
                    viewHolder,
                    model,
                    position,
                    listener
                )
                binding.tvDetails.setOnClickListener(detailsClickListener)

                bookButton.setOnClickListener(ClickActionListener(
                    viewHolder,
                    model,
                    position,
                    listener,
                    1
                ))
                bookSiteButton.setOnClickListener(SiteVisitClickListener(
                    viewHolder,
                    model,
                    position,
                    listener
                ))
            } else {
                binding.amenitiesText.setVisible(false)
            }
        } else if (holder is BookingViewHolder) {
            // Read into a local so the null check applies. With no booking this branch binds
            // nothing, and the card keeps the values in its inflated layout.
            val booking = booking
            if (booking != null){
            val viewHolder = holder
            val listener = listener
            val db = DbHelper.getInstance(context)

            // types names the card for analytics and listeners: "extendingstay" for type 0 and
            // "checkin" for type 2. It stays "" for any other popupType.
            var types = ""
            val binding = viewHolder.binding
            when (popupType) {
                // Extend-stay shows only the title action; check-in shows the details and confirm
                // links instead.
                0 -> {
                    types = "extendingstay"
                    binding.titleText.visibility = View.VISIBLE
                    binding.noteText.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE

                    if(booking.mRedCashEarnedPercent != null) {
                        if ("C".equals("T", ignoreCase = true)) {
                            // Labels hold a "###" placeholder that is replaced with the booking's
                            // earned percentage.
                            val extendReplacement = db.getLabel("extend_kk_redcash_txt").replace("###", booking.mRedCashEarnedPercent, false)
                            binding.roomText.text = extendReplacement
                            val extendTitle = db.getLabel("extend_stay_kk_btn_redcash_txt").replace("###", booking.mRedCashEarnedPercent, false)

                            binding.titleText.text = extendTitle
                        }
                    }
                }
                viewTypeCheckIn -> {
                    types = "checkin"
                    binding.titleText.visibility = View.GONE
                    binding.noteText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    // Without an earned percentage the room text falls back to the plain check-in
                    // confirmation label.
                    if(booking.mRedCashEarnedPercent != null) {

                        if ("C".equals("T", ignoreCase = true)) {
                            val checkinReplacement = db.getLabel("get_redcash_on_confirm_checkins").replace("###", booking.mRedCashEarnedPercent, false)
                            binding.roomText.text = checkinReplacement
                        } else  binding.roomText.text = db.getLabel("bk_confirm_checkin")
                    }else {
                        binding.roomText.text = db.getLabel("bk_confirm_checkin")
                    }
                }
            }


            // Unlike the other cards, this event has no position; a null currency is sent as the
            // text "null".
            val map = HashMap<String, Any?>()
            map["Category"] = "KOOLKOST"
            map["type"] = types
            map["property_price"] = AppUtils.urlDecode(booking.currency) + booking.netAmount
            map["Hotel Price Currency"] = booking.currency ?: "null"
            map["total_nights"] = booking.mNoNights
            map["Hotel name"] = if (booking.mHotelName != null) booking.mHotelName else ""
            map["Location"] = if (booking.mCity != null) booking.mCity else ""
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_received", map)
            GlideImageLoader.loadImageWithError(context, booking.mImage, binding.iconImage, R.drawable.kk_pdp)
            // The booking is bound and flushed before the labels below are set, so those labels
            // are not replaced by the binding.
            binding.setBooking(booking)
            binding.executePendingBindings()
            db.setTextLabel(binding.noteText, "bk_details")
            db.setTextLabel(binding.subtitleText, "bk_confirm_checkin")

            val checkOutDate = booking.mCheckOutDate
            if (checkOutDate != null) {
                // Both calendars are cut to midnight in the default time zone, so the time of day
                // does not change the day count between today and checkout.
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = DateUtils.toMillis(checkOutDate)
                endCalendar[Calendar.MILLISECOND] = 0
                endCalendar[Calendar.SECOND] = 0
                endCalendar[Calendar.MINUTE] = 0
                endCalendar[Calendar.HOUR_OF_DAY] = 0
                val startCalendar = Calendar.getInstance()
                startCalendar[Calendar.MILLISECOND] = 0
                startCalendar[Calendar.SECOND] = 0
                startCalendar[Calendar.MINUTE] = 0
                startCalendar[Calendar.HOUR_OF_DAY] = 0
                // abs makes a past checkout count as positive. Five days ahead gives 5 * 86400000
                // / 86400000 = 5. The division is by a double and then rounded, so a span that
                // is a little short of whole days, such as one 23-hour day, still counts whole days.
                val totalDays = Math.round(Math.abs(endCalendar.timeInMillis - startCalendar.timeInMillis) / (1000 * 60 * 60 * 24.0)).toString()
                // The day count replaces "###" in the booking-complete label; with no checkout
                // date the price text is left unchanged.
                binding.priceText.text = (db.getLabel("extend_kk_booking_complete_txt").replace("###", totalDays, false))
            }
            // The location line is set only when a city exists. It reads "city | dd MMM - dd MMM",
            // with both dates converted from yyyy-MM-dd.
            if (booking.mCity != null) binding.dateText.text = (booking.mCity + " | "
                    + DateUtils.formatDate(booking.mCheckInDate, "yyyy-MM-dd", "dd MMM") + " - "
                    + DateUtils.formatDate(booking.mCheckOutDate, "yyyy-MM-dd", "dd MMM"))
            // Reads as counts joined with labels, for example 1 room, 2 guests and 3 nights give
            // "1 <room>, 2 <guests>, 3 <nights>" with each label taken from the database.
            binding.statusText.text = (booking.mNoRooms.toString() + " " + db.getLabel("bk_room") + ", "
                    + booking.mGuestCount + " " + db.getLabel("hm_total_guests") + ", "
                    + booking.mNoNights + " " + db.getLabel("hm_per_nights"))
            // Each listener gets this adapter and the types value, so its click can be reported
            // with the card's kind. The title uses setOnSingleClickListener with a 1000 ms
            // interval.
            binding.noteText.setOnClickListener(BookingDetailClickListener(viewHolder, this, booking, types))
            binding.subtitleText.setOnClickListener(ItemClickListener3(booking, listener, this, types, 1))
            binding.titleText.setOnSingleClickListener(1000L, ExtendStayAction(viewHolder, this, booking, types))
        }
        } else if (holder is AbandonViewHolder) {
            val viewHolder = holder
            val listener = listener
            val db = DbHelper.getInstance(context)
            // The first read only checks that a saved abandoned booking exists; the second
            // supplies the model. With none saved, nothing on the card is bound.
            if (AppPreferences.getInstance(context).getAbandonBooking() != null) {
                val abandonModel = AppPreferences.getInstance(context).getAbandonBooking()
                val title = db.getLabel("kk_good_choice_txt")
                val binding = viewHolder.binding
                binding.titleText.text = title
                // This card offers continue booking only; the details button is hidden.
                binding.bookNowBtn.visibility = View.VISIBLE
                binding.detailsBtn.visibility = View.GONE
                db.setTextLabel(binding.confirmBookingBtn, "rc_continue_booking")


                val booking = abandonModel!!.dataModel.mBooking
                val map = HashMap<String, Any?>()
                map["position"] = position
                map["Category"] = "KOOLKOST"
                // comingFrom 0 reports the abandon as from the summary step; any other value
                // reports it as from payment.
                map["type"] = if (abandonModel.comingFrom == 0)
                    "cartabandon-summary" else "cartabandon-payment"
                map["property_price"] = AppUtils.urlDecode(booking.mCurrencySymbol) + (booking.mDisplayNetAmount ?: "")
                map["total_nights"] = booking.mNoOfNights
                map["Hotel name"] = if (booking.mHotelName != null) booking.mHotelName else ""
                map["Location"] = booking.hotelLocation ?: ""
                map["hotel_slug"] = abandonModel.slug ?: ""
                map["Property Type"] = booking.mAccommodationType ?: ""
                // Sent as the literal text "null" because these bookings carry no membership plan.
                map["Property_Membership"] = "null"

                AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_received", map)

                GlideImageLoader.loadImageWithError(
                    context,
                    abandonModel.hotelImg,
                    binding.ivHotel, R.drawable.kk_pdp
                )

                binding.tvHotelName.text = abandonModel.hotelName
                binding.tvRoomType.text = abandonModel.dataModel.mBooking.mRoomType
                db.setTextLabel(binding.detailsBtn, "bk_details")
                // Address, nights and the continue button are set only when a check-in date
                // exists; without one the button has no listener from this bind. The days until
                // check-in go to the click tracker.
                if (abandonModel.dataModel.mBooking.mCheckInDate != null) {
                    val mDaysUntil = DateUtils.daysUntil(abandonModel.dataModel.mBooking.mCheckInDate)
                    if (abandonModel.dataModel.mBooking.mHotelAddress != null) binding.tvAddress.text = (abandonModel.dataModel.mBooking.mHotelAddress + " | "
                            + DateUtils.formatDate(abandonModel.dataModel.mBooking.mCheckInDate, "yyyy-MM-dd", "dd MMM") + " - "
                            + DateUtils.formatDate(abandonModel.dataModel.mBooking.mCheckOutDate, "yyyy-MM-dd", "dd MMM"))
                    binding.tvNights.text = (abandonModel.dataModel.mBooking.mNoOfRooms.toString() + " " + db.getLabel("bk_room") + ", "
                            + abandonModel.dataModel.mBooking.mGuestCount + " " + db.getLabel("hm_total_guests") + ", "
                            + abandonModel.dataModel.mBooking.mNoOfNights + " " + db.getLabel("hm_per_nights"))
                    binding.confirmBookingBtn.setOnSingleClickListener(1000L, PropertyPopupClickTracker(abandonModel, viewHolder, position, listener, mDaysUntil))
                }
            }
        } else if (holder is BelmelioAbandonViewHolder) {
            val viewHolder = holder
            val listener = listener
            val db = DbHelper.getInstance(context)
            // Reads the separately saved hotel booking; its analytics use the "HOTELS" category
            // instead of "KOOLKOST".
            val belmelioAbandonModel: IncompleteBookingModel? = AppPreferences.getInstance(context).abandonBookingBelmelio
            if (belmelioAbandonModel != null) {
                val booking = belmelioAbandonModel!!.dataModel.mBooking
                val map = HashMap<String, Any?>()
                map["position"] = position
                map["Category"] = "HOTELS"
                map["type"] = if (belmelioAbandonModel.comingFrom == 0)
                    "cartabandon-summary" else "cartabandon-payment"
                map["property_price"] = AppUtils.urlDecode(booking.mCurrencySymbol) + (booking.mDisplayNetAmount ?: "")
                map["total_nights"] = booking.mNoOfNights
                map["Hotel name"] = if (booking.mHotelName != null) booking.mHotelName else ""
                map["Location"] = booking.hotelLocation ?: ""
                map["hotel_slug"] = belmelioAbandonModel.slug ?: ""
                map["Property Type"] = booking.mAccommodationType ?: ""
                map["Property_Membership"] = "null"

                AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_received", map)
                val binding = viewHolder.binding
                db.setTextLabel(binding.confirmBookingBtn, "rc_continue_booking")

                // Hotel cards fall back to rd_pdp instead of kk_pdp.
                GlideImageLoader.loadImageWithError(context, belmelioAbandonModel.hotelImg, binding.ivHotel, R.drawable.rd_pdp)
                binding.tvHotelName.text = belmelioAbandonModel.hotelName
                // Set to the room type first; it stays that way only when there is no MRP amount,
                // since the block below then writes nothing.
                binding.tvStrikeAmt.text = belmelioAbandonModel.dataModel.mBooking.mRoomType
                db.setTextLabel(binding.tvPerNight, "incomplete_booking_per_night")
                // (A task the card posted 500 ms after binding, BelmelioRefreshTask, is not in the tree.)
                try {
                    // The MRP amount is a string parsed to Double; text that does not parse throws
                    // into the catch, which shows the raw string after the symbol.
                    val format = if (belmelioAbandonModel.dataModel != null && belmelioAbandonModel.dataModel.mBooking != null && belmelioAbandonModel.dataModel.mBooking.mMrpAmount != null) {
                        belmelioAbandonModel.dataModel.mBooking.mMrpAmount.toDouble()
                    } else null


                    format?.let {
                        // The struck-out price is MRP plus add-ons, plus the membership price when
                        // it was chosen. MRP "1000", add-ons 200 and membership "300" give 1500,
                        // formatted in userTempCurrency. A null membership amount throws at !!,
                        // and the catch then shows the raw MRP.
                        if (belmelioAbandonModel.isRedClubChecked) {
                            binding.tvStrikeAmt.setStrikeText(AppUtils.urlDecode(belmelioAbandonModel.dataModel?.mBooking?.mDisplayCurrencySymbol) + " " + AppUtils.formatCurrency(it +
                                    belmelioAbandonModel.totalAddonsAmount + belmelioAbandonModel.dataModel?.mBooking?.mRedClubPurchaseAmount!!.toDouble(), belmelioAbandonModel.userTempCurrency));

                        } else {

                            binding.tvStrikeAmt.setStrikeText(AppUtils.urlDecode(belmelioAbandonModel.dataModel?.mBooking?.mDisplayCurrencySymbol) + " " + AppUtils.formatCurrency(it +
                                    belmelioAbandonModel.totalAddonsAmount, belmelioAbandonModel.userTempCurrency));

                        }
                    }
                } catch (e: Exception) {
                    binding.tvStrikeAmt.setStrikeText( AppUtils.urlDecode(belmelioAbandonModel.dataModel?.mBooking?.mDisplayCurrencySymbol) + " " + belmelioAbandonModel.dataModel?.mBooking?.mMrpAmount)

                }

                // The net amount is formatted as a number; if it is null or does not parse, the
                // catch shows its raw value after the symbol.
                try {
                    binding.tvNetAmt.text = AppUtils.urlDecode(belmelioAbandonModel.dataModel?.mBooking?.mDisplayCurrencySymbol) + " " + AppUtils.formatCurrency(belmelioAbandonModel.dataModel?.mBooking?.mDisplayNetAmount!!.toDouble(), belmelioAbandonModel.userTempCurrency)
                } catch (e: Exception) {
                    binding.tvNetAmt.text = AppUtils.urlDecode(belmelioAbandonModel.dataModel?.mBooking?.mDisplayCurrencySymbol) + " " + belmelioAbandonModel.dataModel?.mBooking?.mDisplayNetAmount
                }
                if (belmelioAbandonModel.dataModel.mBooking.mCheckInDate != null) {
                    val mDaysUntil = DateUtils.daysUntil(belmelioAbandonModel.dataModel.mBooking.mCheckInDate)
                    if (belmelioAbandonModel.dataModel.mBooking.mHotelAddress != null) binding.tvAddress.text = (belmelioAbandonModel.dataModel.mBooking.mHotelAddress + " | "
                            + DateUtils.formatDate(belmelioAbandonModel.dataModel.mBooking.mCheckInDate, "yyyy-MM-dd", "dd MMM") + " - "
                            + DateUtils.formatDate(belmelioAbandonModel.dataModel.mBooking.mCheckOutDate, "yyyy-MM-dd", "dd MMM"))
                    binding.confirmBookingBtn.setOnSingleClickListener(1000L, PropertyPopupClickTracker2(belmelioAbandonModel, viewHolder,
                            position, listener, mDaysUntil))
                }
                // When the booking was left at payment, the host is told about the continue button
                // as soon as the card binds, with no tap. This happens on every bind of the card.
                if (belmelioAbandonModel.comingFrom == 1) {
                    listener.onConfirmButtonClicked(binding.confirmBookingBtn)
                }
            }
        } else if(holder is RedClubViewHolder){
            // With no membership nothing is bound. A RedClubViewHolder is only made for type 5, so
            // the when always runs bindMembership here.
            redClubMembership?.let {
                val viewHolder = holder
                val listener = listener
                when (popupType) {
                    viewTypeRedClub -> {
                        viewHolder.binding.bindMembership(it)
                    }
                }
                // The action button and plan image get separate dispatchers, told apart by their
                // first argument, 1 or 2.
                viewHolder.binding.actionButton.setOnClickListener(RedClubClickListener(1,listener,viewHolder))
                viewHolder.binding.planImage.setOnClickListener(ClickDispatcher2(2, this, context))
            }
        }
    }

    inner class InAppPopupViewHolder(val binding: InAppPopupBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds the clicked event for a property card; purpose says which control was used. A
         * null model sends only position, purpose and category.
         */
        fun trackPopupClick(model: InAppPopupDataModel?, position: Int, purpose: String) {
            val map = HashMap<String, Any>()
            map["position"] = position
            map["Purpose"] = purpose
            map["Category"] = "KOOLKOST"
            if (model != null) {
                map["type"] = model.status ?: ""
                map["property_price"] = AppUtils.urlDecode(model.currencySymbol) + (model.price
                        ?: "")
                map["total_nights"] = model.totalNights ?: ""
                map["Hotel name"] = model.hotelName ?: ""
                map["Location"] = model.hotelLocation ?: ""
                map["hotel_slug"] = model.slug ?: ""
                map["Property Type"] = model.accomodationType ?: ""
                map["Property_Membership"] = model.koolPlanType ?: ""
            }
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_clicked", map)
        }
    }
    /**
     * The holders below only keep their binding; every view change happens in onBindViewHolder.
     */
    inner class BookingViewHolder(val binding: ExtendInAppPopupBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AbandonViewHolder(val binding: AbandonPopupBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BelmelioAbandonViewHolder(val binding: BelmelioAbandonPopupBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RedClubViewHolder(val binding: RedClubMembershipBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Builds the clicked event for the booking cards. With no booking only purpose and
         * category are sent. An empty currency sends the net amount alone, and a missing hotel
         * name or city is sent as "null" instead of the "" used in the received event.
         */
        fun trackPropertyPopupClick(adapter: InAppPopupAdapter, booking: CheckInModel.Booking?, type: String, purpose: String) {
            val map = HashMap<String, Any?>()
            map["Purpose"] = purpose
            map["Category"] = "KOOLKOST"
            if (booking != null) {

                map["type"] = type
                if (!booking.currency.isNullOrEmpty()) {
                    map["property_price"] = AppUtils.urlDecode(booking.currency) + booking.netAmount
                } else {
                    map["property_price"] = booking.netAmount
                }
                map["Hotel Price Currency"] = booking.currency ?: "null"
                map["total_nights"] = booking.mNoNights
                map["Hotel name"] = if (booking.mHotelName != null) booking.mHotelName else "null"
                map["Location"] = if (booking.mCity != null) booking.mCity else "null"
            }
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_clicked", map)
        }
    }

}
