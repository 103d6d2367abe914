/*
 * Shows one widget's grid of hotels for a numeric widget type and vertical, and reacts to taps on
 * its cards and its see-all link. Factory.newInstance or the fragment tag sets the type, vertical
 * and list. onCreate loads labels, onCreateView picks one of two layouts, and onViewCreated binds
 * views and builds a HotelAdapter and GridLayoutManager over the shared hotelList. showHotels must
 * come after onViewCreated: it stores personalizedPropExtra, refills that list in place and sets
 * title, icon, see-all visibility and widgetRank by type. Card taps log an analytics event and
 * open HdActivity or LongStayDetailPageActivity, depending on vertical.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import java.util.Calendar
import unnamed.ActivityTransitionOptions
import unnamed.SeeAllTracker
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.HotelAdapter
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PersonalizedSpanSizeLookup
import unnamed.StringUtils
import unnamed.WidgetTitleCoroutine
import unnamed.applyLatoPrimaryCaption
import unnamed.replacePlaceholder
import unnamed.setMarginsDp

import unnamed.AnalyticsUtils3
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.DateUtils
/**
 * The fragment is the adapter's item-click listener, through OnItemClickListener, and the see-all
 * click listener, through View.OnClickListener.
 */
class PersonalizedWidgetFragment : BaseFragment(), OnItemClickListener, View.OnClickListener {

    /**
     * Built in onViewCreated over hotelList; showHotels later rewrites its type, fromPage and
     * hotelList before notifying it.
     */
    internal lateinit var personalizedPropertyAdapter: HotelAdapter
    /**
     * Title view whose text showHotels picks per widget type, either from a label key or through
     * setPriceLabel.
     */
    internal lateinit var txtPersonalizedProperty: TextView
    private lateinit var txtPersonalizedPropertySummary: TextView
    private lateinit var rvPersonalizedProp: RecyclerView
    /**
     * The same list object is handed to the adapter, so showHotels refills it in place rather than
     * replacing it.
     */
    private lateinit var hotelList: ArrayList<HotelModel>
    private lateinit var personalizedWidgetLayout: ConstraintLayout
    private lateinit var seeAllButton: TextView
    private lateinit var ppIcon: ImageView
    private lateinit var appPref: AppPreferences

    /**
     * Used to put label texts into the title and summary views; translations go through dbHelper
     * instead.
     */
    internal lateinit var pDbhHelper: DbHelper

    /**
     * Stays null until onViewCreated, and updateSpanCount does nothing while it is null.
     */
    private var layoutManager: GridLayoutManager? = null
    /**
     * Defaults to "8" unless Factory.newInstance or the fragment tag sets it; the layout, styling,
     * titles, icons and analytics names all branch on it.
     */
    private var widgetType: String = "8"
    /**
     * Empty until Factory.newInstance sets it or setWidgetType fills in a default from the type.
     */
    private var vertical: String = ""
    /**
     * Set only by showHotels. onClick, setPriceLabel and onItemClick read it, so calling them
     * before showHotels throws UninitializedPropertyAccessException.
     */
    internal lateinit var personalizedPropExtra: PersonalizedPropExtra
    /**
     * Set per type in showHotels and sent plus one as widget_rank. Types with no value there keep
     * 0, or whatever an earlier call set.
     */
    private var widgetRank = 0
    /**
     * Together with dayOffset above 0, makes onItemClick move the booking session's check-out date
     * before opening the detail page.
     */
    var isComingFromDealPage = false
    var dayOffset = 0
    /**
     * Cleared in onDestroyView, so nothing in it outlives the view.
     */
    private val viewCache: MutableMap<Any, Any?> = LinkedHashMap()

