/*
 * Homepage widget listing the logged-in user's wishlisted properties in a horizontal row. onCreate
 * builds the view model and an empty adapter, then loads display labels into the adapter's label
 * map. onCreateView reuses the personalized-properties layout, hides its summary text and icon,
 * and calls refreshWishList. That method fetches hotels through the view model, and the loaded
 * list reaches the adapter in onHotelsLoaded, which shows the widget only for a non-empty list and
 * a logged-in user. A tap sends an analytics event and opens the hotel detail screen, and a
 * matching activity result triggers a fresh fetch.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import unnamed.ActivityTransitionOptions
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.DateUtils
import unnamed.WishlistPropertyAdapter
import unnamed.HotelListViewModel5
import unnamed.OnItemClickListener
import unnamed.ViewClickDispatcher
import androidx.lifecycle.ViewModelProvider

import unnamed.AnalyticsUtils3
class WishListFragment : BaseFragment(), OnItemClickListener,
    HotelListViewModel5.HotelListCallback {
    lateinit var viewModel: HotelListViewModel5
    /**
     * Holds the latest loaded hotels. onItemClick indexes into this list, so it must hold the same
     * order as the adapter's copy, which onHotelsLoaded fills from it.
     */
    lateinit var hotelList: ArrayList<HotelModel>
    lateinit var mainLayout: ConstraintLayout
    lateinit var wishListPropAdapter: WishlistPropertyAdapter
    lateinit var seeAllButton: TextView
    lateinit var rvWishlistProp: RecyclerView
    val labelKeyList = ArrayList<String>()

    companion object {
        // Used as both the expected request code and the expected result code in onActivityResult.
        private const val REQUEST_CODE_REFRESH_WISHLIST = 22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HotelListViewModel5::class.java)
        // Stays empty until the first load, so taps before then return early in onItemClick.
        hotelList = ArrayList()
        wishListPropAdapter =
            WishlistPropertyAdapter(ArrayList(), this)

        labelKeyList.addAll(
            arrayListOf(
                "kool_kost",
                "ls_breakfast_available",
                "sh_fully_booked",
                "hm_per_night_iOS"
            )
        )
        labelKeyList.add("ht_distance")

        // Clearing first and then copying keeps the adapter's own map instance while leaving only
        // the labels looked up for these five keys.
        val labels = dbHelper.getLabels(labelKeyList) as HashMap<String, String>
        val labelMap = wishListPropAdapter.labelMap
        labelMap.clear()
        labelMap.putAll(labels)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_personalized_prop, container, false)
        val title = rootView.findViewById<TextView>(R.id.txt_personalized_properties)
        dbHelper.setTextLabel(title, "Wishlisted_Properties")

        mainLayout = rootView.findViewById(R.id.clPersonalizedWidget)
        seeAllButton = rootView.findViewById(R.id.tv_see_all)
        val tvDescTxt = rootView.findViewById<TextView>(R.id.tv_personalized_prop_summary)
        val descImg = rootView.findViewById<ImageView>(R.id.personalizedPropIcon)
        tvDescTxt.visibility=View.GONE
        descImg.visibility=View.GONE
        seeAllButton.visibility = View.VISIBLE
        rvWishlistProp = rootView.findViewById(R.id.rv_personalized_properties)
        // Horizontal list: items scroll sideways inside the widget.
        rvWishlistProp.layoutManager =
            LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        rvWishlistProp.adapter = wishListPropAdapter
        seeAllButton.setOnClickListener(ViewClickDispatcher(this, 4))
        // Must come after mainLayout is assigned, because a logged-out user makes refreshWishList
        // set its visibility.
        refreshWishList()
        return rootView
    }

    /**
     * Errors are ignored, so the widget keeps whatever visibility it had.
     */
    override fun onError(code: Int?, message: String?) {

    }

    override fun onHotelsLoaded(response: HotelListModel?) {
        // A null response or a null hotel list leaves the list, the adapter and the visibility
        // unchanged.
        val apiResponse = response?.retrieveResponseData()
        if (apiResponse?.mHotels != null) {
            hotelList = apiResponse.mHotels as ArrayList<HotelModel>
            val adapterHotels = wishListPropAdapter.hotelList
            // Clear plus addAll refills the adapter's existing list instead of replacing it.
            adapterHotels.clear()
            adapterHotels.addAll(hotelList)
            wishListPropAdapter.notifyDataSetChanged()
            // The viewed event is sent each time a non-empty list arrives for a logged-in user; an
            // empty list hides the widget.
            if (hotelList.isNotEmpty() && preferences.isLoggedIn) {
                AnalyticsUtils3.putAndSend("source", "homepage_widget", "wishlist_viewed")
                mainLayout.visibility = View.VISIBLE
            } else {
                mainLayout.visibility = View.GONE
            }
        }
    }

    override fun onComplete() {}

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, v: View, position: Int) {
        if (hotelList.isEmpty()) {
            return
        }
        // Rejects stale positions, for example position 3 when only 3 hotels are loaded.
        if (position < 0 || position >= hotelList.size)
            return

        val property: PropertyModel = hotelList[position]
        val sharedImageView = v.findViewById<View>(R.id.img_hotel)
        val activity = activity
        // A missing or finishing activity ends the click with no tracking and no navigation.
        if (activity != null && !activity.isFinishing) {
            try {
                val listingTracking = HashMap<String, Any>()
                val bookingSessionModel: BookingSessionModel =
                    BookingSessionHolder.getInstance().bookingSessionModel
                val day = DateUtils.daysBetween(
                    System.currentTimeMillis(),
                    bookingSessionModel.mCheckInTime
                )
                var advanceDays = day

                // A negative day count is clamped, so a value of -2 is recorded as 0.
                if (advanceDays < 0)
                    advanceDays = 0
                listingTracking["Advanced Days"] = advanceDays
                // Rank is 1-based: position 0 is reported as rank 1.
                listingTracking["rank"] = position + 1
                listingTracking["Hotel name"] = AnalyticsUtils3.valueOrNullString(property.hotelAreaName)
                listingTracking["Location"] = AnalyticsUtils3.valueOrNullString(bookingSessionModel.mAreaName)
                listingTracking["Hotel Price"] = property.mPriceModel.totalTarrif
                listingTracking["Total Price"] = property.mPriceModel.mPriceAfterRedCash
                listingTracking["Rating"] = AnalyticsUtils3.valueOrNullString(property.mRating)
                listingTracking["Check in date"] = bookingSessionModel.checkInDate
                listingTracking["Check out date"] = bookingSessionModel.checkOutDate
                listingTracking["source"] = "homepage_widget"
                // Country falls back in order: session country, then preferred country, then
                // domain name, then an empty string.
                listingTracking["search_country"] =
                    if (bookingSessionModel.mCountryName.isNullOrEmpty()) {
                        if (preferences.getPreferredCountry().isNullOrEmpty()) {
                            preferences.getDomainName() ?: ""
                        } else {
                            preferences.getPreferredCountry() ?: ""
                        }
                    } else {
                        bookingSessionModel.mCountryName
                    }
                listingTracking["widget_name"] = "wishlist_widget"
                listingTracking["Property Type"] = property.accommodation_type
                    ?: ""
                listingTracking["Property_Membership"] = property.kkPlanType ?: ""
                AnalyticsUtils3.trackCleverTapEvent(
                    "wishlist_clicked",
                    listingTracking
                )

            } catch (e: Exception) {
                // A tracking failure is logged only when Crashlytics is enabled, and the catch
                // does not return, so navigation still happens.
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.message,
                        e
                    )
                }
            }
        } else {
            return
        }
        // Uses the activity captured and checked above.
        val intent = Intent(activity, HdActivity::class.java)
        intent.putExtra("extra_image_url", property.mImage)
        intent.putExtra("extra_hotel_name", property.mName)
        intent.putExtra("extra_hotel_slug", property.hotelAreaSlug)
        intent.putExtra("extra_hotel_rating", property.mRating)
        intent.putExtra("extra_hotel_rating_text", property.mRatingText)
        intent.putExtra("extra_from_list_page", true)
        intent.putExtra("extra_recent_property", true)
        intent.putExtra(
            "extra_recent_property_price",
            property.mPriceModel.mPriceAfterRedCash.toString()
        )
        // Carries the same 1-based rank as the analytics event.
        intent.putExtra("extra_hotel_rank", position + 1)
        intent.putExtra("extra_hotel_source_type", "homepage_widget")

        if (getActivity() != null) {
            // Uses a shared-element transition on the hotel image when the tapped view contains
            // one; otherwise the start uses no options bundle.
            val activityTransitionOptions = if (sharedImageView != null)
                ActivityTransitionOptions.makeSceneTransition(
                    requireActivity(),
                    sharedImageView
                )
            else null

            requireActivity().startActivity(intent, activityTransitionOptions?.toBundle())
        } else {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    "activity is null",
                    null
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when both codes equal REQUEST_CODE_REFRESH_WISHLIST and result data is
        // present.
        if (requestCode == REQUEST_CODE_REFRESH_WISHLIST && resultCode == REQUEST_CODE_REFRESH_WISHLIST
            && data != null
        ) {
            refreshWishList()
        }

    }

    fun refreshWishList() {
        // Logged-out users get no request, and the widget is hidden.
        if (preferences.isLoggedIn) {
            viewModel.buildQueryParams()
            // This fragment is passed as the callback for the fetch.
            viewModel.fetchHotels(1, this,this,true,"")
        } else {
            mainLayout.visibility = View.GONE
        }
    }
}
