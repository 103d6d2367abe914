/*
 * Shows hotels with breakfast included for the current booking session and opens hotel detail on a
 * tap. Each onResume builds query parameters from BookingSessionHolder and the view model's
 * preferences. When the parameters survive validation, it sends them through getDodHotelList, and
 * HotelListCallback writes the result into mViewModel.hotelList, which ResultObserver3 observes.
 * onItemClick reads hotelList by position, sends an analytics event and starts HdActivity with the
 * hotel's details as extras. Views come from a cache that onDestroyView clears.
 */
package com.belmelio.app.ui.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.RecentPropertyModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import unnamed.ApiClient2
import unnamed.AppUtils
import unnamed.AnalyticsUtils3
import unnamed.BookingSessionHolder
import unnamed.ConfigUtils
import unnamed.SlugUtils
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.HotelListCallback
import unnamed.HotelListViewModel3
import unnamed.Logger3
import unnamed.OnItemClickListener
import unnamed.PropertyAdapter
import androidx.lifecycle.MutableLiveData
import unnamed.ResultObserver3
import unnamed.ViewIds2
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProvider

import unnamed.AppUtil
import unnamed.DateUtils
class BreakfastSaleListFragment : BaseFragment(), OnItemClickListener {
    /**
     * Created in onCreateView; onResume depends on it being set first.
     */
    lateinit var mViewModel: HotelListViewModel3
    lateinit var adapter: PropertyAdapter
    /**
     * Kotlin's getOrPut treats a stored null as absent, so a view that was not found is looked up
     * again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    val promoCode: String = ""
    val promoCodeTitle: String = ""
    val hotelList: ArrayList<HotelModel> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model and its hotelList LiveData survive view
        // recreation.
        mViewModel = ViewModelProvider(this).get(HotelListViewModel3::class.java)
        return inflater.inflate(R.layout.fragment_new_breakfast_sale, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * The request is rebuilt and sent on every resume, so coming back to the screen fetches the
     * list again.
     */
    override fun onResume() {
        super.onResume()

        dbHelper.setTextLabel(
            getCachedView(ViewIds.txtTitle) as AppCompatTextView,
            "list_breakfastWidgetTitle"
        )

        // Stays null when the parameters are discarded, so no observer is attached and no request
        // is sent.
        var hotelListLiveData: LiveData<HotelListModel>? = null
        val params = HashMap<String, String>()
        val model = BookingSessionHolder.getInstance().getBookingSessionModel()
        // The run block lets return@run leave early after params.clear(); an empty map below means
        // "send nothing".
        run {
            // Always asks for the first page of 10 results, most popular first.
            params["page"] = "1"
            params["per_page"] = "10"
            params["sort_by"] = "popular"
            params["order_by"] = "desc"
            val mPref = mViewModel.prefs
            params["currency"] = mPref.currencyUpper
            params["is_debug_android"] = "false"
            val countryName = model.mCountryName
            // A usable, non-blocked area slug is required; without one, the else branch clears
            // every parameter.
            if (!model.mSearchAreaUniqueSlug.isNullOrEmpty() && !SlugUtils.isBlockedSlug(model.mSearchAreaUniqueSlug)) {
                params["template_slug"] = model.mSearchAreaUniqueSlug ?: ""
                // An unsupported country is only logged, and the request still goes out without a
                // country parameter.
                if (AppUtils.isSupportedCountry(countryName)) {
                    params["country"] = countryName
                } else {
                    Logger3.warn(
                        "Invalid Country value= ", "getHotelListQuery BreakFastSaleViewModel"
                    )
                }
                // A/B parameters are added only when test data exists and the testing flag is on;
                // user_group and user_segment also need their nested values.
                if (mPref.abTestingData != null && mPref.isAbTestingBool) {
                    params["group"] = mPref.abTestingData!!.group
                    if (mPref.abTestingData!!.user != null) {
                        params["user_group"] = mPref.abTestingData?.user?.group.toString()
                        if (mPref.abTestingData!!.user!!.userSegment != null) {
                            params["user_segment"] = mPref.abTestingData!!.user?.userSegment ?: ""
                        }
                    }
                }

                // Search types 3, 0 and 4 query by coordinates, and both latitude and longitude
                // must be present or the whole request is dropped.
                if (BookingSessionHolder.getInstance()
                        .getBookingSessionModel().mSearchType == 3 || BookingSessionHolder.getInstance()
                        .getBookingSessionModel().mSearchType == 0 || BookingSessionHolder.getInstance()
                        .getBookingSessionModel().mSearchType == 4
                ) {
                    if (BookingSessionHolder.getInstance()
                            .getBookingSessionModel().latitude != null && BookingSessionHolder.getInstance()
                            .getBookingSessionModel().longitude != null
                    ) {
                        params["latitude"] =
                            BookingSessionHolder.getInstance().getBookingSessionModel().latitude
                        params["longitude"] =
                            BookingSessionHolder.getInstance().getBookingSessionModel().longitude
                    } else {
                        params.clear()
                        return@run
                    }
                } else {
                    // All other search types query by city, sending the same city value as both
                    // state and location.
                    var cityId: String? = ""
                    // Type 2 takes mCitySlugBackup and other types take mCityId. Either falls back
                    // to the preferred city when empty.
                    cityId = if (model.mSearchType == 2) {
                        if (TextUtils.isEmpty(model.mCitySlugBackup)) mPref.getPreferredCity() else model.mCitySlugBackup
                    } else {
                        if (TextUtils.isEmpty(model.mCityId)) mPref.getPreferredCity() else model.mCityId
                    }
                    // A blocked or empty city drops the request, so the ?: fallbacks below apply
                    // only to null, which an empty check has already excluded.
                    if (SlugUtils.isBlockedSlug(cityId)) {
                        params.clear()
                        return@run
                    } else {
                        if (TextUtils.isEmpty(cityId)) {
                            params.clear()
                            return@run
                        } else {
                            params["state"] = cityId ?: mPref.getPreferredCity() ?: ""
                            params["location"] = cityId ?: mPref.getPreferredCity() ?: ""
                            params["search_category"] = "city"
                        }
                    }
                }
                params["check_in_date"] = model.checkInDate
                params["check_out_date"] = model.checkOutDate

                // Room count has a floor of 1, so 0 rooms is sent as "1".
                params["rooms"] = if (model.mNumOfRooms < 1) "1" else model.mNumOfRooms.toString()+""
                var defaultCount: Int = 0
                // A missing or non-numeric label makes toInt throw, and the default falls back to
                // 2 guests.
                try {
                    defaultCount = DbHelper.getInstance(mViewModel.getApplication<Application>()).getLabel(
                        "android_rd_default_guest_count"
                    ).toInt()
                } catch (e: Exception) {
                    defaultCount = 2
                }
                // Guests are raised to the default: with a default of 3, one guest is sent as "3"
                // and four guests as "4".
                params["guest_count"] =
                    if (model.mNumOfGuests < defaultCount) "$defaultCount"+"" else model.mNumOfGuests.toString()+""
                params["add_on_breakfast"] = "true"
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
            } else {
                params.clear()
            }
        }
        if (params.isNotEmpty()) {
            // Created lazily so HotelListCallback has a LiveData to write into before the response
            // arrives.
            if (null == mViewModel.hotelList) {
                mViewModel.hotelList = MutableLiveData<HotelListModel>()
            }
            hotelListLiveData = if (params.isEmpty()) {
                MutableLiveData<HotelListModel>()
            } else {
                // enqueue returns at once; the existing LiveData is observed now and is filled
                // later by the callback, which also gets the parameters.
                ApiClient2.apiInstanceSearch.getDodHotelList(params)
                    .enqueue(HotelListCallback(mViewModel, params))
                mViewModel.hotelList
            }
        }
        if (hotelListLiveData != null) {
            // Removing earlier observers first keeps repeated onResume calls from stacking
            // observers on the same LiveData.
            hotelListLiveData.removeObservers(viewLifecycleOwner)
            hotelListLiveData.observe(viewLifecycleOwner, ResultObserver3(this, 5))
        }

        // "See all" is hidden for coordinate searches (types 3, 4 and 0) and shown for city
        // searches.
        if (BookingSessionHolder.getInstance()
                .getBookingSessionModel().mSearchType == 3 || BookingSessionHolder.getInstance()
                .getBookingSessionModel().mSearchType == 4 || BookingSessionHolder.getInstance()
                .getBookingSessionModel().mSearchType == 0
        ) {
            (getCachedView(ViewIds.txtSeeAll) as AppCompatTextView).visibility = View.GONE
        } else {
            (getCachedView(ViewIds.txtSeeAll) as AppCompatTextView).visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: RecyclerView.Adapter<*>?, view: View?, position: Int) {
        // A negative position, such as an unbound adapter position, is ignored.
        if (0 <= position) {
            val model: HotelModel = hotelList[position]
            var newModel: RecentPropertyModel? = null
            val bookingModel: BookingSessionModel =
                BookingSessionHolder.getInstance().getBookingSessionModel()
            // The night count comes from the session's check-in and check-out times and feeds the
            // recent-property model.
            val dayCount = DateUtils.daysBetween(bookingModel.mCheckInTime, bookingModel.mCheckOutTime)
            newModel = RecentPropertyModel(context, model, dayCount, bookingModel.mNumOfRooms)
            // Rank is 1-based for analytics while extra_hotel_rank gets the 0-based position: the
            // first row gives Rank 1 and extra 0.
            val rank = position + 1
            try {
                val bookingSessionModel =
                    BookingSessionHolder.getInstance().getBookingSessionModel()
                // Days from now until check-in; a check-in already in the past is reported as 0
                // below.
                val advancedDays = DateUtils.daysBetween(System.currentTimeMillis(), bookingSessionModel.mCheckInTime)

                val properties: HashMap<String, Any> = HashMap()
                properties["Advanced Days"] = if (advancedDays < 0) 0 else advancedDays
                properties["Rank"] = rank
                properties["Hotel name"] =
                    AnalyticsUtils3.valueOrNullString(newModel!!.mHotelName)
                properties["Hotel Price"] = newModel.mHotelPrice
                properties["Rating"] = AnalyticsUtils3.valueOrNullString(newModel.mRating)
                properties["Source"] = BelmeLioApp.lastLocale
                // The widget rank is a fixed value for this list.
                properties["widget_rank"] = 7
                properties["search_country"] =
                    AnalyticsUtils3.valueOrNullString(bookingSessionModel.mCountryName)
                properties["Check in date"] =
                    AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkInDate)
                properties["Check out date"] =
                    AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkOutDate)
                properties["Location"] =
                    AnalyticsUtils3.valueOrNullString(bookingSessionModel.mAreaName)
                AnalyticsUtils3.trackCleverTapEvent(
                    "breakfast_properties_clicked",
                    properties
                )
            } catch (e: Exception) {
                // An analytics failure is only logged, when crash reporting is on, and the detail
                // screen still opens afterwards.
                if (null != preferences && preferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            val intent = Intent(activity, HdActivity::class.java)
            intent.putExtra("extra_image_url", newModel!!.mHotelImage)
            intent.putExtra("extra_hotel_name", newModel.mHotelName)
            intent.putExtra("extra_hotel_slug", newModel.mHotelSlug)
            intent.putExtra("extra_hotel_rating", newModel.mRating)
            intent.putExtra("extra_hotel_rating_text", model.mRatingText)
            intent.putExtra("extra_from_list_page", true)
            intent.putExtra("extra_recent_property", true)
            // The price goes into the extras as a string, not a number.
            intent.putExtra("extra_recent_property_price", newModel.mHotelPrice.toString() + "")
            intent.putExtra("extra_hotel_rank", position)
            intent.putExtra("extra_hotel_source_type", "Breakfast Sale")
            intent.putExtra("deal_promo_code", promoCode)
            intent.putExtra("deal_promo_code_title", promoCodeTitle)
            startActivity(intent)
        }
    }

    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }
}