    //deal related data
    var dealPromoCodeTitle = ""
    /**
     * The deal values are passed as extras only to HdActivity, in the "belmelio" branch of
     * onItemClick.
     */
    var dealPromoCode = ""
    var dealId = ""
    /**
     * Filled by loadTranslations and given to HotelAdapter when the adapter is built.
     */
    private var translationMap: HashMap<String, String> = HashMap()
    /**
     * loadTranslations appends to this list on every call and never clears it.
     */
    private val labelKeys: ArrayList<String> = ArrayList()
    /**
     * Only found in the layout chosen when AppUtils.isNonRetryableCode(widgetType) holds;
     * otherwise it stays null and the margin step skips it.
     */
    private var widgetTextLayout: LinearLayout? = null
    /**
     * Runs before onCreateView. It fixes the type, and through it the default vertical, so the
     * layout choice that follows sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A fragment not built through Factory.newInstance gets an empty list here, so the adapter
        // always has a list to share.
        if (!::hotelList.isInitialized) hotelList = ArrayList()
        // When the fragment has a tag, the tag is taken as the widget type and overrides any type
        // set by Factory.newInstance.
        if (tag != null) {
            setWidgetType(tag as String)
        }

        pDbhHelper = DbHelper.getInstance(context)
        appPref = AppPreferences.getInstance(context)
        if (context != null) {
            // The cached values are cleared only when a context is attached.
            preferences?.clearCachedValues()
        }
        loadTranslations()
    }
    /**
     * Appends five label keys, fetches their texts through dbHelper.getLabels and replaces
     * translationMap with the result cast to HashMap, then returns it for the adapter.
     */
    fun loadTranslations():HashMap<String, String>{
        java.util.Collections.addAll(
            labelKeys, "kool_kost", "ls_breakfast_available",
            "sh_fully_booked", "hm_per_night_iOS"
        )
        labelKeys.add("ht_distance")
        translationMap =
            dbHelper.getLabels(labelKeys) as HashMap<String, String>
        return translationMap
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reapplies the tag so the layout below is chosen from the final widget type.
        if (tag != null) {
            setWidgetType(tag as String)
        }

        // Types for which AppUtils.isNonRetryableCode holds get the "_b" layout, which contains
        // widgetTextLL; every other type gets the plain layout.
        return if (AppUtils.isNonRetryableCode(widgetType)) {
            inflater.inflate(
                R.layout.fragment_personalized_prop_hotel_list_b,
                container,
                false
            )
        } else {
            inflater.inflate(R.layout.fragment_personalized_prop, container, false)
        }

    }


