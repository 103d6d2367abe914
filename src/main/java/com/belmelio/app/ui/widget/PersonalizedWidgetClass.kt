/*
 * Fragment that shows the personalized home widgets and a price-band list built from a
 * HotelListModel. On resume it works out a search slug from the booking session and preferences.
 * It then either replays the model stored in preferences or starts a fetch, observed through
 * PersonalizedWidgetObserver with this fragment passed in. Every model goes through
 * applyHotelList, which stores the price-prediction extras first, because updatePriceBand and
 * distributeWidgetProps both stop early without them. Widget lists go to fragments found in the
 * parent fragment manager, while the price band is bound into this fragment's own RecyclerView,
 * whose views exist only after onViewCreated.
 */
package com.belmelio.app.ui.widget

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
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment
import com.belmelio.app.ui.fragment.SalePropertyFragment
import unnamed.AppPreferences
import unnamed.HotelListListeners
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger2
import unnamed.SearchParams
import unnamed.PriceBandAdapter
import unnamed.PersonalizedWidgetObserver
import unnamed.StringUtils2
import unnamed.AppUtilities
import unnamed.PersonalizedWidgetFetcher

class PersonalizedWidgetClass : BaseFragment(),
    HotelListListeners.HotelListListener {
    /**
     * These four are assigned only inside distributeWidgetProps when their list is non-null.
     * Reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var dealOdDayPropertiesFragment: SalePropertyFragment
    lateinit var koolKostPropertiesFragment: PersonalizedWidgetFragment
    lateinit var breakfastPropertiesFragment: PersonalizedWidgetFragment
    lateinit var underPricingPropertiesFragment: PersonalizedWidgetFragment
    /**
     * Bound in onViewCreated. updatePriceBand and onCancel write to them, so neither may run
     * before the view exists.
     */
    lateinit var pricedBandRv: RecyclerView
    lateinit var pbTitle: TextView
    lateinit var priceBandLayout: ConstraintLayout

    /**
     * Price-prediction extras from the last applied model. While null, the price band stays hidden
     * and no widget receives data.
     */
    var propExtra: PersonalizedPropExtra? = null
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Resolved in onResume and reused in the session object that onHotelSelected saves.
     */
    var searchSlug: String = ""

    // BaseFragment's preferences (set in onCreate), under the name this widget reads.
    val mPref: AppPreferences get() = preferences

    lateinit var priceBandAdapter: PriceBandAdapter

    /**
     * A null model is ignored, so the loading state and views stay as they were. Order matters
     * here: propExtra must be set before the two steps below read it.
     */
    fun applyHotelList(hotelListModel: HotelListModel?) {
        hotelListModel?.run {
            mPref.setLoadingState(false)
            // For Price Preds Data
            propExtra = AppUtils.savePriceData(this, context)

            // For Price Band
            updatePriceBand(this.priceBandList)

            // For Widgets
            distributeWidgetProps(this.personalizedWidget)
        }
    }

    fun distributeWidgetProps(personalizedWidget: PersonalizedWidget?) {
        // Both guards return early, because the child fragments need the extras along with their
        // lists.
        personalizedWidget ?: return
        propExtra ?: return
        // Each list has its own try block. If one widget's fragment is missing or has another
        // type, the cast fails and is logged, and the other widgets still get their data. A null
        // list skips only that widget.
        personalizedWidget.userBookingFilterPropList?.run {
            try {
                val userBookingFilterPropList = ArrayList(this)
                // Looked up by container id in the parent manager, the same manager that holds
                // this fragment.
                underPricingPropertiesFragment = parentFragmentManager.findFragmentById(R.id.fragment_prop_under_pricing) as PersonalizedWidgetFragment
                underPricingPropertiesFragment.showHotels(
                    ArrayList(userBookingFilterPropList), propExtra!!, "Home_Fragment"
                )
            } catch (e: Exception) {
                mPref?.run {
                    if (isCrashlyticsEnabled()) {
                        // The error is reported only when crash reporting is enabled in
                        // preferences; otherwise it is dropped.
                        ErrorLogger2.logError(AppUtil.classTag(this@PersonalizedWidgetClass), e.message, e)
                    }
                }
            }
        }

        personalizedWidget.koolkostPropList?.run {
            try {
                val koolkostPropList = ArrayList(this)
                koolKostPropertiesFragment = parentFragmentManager.findFragmentById(
                    R.id.fragment_prop_koolkost
                ) as PersonalizedWidgetFragment
                koolKostPropertiesFragment.showHotels(ArrayList(koolkostPropList), propExtra!!, "Home_Fragment")
            } catch (e: Exception) {
                mPref?.run {
                    if (isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this@PersonalizedWidgetClass), e.message, e)
                    }
                }
            }
        }

        personalizedWidget.promotedPropList?.run {
            try {
                val promotedPropList = ArrayList(this)
                dealOdDayPropertiesFragment = parentFragmentManager.findFragmentById(
                    R.id.fragment_deal_of_day
                ) as SalePropertyFragment
                // Unlike the other three lists, the promoted list goes to a SalePropertyFragment.
                // It receives only the promotion title and id from propExtra, not the whole extras
                // object.
                dealOdDayPropertiesFragment.bindPromotion(
                    propExtra?.promotionTitle,
                    propExtra?.promotionId,
                    ArrayList(promotedPropList)
                )
            } catch (e: Exception) {
                mPref?.run {
                    if (isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this@PersonalizedWidgetClass), e.message, e)
                    }
                }
            }
        }

        personalizedWidget.breakfastPropList?.run {
            try {
                val breakfastPropList = ArrayList(this)
                breakfastPropertiesFragment = parentFragmentManager.findFragmentById(
                    R.id.fragment_prop_breakfast_x_pricing
                ) as PersonalizedWidgetFragment
                breakfastPropertiesFragment.showHotels(ArrayList(breakfastPropList), propExtra!!, "Home_Fragment")
            } catch (e: Exception) {
                mPref?.run {
                    if (isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this@PersonalizedWidgetClass), e.message, e)
                    }
                }
            }
        }
    }

    override fun onCancel() {
        // Sets the loading flag again and sends empty data down the normal paths. An empty band
        // list hides the band, and a default PersonalizedWidget is passed on with whatever lists
        // it starts with.
        mPref.setLoadingState(true)
        updatePriceBand(emptyList())
        distributeWidgetProps(PersonalizedWidget())
        priceBandLayout.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the child views are bound later in
        // onViewCreated.
        return inflater.inflate(
            R.layout.layout_price_band, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cached child views so none are kept past the destroyed view hierarchy.
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // savedSlug becomes the session city id when that is non-empty, otherwise the preferred
        // city, so the city slug read here is replaced.
        var savedSlug = bookingSessionModel.mCitySlug
        savedSlug = mPref.run {
            if (TextUtils.isEmpty(bookingSessionModel.mCityId)) {
                getPreferredCity()
            } else {
                bookingSessionModel.mCityId
            }
        }
        var localSlug = bookingSessionModel.mSearchAreaUniqueSlug
        // The load runs only if at least one city source is non-empty: the preferred city, the
        // resolved savedSlug, or the session's backup city slug.
        if (!TextUtils.isEmpty(mPref.getPreferredCity()) || !TextUtils.isEmpty(savedSlug) || !TextUtils.isEmpty(
                bookingSessionModel.mCitySlugBackup
            )
        ) {
            // Search type 2 uses the area's unique slug and every other type uses savedSlug; both
            // fall back to the preferred city. For example, type 2 with an empty area slug and
            // preferred city "x" gives "x".
            if (bookingSessionModel.mSearchType == 2) {
                localSlug = if (TextUtils.isEmpty(localSlug)) mPref.getPreferredCity()
                else localSlug
            } else {
                localSlug = if (TextUtils.isEmpty(savedSlug)) mPref.getPreferredCity()
                else savedSlug
            }
            this.searchSlug = localSlug
            // If every fallback was empty, the slug stays empty and nothing is loaded.
            if (!TextUtils.isEmpty(localSlug)) {
                // Stores the current search parameters globally. They use the same fields that
                // onHotelSelected saves to preferences.
                AppUtils.widgetSession = PersonalizedWidgetSessionObj(
                    bookingSessionModel.mAreaSlug, bookingSessionModel.mSearchAreaUniqueSlug,
                    bookingSessionModel.checkInDate, bookingSessionModel.checkOutDate,
                    searchSlug, bookingSessionModel.mNumOfRooms
                )
                // The default guest count comes from a label when that label is numeric: "3" gives
                // 3, while an empty or non-numeric label gives 2.
                val defGuestCountLabel = dbHelper.getLabel("android_rd_default_guest_count")
                val defaultValue: Int =
                    if (StringUtils2.isNumeric(defGuestCountLabel)) Integer.parseInt(
                        defGuestCountLabel
                    )
                    else 2
                val queryMap: HashMap<String, String> = SearchParams.buildQueryMap(
                    mPref,
                    bookingSessionModel,
                    searchSlug,
                    defaultValue,
                    ""
                )
                queryMap.run {
                    if (isNotEmpty()) {
                        // Cache path: when the session-call flag is unset and the widget session
                        // is unchanged, the stored model is applied and no fetch starts.
                        if (!mPref.prefs.getBoolean(
                                "PREF_PERSONALIZED_WIDGET_API_SESSION_CALL", false
                            ) && !AppUtils.isWidgetSessionChanged(
                                mPref
                            )
                        ) {
                            applyHotelList(mPref.getPersonalizedWidgetData())
                            return
                        }
                        // Observed with viewLifecycleOwner, so results stop arriving once this
                        // fragment's view is destroyed. The observer gets this fragment, the
                        // preferences and the query map.
                        AppUtilities.launchWithResult(PersonalizedWidgetFetcher(HashMap<String, Any>(this))).observe(
                            viewLifecycleOwner,
                            PersonalizedWidgetObserver(
                                this@PersonalizedWidgetClass,
                                mPref,
                                this
                            )
                        )
                    } else {
                        // An empty query map also falls back to the stored model.
                        applyHotelList(mPref.getPersonalizedWidgetData())
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pricedBandRv = view.findViewById(R.id.rv_price_band_list)
        pbTitle = view.findViewById(R.id.pbText)
        priceBandLayout = view.findViewById(R.id.price_band_layout)
    }

    fun updatePriceBand(priceBandLists: List<List<String>>?) {
        // A null list or missing extras hides the band without building an adapter.
        if (priceBandLists == null || propExtra == null) {
            priceBandLayout.visibility = View.GONE
            return
        }
        // The adapter gets the DealPageActivity when the fragment is hosted there, otherwise
        // BaseFragment's mainActivity. That value must be non-null, or this line throws.
        val currentActivity: BaseActivity = if (activity is DealPageActivity) {
            activity as DealPageActivity
        } else {
            mainActivity!!
        }
        // A new adapter is built on every call, even for an empty list, and replaces the previous
        // one.
        priceBandAdapter = PriceBandAdapter(
            currentActivity,
            priceBandLists,
            propExtra!!,
            "Home_Fragment",
            false,
            null,
            null
        )
        // For a non-empty list, the section is shown, its title is set from the label table, and
        // then the adapter is attached. For an empty list, the section is hidden.
        if (priceBandLists.isNotEmpty()) {
            pricedBandRv.run {
                priceBandLayout.visibility = View.VISIBLE
                dbHelper?.run {
                    setTextLabel(
                        pbTitle,
                        "prop_by_price_band"
                    )
                }
                adapter = priceBandAdapter
            }
        } else {
            priceBandLayout.visibility = View.GONE
            priceBandAdapter.notifyDataSetChanged()
        }
    }

    override fun onHotelSelected(hotelListModel: HotelListModel?) {
        // The current search session is saved as JSON first, whether or not a model arrived, so it
        // is stored even for a null result.
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        val personalizedWidgetSessionObj = PersonalizedWidgetSessionObj(
            bookingSessionModel.mAreaSlug, bookingSessionModel.mSearchAreaUniqueSlug,
            bookingSessionModel.checkInDate, bookingSessionModel.checkOutDate,
            searchSlug, bookingSessionModel.mNumOfRooms
        )
        mPref.apply {
            try {
                val sessionJson = Gson().toJson(personalizedWidgetSessionObj)
                prefs.edit().putString("PREF_SAVED_PERSONALIZED_WIDGET_DATA", sessionJson).apply()
            } catch (e: Exception) {
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        // The model is stored only when it is non-null. Each write has its own try block, so a
        // serialization failure in one does not stop the other.
        hotelListModel?.run {
            mPref.apply {
                try {
                    val widgetJson = Gson().toJson(this@run)
                    // apply() writes asynchronously, so the stored value may land after
                    // applyHotelList below has run.
                    prefs.edit().putString("PREF_PERSONALIZED_WIDGET_DATA", widgetJson).apply()
                } catch (e: Exception) {
                    if (isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
        // Shows the model last; for null this does nothing.
        applyHotelList(hotelListModel)
    }
}
