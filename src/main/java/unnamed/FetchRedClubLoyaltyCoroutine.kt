/*
 * Emits Loading, then fetches the Red Club loyalty payload, decrypts it with the value from
 * getTmpData and parses it from JSON into RedClubLoyaltyData. The parsed tier, points, nights and
 * banner image are cached in preferences, and the data is marked as fetched. The result, which can
 * be null, goes to processLoyaltyData and is then emitted as Success. Any exception along the way
 * is turned into an ErrorModel by the repository and emitted as Error instead.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchRedClubLoyaltyCoroutine(receiver: FlowCollector<Resource<RedClubLoyaltyData?>>, repository: LoyaltyRepository) {
    receiver.emit(Resource.Loading)
    try {
        val rawResponse = repository.loyaltySource.getUserLoyaltyRedClub()
        val encryptedPrefs = rawResponse.data
        val prefs = repository.mPref
        // Without data or preferences the loyalty data is treated as absent.
        val loyaltyData: RedClubLoyaltyData? = if (encryptedPrefs != null && prefs != null) {
            val userId = prefs.getTmpData()
            val tmpData = AppUtil.decryptAndDecode(encryptedPrefs, userId)
            val gson = Gson()
            val parsed: RedClubLoyaltyData? = gson.fromJson(tmpData, RedClubLoyaltyData::class.java)
            // If parsing yields null, each cached field falls back to an empty string or 0 instead
            // of being left stale.
            prefs.prefs.edit().putString("pref_user_loyalty_redclub_tier_icon", parsed?.tierIcon ?: "").apply()
            prefs.prefs.edit().putString("pref_redclub_loyalty_tier_name", parsed?.tier ?: "").apply()
            prefs.prefs.edit().putInt("pref_redclub_loyalty_points", parsed?.ctPointBalance ?: 0).apply()
            prefs.prefs.edit().putInt("pref_redclub_room_nights_stayed", parsed?.roomNight ?: 0).apply()
            // The banner key can be null, and so can the lookup result, so the image falls back to
            // an empty string.
            val homePageBanner = prefs.getBannerByKey(parsed?.homePageBanner)
            prefs.prefs.edit().putString("pref_redclub_loyalty_tier_homepage_banner", homePageBanner?.mImage ?: "").apply()
            prefs.setLoyaltyDataFetched(true)
            parsed
        } else {
            null
        }
        // This runs even when nothing was fetched, so processLoyaltyData must accept null.
        repository.processLoyaltyData(loyaltyData)
        receiver.emit(Resource.Success(loyaltyData))
    } catch (ex: Exception) {
        val error: ErrorModel = repository.handleEncryptedException(ex)
        receiver.emit(Resource.Error(error))
    }
}