    /**
     * Clears viewCache whenever the view is torn down, so a recreated view starts with an empty
     * cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    /**
     * Binds the views and builds the adapter and grid. Styling is then chosen by vertical and
     * type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the translations came back empty or were never loaded, they are fetched again so the
        // adapter always gets the current label map.
        personalizedPropertyAdapter =
            HotelAdapter(
                hotelList, this, widgetType, context, vertical,
                if (translationMap.isNullOrEmpty()) loadTranslations() else translationMap
            )
        txtPersonalizedProperty = view.findViewById(R.id.txt_personalized_properties)
        txtPersonalizedPropertySummary = view.findViewById(R.id.tv_personalized_prop_summary)
        personalizedWidgetLayout = view.findViewById(R.id.clPersonalizedWidget)
        if (AppUtils.isNonRetryableCode(widgetType)) {
            widgetTextLayout = view.findViewById(R.id.widgetTextLL)
        }
        seeAllButton = view.findViewById(R.id.tv_see_all)
        ppIcon = view.findViewById(R.id.personalizedPropIcon)

        seeAllButton.setOnClickListener(this)
        // The link text is blanked; its visibility is decided later by showHotels.
        seeAllButton.text = ""
        rvPersonalizedProp = view.findViewById(R.id.rv_personalized_properties)

        personalizedPropertyAdapter.type = widgetType
        personalizedPropertyAdapter.fromPage = vertical
        rvPersonalizedProp.setAdapter(personalizedPropertyAdapter)


        // Two-column grid; PersonalizedSpanSizeLookup gets this fragment to decide how many spans
        // each item takes.
        val manager = GridLayoutManager(activity, 2)
        manager.spanSizeLookup = PersonalizedSpanSizeLookup(this)
        layoutManager = manager

        // Called before the manager is attached, so a type "8" widget that already holds one hotel
        // starts with one span.
        updateSpanCount()

        rvPersonalizedProp.setLayoutManager(layoutManager)

        // The colours below need an attached activity, because ContextCompat.getColor is given
        // activity!!.
        if (activity != null) {
            // Branches are checked in this order: "koolkost" with an isNonRetryableCode type, then
            // type "500" in any vertical, then "belmelio" with an isNonRetryableCode type. Other
            // combinations keep the layout's own styling.
            if ("koolkost" == vertical && AppUtils.isNonRetryableCode(widgetType)) {
                personalizedWidgetLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.kk_color_opacity_20
                    )
                )
                // setMargins takes raw pixels, so this end margin is 16 px, while the other
                // margins here go through PermissionUtils.setMarginsDp.
                val params = seeAllButton
                    .getLayoutParams() as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 16, 0)
                seeAllButton.setLayoutParams(params)
                PermissionUtils.setMarginsDp(ppIcon, 32, 0, 0, 0)
                widgetTextLayout?.let {
                    PermissionUtils.setMarginsDp(it, 8, 16, 8, 16)
                }
                PermissionUtils.setMarginsDp(rvPersonalizedProp, 0, 8, 0, 8)
            } else if ("500" == widgetType) {
                personalizedWidgetLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.red_light7
                    )
                )
                // Same padding at top and bottom, 24 converted by AppUtils.dpToPx for this
                // activity.
                val px = AppUtils.dpToPx(24, requireActivity())
                personalizedWidgetLayout.setPadding(0, px, 0, px)
            } else if ("belmelio" == vertical && AppUtils.isNonRetryableCode(widgetType)) {
                // Only types "13", "100" and "101" get a background in this vertical; other types
                // keep the layout default.
                if ("13" == widgetType) {
                    personalizedWidgetLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.user_profile_bg
                        )
                    )
                } else if ("100" == widgetType) {
                    personalizedWidgetLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.kk_color_opacity_20
                        )
                    )
                } else if ("101" == widgetType) {
                    personalizedWidgetLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.user_profile_bg
                        )
                    )
                }
            }
        }

    }

    /**
     * Only the see-all view is handled. The extra is read before the type switch, so this needs
     * showHotels to have run even for types with no see-all action.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.tv_see_all -> {
                    val extra = personalizedPropExtra
                    val activity = activity
                    // Types "8", "11" and "101" open the price list with priceBandValue; "9" and
                    // "100" pass 0.0 instead. Each long-stay pair maps to its home type, for
                    // example "300" opens list "200". Types "13", "203", "204" and "500" do
                    // nothing.
                    when (widgetType) {
                        "8", "11", "101" -> {
                            SeeAllTracker.trackSeeAllPrice(appPref)
                            AppUtils.openHotelListWithPrice(
                                activity, widgetType, 0.0,
                                extra.maxPrice,
                                extra.priceBandValue
                            )
                        }
                        "9", "100" -> {
                            SeeAllTracker.trackSeeAllPrice(appPref)
                            AppUtils.openHotelListWithPrice(activity, widgetType, 0.0, extra.maxPrice, 0.0)
                        }
                        "200", "300" -> {
                            SeeAllTracker.trackSeeAllHomepage(appPref)
                            AppUtils.openLongStayList(activity, "200")
                        }
                        "201", "301" -> {
                            SeeAllTracker.trackSeeAllHomepage(appPref)
                            AppUtils.openLongStayList(activity, "201")
                        }
                        "202", "302" -> {
                            SeeAllTracker.trackSeeAllHomepage(appPref)
                            AppUtils.openLongStayList(activity, "202")
                        }
                    }
                }
            }
        }
    }

    /**
     * A type "8" widget with exactly one hotel uses one span, so its card fills the row. Any other
     * case, for example type "8" with two hotels, uses two spans.
     */
    fun updateSpanCount() {
        if (null == layoutManager) {
            return
        }
        if ("8" == widgetType && hotelList.size == 1) {
            layoutManager!!.spanCount = 1
        } else {
            layoutManager!!.spanCount = 2
        }
    }

