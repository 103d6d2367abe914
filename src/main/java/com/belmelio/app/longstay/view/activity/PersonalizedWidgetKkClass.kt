/*
 * Fragment that fills the long-stay home section with a price-band list, a gender widget and three
 * personalized property lists. loadWidgetData builds a query map from the long-stay session and
 * preferences. It then binds cached widget data from preferences or starts a fetch whose result is
 * observed on the view lifecycle. bindHotelList is the shared bind path: it sets
 * personalizedPropExtra first, because the price band and personalized widgets skip or hide
 * without it. onViewCreated must run before any bind, since the bind methods use its lateinit
 * views.
 */
package com.belmelio.app.longstay.view.activity

import unnamed.ErrorLogger2
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.GenderFragment
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment
import unnamed.AppPreferences
import unnamed.AppUtilities
import unnamed.AppUtils
import unnamed.DbHelper
import unnamed.HotelListListeners
import unnamed.AppUtils3
import unnamed.PersonalizedWidgetFetcher
import unnamed.PersonalizedWidgetObserver
import unnamed.PriceBandAdapter
import unnamed.AppUtil

import unnamed.Logger3
/**
 * The observer created in loadWidgetData receives this fragment as its first argument;
 * onHotelSelected persists a chosen model and rebinds, and onCancel resets every widget.
 */
class PersonalizedWidgetKkClass : BaseFragment(), HotelListListeners.HotelListListener {
    /**
     * Read once, when the fragment is constructed, with whatever context is available at that
     * moment.
     */
    val hotelPreferences: AppPreferences = AppPreferences.getInstance(context)
    val trackingHelper: DbHelper? = DbHelper.getInstance(context)
    lateinit var priceBandLayout: ConstraintLayout
    lateinit var pricedBandRv: RecyclerView
    lateinit var pbTitle: TextView
    lateinit var priceBandAdapter: PriceBandAdapter
    lateinit var premiumPropertiesFragment: PersonalizedWidgetFragment
    val entryMap = LinkedHashMap<Any, Any>()
    var genderFragment: GenderFragment? = null
    var premiumPlusPropertiesFragment: PersonalizedWidgetFragment? = null
    lateinit var koolKostPropertiesFragment: PersonalizedWidgetFragment
    /**
     * Set only in bindHotelList and onCancel from AppUtils.savePriceData; while it is null,
     * bindPriceBand hides the band and bindPersonalizedWidget returns without doing anything.
     */
    var personalizedPropExtra: PersonalizedPropExtra? = null

