/*
 * Collects the stored home banners that pass AppPreferences.isBannerValid into one list and gives
 * it to a HomeOfferFragment. loadBanners reads the fragment's preferences and long-stay flag off
 * the main thread and stamps each kept banner with a key naming its slot. It then refills
 * fragment.banners, reusing the list when one exists, and only after that calls setupBannerPager.
 * Both steps depend on fragment.banners, which is state shared with the fragment.
 */
package unnamed

import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.ui.fragment.HomeOfferFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeBannerListLoader(
    private val fragment: HomeOfferFragment,
    private val pageIndicator: String
) {
    /**
     * Builds the banner list on the Dispatchers.IO context, then refills the fragment's list and
     * rebuilds the pager from it. With no stored banners the list ends up empty, but the pager is
     * still set up.
     */
    suspend fun loadBanners() {
        // Only this block runs on the IO dispatcher; withContext resumes in the caller's context,
        // so the fragment writes below happen there, not on IO.
        val banners = withContext(Dispatchers.IO) {
            val prefs = fragment.preferences
            val isLongStay = fragment.isLongStay
            val bannerModel: BannerModel.Banners? = prefs.banners
            val result = ArrayList<Banner>()
            // Long-stay mode uses only the eight fixed KK slots, checked in order 1 to 8, so the
            // list keeps that order; a null banner model leaves it empty.
            if (isLongStay) {
                if (bannerModel != null) {
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner1)) {
                        val banner = bannerModel.mKKOfferBanner1
                        // Each kept banner object is changed in place by setting mBannerKey to its
                        // slot name, so slot 3 gets "kk_home_banner_3".
                        banner.mBannerKey = "kk_home_banner_1"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner2)) {
                        val banner = bannerModel.mKKOfferBanner2
                        banner.mBannerKey = "kk_home_banner_2"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner3)) {
                        val banner = bannerModel.mKKOfferBanner3
                        banner.mBannerKey = "kk_home_banner_3"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner4)) {
                        val banner = bannerModel.mKKOfferBanner4
                        banner.mBannerKey = "kk_home_banner_4"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner5)) {
                        val banner = bannerModel.mKKOfferBanner5
                        banner.mBannerKey = "kk_home_banner_5"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner6)) {
                        val banner = bannerModel.mKKOfferBanner6
                        banner.mBannerKey = "kk_home_banner_6"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner7)) {
                        val banner = bannerModel.mKKOfferBanner7
                        banner.mBannerKey = "kk_home_banner_7"
                        result.add(banner)
                    }
                    if (AppPreferences.isBannerValid(bannerModel.mKKOfferBanner8)) {
                        val banner = bannerModel.mKKOfferBanner8
                        banner.mBannerKey = "kk_home_banner_8"
                        result.add(banner)
                    }
                }
            } else {
                if (bannerModel != null) {
                    val list = AppPreferences.getAllBanners(bannerModel)
                    // Reads indices 0 to 39, so getAllBanners must return at least 40 entries.
                    // Null or invalid entries are skipped and leave no gap: valid slots 2 and 5
                    // give a two-item list keyed bod_po_2 and bod_po_5.
                    for (i in 0 until 40) {
                        val banner = list[i]
                        if (banner != null && AppPreferences.isBannerValid(banner)) {
                            // The key is the banner's slot (bod_po_1 to bod_po_40), as stored: index 0
                            // gives "bod_po_1", which getBannerByKey finds again.
                            val bannerKey = "bod_po_${i + 1}"
                            banner.mBannerKey = bannerKey
                            result.add(banner)
                        }
                    }
                }
            }
            result
        }
        val currentBanners = fragment.banners
        // An existing list is cleared and reused rather than replaced, so anything holding that
        // same list instance sees the new banners.
        if (currentBanners == null) {
            fragment.banners = ArrayList()
        } else {
            currentBanners.clear()
        }
        fragment.banners?.addAll(banners)
        fragment.setupBannerPager()
        Logger3.log("mPageIndicator", pageIndicator)
    }
}
