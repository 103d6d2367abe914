/*
 * Binds one row of a bookings list together with its personalised add-on card. init looks up the
 * row views, wires click handlers and picks button styling by viewType. The alias fields let the
 * list adapter fill those views later. Taps on call, cancel request, extend, upgrade and need-help
 * reach onClick, which reads the booking from the clicked view's tag and drives
 * MyBookingsFragment. bindAddOn draws the card from the addOn and booking fields, and
 * showCounterState and showCheckboxState flip flags on the AddOn so the next bind picks the
 * matching branch. Adapter and dialog callbacks all end in updateAddOnTotal, which keeps a running
 * amount on the booking and a count on the holder and enables checkout from them.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.Data
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.model.BookingModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import com.belmelio.app.util.CustomTypefaceSpan
import com.belmelio.app.util.RoundRectCornerImageView

import hyogeun.github.com.colorratingbarlib.ColorRatingBar

import androidx.core.content.ContextCompat
/**
 * One holder object receives callbacks from the add-on adapter, the menu dialog and booking
 * messages through the interfaces it implements. onClick and the upgrade branch cast
 * bookingsFragment and fragment to MyBookingsFragment, so passing any other type makes those taps
 * throw ClassCastException. fragmentManager may be null, and then the menu and info dialogs are
 * simply not shown.
 */