    /**
     * Ends in one of three ways: it binds cached data when no query could be built, it binds
     * cached data when no fetch is needed, or it launches a fetch.
     */
    fun loadWidgetData() {
        val hPref = hotelPreferences
        val jsonMap = HashMap<String, String>()
        val longStaySessionInstance = LongStaySession.get()
        // With no preferred city, no backup slug and no city id, the method only logs, leaving
        // jsonMap empty so the cached branch below runs.
        if (TextUtils.isEmpty(hPref.getPreferredCity())
                && TextUtils.isEmpty(longStaySessionInstance.mCitySlugBackupLongStay)
                && TextUtils.isEmpty(longStaySessionInstance.mCityId)) {
            if (hPref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(
                        AppUtil.classTag(this), "mCitySlugBackupLongStay: = " + (longStaySessionInstance.mCitySlugBackupLongStay
                        ?: "null") + " and mCityId:= " + (longStaySessionInstance.mCityId
                        ?: "null") + " and mSearchTypeLongStay:= " + longStaySessionInstance.mSearchTypeLongStay, null)
            }
        } else {
            val slugLocation = AppUtils3.resolveSlug(longStaySessionInstance, hPref)

            if (!TextUtils.isEmpty(slugLocation) || !TextUtils.isEmpty(longStaySessionInstance.mCityId)) {
                // Falls back from the slug to the city id and then to "", so state always holds
                // the best available identifier.
                var location: String = slugLocation
                if (slugLocation.isNullOrEmpty()) location = longStaySessionInstance.mCityId ?: ""

                if (!location.isNullOrBlank() && location.isNotEmpty()) {
                    val stayState = longStaySessionInstance.mCountryNameLongStay
                    // Fixed paging and sorting: the first page of eight results, sorted by
                    // popularity in descending order.
                    jsonMap["is_debug_android"] = "false"
                    jsonMap["page"] = "1"
                    jsonMap["per_page"] = "8"
                    jsonMap["sort_by"] = "popular"
                    jsonMap["order_by"] = "desc"
                    jsonMap["currency"] = hPref.currencyUpper
                    jsonMap["locale"] = hPref.locale
                    jsonMap["state"] = location
                    jsonMap["check_in_date"] = longStaySessionInstance.longStayCheckIn
                    jsonMap["check_out_date"] = longStaySessionInstance.longStayCheckout
                    // Holds the raw slug even when it is empty; with an empty slug and a city id
                    // present, state carries the city id while location is "".
                    jsonMap["location"] = slugLocation
                    // Counts below 1 are sent as "1": a room count of 0 gives "1", and 3 gives
                    // "3"; guest_count follows the same rule.
                    jsonMap["rooms"] = if (longStaySessionInstance.mNumOfRoomsLongStay >= 1) "" + longStaySessionInstance.mNumOfRoomsLongStay else "1"
                    jsonMap["guest_count"] = if (longStaySessionInstance.mNumOfGuests >= 1) "" + longStaySessionInstance.mNumOfGuests else "1"
                    jsonMap["search_category"] = "city"
                    jsonMap["is_longstay"] = "true"
                    jsonMap["is_homepage_flow"] = "true"
                    jsonMap["get_price_band"] = "true"
                    jsonMap["gender_widget"] = "true"
                    jsonMap["personalized_widget"] = "true"

                    // Country is added only when AppUtils.isSupportedCountry accepts it; otherwise
                    // only a debug line is logged and the key is left out.
                    stayState.apply { if (AppUtils.isSupportedCountry(this)) jsonMap["country"] = this else Logger3.d("Invalid Country value= ", "createRecommendedHotelListQueryParam LSHVM") }

                    try {
                        // location has already passed the non-blank check above, so template_slug
                        // is always set to the same value as state.
                        val city_id = location
                        if (!TextUtils.isEmpty(city_id) && !city_id.isNullOrBlank()) jsonMap["template_slug"] = city_id
                    } catch (exception: Exception) {
                    }

                    // The club domain is sent only when preferences hold a non-empty one.
                    if (!TextUtils.isEmpty(hPref.getUserClubDomain())) {
                        jsonMap["user_club_domain"] = hPref.getUserClubDomain() ?: ""
                    }
                }
            }
        }

        // An empty map means no location could be resolved, so the cached widget data from
        // preferences is bound instead of fetching.
        if (jsonMap.isEmpty()) {
            bindHotelList(hPref.getLongStayPersonalizedWidgetData())
            return
        }


        // Unless the session-call flag is true, a fetch happens only when
        // AppUtils.isCachedWidgetChanged reports a change; otherwise the cache is bound.
        if (!hPref.prefs.getBoolean("PREF_KK_PERSONALIZED_WIDGET_API_SESSION_CALL", false)) {
            val isWidget = AppUtils.isCachedWidgetChanged(hPref)
            if (!isWidget) {
                bindHotelList(hPref.getLongStayPersonalizedWidgetData())
                return
            }
        }

        // Only valid while a view exists; onResume runs after onCreateView, so this holds for the
        // normal call path.
        val lifecycleOwner = viewLifecycleOwner

        // Copies the map into a HashMap<String, Any> for the fetcher, while the observer receives
        // the original jsonMap.
        val inputRequest = PersonalizedWidgetFetcher(HashMap<String, Any>(jsonMap))

        val result1 = AppUtilities.launchWithResult(inputRequest)

        // Bound to the view lifecycle, so observation stops when the view is destroyed; every
        // onResume starts a new fetch and a new observation.
        result1.observe(lifecycleOwner, PersonalizedWidgetObserver(this, hPref, jsonMap))
    }

    /**
     * A null model is ignored. Otherwise the loading state is cleared and the price extra is
     * computed before the three bind calls that depend on it.
     */
    fun bindHotelList(hotelListModel: HotelListModel?) {
        if (hotelListModel == null) return
        hotelPreferences.setLoadingState(false)
        personalizedPropExtra = AppUtils.savePriceData(hotelListModel, context)
        bindPriceBand(hotelListModel.priceBandList)
        // A null gender list becomes an empty list, so the gender fragment is still created or
        // updated.
        bindGenderWidget(hotelListModel.genderWidgetList ?: ArrayList())
        bindPersonalizedWidget(hotelListModel.personalizedWidget)
    }

