package com.belmelio.app.ui.activity.hotellist

import android.location.Location
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.model.Facility
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.ui.fragment.SortFilterFragment
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import unnamed.AnalyticsTracker
import unnamed.BannerListAdapter
import unnamed.ColorResolver
import unnamed.DialogActionListener
import unnamed.DrawableResolver
import unnamed.ErrorLogger
import unnamed.HotelItemListener
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.ImageLoader
import unnamed.LocationHelper
import unnamed.NetworkUtils
import unnamed.PermissionCallback
import unnamed.QuickFilterAdapter
import unnamed.RetryListener
import unnamed.SessionManager
import unnamed.StringUtils
import unnamed.StringsHelper
import unnamed.TagUtils
import unnamed.TextSpanUtils
import unnamed.ToolbarActionListener
import unnamed.ViewIds

class HotelListActivity : Hilt_HotelListActivity(),
    HotelListAdapter.ListEventListener,
    HotelListAdapter.BrandDialogListener,
    BannerListAdapter.BannerListCallbacks,
    SwipeRefreshLayout.OnRefreshListener,
    HotelItemListener,
    HotelListAdapter.LoadMoreListener,
    LocationHelper.Callback2,
    PermissionCallback,
    QuickFilterAdapter.OnFilterClickListener,
    QuickFilterAdapter.OnFilterRemoveListener,
    QuickFilterAdapter.OnFilterResetListener,
    SortFilterFragment.OnFilterApplyListener,
    ToolbarActionListener,
    RetryListener,
    DialogActionListener {

    lateinit var hotelListBinding: HotelListBinding
    var hotelPresenter: LocationHelper? = null
    var hotelListAdapter: HotelListAdapter? = null
    var isLocationSetupNeeded: Boolean = false
    val hotels: ArrayList<HotelModel> = ArrayList<HotelModel>()
    lateinit var apiEndpointName: String

    /**
     * Does nothing once the screen is finishing or destroyed, or without a logged-in user with a
     * session. The branches are tested in order and each one settles which of the two promo
     * banners shows, so at most one of them is ever visible.
     */
    fun applyPromoDetail(promoDetail: PromoDetail?) {
        if (isDestroyed || isFinishing) return

        val pref = preferences
        if (pref == null || pref.currentSession() == null || pref.currentSession().user == null ||
            !pref.isLoggedIn) return

        // Stored before any checks, so a null promoDetail also clears the previous promo.
        viewModel.promoDetail = promoDetail

        // Percentage coupon that is neither a deal nor an rfm promo: shown in the bottom bar
        if (promoDetail != null && !promoDetail.deal_promo &&
            !TextUtils.isEmpty(promoDetail.coupon_code) && promoDetail.percentage > 0
            && (promoDetail.user_promo_type == null ||
                    !StringsHelper.equalsIgnoreCase(promoDetail.user_promo_type, "rfm", true))
        ) {
            if (!isLocationSetupNeeded && preferences != null && preferences.isLoggedIn) {
                hotelListBinding.includedBottomBar.headerLayout.setVisibility(View.VISIBLE)
            }
            // NumberFormat uses the default locale and drops trailing zeros: 15.0 gives "15%", and
            // 12.5 gives "12.5%" or "12,5%". That text replaces "#" in the "rc_get_off" label.
            val discount: Double = promoDetail.percentage
            hotelListBinding.includedBottomBar.countDownTimer.setText(
                StringsHelper.replace(
                    dbHelper.getLabel("rc_get_off"), "#",
                    NumberFormat.getInstance().format(discount)
                            + "%", false
                )
            )
            hotelListBinding.includedBottomBar.timerContainer.setText(promoDetail.coupon_code)
            if (!TextUtils.isEmpty(promoDetail.new_coupon_message)) {
                hotelListBinding.includedBottomBar.includedTimerLayout.setText(
                    java.lang.String.format(
                        " %s",
                        dbHelper.getLabel(promoDetail.new_coupon_message)
                    )
                )
            }
            // Fires only for the first page, so loading more pages does not repeat the event. A
            // tracking failure is swallowed and only logged in debug mode.
            if (viewModel.pageNumber == 1) {
                try {
                    val prop = HashMap<String, String?>()
                    prop.put("promocode", promoDetail.coupon_code)
                    AnalyticsTracker.trackCleverTapEvent("autopromo_listing_viewed", prop)
                } catch (e: java.lang.Exception) {
                    if (preferences != null && preferences.isDebugMode) {
                        ErrorLogger()
                        ErrorLogger.logError(TagUtils.classTag(this), e.message, e)
                    }
                }
            }
            // The coupon is in the bottom bar, so the deal banner is hidden and its code cleared
            // to keep the two from showing together.
            hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.GONE)
            viewModel.dealPromoCode = ""
        } else if (promoDetail != null && promoDetail.deal_promo
            && !TextUtils.isEmpty(promoDetail.promo_code)
        ) {
            // Deal promo code banner
            viewModel.dealPromoCode = promoDetail.promo_code
            if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                viewModel.dealPromoCodeTitle = promoDetail.deal_promo_code_title
            }
            // The deal code is stored even when this flag is off or location setup is pending. In
            // that case only the banner stays hidden.
            val isPromoEnable: Boolean = preferences.sharedPrefs.getBoolean("pref_show_promo_enabled", false)
            if (isPromoEnable && !isLocationSetupNeeded) {
                hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.VISIBLE)
                hotelListBinding.layoutDealPromo.tvCoupon.setText(viewModel.dealPromoCode)
                dbHelper.setTextLabel(
                    hotelListBinding.layoutDealPromo.logoImage,
                    "deal_promo_code_details"
                )
                if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                    hotelListBinding.layoutDealPromo.tvPercent.setText(promoDetail.deal_promo_code_title)
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                }
                val iconFacility: Facility? = dbHelper.getFacilityByName("deal_page_promo_banner_icon")
                if (iconFacility != null && !TextUtils.isEmpty(iconFacility.facilityIcon)) {
                    hotelListBinding.layoutDealPromo.countDownTimer.visibility = View.VISIBLE
                    ImageLoader.loadSquareCroppedImage(
                        this@HotelListActivity, iconFacility.facilityIcon,
                        hotelListBinding.layoutDealPromo.countDownTimer
                    )
                } else {
                    hotelListBinding.layoutDealPromo.countDownTimer.visibility = View.GONE
                }
                // Cleared only when the deal banner is actually shown.
                viewModel.newUserPromo = false
            }
            // Hidden whether or not the deal banner appeared.
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
        } else if (promoDetail != null && StringsHelper.equalsIgnoreCase(
                "rfm",
                promoDetail.user_promo_type,
                true
            ) &&
            !promoDetail.deal_promo
        ) {
            // rfm user promo shown in the deal promo banner
            viewModel.dealPromoCode = ""
            // Here the rfm promo reuses the deal banner views, and dealPromoCode was just cleared,
            // so no deal code goes with it.
            if (!isLocationSetupNeeded) {
                hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.VISIBLE)
                if (!StringUtils.isNullOrEmpty(promoDetail.coupon_message)) {
                    hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                        ColorResolver.getColor(
                            this,
                            R.color.manrope_black
                        )
                    )
                    // Colours the discount figure inside the message. Without a figure, the
                    // message is shown plain.
                    if (!StringUtils.isNullOrEmpty(promoDetail.promo_discount_percentage)) {
                        TextSpanUtils.applyColorSpan(
                            hotelListBinding.layoutDealPromo.tvPercent,
                            promoDetail.coupon_message,
                            promoDetail.promo_discount_percentage, R.color.btnTextColor
                        )
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.setText(promoDetail.coupon_message)
                    }
                    // Only set while a coupon message exists. Otherwise the icon keeps whatever
                    // drawable it had before.
                    hotelListBinding.layoutDealPromo.countDownTimer.setImageDrawable(
                        DrawableResolver.getDrawable(
                            this,
                            R.drawable.img_promo_percentage
                        )
                    )
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                }
                if (!StringUtils.isNullOrEmpty(promoDetail.promo_discount_message)) {
                    hotelListBinding.layoutDealPromo.tvCoupon.setText(promoDetail.promo_discount_message)
                    hotelListBinding.layoutDealPromo.tvCoupon.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvCoupon.visibility = View.GONE
                }
            }
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
        } else {
            // A null promo, or a deal promo without promo_code, hides both banners.
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
            hotelListBinding.layoutDealPromo.headerLayout.visibility = View.GONE
        }
    }

    fun showHotelList() {
        hotelListBinding.includedBanner.headerLayout.visibility = View.GONE
        hotelListBinding.footerText.visibility = View.VISIBLE
        hotelListBinding.divider.visibility = View.VISIBLE
        hotelListBinding.includedBanner.headerLayout.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility =
            View.GONE
        // Shimmer visibility follows bookingSessionModel.mSans on every call.
        if (SessionManager.getInstance().bookingSessionModel.mSans) {
            hotelListBinding.includedTimerLayout.shimmerLayout.visibility = View.GONE
        } else {
            hotelListBinding.includedTimerLayout.shimmerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Pull-to-refresh also clears the sort selection and skips the network check that
     * reloadHotelList makes. The list, adapter and paging are reset before the fetch so new
     * results don't append to old ones.
     */
    override fun onRefresh() {
        apiEndpointName = "hotel_list_api"
        hotels.clear()
        hotelListAdapter?.clearList()
        // Unlike reloadHotelList, the adapter reference is dropped here, not just emptied.
        hotelListAdapter = null
        setShimmerVisible(true)
        viewModel.resetPagination()
        viewModel.sortFilterModel.mSelectedSortByTypes.clear()
        viewModel.sortFilterModel.resetSort()
        viewModel.fetchDataFromApi(apiEndpointName)
    }

    override fun onLocationChanged(location: Location) {
        dismissProgressDialog()
        // Updates stop after the first fix, so each location request yields at most one fetch.
        hotelPresenter?.stopLocationUpdates()
        isLocationSetupNeeded = false
        hideProgress()
        viewModel.currentLocation = location

        if (isDefaultSearchType()) {
            // Always true inside this branch.
            viewModel.isUserNearby = isDefaultSearchType()
            apiEndpointName = "hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        }
    }

    fun reloadHotelList() {
        // When offline, the current list and page are kept and only the loading views are
        // dismissed.
        if (!NetworkUtils.isNetworkConnected(this@HotelListActivity)) {
            hideLoadingViews()
            updateViewState()
            return
        }
        // The old data and paging are reset before the fetch, so page 1 is requested again.
        hotels.clear()
        viewModel.resetPagination()
        hotelListAdapter?.clearList()
        setShimmerVisible(true)
        apiEndpointName = "hotel_list_api"
        viewModel.fetchDataFromApi(apiEndpointName)
    }

}