class AddonViewHolder(
    view: View,
    @JvmField
    val fragment: BookingsFragmentCallback,
    @JvmField
    val viewType: Int,
    @JvmField
    val bookingsFragment: BookingItemClickListener,
    @JvmField
    val fragmentManager: FragmentManager?,
    @JvmField
    val listener: BookingMessageListener
) : RecyclerView.ViewHolder(view), View.OnClickListener, AddOnListener, MenuDialogFragment.MenuListener, BookingMessageListener,
    AddOnsCallbacks, AddOnsAdapter.AddOnListener {
    /**
     * Night count for the booking. setBreakupText prints it, and bindAddOn divides a food add-on's
     * price by it, but only when it and guestCount are both above zero.
     */
    @JvmField
    var hotelNights = 0
    /**
     * Row rank, sent as the "rank" property of the room-upgrade click event.
     */
    @JvmField
    var rank = 0
    /**
     * onAddOnSelected calls this adapter outside long-stay mode, so it must be assigned before
     * such a callback or the lateinit access throws.
     */
    lateinit var addOnAdapter: AddOnsAdapter
    /**
     * The add-on drawn by bindAddOn and changed by the counter and checkbox helpers, all of which
     * read it, so it must be set first. Their setters change this shared AddOn instance in place.
     */
    lateinit var addOn: AddOn
    @JvmField
    var addOnList: ArrayList<AddOn>? = null
    /**
     * Booking shown in the row. The report-issue tap, bindAddOn and updateAddOnTotal all
     * dereference it with !!, so it must be set before any of them run.
     */
    @JvmField
    var booking: BookingModel? = null
    /**
     * Paired with hotelNights for the per-guest-per-night price and for the nights and guests
     * suffix in the food description.
     */
    @JvmField
    var guestCount = 0
    /**
     * When true, onAddOnSelected rebinds this holder's single add-on; when false, it refreshes the
     * matching row of addOnAdapter. showAddOnMenu resets it to false.
     */
    @JvmField
    var isLongStayMode = false
    /**
     * onAddOnSelected looks up adapter positions here by equality, so it has to list the same
     * items in the same order as addOnAdapter.
     */
    lateinit var currentAddOns: ArrayList<AddOn>
    /**
     * Items picked when totals are counted rather than summed. updateAddOnTotal raises it, lowers
     * it or zeroes it, and any value above zero enables checkout even when no amount has been
     * added.
     */
    @JvmField
    var selectedAddOnCount = 0
    /**
     * Label source: setTextLabel and getLabel fill texts by key, such as "need_help" and
     * "call_property" in init.
     */
    @JvmField
    val localizer: DbHelper
    @JvmField
    val reportIssueTv: TextView
    @JvmField
    val channelUrl: TextView
    @JvmField
    val fragClaimWonReward: FrameLayout
    @JvmField
    val wonScratchCardTv: TextView
    @JvmField
    val titleTextView: TextView
    @JvmField
    val addOnImageView: RoundRectCornerImageView
    @JvmField
    val vendorNameTextView: TextView
    @JvmField
    val amountTextView: TextView
    @JvmField
    val actionTextView: TextView
    @JvmField
    val addOnDescriptionTextView: TextView
    @JvmField
    val lastPurchaseTextView: TextView
    @JvmField
    val counterTextView: TextView
    @JvmField
    val buttonPlus: Button
    @JvmField
    val buttonMinus: Button
    @JvmField
    val breakupTextView: TextView
    @JvmField
    val guestLabelTextView: TextView
    @JvmField
    val counterViewLayout: LinearLayout
    @JvmField
    val hotelImageView: ImageView
    @JvmField
    val hotelNameTextView: TextView
    @JvmField
    val hotelCityTextView: TextView
    @JvmField
    val dateTextView: TextView
    @JvmField
    val statusTv: TextView
    @JvmField
    val txt_your_rating_title: TextView
    @JvmField
    val postStayLayout: LinearLayout
    @JvmField
    val preStayLayout: LinearLayout
    @JvmField
    val txt_room_night: TextView
    @JvmField
    val ratingBar: ColorRatingBar
    @JvmField
    val bankOffersLayout: View
    @JvmField
    val bankOffer1TextView: TextView
    @JvmField
    val bankOffer2TextView: TextView
    @JvmField
    val payNowButton: Button
    @JvmField
    val onlineCheckinButton: Button
    @JvmField
    val rateNowButton: Button
    @JvmField
    val rebookButton: Button
    @JvmField
    val space1: Space
    @JvmField
    val space2: Space
    @JvmField
    val addOnsStatusTextView: TextView
    @JvmField
    val addOnsAvailableStatusTextView: TextView
    @JvmField
    val payAtHotelStatusTextView: TextView
    @JvmField
    val txt_online_checkin_na: TextView
    @JvmField
    val descriptionTextView: TextView
    @JvmField
    val recommendationTitleTextView: TextView
    @JvmField
    val addOnPersonalWidgetCard: CardView
    @JvmField
    val upgradeRoomTextView: TextView
    @JvmField
    val roomTypeTextView: TextView
    @JvmField
    val dashedView: View
    @JvmField
    val addOnsRecyclerView: RecyclerView
    @JvmField
    val proceedToCheckoutButton: Button
    @JvmField
    val totalSavingsTextView: TextView
    /**
     * Nullable, and checked before error logging. bindAddOn still dereferences it with !!, both
     * for a recommendation count above one and for the analytics hotel code.
     */
    @JvmField
    val userSession: AppPreferences?
    @JvmField
    val ll_koolkost_stay: LinearLayout
    @JvmField
    val callPropertyButton: Button
    @JvmField
    val extendBookingButton: Button
    @JvmField
    val koolKostSpace: Space
    @JvmField
    val txt_need_help: TextView
    @JvmField
    val btn_cancel_request: Button
    @JvmField
    val loyaltyPlanRootLyt: LoyaltyPlanInfoWidget
    @JvmField
    val tv_meeting_point: TextView
    @JvmField
    val ll_apartment_pre_stay: LinearLayout
    @JvmField
    val ll_normal_pre_stay: LinearLayout
    @JvmField
    val ll_check_in: LinearLayout
    @JvmField
    val ll_map: LinearLayout
    @JvmField
    val ll_call: LinearLayout
    @JvmField
    val tv_call: TextView
    @JvmField
    val tv_view_map: TextView
    @JvmField
    val tv_check_in_btn: TextView
    /**
     * These three start null and are filled in init. The try around their lookup leaves any view
     * it did not reach as null.
     */
    @JvmField
    var countDownTimerLayout: LinearLayout? = null
    @JvmField
    var countDownTimerLabel: TextView? = null
    @JvmField
    var countDownTimerValue: TextView? = null

    /**
     * Runs once per holder: it looks up views, sets the list layout and click wiring, applies
     * fonts and labels, and styles buttons from viewType. Nothing here reads booking or addOn, so
     * those can be set later when the row is bound.
     */
    init {
        localizer = DbHelper.getInstance(view.context)
        reportIssueTv = view.findViewById(R.id.reportIssueTv)
        channelUrl = view.findViewById(R.id.channel_Url)
        fragClaimWonReward = view.findViewById(R.id.fragClaimWonReward)
        wonScratchCardTv = view.findViewById(R.id.wonScratchCardTv)
        titleTextView = view.findViewById(R.id.tvAddonTitle)
        addOnImageView = view.findViewById(R.id.imageAddon)
        vendorNameTextView = view.findViewById(R.id.tvVendarname)
        amountTextView = view.findViewById(R.id.tvaddonAmount)
        actionTextView = view.findViewById(R.id.tvActionButton)
        addOnDescriptionTextView = view.findViewById(R.id.tvDescription)
        lastPurchaseTextView = view.findViewById(R.id.tvLastPurchase)
        counterTextView = view.findViewById(R.id.tvCounter)
        buttonPlus = view.findViewById(R.id.buttonPlus)
        buttonMinus = view.findViewById(R.id.buttonMinus)
        breakupTextView = view.findViewById(R.id.tvBreakup)
        guestLabelTextView = view.findViewById(R.id.tvGuestLabel)
        counterViewLayout = view.findViewById(R.id.llCounterControl)
        hotelImageView = view.findViewById(R.id.img_hotel)
        hotelNameTextView = view.findViewById(R.id.txt_hotel_name)
        hotelCityTextView = view.findViewById(R.id.txt_address_city)
        dateTextView = view.findViewById(R.id.txt_booking_date)
        statusTv = view.findViewById(R.id.txt_status_detail)
        txt_your_rating_title = view.findViewById(R.id.txt_your_rating_title)
        postStayLayout = view.findViewById(R.id.ll_post_stay)
        preStayLayout = view.findViewById(R.id.ll_pre_stay)
        txt_room_night = view.findViewById(R.id.txt_room_night)
        ratingBar = view.findViewById(R.id.rating_bar)
        bankOffersLayout = view.findViewById(R.id.ll_bank_offers)
        bankOffer1TextView = view.findViewById(R.id.txt_bank_offer1)
        bankOffer2TextView = view.findViewById(R.id.txt_bank_offer2)
        payNowButton = view.findViewById(R.id.btn_pay_now)
        onlineCheckinButton = view.findViewById(R.id.btn_online_checkin)
        rateNowButton = view.findViewById(R.id.btn_rate_now)
        rebookButton = view.findViewById(R.id.btn_rebook)
        space1 = view.findViewById(R.id.space1)
        space2 = view.findViewById(R.id.space2)
        addOnsStatusTextView = view.findViewById(R.id.tv_add_ons_status)
        addOnsAvailableStatusTextView = view.findViewById(R.id.tv_add_ons_available_status)
        payAtHotelStatusTextView = view.findViewById(R.id.tv_pay_at_hotel_status)
        txt_online_checkin_na = view.findViewById(R.id.txt_online_checkin_na)
        descriptionTextView = view.findViewById(R.id.tv_description)
        recommendationTitleTextView = view.findViewById(R.id.tvRecommendationTitle)
        addOnPersonalWidgetCard = view.findViewById(R.id.cvAddonPersonalWidget)
        upgradeRoomTextView = view.findViewById(R.id.tv_upgrade_room)
        roomTypeTextView = view.findViewById(R.id.tv_room_type)
        view.findViewById<TextView>(R.id.tv_discount)
        dashedView = view.findViewById(R.id.view_dashed)
        addOnsRecyclerView = view.findViewById(R.id.rv_addons)
        proceedToCheckoutButton = view.findViewById(R.id.bt_proceed_to_checkout)
        totalSavingsTextView = view.findViewById(R.id.tvTotalSavings)
        // Vertical, non-reversed layout, so the add-on rows stack top to bottom in the nested
        // list.
        addOnsRecyclerView.layoutManager = LinearLayoutManager(addOnsRecyclerView.context, RecyclerView.VERTICAL, false)
        userSession = AppPreferences.getInstance(view.context)
        // Declares that adapter content changes don't alter the RecyclerView's own size, so
        // notifyItemChanged from onAddOnSelected doesn't force the list view to re-measure.
        addOnsRecyclerView.setHasFixedSize(true)
        ll_koolkost_stay = view.findViewById(R.id.ll_koolkost_stay)
        callPropertyButton = view.findViewById(R.id.btn_callProperty)
        extendBookingButton = view.findViewById(R.id.btn_extend_booking)
        koolKostSpace = view.findViewById(R.id.space_koolkost)
        txt_need_help = view.findViewById(R.id.txt_need_help)
        btn_cancel_request = view.findViewById(R.id.btn_cancel_request)
        loyaltyPlanRootLyt = view.findViewById(R.id.loyaltyPlanRootLyt)
        loyaltyPlanRootLyt.tag = view.resources.getString(R.string.mybooking)
        // These four views route to onClick, which switches on the view id. Each must carry a
        // BookingModel in its tag before it is tapped.
        txt_need_help.setOnClickListener(this)
        callPropertyButton.setOnClickListener(this)
        extendBookingButton.setOnClickListener(this)
        btn_cancel_request.setOnClickListener(this)
        tv_meeting_point = view.findViewById(R.id.tv_meeting_point)
        ll_apartment_pre_stay = view.findViewById(R.id.ll_apartment_pre_stay)
        ll_normal_pre_stay = view.findViewById(R.id.ll_normal_pre_stay)
        ll_check_in = view.findViewById(R.id.ll_check_in)
        ll_map = view.findViewById(R.id.ll_map)
        ll_call = view.findViewById(R.id.ll_call)
        tv_call = view.findViewById(R.id.tv_call)
        tv_view_map = view.findViewById(R.id.tv_view_map)
        tv_check_in_btn = view.findViewById(R.id.tv_check_in_btn)
        // Report-issue tap: logs a chat-opened event, then builds a ChannelUrl from the booking
        // and opens one of two screens depending on channel_url.
        reportIssueTv.setOnClickListener(View.OnClickListener {
            // Non-null assertion: a tap that arrives before booking is set throws here.
            val booking = this.booking!!
            val map = HashMap<String, Any?>()
            map["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking.hotelName)
            map["Check in date"] = AnalyticsUtils3.valueOrNullString(booking.checkInDate)
            map["Check out date"] = AnalyticsUtils3.valueOrNullString(booking.checkOutDate)
            map["Booking ID"] = AnalyticsUtils3.valueOrNullString(booking.bookingId)
            map["hotel code"] = AnalyticsUtils3.valueOrNullString(booking.id.toString())
            map["source"] = AnalyticsUtils3.valueOrNullString("booking_list")
            AnalyticsUtils3.trackCleverTapEvent("Belmelio Chat opened", map)
            val chatChannelUrl: String = booking.channel_url
            val bookingId = booking.bookingId
            val roomCode = booking.mRoomCode
            val url = ChannelUrl()
            url.setSaltStr(booking.bookingSalt)
            url.setChannelStr(chatChannelUrl)
            url.setBookingId(bookingId)
            url.setPropertyName(booking.hotelName)
            url.setHotelCode(booking.property.mSiteId.toString())
            url.setShowfeedback(booking.showChatFeedback)
            // A channel url of "false" means no chat channel exists yet
            if (chatChannelUrl.equals("false", ignoreCase = true)) {
                // Both branches pass the same ChannelUrl under "data"; only the target activity
                // differs.
                val intent = Intent(itemView.context, VocInstructionsActivity::class.java)
                intent.putExtra("data", url)
                itemView.context.startActivity(intent)
            } else {
                val intent = Intent(itemView.context, GroupChannelActivity::class.java)
                intent.putExtra("data", url)
                itemView.context.startActivity(intent)
            }
        })
        // Failures in this block and the next are only logged, and only when a preferences object
        // exists with crash reporting on. The holder carries on without the timer views or the pin
        // icon.
        try {
            countDownTimerLayout = view.findViewById(R.id.llCountDownTimer)
            countDownTimerLabel = view.findViewById(R.id.tvCountDownTimerLabel)
            countDownTimerValue = view.findViewById(R.id.tvCountDownTimerValue)
        } catch (e: Exception) {
            val preferences = userSession
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        try {
            statusTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(statusTv.context, R.drawable.ic_location_pin), null, null, null
            )
        } catch (e: Exception) {
            val preferences = userSession
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        // Fonts are fixed at creation. Binding later changes only text, so these typefaces hold
        // for the holder's whole life.
        UiUtils.setBoldTextFont(hotelNameTextView)
        UiUtils.setRegularTextFont(hotelCityTextView)
        UiUtils.setRegularTextFont(dateTextView)
        UiUtils.setRegularTextFont(statusTv)
        UiUtils.setRegularTextFont(txt_room_night)
        UiUtils.setRegularTextFont(txt_your_rating_title)
        UiUtils.setBoldTextFont(bankOffer1TextView)
        UiUtils.setBoldTextFont(bankOffer2TextView)
        UiUtils.setBoldButtonFont(onlineCheckinButton)
        UiUtils.setBoldButtonFont(payNowButton)
        UiUtils.setBoldButtonFont(rebookButton)
        UiUtils.setBoldButtonFont(rateNowButton)
        localizer.setTextLabel(txt_need_help, "need_help")
        localizer.setTextLabel(callPropertyButton, "call_property")
        // viewType 1 gets the orange theme, shows Need help and hides the loyalty widget. Other
        // types get red styling and hide Need help, but leave the loyalty widget's visibility as
        // the layout sets it. viewType is fixed per holder, so a recycled holder never switches
        // theme.
        if (viewType == 1) {
            onlineCheckinButton.setBackgroundResource(R.drawable.shape_orange_button)
            rateNowButton.setBackgroundResource(R.drawable.shape_orange_button)
            payNowButton.setBackgroundResource(R.drawable.shape_orange_border)
            rebookButton.setBackgroundResource(R.drawable.shape_orange_border)
            btn_cancel_request.setBackgroundResource(R.drawable.shape_orange_border)
            btn_cancel_request.setTextColor(view.resources.getColor(R.color.kool_kost_theme_color))
            payNowButton.setTextColor(view.resources.getColor(R.color.kool_kost_theme_color))
            rebookButton.setTextColor(view.resources.getColor(R.color.kool_kost_theme_color))
            txt_need_help.visibility = View.VISIBLE
            loyaltyPlanRootLyt.visibility = View.GONE
        } else {
            onlineCheckinButton.setBackgroundResource(R.drawable.solid_rect_red)
            rateNowButton.setBackgroundResource(R.drawable.solid_rect_red)
            payNowButton.setBackgroundResource(R.drawable.hollow_rect_red)
            rebookButton.setBackgroundResource(R.drawable.hollow_rect_red)
            btn_cancel_request.setBackgroundResource(R.drawable.hollow_rect_red)
            btn_cancel_request.setTextColor(view.resources.getColorStateList(R.color.selector_red_white))
            payNowButton.setTextColor(view.resources.getColorStateList(R.color.selector_red_white))
            rebookButton.setTextColor(view.resources.getColorStateList(R.color.selector_red_white))
            txt_need_help.visibility = View.GONE
        }
    }

    // The row views under the names BookingListAdapter binds them by (the same views as above).
    @JvmField val reportIssueText: TextView = reportIssueTv
    @JvmField val channelUrlText: TextView = channelUrl
    @JvmField val claimRewardContainer: FrameLayout = fragClaimWonReward
    @JvmField val wonScratchCardText: TextView = wonScratchCardTv
    @JvmField val hotelImage: ImageView = hotelImageView
    @JvmField val hotelNameText: TextView = hotelNameTextView
    @JvmField val hotelCityText: TextView = hotelCityTextView
    @JvmField val stayDatesText: TextView = dateTextView
    @JvmField val statusDetailText: TextView = statusTv
    @JvmField val yourRatingTitleText: TextView = txt_your_rating_title
    @JvmField val roomNightText: TextView = txt_room_night
    @JvmField val bankOffersView: View = bankOffersLayout
    @JvmField val bankOffer1Text: TextView = bankOffer1TextView
    @JvmField val bankOffer2Text: TextView = bankOffer2TextView
    @JvmField val addOnsStatusText: TextView = addOnsStatusTextView
    @JvmField val addOnsAvailableStatusText: TextView = addOnsAvailableStatusTextView
    @JvmField val payAtHotelStatusText: TextView = payAtHotelStatusTextView
    @JvmField val onlineCheckinNaText: TextView = txt_online_checkin_na
    @JvmField val descriptionText: TextView = descriptionTextView
    @JvmField val recommendationTitleText: TextView = recommendationTitleTextView
    @JvmField val addOnCardView: CardView = addOnPersonalWidgetCard
    @JvmField val upgradeRoomText: TextView = upgradeRoomTextView
    @JvmField val roomTypeText: TextView = roomTypeTextView
    @JvmField val totalSavingsText: TextView = totalSavingsTextView
    @JvmField val koolkostStayLayout: LinearLayout = ll_koolkost_stay
    @JvmField val koolkostSpace: Space = koolKostSpace
    @JvmField val needHelpText: TextView = txt_need_help
    @JvmField val cancelRequestButton: Button = btn_cancel_request
    @JvmField val loyaltyPlanWidget: LoyaltyPlanInfoWidget = loyaltyPlanRootLyt
    @JvmField val meetingPointText: TextView = tv_meeting_point
    @JvmField val apartmentPreStayLayout: LinearLayout = ll_apartment_pre_stay
    @JvmField val normalPreStayLayout: LinearLayout = ll_normal_pre_stay
    @JvmField val checkInLayout: LinearLayout = ll_check_in
    @JvmField val mapLayout: LinearLayout = ll_map
    @JvmField val callLayout: LinearLayout = ll_call
    @JvmField val callText: TextView = tv_call
    @JvmField val viewMapText: TextView = tv_view_map
    @JvmField val checkInButtonText: TextView = tv_check_in_btn
    /**
     * Property initializers after init run after it in declaration order, so every copy here sees
     * the views init found. The three countdown copies take their values at construction and don't
     * follow later writes to the var fields. Placed above init, they would capture null.
     */
    @JvmField val countDownLayout: LinearLayout? = countDownTimerLayout
    @JvmField val countDownLabelText: TextView? = countDownTimerLabel
    @JvmField val countDownValueText: TextView? = countDownTimerValue

    /**
     * Opens the menu dialog for an add-on, and does nothing without a booking or a fragment
     * manager. It switches the holder out of long-stay mode first, so the selection callback
     * refreshes addOnAdapter instead of rebinding a single add-on.
     */
    override fun showAddOnMenu(addOn: AddOn) {
        val booking = this.booking
        if (booking != null) {
            val fragmentManager = this.fragmentManager
            if (fragmentManager != null) {
                this.isLongStayMode = false
                val hotelName = booking.hotelName
                val roomName = booking.mRoomType
                val menuDialogFragment = MenuDialogFragment()
                val bundle = Bundle()
                // The dialog reads these arguments by key. This holder itself goes under
                // "listener" so its MenuListener methods receive the result, and "source" marks
                // the bookings list.
                bundle.putSerializable("addon_data", addOn)
                bundle.putSerializable("listener", this)
                bundle.putString("hotel_name", hotelName)
                bundle.putString("room_type", roomName)
                bundle.putString("source", "bookinglist")
                menuDialogFragment.arguments = bundle
                menuDialogFragment.show(fragmentManager, "menu_addons_fragment")
            }
        }
    }

    /**
     * Builds "(nights label, guests label)" from hotelNights and the guests argument, with each
     * label fetched from AddOnAnalytics for its count. For example, hotelNights 2 and guests 3
     * give "(2 <nights>, 3 <guests>)".
     */
    fun setBreakupText(guests: Int) {
        // The builder already holds "(" plus the nights count and a space before the labels are
        // appended below.
        val builder = StringBuilder("(").append(this.hotelNights).append(" ")
        val nights = this.hotelNights
        val breakupTextView = this.breakupTextView
        breakupTextView.text = builder
            .append(AddOnAnalytics.nightsLabel(nights, DbHelper.getInstance(breakupTextView.context)))
            .append(", ").append(guests).append(" ")
            .append(AddOnAnalytics.guestsLabel(guests, DbHelper.getInstance(breakupTextView.context))).append(")")
    }

    /**
     * Puts the action view in its red "add" look, and the tag records that state, as bindAddOn
     * does with "edit" and "select" for catalogue food. The text size is set after the appearance
     * so the style's size doesn't replace the 10sp value.
     */
    fun showAddButton() {
        val addOnAddButton = this.actionTextView
        TextViewCompat.setTextAppearance(addOnAddButton, R.style.buttonEnabledWithRedFill)
        addOnAddButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        addOnAddButton.setBackgroundResource(R.drawable.shape_red_rect)
        addOnAddButton.tag = "add"
        DbHelper.getInstance(addOnAddButton.context).setTextLabel(addOnAddButton, "bs_add")
    }

    /**
     * A non-empty url shows the web-view sheet, which gets title, info, heading and url but not
     * terms or description. A null or empty url shows the plain sheet with every field. Either
     * sheet is skipped when fragmentManager is null.
     */
    override fun showAddOnInfo(title: String?, info: String?, terms: String?, heading: String?, description: String?, url: String?) {
        val empty = TextUtils.isEmpty(url)
        val fragmentManager = this.fragmentManager
        if (!empty) {
            val dialog: DialogFragment = AddonInfoWebViewBottomDialog.newInstance(title, info, heading, url)
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "")
            }
        } else {
            val dialog: DialogFragment = AddonInfoBottonSheetDialog.newInstance(title, info, heading, description, terms, url)
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "")
            }
        }
    }

    /**
     * In long-stay mode, the picked add-on is stored and this card is redrawn. Otherwise indexOf
     * finds it in currentAddOns by equals, and only a found item (index 0 or more) gets
     * notifyItemChanged, so an add-on missing from the list is ignored.
     */
    override fun onAddOnSelected(addOn: AddOn) {
        if (this.isLongStayMode) {
            this.addOn = addOn
            this.bindAddOn()
        } else {
            val position = this.currentAddOns.indexOf(addOn)
            if (position > -1) {
                addOnAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The checks run in order, and later ones overwrite earlier backgrounds. Quantity 3 of 3
     * leaves plus gray and minus blue; 2 of 5 makes both blue; 0 of 5 makes minus gray and plus
     * blue. For 0 of 0 the equality check fires, but the zero check runs last, so plus ends blue.
     * A quantity above the available count only sets plus blue and leaves minus as it was.
     */
    fun updateCounterButtons() {
        val quantity = this.addOn.getFoodQuantity()
        if (quantity > 0) {
            this.buttonPlus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
        }
        if (this.addOn.getAvailable_quantity() == this.addOn.getFoodQuantity()) {
            this.buttonPlus.setBackgroundResource(R.drawable.shape_rect_gray_add_ons)
            this.buttonMinus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
        }
        if (this.addOn.getFoodQuantity() > 0 && this.addOn.getFoodQuantity() < this.addOn.getAvailable_quantity()) {
            this.buttonMinus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
            this.buttonPlus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
        }
        if (this.addOn.getFoodQuantity() == 0) {
            this.buttonMinus.setBackgroundResource(R.drawable.shape_rect_gray_add_ons)
            this.buttonPlus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
        }
    }

    /**
     * Amount mode adds or subtracts amount on booking.totalAddonsAmount. Count mode adds one,
     * zeroes on isReset or subtracts one, and isReset is read only when isAdd and isAmountMode are
     * both false. Checkout is then enabled if the amount is above zero, or failing that, if the
     * count is. For example, amount 0.0 with count 1 enables it, while count 0 and amount 0.0
     * disables and greys it.
     */
    fun updateAddOnTotal(isAdd: Boolean, amount: Double, isAmountMode: Boolean, isReset: Boolean) {
        // Throws if booking is not set. The amount lives on the booking, so it persists across
        // calls, while the count lives on the holder.
        val booking = this.booking!!
        if (isAdd) {
            if (isAmountMode) {
                booking.totalAddonsAmount += amount
            } else {
                this.selectedAddOnCount++
            }
        } else if (isAmountMode) {
            booking.totalAddonsAmount -= amount
        } else if (isReset) {
            this.selectedAddOnCount = 0
        } else {
            this.selectedAddOnCount--
        }
        if (booking.totalAddonsAmount > 0.0) {
            // Clickable and enabled are always toggled together, so the button's tap handling and
            // its enabled look stay in step.
            this.proceedToCheckoutButton.isClickable = true
            this.proceedToCheckoutButton.isEnabled = true
            this.proceedToCheckoutButton.setBackgroundResource(R.drawable.round_rect_red)
        } else if (this.selectedAddOnCount > 0) {
            this.proceedToCheckoutButton.isClickable = true
            this.proceedToCheckoutButton.isEnabled = true
            this.proceedToCheckoutButton.setBackgroundResource(R.drawable.round_rect_red)
        } else {
            this.proceedToCheckoutButton.isClickable = false
            this.proceedToCheckoutButton.isEnabled = false
            this.proceedToCheckoutButton.setBackgroundColor(Color.parseColor("#99D3D3D3"))
        }
    }

    /**
     * Switches on the clicked view id. Each branch reads the booking from view.tag and casts a
     * fragment argument to MyBookingsFragment, and unmatched ids fall to the empty else.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_callProperty -> {
                // Nullable cast, so a missing tag gets past this line, but the call below asserts
                // it with !! once the permission check passes.
                val tag = view.tag as BookingModel?
                val position = this.adapterPosition
                val fragment = this.bookingsFragment as MyBookingsFragment
                // Position and booking are stored on the fragment before the permission check, so
                // the fragment holds them whichever way that check goes.
                fragment.callClickCount = position
                fragment.contactBooking = tag
                if (fragment.activity != null
                    && PermissionUtils.checkPermission(fragment.activity, "android.permission.CALL_PHONE", true)) {
                    if (fragment.activity != null) {
                        AppUtils.callNumber(fragment.activity, tag!!.property.mContactNo)
                    }
                    // adapterPosition is zero-based, so the event gets position + 1, as the extend
                    // branch also does.
                    fragment.trackBookingClick(tag, "Call Property", position + 1)
                }
            }
            R.id.btn_cancel_request -> {
                // Non-null cast: a missing tag, or one of another type, throws here before any
                // request is built.
                val tag = view.tag as BookingModel
                val position = this.adapterPosition
                val fragment = this.bookingsFragment as MyBookingsFragment
                fragment.setLoading(false)
                val map = HashMap<String, String>()
                val bookingSalt = tag.bookingSalt
                // Without a salt no request is sent; the user just gets a toast asking to try
                // again.
                if (bookingSalt == null) {
                    Toast.makeText(fragment.context, "Please try again", Toast.LENGTH_LONG).show()
                } else {
                    try {
                        map["salt"] = bookingSalt
                    } catch (e: Exception) {
                        val preferences = fragment.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                        }
                    }
                    // Sent asynchronously. The callback receives the fragment and this row's
                    // position as they were at tap time.
                    ApiClient2.apiInstanceBooking.cancelBookingRequest(map)
                        .enqueue(CancelBookingRequestCallback(fragment, position))
                }
            }
            R.id.btn_extend_booking -> {
                val tag = view.tag as BookingModel?
                val position = this.adapterPosition
                val fragment = this.bookingsFragment as MyBookingsFragment
                // Needs both an attached activity and a tagged booking; otherwise the tap does
                // nothing.
                if (fragment.activity != null && tag != null) {
                    val map = HashMap<String, Any?>()
                    map["source"] = "mybookings"
                    map["Category"] = "KOOLKOST"
                    // These dates come from LongStaySession, not from the tapped booking.
                    map["Check in date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckIn())
                    map["Check out date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckout())
                    map["Search ID"] = AnalyticsUtils3.valueOrNullString(fragment.preferences.getSearchId())
                    map["hotel code"] = AnalyticsUtils3.valueOrNullString(fragment.preferences.propertyCode)
                    AnalyticsUtils3.trackCleverTapEvent("calender_clicked", map)
                    val bundle = Bundle()
                    bundle.putBoolean("Long Stay", true)
                    bundle.putBoolean("Extend Booking", true)
                    // The picker's "extra_checkin_date" gets the booking's check-out date, while
                    // "extra_booking_checkin_date" keeps the original check-in date.
                    bundle.putString("extra_checkin_date", tag.checkOutDate)
                    bundle.putString("extra_booking_checkin_date", tag.checkInDate)
                    bundle.putInt("site_id", tag.property.mSiteId)
                    bundle.putString("key-source", "mybookings")
                    bundle.putSerializable("booking model", tag)
                    val dialog = DatePickerBottomSheetDialog()
                    dialog.arguments = bundle
                    // requireActivity is reached only after the activity null check above.
                    dialog.show(fragment.requireActivity().supportFragmentManager, "DatePickerBottomSheetDialog")
                    fragment.trackBookingClick(tag, "Extend Booking", position + 1)
                }
            }
            // Logs the click event whenever the tag is set. The dialog opens only when the booking
            // has a non-empty salt, add-on data with a non-empty room upgrade id, and a fragment
            // manager on the fragment.
            R.id.tv_upgrade_room -> {
                val tag = view.tag as BookingModel?
                if (tag != null) {
                    val map = HashMap<String, Any?>()
                    map["Hotel name"] = tag.hotelName
                    map["Check in date"] = tag.checkInDate
                    map["Check out date"] = tag.checkOutDate
                    map["rooms"] = tag.rooms
                    map["status"] = tag.status
                    map["Booking ID"] = tag.bookingId
                    map["rank"] = this.rank
                    AnalyticsUtils3.trackCleverTapEvent("mybooking_roomupgrade_clicked", map)
                    if (!TextUtils.isEmpty(tag.bookingSalt)) {
                        val addOnsData: Data? = tag.mAddOnsData
                        if (addOnsData != null && !TextUtils.isEmpty(addOnsData.getRoom_upgrade_id())) {
                            val bookingSalt = tag.bookingSalt
                            val roomUpgradeId = tag.mAddOnsData.getRoom_upgrade_id()
                            // Uses the fragment constructor argument rather than bookingsFragment,
                            // which the other branches use, so that argument must also be a
                            // MyBookingsFragment.
                            val upgradeFragment: Fragment = this.fragment as MyBookingsFragment
                            if (upgradeFragment.fragmentManager != null) {
                                UpgradeBookingDialog.newInstance(bookingSalt, roomUpgradeId!!, "MyBookings")
                                    .show(upgradeFragment.fragmentManager!!, "UpgradeBookingDialog")
                            }
                        }
                    }
                }
            }
            // Needs an attached activity and a property on the booking. It passes the site id,
            // night count, accommodation type and hotel name to the callback-request screen.
            R.id.txt_need_help -> {
                val tag = view.tag as BookingModel
                val fragment: Fragment = this.bookingsFragment as MyBookingsFragment
                if (fragment.activity != null && tag.property != null) {
                    val intent = Intent(fragment.activity!!, LSRequestCallBackActivity::class.java)
                    intent.putExtra("site_id", tag.property.mSiteId)
                    intent.putExtra("days", tag.nights)
                    intent.putExtra("Property Type", tag.accommodation_type)
                    intent.putExtra("Hotel name", tag.hotelName)
                    intent.putExtra("source", "mybookings")
                    fragment.startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Draws the recommended add-on card from addOn, booking, hotelNights, guestCount and
     * userSession, then logs an analytics event each time it runs. addOn and booking must be set,
     * and userSession must not be null because the analytics step dereferences it with !!.
     */
    fun bindAddOn() {
        // Backs up default_count into default_count_tmp while the backup is below 1, which in
        // practice means on first bind. showCheckboxState later restores default_count from it.
        if (this.addOn.getDefault_count_tmp() < 1) {
            val addOn = this.addOn
            addOn.setDefault_count_tmp(addOn.getDefault_count())
        }
        val info = this.addOn.getInfo()
        val titleView = this.titleTextView
        // && binds tighter than ||, so the info icon shows when info is non-empty, or when terms
        // are non-empty and the category is not "insurance". A non-empty info shows the icon even
        // for insurance.
        if (info != null && !this.addOn.getInfo()!!.isEmpty() || this.addOn.getTerms_and_condition() != null
            && !this.addOn.getTerms_and_condition()!!.isEmpty()
            && "insurance" != this.addOn.getCategory()) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(titleView.context, R.drawable.in_info_red2), null
            )
            titleView.compoundDrawablePadding = 8
            titleView.setOnClickListener(AddOnTitleClickListener(this))
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Removing the listener keeps a recycled view from holding the previous add-on's info
            // handler.
            titleView.setOnClickListener(null)
        }
        val actionView = this.actionTextView
        // A converted breakfast add-on shows the counter from its default count
        run counter@{
            val counterLayout: View = this.counterViewLayout
            // The counter branch runs when the user picks a count and the add-on is either not
            // breakfast or a breakfast already converted to counter form.
            if (this.addOn.is_user_selected_count()
                && (!this.addOn.is_breakfast_type() || this.addOn.is_checkbox_converted())) {
                if (this.addOn.is_breakfast_type()) {
                    // A converted breakfast restores its counter from default_count, sets the
                    // button listeners itself and leaves the block early.
                    this.showCounterState()
                    this.buttonPlus.setOnClickListener(CounterPlusClickListener(this, 18))
                    this.buttonMinus.setOnClickListener(ViewClickDispatcher2(this, 22))
                    return@counter
                }
                counterLayout.visibility = View.VISIBLE
                actionView.visibility = View.GONE
                // Non-breakfast counters restart from zero on every bind, and the quantity is
                // reset on the AddOn itself, not only in the view.
                this.counterTextView.text = "0"
                this.addOn.setFoodQuantity(0)
                this.updateCounterButtons()
            } else {
                // Catalogue food with at least one menu entry gets an edit or select button;
                // anything else gets the add button.
                if (this.addOn.getCatalogue_enable() && this.addOn.getMenu_list() != null
                    && this.addOn.getMenu_list()!!.size > 0
                    && "food".equals(this.addOn.getCategory(), ignoreCase = true)) {
                    if (this.addOn.isEditButton()) {
                        actionView.tag = "edit"
                        TextViewCompat.setTextAppearance(actionView, R.style.buttonEnabledWithGreyBack)
                        actionView.setBackgroundResource(R.drawable.shape_rounded_corner_rect_grey_white)
                        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
                        DbHelper.getInstance(actionView.context).setTextLabel(actionView, "profile_edit")
                    } else {
                        TextViewCompat.setTextAppearance(actionView, R.style.buttonEnabledWithRedFill)
                        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
                        actionView.setBackgroundResource(R.drawable.shape_red_rect)
                        actionView.tag = "select"
                        DbHelper.getInstance(actionView.context).setTextLabel(actionView, "on_board_select")
                    }
                } else {
                    this.showAddButton()
                }
                // An unchecked breakfast is put back in the checkbox state, which also restores
                // its default count and clears its flags.
                if (this.addOn.is_breakfast_type() && this.addOn.isCBUncheck()) {
                    this.showCheckboxState()
                }
                counterLayout.visibility = View.GONE
                actionView.visibility = View.VISIBLE
            }
            // The counter buttons get listeners on this path too, even though the counter layout
            // is hidden below.
            this.buttonPlus.setOnClickListener(CounterPlusClickListener(this, 18))
            this.buttonMinus.setOnClickListener(ViewClickDispatcher2(this, 22))
        }
        val isBreakfastType = this.addOn.is_breakfast_type()
        val localizer = this.localizer
        val descriptionView = this.addOnDescriptionTextView
        descriptionView.visibility = View.VISIBLE
        // Breakfast with a chosen count: the label's "#" becomes currency plus price, and each
        // "---" becomes a line break.
        if (isBreakfastType && this.addOn.is_user_selected_count()) {
            descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, R.color.textColorPrimary2))
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            descriptionView.text = localizer.getLabel("addon_breakfast_description")
                .replace(
                    "#",
                    AppUtils.urlDecode(this.addOn.getCurrency())
                            + AppUtils.formatCurrencyForUser(descriptionView.context, this.addOn.getPrice())
                ).replace("---", "\n")
        } else if ("food".equals(this.addOn.getCategory(), ignoreCase = true)) {
            descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, R.color.textColorPrimary2))
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
            val guests = localizer.getLabel("guests")
            // Catalogue food with a menu shows its description on a new line; other food shows the
            // nights and guests breakup instead.
            val suffix = if (this.addOn.getCatalogue_enable() && this.addOn.getMenu_list() != null)
                TextUtils.concat("\n", this.addOn.getDescription()).toString()
            else
                TextUtils.concat(
                    "\n", this.hotelNights.toString(), " ", localizer.getLabel("pm_nights"), ", ",
                    this.guestCount.toString(), " ", guests
                ).toString()
            var price = this.addOn.getPrice()
            // Per-unit price. With a catalogue menu it is menuSingleUnit; otherwise it is price /
            // (guests × nights), so 1200.0 with 2 guests and 3 nights shows 200.0. If either count
            // is zero, the full price is shown.
            if (this.guestCount > 0 && this.hotelNights > 0) {
                if (this.addOn.getCatalogue_enable() && this.addOn.getMenu_list() != null) {
                    price = this.addOn.getMenuSingleUnit()
                } else {
                    price /= (this.guestCount * this.hotelNights).toDouble()
                }
            }
            val priceText = AppUtils.urlDecode(this.addOn.getCurrency()) +
                    AppUtils.formatCurrencyForUser(descriptionView.context, price)
            descriptionView.text = priceText + localizer.getLabel("bs_guest_night") + suffix
        } else if (this.addOn.getDescription() != null) {
            // Other categories render their description as HTML, and with no description the view
            // is hidden.
            descriptionView.text = HtmlCompat.fromHtml(this.addOn.getDescription()!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            descriptionView.visibility = View.GONE
        }
        val recommendedCount = this.addOn.getRecommended_addon_count()
        val preferences = this.userSession
        val lastPurchaseView = this.lastPurchaseTextView
        // Above one, a bought-N-times line with a bold part is shown. Exactly one shows the fixed
        // "last purchased" label, and zero or below hides the view.
        if (recommendedCount > 1) {
            lastPurchaseView.visibility = View.VISIBLE
            var model: LoginUserModel? = null
            if (preferences!!.isLoggedIn) {
                model = AppPreferences.getInstance(lastPurchaseView.context).loginUser
            }
            // Capped at five: a logged-in user with 3 confirmed bookings gives 3, one with 7 gives
            // 5, and no logged-in user gives 5.
            val confirmedBookings = if (model != null && model.getConfirmedBookings() < 5) {
                model.getConfirmedBookings()
            } else {
                5
            }
            val purchasedText = DbHelper.getInstance(lastPurchaseView.context).getLabel("ao_purchased_text")
            val words = purchasedText.split(" ")
            var start = 0
            for (word in words) {
                // start adds up word lengths plus one space each, for the words before the "#" word.
                // For "Bought # ..." that gives 6 + 1 = 7, the index where the count is inserted.
                if (word == "#") {
                    break
                }
                start = word.length + 1 + start
            }
            val timesText = DbHelper.getInstance(lastPurchaseView.context).getLabel("ao_times")
            val countLength = this.addOn.getRecommended_addon_count().toString().length
            val timesLength = timesText.length
            // "__" is replaced before "_", so a double underscore takes the times label instead of
            // becoming two copies of the booking count.
            val text = purchasedText.replace("#", this.addOn.getRecommended_addon_count().toString())
                .replace("__", timesText)
                .replace("_", confirmedBookings.toString())
            val spannable = SpannableString(text)
            // If the bold font can't be loaded, the text is still shown, just without the span.
            val typeface: Typeface? = FontLoader2.getTypeface(lastPurchaseView.context, "Lato-Bold.ttf")
            if (typeface != null) {
                val length = spannable.length
                // The bold span starts where the count starts and covers the count, the times
                // label and one more character. For example, start 7, count 12 (two characters)
                // and a five-character label give end 15. The span is skipped when the text is
                // shorter than end.
                val end = countLength + start + timesLength + 0 + 1
                if (length >= end) {
                    spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            lastPurchaseView.text = spannable
        } else if (this.addOn.getRecommended_addon_count() == 1) {
            lastPurchaseView.visibility = View.VISIBLE
            DbHelper.getInstance(lastPurchaseView.context).setTextLabel(lastPurchaseView, "ao_last_purchased")
        } else {
            lastPurchaseView.visibility = View.GONE
        }
        titleView.text = localizer.getLabel("lbl_recommended_widget_purchase") + " " + this.addOn.getName()
        val amountView = this.amountTextView
        // Fills currency and formatted price into the R.string.blank resource as its two format
        // arguments.
        amountView.text = amountView.context.getString(
            R.string.blank,
            AppUtils.urlDecode(this.addOn.getCurrency()),
            AppUtils.formatCurrencyForUser(amountView.context, this.addOn.getPrice())
        )
        val imageView = this.addOnImageView
        // Falls back to the rd_sq drawable when the image can't be loaded.
        GlideImageLoader.loadImageWithError(imageView.context, this.addOn.getImage_url(), imageView, R.drawable.rd_sq)
        val vendorView = this.vendorNameTextView
        if (this.addOn.getVendor() != null) {
            val vendorText = DbHelper.getInstance(vendorView.context).getLabel("addon_by") + " " +
                    this.addOn.getVendor()!!.name
            // Only the "by vendor" part (0 to boldLength) is bold, and the delivery time after it
            // stays regular. If the bold font can't be loaded, the whole vendor line is hidden.
            val boldLength = vendorText.length
            val fullText = StringBuilder(vendorText).append(" ").append(this.addOn.getDelivery_time()).toString()
            val spannable = SpannableString(fullText)
            val typeface: Typeface? = FontLoader2.getTypeface(vendorView.context, "Lato-Bold.ttf")
            if (typeface != null) {
                spannable.setSpan(CustomTypefaceSpan(typeface), 0, boldLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                vendorView.text = spannable
                vendorView.visibility = View.VISIBLE
            } else {
                vendorView.visibility = View.GONE
            }
        } else {
            vendorView.visibility = View.GONE
        }
        actionView.setOnClickListener(ClickActionHandler(this, 25))
        val booking = this.booking!!
        // Logged on every bind, so a recycled or redrawn row reports the event again.
        val map = HashMap<String, Any?>()
        map["addon_category"] = this.addOn.getCategory()
        map["addon_name"] = this.addOn.getName()
        map["Hotel name"] = booking.hotelName
        map["hotel code"] = AnalyticsUtils3.valueOrNullString(preferences!!.propertyCode)
        map["source"] = "booking list"
        map["Check in date"] = booking.checkInDate
        map["Check out date"] = booking.checkOutDate
        map["Booking ID"] = booking.bookingId
        AnalyticsUtils3.trackCleverTapEvent("Personalized_addon_received", map)
    }

    /**
     * Turns a counter breakfast back into checkbox form: hides the counter views, shows the add
     * button, restores default_count from the backup and clears the selected and converted flags.
     * With converted false and CBUncheck true, the next bindAddOn stays in this form.
     */
    fun showCheckboxState() {
        this.breakupTextView.visibility = View.GONE
        this.guestLabelTextView.visibility = View.GONE
        this.counterViewLayout.visibility = View.GONE
        this.showAddButton()
        this.actionTextView.visibility = View.VISIBLE
        this.addOn.setPre_selected(false)
        this.addOn.setCBUncheck(true)
        val addOn = this.addOn
        addOn.setDefault_count(addOn.getDefault_count_tmp())
        this.addOn.set_checkbox_converted(false)
    }

    /**
     * The reverse of showCheckboxState: shows the counter, sets the quantity to default_count and
     * marks the add-on converted and pre-selected, so the next bindAddOn takes the counter branch.
     * For example, default_count 2 shows "2" and a breakup ending in "2 <guests>)".
     */
    fun showCounterState() {
        this.actionTextView.visibility = View.GONE
        this.counterViewLayout.visibility = View.VISIBLE
        this.breakupTextView.visibility = View.VISIBLE
        val guestLabelTextView = this.guestLabelTextView
        guestLabelTextView.visibility = View.VISIBLE
        DbHelper.getInstance(guestLabelTextView.context).setTextLabel(guestLabelTextView, "pm_no_of_guests")
        // The breakup is built from default_count just before foodQuantity is set to the same
        // value.
        this.setBreakupText(this.addOn.getDefault_count())
        val addOn = this.addOn
        addOn.setFoodQuantity(addOn.getDefault_count())
        val quantityText = "" + this.addOn.getFoodQuantity()
        this.counterTextView.text = quantityText
        this.updateCounterButtons()
        this.addOn.set_checkbox_converted(true)
        this.addOn.setPre_selected(true)
    }

    /**
     * Messages are ignored by this holder.
     */
    override fun onMessage(description: String?) {
    }

    /**
     * Passes the four flags through unchanged to updateAddOnTotal, which reads them as described
     * there.
     */
    override fun onAddOnsUpdated(isAdd: Boolean, amount: Double, isAmountMode: Boolean, isReset: Boolean) {
        this.updateAddOnTotal(isAdd, amount, isAmountMode, isReset)
    }

    /** A pick in AddOnsAdapter: the row's totals, as onAddOnsUpdated. */
    override fun onTotalsUpdated(isSelected: Boolean, totalPrice: Double, isAllSelected: Boolean, isEmpty: Boolean) {
        // isSelected acts as isAdd, totalPrice as the amount, isAllSelected as amount mode and
        // isEmpty as reset.
        this.updateAddOnTotal(isSelected, totalPrice, isAllSelected, isEmpty)
    }

    /** The bookings row has no cancellation-protection sheet (the row was given no such member). */
    override fun showCancellationPolicy(policyText: String?) {
    }

    /**
     * Always amount mode and never a reset, so only booking.totalAddonsAmount changes, never
     * selectedAddOnCount.
     */
    override fun onPurchaseChanged(isAdd: Boolean, amount: Double) {
        this.updateAddOnTotal(isAdd, amount, true, false)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}

// The Java-style accessors this holder (converted from Java) calls on the Kotlin add-on models.
private fun AddOn.getFoodQuantity(): Int = foodQuantity
/**
 * Each helper reads or writes the AddOn property of the same name. Setters change the instance in
 * place, so any list holding that same object sees the change, and all of them are private to this
 * file.
 */
private fun AddOn.setFoodQuantity(value: Int) { foodQuantity = value }
private fun AddOn.getAvailable_quantity(): Int = available_quantity
private fun AddOn.getDefault_count(): Int = default_count
private fun AddOn.setDefault_count(value: Int) { default_count = value }
private fun AddOn.getDefault_count_tmp(): Int = default_count_tmp
private fun AddOn.setDefault_count_tmp(value: Int) { default_count_tmp = value }
private fun AddOn.getInfo(): String? = info
private fun AddOn.getTerms_and_condition(): String? = terms_and_condition
private fun AddOn.getCategory(): String? = category
private fun AddOn.is_user_selected_count(): Boolean = is_user_selected_count
private fun AddOn.is_breakfast_type(): Boolean = is_breakfast_type
private fun AddOn.is_checkbox_converted(): Boolean = is_checkbox_converted
private fun AddOn.set_checkbox_converted(value: Boolean) { is_checkbox_converted = value }
private fun AddOn.getCatalogue_enable(): Boolean = catalogue_enable
private fun AddOn.getMenu_list(): ArrayList<Menu>? = menu_list
private fun AddOn.isEditButton(): Boolean = isEditButton
private fun AddOn.isCBUncheck(): Boolean = isCBUncheck
private fun AddOn.setCBUncheck(value: Boolean) { isCBUncheck = value }
private fun AddOn.getCurrency(): String? = currency
private fun AddOn.getPrice(): Double = price
private fun AddOn.getDescription(): String? = description
private fun AddOn.getMenuSingleUnit(): Double = menuSingleUnit
private fun AddOn.getRecommended_addon_count(): Int = recommended_addon_count
private fun AddOn.getName(): String? = name
private fun AddOn.getImage_url(): String? = image_url
private fun AddOn.getVendor(): AddOn.Vendor? = vendor
private fun AddOn.getDelivery_time(): String? = delivery_time
private fun AddOn.setPre_selected(value: Boolean) { pre_selected = value }
/**
 * Room upgrade id, read by the upgrade tap branch of onClick.
 */
private fun Data.getRoom_upgrade_id(): String? = room_upgrade_id