    /**
     * Hides the band when the list is null, when no price extra exists, or when there is no
     * hosting activity.
     */
    fun bindPriceBand(priceBandList: List<List<String>>?) {
        if (priceBandList == null || personalizedPropExtra == null || mainActivity == null) {
            priceBandLayout.visibility = View.GONE
            return
        }
        // Built before the branch so that the empty-list branch has an adapter to notify.
        priceBandAdapter = PriceBandAdapter(mainActivity!!, priceBandList, personalizedPropExtra!!, "koolkost", true, null, null)
        when {
            // A non-empty list shows the layout, labels the title through trackingHelper and
            // attaches the adapter; any exception is logged only when Crashlytics is enabled.
            priceBandList.isNotEmpty() -> pricedBandRv.let {
                try {
                    priceBandLayout.visibility = View.VISIBLE
                    trackingHelper?.setTextLabel(pbTitle, "prop_by_price_band")
                    pricedBandRv.adapter = priceBandAdapter
                } catch (exception: Exception) {
                    hotelPreferences?.let {
                        if (it.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                        }
                    }
                }
            }
            else -> {
                // An empty list, as passed by onCancel, hides the band.
                priceBandLayout.visibility = View.GONE
                priceBandAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reuses a GenderFragment already in the container and creates and commits a new one only when
     * none is found; either way, updateGenders then receives the list.
     */
    fun bindGenderWidget(genderULiModelList: List<GenderModel>) {
        try {
            genderFragment = parentFragmentManager?.findFragmentById(R.id.fragment_gender_widget) as GenderFragment?
            if (genderFragment == null) {

                // The new fragment starts with a mutable copy of the list; commit only schedules
                // the transaction, so the fragment is attached later.
                genderFragment = GenderFragment().apply {
                    genderList = genderULiModelList.toMutableList()
                }

                parentFragmentManager?.let {
                    with(it.beginTransaction()) {
                        replace(R.id.fragment_gender_widget, genderFragment!!, null)
                        commit()
                    }
                }
            }

            genderFragment?.updateGenders(genderULiModelList)
        } catch (exception: Exception) {
            hotelPreferences?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                }
            }
        }
    }

    /**
     * The three sections run in separate try blocks, so a failure in one is logged and the other
     * two still bind.
     */
    fun bindPersonalizedWidget(personalizedWidget: PersonalizedWidget?) {
        if (personalizedWidget == null || personalizedPropExtra == null) return
        val premiumProperties = personalizedWidget.premiumPropertyList
        val hPref = hotelPreferences

        if (premiumProperties != null) {
            try {
                val premiumPropertiesHotelList = ArrayList(premiumProperties)
                // The premium and koolkost fragments are never created here: a missing fragment
                // fails the non-null cast, and the exception is caught and logged.
                premiumPropertiesFragment = parentFragmentManager?.findFragmentById(R.id.fragment_premium_prop) as PersonalizedWidgetFragment
                val list = ArrayList<HotelModel>()
                list.addAll(premiumPropertiesHotelList)
                premiumPropertiesFragment.showHotels(list, personalizedPropExtra!!, "koolkost")
            } catch (exception: Exception) {
                hPref?.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                    }
                }
            }
        }

        val koolKostProperties = personalizedWidget.koolkostPropList