    /**
     * The label key is looked up through dbHelper. For "koolkost" with totalDays above 0, the
     * nights text is built from the "price_per_night_widget" label and totalDays: 30 days gives
     * placeholder "30". It is joined after the label with a space and styled with
     * applyLatoPrimaryCaption. Otherwise the plain label is shown.
     */
    private fun setPriceLabel(tvPrice: TextView, priceLabel: String) {
        val appendLabel = dbHelper.getLabel(priceLabel)
        if (context != null && personalizedPropExtra.totalDays >0 && "koolkost" == vertical) {
            val key = dbHelper.getLabel("price_per_night_widget")
            val placeHolder = personalizedPropExtra.totalDays.toString()
            val numNight = tvPrice.replacePlaceholder(placeHolder,key)
            val joinString = "$appendLabel $numNight"
            tvPrice.applyLatoPrimaryCaption(joinString, numNight ?: "", context!!)
        } else {
            tvPrice.text = appendLabel
        }
    }

    /**
     * personalizedPropExtra is stored even when nothing else happens. Views are updated only with
     * an attached view and context and a non-empty list; an empty list hides the fragment's root
     * view instead.
     */
    fun showHotels(
        lHotelList: ArrayList<HotelModel>,
        personalizedPropExtra: PersonalizedPropExtra,
        from: String
    ) {
        this.personalizedPropExtra = personalizedPropExtra
        if (view != null && context != null && lHotelList.isNotEmpty()) {
            view?.visibility = View.VISIBLE
            // Refilled in place so the adapter and the span lookup keep the same list reference.
            hotelList.clear()
            hotelList.addAll(lHotelList)
            personalizedPropertyAdapter.type = widgetType
            personalizedPropertyAdapter.fromPage = from
            if (hotelList.isNotEmpty()) {
                personalizedWidgetLayout.visibility = View.VISIBLE
                // For "belmelio", see-all is hidden for "500", and otherwise shown only when the
                // session's search type is not 0, 3 or 4 and its category is neither "area" nor
                // "sub_area". For example, search type 1 with any other category shows it, and
                // search type 3 hides it.
                if ("belmelio" == vertical) {
                    val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                    if ("500" == widgetType) {
                        seeAllButton.visibility = View.GONE
                    } else if (bookingSessionModel.mSearchType != 3 && bookingSessionModel.mSearchType != 4 &&
                        bookingSessionModel.mSearchType != 0 && bookingSessionModel.mSearchCategory != "sub_area" &&
                        bookingSessionModel.mSearchCategory != "area"
                    ) {
                        seeAllButton.visibility = View.VISIBLE
                    } else {
                        seeAllButton.visibility = View.GONE
                    }
                }

                // The same rule is checked against the long-stay session's search type and
                // category.
                if ("koolkost" == vertical) {
                    val bookingSessionModel = LongStaySession.get()

                    if (bookingSessionModel.mSearchTypeLongStay != 3 && bookingSessionModel.mSearchTypeLongStay != 0 &&
                        bookingSessionModel.mSearchTypeLongStay != 4 && bookingSessionModel.mSearchCategoryLongStay != "sub_area" &&
                        bookingSessionModel.mSearchCategoryLongStay != "area"
                    ) {
                        seeAllButton.visibility = View.VISIBLE
                    } else {
                        seeAllButton.visibility = View.GONE
                    }
                }
                // The summary is hidden by default; only types "9", "202" and "302" show it.
                txtPersonalizedPropertySummary.visibility = View.GONE
                // Each case sets the title and the rank that analytics reports. Types "9", "11"
                // and "500" leave widgetRank unchanged. Type "13" also hides see-all, overriding
                // the choice made above.
                when (widgetType) {

                    "13" -> {
                        widgetRank = 27
                        seeAllButton.visibility = View.GONE
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"previously_booked")
                    }
                    "100" -> {
                        widgetRank = 23
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"prop_kool_kost_hotel_list")
                    }
                    "8", "101" -> {
                        txtPersonalizedPropertySummary.visibility = View.GONE
                        // For these types the title is not set here. A coroutine on lifecycleScope
                        // creates WidgetTitleCoroutine with this fragment, and lifecycleScope
                        // cancels it when the fragment is destroyed.
                        this.lifecycleScope.launch { WidgetTitleCoroutine(this@PersonalizedWidgetFragment) }
                        widgetRank = 11
                    }

                    "9" -> {
                        txtPersonalizedPropertySummary.visibility = View.VISIBLE
                        pDbhHelper.setTextLabel(txtPersonalizedPropertySummary,"prop_kool_kost_summary")
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"prop_kool_kost")
                    }

                    "11" -> {
                        txtPersonalizedPropertySummary.visibility = View.GONE
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"prop_with_breakfast")

                    }

