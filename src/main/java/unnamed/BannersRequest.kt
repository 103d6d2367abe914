package unnamed

import androidx.lifecycle.lifecycleScope
import com.belmelio.app.ui.fragment.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * HomeFragment's banner request (written: the class was missing), made when no banners are stored or
 * their timestamp changed: load_banners with the app's common parameters and the stored banner
 * timestamp; a response with banners is stored (saveBanners, status marked stale as
 * SaleBannerFragment does), the home's banner views are told (BannerEvent: the offer pager, the
 * breakfast banner) and the spotlight header is redrawn. A failed call keeps the stored
 * banners.
 */
class BannersRequest(private val fragment: HomeFragment) {

    fun execute() {
        val prefs = fragment.appPreferences
        val params = HashMap<String, String>()
        params["domain_name"] = prefs.getDomainName() ?: ""
        params["country"] = prefs.getDomainName() ?: ""
        params["locale"] = prefs.locale
        params["app_type"] = "android"
        params["device_type"] = "mobile"
        params["timestamp"] = prefs.prefs.getString("pref_banner_timestamp", "1") ?: "1"
        fragment.lifecycleScope.launch {
            try {
                val model = withContext(Dispatchers.IO) {
                    ApiClient2.apiInstanceApi.fetchBrandBannersAsync(params)
                }
                if (model.mBanners != null) {
                    prefs.saveBanners(model)
                    EventBus.getDefault().post(BannerEvent())
                    prefs.setBannerStatusStale(true)
                    if (fragment.isAdded) fragment.updateSpotlightBanner()
                }
            } catch (e: Exception) {
                if (prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@BannersRequest), e.message, e)
                }
            }
        }
    }
}