        if (koolKostProperties != null) {

            try {
                val koolkostPropertiesHotelList = ArrayList(koolKostProperties)
                // The same lookup-only rule as the premium section, for the koolkost container.
                koolKostPropertiesFragment = parentFragmentManager?.findFragmentById(R.id.fragment_koolmarket_prop) as PersonalizedWidgetFragment
                val list = ArrayList<HotelModel>()
                list.addAll(koolkostPropertiesHotelList)
                koolKostPropertiesFragment.showHotels(list, personalizedPropExtra!!, "koolkost")
            } catch (exception: Exception) {
                hPref?.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                    }
                }
            }
        }

        val premiumPlusProperties = personalizedWidget.premiumPlusPropertyList

        if (premiumPlusProperties != null) {
            try {
                val premiumPropertiesHotelList = ArrayList(premiumPlusProperties)
                // Unlike the two sections above, the premium-plus fragment is created through the
                // factory and committed when the container is empty.
                premiumPlusPropertiesFragment = parentFragmentManager?.findFragmentById(R.id.fragment_premium_plus_prop) as PersonalizedWidgetFragment?
                if (premiumPlusPropertiesFragment == null) {
                    val type = resources.getString(R.string.widget_type_premium_plus_prop)
                    premiumPlusPropertiesFragment = PersonalizedWidgetFragment.Factory.newInstance(type, "koolkost", premiumPropertiesHotelList)

                    parentFragmentManager?.let {
                        with(it.beginTransaction()) {
                            replace(R.id.fragment_premium_plus_prop, premiumPlusPropertiesFragment!!, null)
                            commit()
                        }
                    }
                }


                // Hotels are shown on the found or newly created fragment alike; the newly created
                // one also received the list through its factory.
                val list = ArrayList<HotelModel>()
                list.addAll(premiumPropertiesHotelList)
                premiumPlusPropertiesFragment?.also {
                    it.showHotels(list, personalizedPropExtra!!, "koolkost")
                }
            } catch (exception: Exception) {
                hPref?.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                    }
                }
            }
        }
    }

    /**
     * A null model is ignored. Otherwise a snapshot of the session search is saved, then the model
     * itself, and the model is bound.
     */
    override fun onHotelSelected(hotelListModel: HotelListModel?) {

        hotelListModel?.let {

            val session_pw = LongStaySession.get()
            val session = LongStaySession.get()
            // Resolves the slug with the base class's preferences rather than hotelPreferences.
            val slugLocation = AppUtils3.resolveSlug(session, preferences)

            val personalizedWidgetSessionObj = PersonalizedWidgetSessionObj(
                    session_pw.mAreaSlugLongStay,
                    session_pw.mSearchAreaUniqueSlugLongStay,
                    session_pw.longStayCheckIn,
                    session_pw.longStayCheckout,
                    slugLocation,
                    session_pw.mNumOfRoomsLongStay)


            // Each write has its own try block, so a failure serializing the snapshot does not
            // stop the model from being saved; apply writes asynchronously.
            try {
                hotelPreferences.prefs.edit()
                        .putString("PREF_SAVED_PERSONALIZED_WIDGET_DATA_LONG_STAY", Gson().toJson(personalizedWidgetSessionObj))
                        .apply()
            } catch (exception: Exception) {
                if (hotelPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(hotelPreferences), exception.message, exception)
                }
            }

            try {
                hotelPreferences.prefs.edit()
                        .putString("PREF_PERSONALIZED_WIDGET_DATA_LONG_STAY", Gson().toJson(hotelListModel))
                        .apply()
            } catch (exception: Exception) {
                if (hotelPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(hotelPreferences), exception.message, exception)
                }
            }
            bindHotelList(hotelListModel)
        }

    }

    /**
     * Sets the loading state, then drives each bind with empty input. The personalized bind only
     * proceeds if an earlier price extra exists. The price extra is recomputed from null last.
     */
    override fun onCancel() {
        mainActivity
        hotelPreferences.setLoadingState(true)
        bindPriceBand(emptyList())
        bindGenderWidget(ArrayList())
        bindPersonalizedWidget(PersonalizedWidget())
        personalizedPropExtra = AppUtils.savePriceData(null, context)

    }

    /**
     * The inflated layout must contain the three views that onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_price_band, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        entryMap.clear()
    }

    /**
     * Reloads on every resume; exceptions from loadWidgetData are caught so resuming never fails,
     * and they are logged only when Crashlytics is enabled.
     */
    override fun onResume() {
        super.onResume()
        try {
            loadWidgetData()
        } catch (e: Exception) {
            hotelPreferences?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Initializes the lateinit views used by bindPriceBand; any bind that runs before this point
     * would throw on first access.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pricedBandRv = view.findViewById(R.id.rv_price_band_list)
        pbTitle = view.findViewById(R.id.pbText)
        priceBandLayout = view.findViewById(R.id.price_band_layout)
    }
}
