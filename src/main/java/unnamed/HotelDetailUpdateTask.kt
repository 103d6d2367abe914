/*
 * Pushes a freshly loaded hotel detail into HdActivity. It stores the model on the activity and
 * stops there if the model is null; otherwise it queues a series of view updates, through doOnUI
 * on the activity and on its shared view model. The updates run in this order: wishlist state, the
 * top-pick header, the main detail bind with service-guarantee badges, reviews, the alternate
 * model, rating, the detail bind, latest review, the image carousel and finally content-view
 * logging. Failures in the main bind and in the alternate-model update are caught and logged only
 * when crash reporting is enabled, so the later steps still run.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelDetailUpdateTask(
    val activity: HdActivity,
    val detailModel: HotelDetailModel?,
    val altDetailModel: HotelDetailModel?
) : Function0<Unit> {

    override fun invoke() {
        // Assigned before the null check, so a null model clears any previous detail on the
        // activity and nothing else is touched.
        activity.hotelDetail = detailModel
        if (detailModel == null) return
        val a = activity
        a.scheduleRefresh()
        val sharedViewModel = a.hdSharedViewModel
        sharedViewModel.doOnUI(WishlistStateUpdater(sharedViewModel, detailModel))
        HdActivity.updateWishlistIcon(a, detailModel.isWishlisted ?: false)
        val topPickRes = detailModel.topPickDetails
        // The header is only touched when its binding exists; without top-pick properties it is
        // hidden, not left showing older content.
        if (a.topPropertyBinding != null) {
            if (a.hdSharedViewModel.hasTopPickProperties()) {
                a.doOnUI(TopPropertyRenderAction(topPickRes, a))
            } else {
                a.setPropertyHeaderVisible(false)
            }
        }

        // Set before the try because the badge branch below reads isBannerShown rather than the
        // model field directly.
        a.isBannerShown = detailModel.is_koolkost
        try {
            a.doOnUI(DetailBindAction(detailModel, a))
            // When showServiceGuarantee is false, the badge labels and icons keep whatever an
            // earlier bind set.
            if (detailModel.showServiceGuarantee) {
                // Koolkost properties use their own service guarantee labels and icons
                if (a.isBannerShown) {
                    a.let {
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelOne, "drinking_water")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelTwo, "regular_cleaning")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelThree, "personal_wardrobe")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelFour, "clean_linen")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelFive, "koolkost_service_guarantee")
                    }
                    a.hdMainContentBinding.badgeBinding.iconOne.setImageResource(R.drawable.kool_wifi)
                    a.hdMainContentBinding.badgeBinding.iconTwo.setImageResource(R.drawable.kool_water)
                    a.hdMainContentBinding.badgeBinding.iconThree.setImageResource(R.drawable.kool_cleaning)
                    a.hdMainContentBinding.badgeBinding.iconFour.setImageResource(R.drawable.kool_storage)
                    a.hdMainContentBinding.badgeBinding.iconFive.setImageResource(R.drawable.kool_bed)
                    // The Koolkost branch fills five slots and hides the sixth.
                    a.hdMainContentBinding.badgeBinding.iconSix.visibility = View.GONE
                    a.hdMainContentBinding.badgeBinding.labelSix.visibility = View.GONE
                } else {
                    a.let {
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelOne, "hm_satellite_television")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelTwo, "hm_mineral_water")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelThree, "ad_clean_linen")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelFour, "ad_bathroom")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelSix, "hm_toiletries")
                        it.dbHelper.setTextLabel(it.hdMainContentBinding.badgeBinding.labelFive, "hm_belmelio_promise_caps")
                    }
                    a.hdMainContentBinding.badgeBinding.iconOne.setImageResource(R.drawable.ic_rs_wifi)
                    a.hdMainContentBinding.badgeBinding.iconTwo.setImageResource(R.drawable.ic_rs_tv)
                    a.hdMainContentBinding.badgeBinding.iconThree.setImageResource(R.drawable.ic_rs_bottle)
                    a.hdMainContentBinding.badgeBinding.iconFour.setImageResource(R.drawable.ic_rs_bed)
                    a.hdMainContentBinding.badgeBinding.iconFive.setImageResource(R.drawable.ic_rs_shower)
                    a.hdMainContentBinding.badgeBinding.iconSix.setImageResource(R.drawable.ic_rs_toiletries)
                    // Slot six is made visible again here because the same binding may have been
                    // hidden by an earlier Koolkost bind.
                    a.hdMainContentBinding.badgeBinding.iconSix.visibility = View.VISIBLE
                    a.hdMainContentBinding.badgeBinding.labelSix.visibility = View.VISIBLE
                }
            }
        } catch (ex: Exception) {
            // Exceptions are swallowed when crash reporting is off; either way execution continues
            // with reviews.
            if (a.pref.isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(a), ex.message, ex)
        }

        // hotelDetail was set to the non-null model at the top, so this holds unless code run in
        // between cleared it.
        if (a.hotelDetail != null)
            a.doOnUI(ReviewLoadAction(a))

        a.let {
            val vm = it.hdSharedViewModel
            val alt = altDetailModel
            try {
                // altDetailModel may be null and is passed on as is. If this step fails, logging
                // depends on the view model's appConfig, and nothing is logged when that config is
                // null.
                vm.doOnUI(HotelDetailUpdater(vm, alt))
            } catch (ex: Exception) {
                val cfg = vm.appConfig
                if (cfg != null && cfg.isCrashlyticsEnabled())
                    ErrorLogger2.logError(AppUtils2.resolveModelKey(vm), ex.message, ex)
            }
        }

        // A missing rating value is shown as an empty string.
        a.showRating(a.hdSharedViewModel.ratingValue.value ?: "")
        HdActivity.bindHotelDetail(detailModel, a)

        a.doOnUI(LatestReviewBindAction(detailModel.latestReview, a, detailModel.guestReviewsCount))

        @Suppress("UNCHECKED_CAST")
        a.doOnUI(SetupDealCarouselAction(a, detailModel.images_list as ArrayList<String>?))
        // Runs last, after every bind step above has been queued, and passes the model's slug.
        a.hdSharedViewModel.doOnUI(ContentViewEventLogger(a.hdSharedViewModel, detailModel.slug))
    }
}
