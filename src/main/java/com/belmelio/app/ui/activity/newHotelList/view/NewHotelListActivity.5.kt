package com.belmelio.app.ui.activity.newHotelList.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.Facility
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.ui.fragment.SortFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.NumberFormat
import unnamed.ActivityCallback
import unnamed.applyColorSpan
import unnamed.StateSaver
import unnamed.BookingSessionHolder
import unnamed.GlideImageLoader
import unnamed.StringUtils2
import unnamed.HotelListTrackingListener
import unnamed.ErrorLogger2
import unnamed.PlaceSelectionListener
import unnamed.ColorResolver
import unnamed.LocationUpdatesHelper
import unnamed.DrawableUtils2
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.ClusterManager2
import unnamed.NewHotelListBinding
import unnamed.HotelListAdapter4
import unnamed.OnItemClickListener

@AndroidEntryPoint
class NewHotelListActivity : Hilt_NewHotelListActivity(), HotelListAdapter4.BrandListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<Any?>,
    HotelListAdapter4.WishlistListener, LocationUpdatesHelper.Callback2, PlaceSelectionListener, ClusterManager2.OnClusterItemClickListener,
    ClusterManager2.OnClusterClickListener<Any>, ClusterManager2.OnClusterInfoWindowClickListener<Any>,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback, HotelListTrackingListener,
    StateSaver {
    lateinit var hotelListBinding: NewHotelListBinding
    var currentTask: HotelListAdapter4? = null
    var activityResultHandler: LocationUpdatesHelper? = null
    var canLoadMore = false
    var emptyStateShown = false
    var isRefreshing = false
    var promoHidden = false
    fun applyPromoDetail(promoDetail: PromoDetail?) {
        if (isDestroyed || isFinishing) {
            return
        }
        // Logged-out users return here before promoDetail is stored, so the view model keeps
        // whatever promo it held before.
        if (appPreferences == null || appPreferences.loginUser == null || appPreferences.loginUser.user == null || !appPreferences.isLoggedIn) {
            return
        }
        // This is stored even when null, so a later call without a promo clears the earlier one.
        hotelListViewModel.promoDetail = promoDetail
        // The coupon banner is used only when promoDetail is non-null, is not a deal promo, has a
        // coupon code and has a percentage above zero. Because of the negated comparison, a NaN
        // percentage also falls into this first branch.
        if (promoDetail == null || promoDetail.deal_promo || TextUtils.isEmpty(promoDetail.coupon_code) || !(promoDetail.percentage > 0.0)) {
            if (promoDetail != null && promoDetail.deal_promo && !TextUtils.isEmpty(promoDetail.promo_code)) {
                // The deal code is kept on the view model even when the banner below stays hidden
                // by the preference flag or the empty state.
                hotelListViewModel.dealPromoCode = promoDetail.promo_code
                if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                    hotelListViewModel.dealPromoCodeTitle = promoDetail.deal_promo_code_title
                }
                // The deal banner is opt-in: it shows only when this preference was stored as
                // true.
                if (appPreferences.prefs.getBoolean("pref_show_promo_enabled", false) && !emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    hotelListBinding.layoutDealPromo.tvPromoMessage.text = hotelListViewModel.dealPromoCode
                    mDbHelper.setTextLabel(
                        hotelListBinding.layoutDealPromo.tvDealPromoDetails,
                        "deal_promo_code_details"
                    )
                    if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                        hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.deal_promo_code_title
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    val couponIcon: Facility? = mDbHelper.getFacilityByName("deal_page_promo_banner_icon")
                    if (couponIcon != null && !TextUtils.isEmpty(couponIcon.facilityIcon)) {
                        hotelListBinding.layoutDealPromo.ivPromo.visibility = View.VISIBLE
                        val icon = couponIcon.facilityIcon
                        GlideImageLoader.loadSquareCroppedImage(
                            this,
                            icon,
                            hotelListBinding.layoutDealPromo.ivPromo
                        )
                    } else {
                        hotelListBinding.layoutDealPromo.ivPromo.visibility = View.GONE
                    }
                    // The new-user promo flag is cleared only when the deal banner is actually
                    // shown.
                    hotelListViewModel.isNewUserPromo = false
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            } else if (promoDetail != null && "rfm".equals(promoDetail.user_promo_type, ignoreCase = true) && !promoDetail.deal_promo) {
                hotelListViewModel.dealPromoCode = ""
                if (!emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    if (!StringUtils2.isEmpty(promoDetail.coupon_message)) {
                        hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                            ColorResolver.resolveColor(
                                this,
                                R.color.manrope_black
                            )
                        )
                        if (!StringUtils2.isEmpty(promoDetail.promo_discount_percentage)) {
                            hotelListBinding.layoutDealPromo.tvPercent.applyColorSpan(
                                promoDetail.coupon_message,
                                promoDetail.promo_discount_percentage,
                                R.color.btnTextColor
                            )
                        } else {
                            hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.coupon_message
                        }
                        hotelListBinding.layoutDealPromo.ivPromo.setImageDrawable(
                            DrawableUtils2.loadDrawable(
                                this,
                                R.drawable.img_promo_percentage
                            )
                        )
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    if (!StringUtils2.isEmpty(promoDetail.promo_discount_message)) {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.text = promoDetail.promo_discount_message
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.GONE
                    }
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            } else {
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
                hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.GONE
            }
        } else {
            if (promoDetail.user_promo_type == null || !"rfm".equals(promoDetail.user_promo_type, ignoreCase = true)) {
                if (!emptyStateShown) {
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.VISIBLE
                    }
                }
                val percentage = promoDetail.percentage
                // Every "#" in the translation is replaced with the locale-formatted percentage.
                // For example, "Get # off" with 15.0 becomes "Get 15% off", and 12.5 becomes "Get
                // 12.5% off" (or "12,5%" in a comma-decimal locale).
                hotelListBinding.layoutPromoCoupon.tvPercentLabel.text = mDbHelper.getTranslation("rc_get_off").replace(
                    "#",
                    NumberFormat.getInstance().format(percentage) + "%",
                    false
                )
                hotelListBinding.layoutPromoCoupon.tvCouponCode.text = promoDetail.coupon_code
                // When new_coupon_message is empty, the text keeps whatever the previous call set.
                // The leading space separates it from the coupon code.
                if (!TextUtils.isEmpty(promoDetail.new_coupon_message)) {
                    hotelListBinding.layoutPromoCoupon.tvCouponMessage.text = String.format(
                        " %s",
                        mDbHelper.getTranslation(promoDetail.new_coupon_message)
                    )
                }
                // The event fires only for the first page, so loading more pages does not repeat
                // it.
                if (hotelListViewModel.pageNumber == 1) {
                    try {
                        val parameters = HashMap<String, String>()
                        parameters["promocode"] =
                            promoDetail.coupon_code
                        AnalyticsUtils3.trackCleverTapEvent(
                            "autopromo_listing_viewed",
                            parameters
                        )
                    } catch (ex: Exception) {
                        // Tracking failures never reach the UI. They are logged only when
                        // Crashlytics is enabled and are otherwise dropped.
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled) {
                            ErrorLogger2().logError(AppUtil.classTag(this), ex.message, ex)
                        }
                    }
                }
                hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.GONE
                hotelListViewModel.dealPromoCode = ""
            } else {
                hotelListViewModel.dealPromoCode = ""
                if (!emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    if (!StringUtils2.isEmpty(promoDetail.coupon_message)) {
                        hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                            ColorResolver.resolveColor(
                                this,
                                R.color.manrope_black
                            )
                        )
                        if (!StringUtils2.isEmpty(promoDetail.promo_discount_percentage)) {
                            hotelListBinding.layoutDealPromo.tvPercent.applyColorSpan(
                                promoDetail.coupon_message,
                                promoDetail.promo_discount_percentage,
                                R.color.btnTextColor
                            )
                        } else {
                            hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.coupon_message
                        }
                        hotelListBinding.layoutDealPromo.ivPromo.setImageDrawable(
                            DrawableUtils2.loadDrawable(
                                this,
                                R.drawable.img_promo_percentage
                            )
                        )
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    if (!StringUtils2.isEmpty(promoDetail.promo_discount_message)) {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.text = promoDetail.promo_discount_message
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.GONE
                    }
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location results are forwarded only during an around-you search.
        if (activityResultHandler != null && isAroundYouSearch) {
            activityResultHandler?.onActivityResult(requestCode, resultCode)
        }
        // Any successful result resets these flags, whatever the request code.
        if (resultCode == RESULT_OK) {
            hotelListViewModel.isFirstLoad = false
            promoHidden = false
        }
        when (requestCode) {
            // Returned from a screen that may have changed the wishlist
            22 -> if (data != null && data.hasExtra("updated_wishlist")) {
                if (data.hasExtra("Source")) {
                    val source = data.getStringExtra("Source")
                    if (source == KEY_SOURCE_WISHLIST_PAGE) {
                        // A negative stored count is clamped to 0 in the preferences themselves
                        // before it is shown.
                        if (appPreferences.wishlistCount < 0) {
                            appPreferences.wishlistCount = 0
                        }
                        hotelListViewModel.wishlistCount = appPreferences.wishlistCount
                        hotelListBinding.headerLayout.tvWishlistCount.text = appPreferences.wishlistCount.toString()
                    }
                }
                try {
                    val updatedWishlist: Serializable? =
                        data.getSerializableExtra("updated_wishlist")
                    // The cast checks only that the extra is a HashMap. Any other type throws
                    // ClassCastException, which the catch below logs.
                    if (updatedWishlist != null && currentTask != null) {
                        currentTask?.updateWishlist(updatedWishlist as HashMap<String, Facility>)
                    }
                } catch (ex: Exception) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled) {
                        ErrorLogger2().logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
            }
            // Login state may have changed; reload or just refresh the wishlist count
            23 -> {
                hotelListViewModel.updateTaxLabel()
                // When isLocationEnabled no longer matches the login state, the whole list is
                // reloaded. Otherwise only the wishlist count is refreshed.
                if (hotelListViewModel.isLocationEnabled != appPreferences.isLoggedIn) {
                    onActivityResultOk()
                } else {
                    hotelListViewModel.wishlistCount = appPreferences.wishlistCount
                    // Unlike request 22, this clamp affects only the view model, not the stored
                    // preference.
                    if (hotelListViewModel.wishlistCount < 0) {
                        hotelListViewModel.wishlistCount = 0
                    }
                    hotelListBinding.headerLayout.tvWishlistCount.text =
                        hotelListViewModel.wishlistCount.toString()
                }
                if (currentTask != null) {
                    currentTask?.applyWishlistStatus()
                }
                // This is set after every return for request 23, whether or not the result was OK.
                isRefreshing = true
            }
        }
        // This runs after every activity result, for any request code.
        hotelListViewModel.isDeepLinkFlow = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While canLoadMore is true, back never leaves the screen. The exit dialog appears only
        // when exitDialogShown is set and the activity is not finishing; otherwise the press is
        // simply consumed.
        if (canLoadMore) {
            if (exitDialogShown && !isFinishing) {
                showExitDialog()
            }
        } else {
            // Search state is cleared before leaving so the next search does not reuse it.
            appPreferences.setSearchKeyword("")
            appPreferences.setPreSearchId("")
            appPreferences.saveSelectedPopular(emptyList())
            // The booking session is a shared singleton, so the link id and slug must be reset
            // here or they would carry into the next flow.
            val bookingSessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            bookingSessionModel.mCustomLinkId = ""
            bookingSessionModel.mDeepLinkSlug = null
            // Lists opened from PromoCodeActivity go home instead of popping back to it.
            if (hotelListViewModel.source.equals(
                    "PromoCodeActivity",
                    ignoreCase = true
                )
            ) {
                (application as BelmeLioApp).navigateToHome(this)
            } else if (bookingSessionModel.mSans) {
                // The area and mSans flag are reset before going home so the next list is not
                // treated the same way.
                bookingSessionModel.mAreaDetail = ""
                bookingSessionModel.mSans = false
                (application as BelmeLioApp).navigateToHome(this)
            } else {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * This is compared with the "Source" extra of a wishlist result to decide whether to
         * re-read the stored count.
         */
        private const val KEY_SOURCE_WISHLIST_PAGE = "WISHLIST_PAGE"
    }
}