                    "200" -> {
                        // The "200" to "202" cases go through setPriceLabel, which may add a
                        // nights suffix. Their "300" to "302" counterparts use the plain labels.
                        setPriceLabel(txtPersonalizedProperty, "widget_premium_title")
                        widgetRank = 15
                    }
                    "201" -> {
                        setPriceLabel(txtPersonalizedProperty, "widget_premium_plus_title")
                        widgetRank = 11
                    }
                    "202" -> {
                        txtPersonalizedPropertySummary.visibility = View.VISIBLE
                        setPriceLabel(txtPersonalizedProperty, "widget_kool_market_title")
                        pDbhHelper.setTextLabel(txtPersonalizedPropertySummary,"brand_by_belmelio")
                        widgetRank = 19
                    }
                    "203", "204" -> {
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"widget_gender_title")
                        widgetRank = 3
                    }

                    "300" -> {
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"widget_premium_title")
                        widgetRank = 15
                    }
                    "301" -> {
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"widget_premium_plus_title")
                        widgetRank = 11
                    }
                    "302" -> {
                        txtPersonalizedPropertySummary.visibility = View.VISIBLE
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"widget_kool_market_title")
                        pDbhHelper.setTextLabel(txtPersonalizedPropertySummary,"brand_by_belmelio")
                        widgetRank = 19
                    }

                    "500" -> {
                        pDbhHelper.setTextLabel(txtPersonalizedProperty,"properties_offer")
                    }

                }
            } else {
                txtPersonalizedPropertySummary.visibility = View.GONE
                txtPersonalizedProperty.visibility = View.GONE
                seeAllButton.visibility = View.GONE
                personalizedWidgetLayout.visibility = View.GONE
            }
            // Icons are set only for isNonRetryableCode types. Within that group, types not listed
            // keep the icon as the layout or an earlier call left it.
            if (AppUtils.isNonRetryableCode(widgetType)) {
                when (widgetType) {
                    "13" -> {
                        ppIcon.setImageResource(R.drawable.previous_booked_icon)
                        ppIcon.visibility = View.VISIBLE
                    }
                    "100", "302" -> {
                        ppIcon.setImageResource(R.drawable.kool_kost_logo)
                        ppIcon.visibility = View.VISIBLE
                    }
                    "101" -> {
                        ppIcon.setImageResource(R.drawable.under_x_pricing_icon)
                        ppIcon.visibility = View.VISIBLE
                    }
                    "300" -> {
                        ppIcon.setImageResource(R.drawable.ic_premium_icon)
                        ppIcon.visibility = View.VISIBLE
                    }
                    "301" -> {
                        ppIcon.setImageResource(R.drawable.ic_premium_plus_icon)
                        ppIcon.visibility = View.VISIBLE
                    }
                }
            } else {
                ppIcon.visibility = View.GONE
            }
            // Spans are recomputed because the item count may have changed, for example from one
            // hotel to two for type "8". The whole list is then rebound with notifyDataSetChanged.
            updateSpanCount()
            personalizedPropertyAdapter.hotelList = hotelList
            personalizedPropertyAdapter.notifyDataSetChanged()
        } else if (view != null) {
            view?.visibility = View.GONE
        }
    }


    /**
     * Negative or out-of-range positions are ignored. Within range, the tapped hotel is tracked
     * and its detail page opened in the activity for the vertical.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>, v: View, position: Int) {
        if (hotelList.isEmpty() || position < 0) {
            return
        }
        if (position >= hotelList.size) {
            return
        }
        val model: PropertyModel = hotelList[position]
        // Used as the shared element of the transition; if the row has no such view, the activity
        // starts without transition options.
        val itemView = v.findViewById<View>(R.id.img_hotel)
        // Check-out becomes check-in plus dayOffset days, at the same time of day. Check-in at the
        // 30th with dayOffset 3 rolls into the next month through Calendar.
        if (isComingFromDealPage && dayOffset > 0) {
            val sessionModel =
                BookingSessionHolder.getInstance().bookingSessionModel
            if (dayOffset > 0) {
                val date =
                    sessionModel.mCheckInTime
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = date
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
                sessionModel.mCheckOutTime = calendar.timeInMillis
            }
        }
        val activity: Activity? = activity
        if (null != activity && !activity.isFinishing) {
            // The vertical is compared ignoring case; a vertical matching neither branch opens
            // nothing.
            if ("belmelio".equals(vertical, true)
            ) {
                val intent = Intent(activity, HdActivity::class.java)
                var sourceType = ""
                val rank = position + 1
                // Types not listed, such as "200" or "203", send an empty source type.
                when (widgetType) {
                    "8" -> sourceType =
                        "SOURCE_TYPE_PROP_UNDER_X_PRICING"
                    "9" -> sourceType =
                        "SOURCE_TYPE_KOOL_KOST"
                    "100" -> sourceType =
                        "SOURCE_TYPE_KOOL_KOST_LIST"
                    "101" -> sourceType =
                        "SOURCE_TYPE_PROP_UNDER_X_PRICING_LIST"
                    "11" -> sourceType =
                        "SOURCE_TYPE_PROP_BREAKFAST_UNDER_X_PRICING"
                    "13" -> sourceType =
                        "SOURCE_TYPE_PROP_PREVIOUSLY_BOOKED"
                    "500" -> sourceType =
                        "SOURCE_TYPE_PROP_PROMO_OFFER"
                }


                // Building and sending the event is wrapped so that an exception is only logged,
                // when Crashlytics is enabled, and navigation still follows.
                try {
                    val model1 = BookingSessionHolder.getInstance().bookingSessionModel


                    // A check-in before now gives a negative day count, which is clamped to 0; a
                    // check-in three days ahead gives 3, as counted by DateUtils.daysBetween.
                    var advanceDays: Int =
                        DateUtils.daysBetween(System.currentTimeMillis(), model1.mCheckInTime)
                    if (advanceDays < 0) {
                        advanceDays = 0
                    }
                    // The country falls back in this order: the session's country name, then the
                    // stored country (its domain name), else empty.
                    val countryName: String = if (TextUtils.isEmpty(model1.mCountryName)) {
                        if (TextUtils.isEmpty(
                                preferences.getDomainName()
                            )
                        ) "" else preferences.getDomainName()!!
                    } else {
                        model1.mCountryName
                    }

                    val properties = HashMap<String, Any>()
                    properties["Advanced Days"] = advanceDays
                    properties["rank"] = rank
                    properties["Hotel name"] = AnalyticsUtils3.valueOrNullString(model.hotelAreaName)
                    properties["Location"] = AnalyticsUtils3.valueOrNullString(model1.mAreaName)
                    properties["Hotel Price"] = model.mPriceModel.totalTarrif
                    properties["Total Price"] = model.mPriceModel.mPriceAfterRedCash
                    properties["Rating"] = AnalyticsUtils3.valueOrNullString(model.mRating)
                    properties["Check in date"] = model1.checkInDate
                    properties["Check out date"] = model1.checkOutDate
                    properties["source"] = getSourceType()
                    // One is added to the stored rank, so a widgetRank of 11 is sent as 12.
                    properties["widget_rank"] = widgetRank + 1
                    properties["search_country"] = countryName
                    properties["widget_name"] = getWidgetName()
                    properties["type"] = personalizedPropExtra.priceBandValue
                    properties["Property Type"] =
                        if (model.accommodation_type != null) model.accommodation_type else ""
                    properties["Property_Membership"] =
                        if (model.kkPlanType != null) model.kkPlanType else ""

                    // The event name comes from getClickEventName, so unknown types fall back to
                    // its default name.
                    AnalyticsUtils3.trackCleverTapEvent(getClickEventName(), properties)
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }

                intent.putExtra("extra_image_url", model.mImage)
                intent.putExtra("extra_hotel_name", model.mName)
                intent.putExtra("extra_hotel_slug", model.hotelAreaSlug)
                intent.putExtra("extra_hotel_rating", model.mRating)
                intent.putExtra("extra_hotel_rating_text", model.mRatingText)
                intent.putExtra("extra_from_list_page", true)
                intent.putExtra("extra_recent_property", true)
                intent.putExtra(
                    "extra_recent_property_price",
                    model.mPriceModel.mPriceAfterRedCash.toString()
                )
                intent.putExtra("extra_hotel_rank", rank)
                intent.putExtra("extra_hotel_source_type", sourceType)
                intent.putExtra("deal_promo_code", dealPromoCode)
                intent.putExtra("deal_promo_code_title", dealPromoCodeTitle)
                intent.putExtra("is_coming_from_deal_page", isComingFromDealPage)
                intent.putExtra("deal_id", dealId)
                // The local activity is known to be non-null here, but getActivity() is read again
                // for the transition and start call.
                if (getActivity() != null) {

                    val options = if (itemView != null) {
                        ActivityTransitionOptions.makeSceneTransition(getActivity()!!, itemView)
                    } else {
                        null
                    }
                    val bundle = options?.toBundle()
                    ActivityCompat.startActivity(getActivity()!!, intent, bundle)
                } else {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "activity is null", null)
                    }
                }
            } else if ("koolkost".equals(vertical, true)) {
                val intent = Intent(activity, LongStayDetailPageActivity::class.java)
                val rank = position + 1
                val slug = model.mSlug
                if (slug == null || slug.isEmpty()) return
                try {
                    val bookingSessionModel = LongStaySession.get()
                    var advanceDays: Int =
                        DateUtils.daysBetween(System.currentTimeMillis(), bookingSessionModel.mLongStayCheckInDate)
                    if (advanceDays < 0) {
                        advanceDays = 0
                    }

                    // The country falls back the same way as in the "belmelio" branch, using the
                    // long-stay session's country name first.
                    val countryName: String = if (TextUtils.isEmpty(bookingSessionModel.mCountryNameLongStay)) {
                        if (TextUtils.isEmpty(
                                preferences.getDomainName()
                            )
                        ) "" else preferences.getDomainName()!!
                    } else {
                        bookingSessionModel.mCountryNameLongStay
                    }

                    val properties = HashMap<String, Any>()
                    properties["Advanced Days"] = advanceDays
                    properties["rank"] = rank
                    properties["Hotel name"] = AnalyticsUtils3.valueOrNullString(model.hotelAreaName)
                    properties["Location"] = AnalyticsUtils3.valueOrNullString(bookingSessionModel.mAreaNameLongStay)
                    properties["Hotel Price"] = model.mPriceModel.totalTarrif
                    properties["Total Price"] = model.mPriceModel.mPriceAfterRedCash
                    properties["Rating"] = AnalyticsUtils3.valueOrNullString(model.mRating)
                    properties["Check in date"] = bookingSessionModel.longStayCheckIn
                    properties["Check out date"] = bookingSessionModel.longStayCheckout
                    properties["source"] = getSourceType()
                    properties["widget_rank"] = widgetRank + 1
                    properties["search_country"] = countryName
                    properties["Category"] = "KOOLKOST"
                    properties["Property_Membership"] = model.kkPlanType
                    properties["Property Type"] =
                        if (model.accommodation_type != null) model.accommodation_type else ""
                    properties["widget_name"] = getWidgetName()
                    properties["type"] = personalizedPropExtra.priceBandValue
                    // The properties mirror the "belmelio" branch, plus Category "KOOLKOST", and
                    // take their dates and area from LongStaySession.
                    AnalyticsUtils3.trackCleverTapEvent(getClickEventName(), properties)
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                // This branch passes no deal extras and no rank.
                intent.putExtra("slug", model.mSlug)
                intent.putExtra("type", 0)
                intent.putExtra("hotel_name", model.mName)
                intent.putExtra("hotel_city", model.cityName)
                intent.putExtra("rating", model.mRating)
                intent.putExtra("rating_text", model.mRatingText)
                if (getActivity() != null) {
                    val options = if (itemView != null) {
                        ActivityTransitionOptions.makeSceneTransition(getActivity()!!, itemView)
                    } else {
                        null
                    }
                    val bundle = options?.toBundle()
                    ActivityCompat.startActivity(getActivity()!!, intent, bundle)
                }
            }
        }
    }

    /**
     * Stores the type and fills in the vertical only when it is still empty, so a vertical set
     * through Factory.newInstance wins over this default. Types 200 to 202 and 300 to 302 default
     * to "koolkost"; every other type, including 203, 204 and 500, defaults to "belmelio".
     */
    fun setWidgetType(widgetType: String) {
        this.widgetType = widgetType
        when (widgetType) {
            "200",
            "201",
            "202",
            "300",
            "301",
            "302" -> if (vertical.isEmpty()) {
                vertical = "koolkost"
            }
            else -> if (vertical.isEmpty()) {
                vertical = "belmelio"
            }
        }
    }

     /**
      * Gives "homepage" for "8", "9", "11", "13" and "200" to "203", and "listingpage" for "100",
      * "101", "204" and "300" to "303". Any other type, including "500", gets an empty string.
      */
     fun getSourceType(): String {
        return when (widgetType) {
            "8" , "9" , "11" ,"13" ,"200"
                , "201" , "202" ,"203" -> "homepage"
            "100" , "101" , "204" ,"300" ,"301"
                , "302" , "303" -> "listingpage"
            else -> ""
        }
    }

     /**
      * Maps each known type to its analytics widget name; "500" and unknown types get an empty
      * string.
      */
     fun getWidgetName(): String {
        return when (widgetType) {
            "8" -> "prop_under_x_pricing_home_page"
            "9" -> "koolkost_properties_home_page"
            "100" -> "koolkost_properties_hotel_list_page"
            "101" -> "prop_under_x_pricing_from_hotel_list_page"
            "11" -> "breakfast_properties_home_page"
            "13" -> "previously_booked_properties_home_page"
            "200" -> "prop_premium_home_page"
            "201" -> "prop_premium_plus_home_page"
            "202" -> "prop_koolkost_longstay_home_page"
            "203" -> "prop_gender_home_page"
            "204" -> "prop_price_band_list_page"
            "300" -> "prop_premium_list_page"
            "301" -> "prop_premium_plus_list_page"
            "302" -> "prop_koolkost_longstay_list_page"
            "303" -> "prop_gender_list_page"
            else -> ""
        }
    }

     /**
      * Types "9", "202" and "302" share one event name. Types "500", "303" and unknown types fall
      * back to the last name; "303" is never reached because it is matched together with "203".
      */
     fun getClickEventName(): String {
        return when (widgetType) {
            "8" -> "prop_under_x_pricing_clicked"
            "9" -> "Koolkost_properties_clicked"
            "100" -> "koolkost_properties_from_hotel_list_clicked"
            "101" -> "prop_under_x_pricing_from_hotel_list_clicked"
            "11" -> "breakfast_properties_clicked"
            "13" -> "Previouslybooked_properties_clicked"
            "200", "300" -> "premium_properties_clicked"
            "201", "301" -> "premiumplus_properties_clicked"
            "202", "302" -> "Koolkost_properties_clicked"
            "203", "303" -> "genderbased_filter_clicked"
            "204" -> "priceband_filter_clicked"
            else -> "homepage_propunder_x_pricing_clicked"
        }
    }

    /**
     * The values are written straight into fields rather than an arguments Bundle, so a fragment
     * the system recreates through its no-argument constructor starts from the defaults plus its
     * tag.
     */
    object Factory {
        fun newInstance(
            type: String,
            from: String,
            hotelModels: ArrayList<HotelModel>
        ): PersonalizedWidgetFragment {
            val personalizedWidgetFragment = PersonalizedWidgetFragment()
            // The type is set directly, bypassing setWidgetType. The non-empty vertical set next
            // is then kept when the tag later passes through setWidgetType.
            personalizedWidgetFragment.widgetType = type
            personalizedWidgetFragment.vertical = from
            // The caller's list object itself becomes hotelList, so it is shared with the adapter
            // and cleared and refilled by showHotels.
            personalizedWidgetFragment.hotelList = hotelModels
            return personalizedWidgetFragment
        }
    }

}
