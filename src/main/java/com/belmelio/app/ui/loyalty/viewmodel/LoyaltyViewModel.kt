/*
 * Loads Red Club loyalty data and loyalty programme data through the repositories and publishes
 * the results to LiveData fields that the UI observes. fetchAndSaveUserLoyaltyRedClub refreshes
 * the profile, and on success getRedClubProfileData reads the profile back, fills in the home
 * banner image from preferences and posts it. Every logged-out, missing-data or failing path posts
 * null instead. fetchLoyaltyProgramsData runs on the injected appScope rather than viewModelScope,
 * and it saves each successful response before publishing it. The refresh and animation paths also
 * post events through the default EventBus.
 */
package com.belmelio.app.ui.loyalty.viewmodel

import unnamed.LoyaltyBannersCoroutine
import unnamed.SaveProgramsContinuation
import unnamed.updateLoyaltyMarkAnimation
import unnamed.ErrorLogger2
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.model.loyalty.model.LoyaltyRecentTransactionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.LoyaltyRefreshEvent
import unnamed.LoyaltyRepository
import unnamed.PostRedClubLoyaltyAction
import unnamed.RecordRepository
import unnamed.RedClubAnimationEvent
import unnamed.Resource
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import unnamed.AppUtil

@HiltViewModel
class LoyaltyViewModel @Inject() constructor(
    val loyaltyRepository: LoyaltyRepository,
    val pref: AppPreferences,
    val loyaltyProgramRepo: RecordRepository,
    private val appScope: CoroutineScope,
) : BaseViewModel() {

    var pendingMessage: String? = null

    /** Shows the guest banner's image (toastMessage), LoyaltyGuestBannerFragment. */
    suspend fun fetchLoyaltyBanners() = LoyaltyBannersCoroutine(this)()

    var loyaltyTitle = ""
    var tierLabel = ""
    var maxItems = 10

    /**
     * Null here means there is no profile to show: the user is logged out, nothing was returned,
     * or loading failed.
     */
    val redClubLoyaltyData: MutableLiveData<RedClubLoyaltyData?> = MutableLiveData()
    val toastMessage: MutableLiveData<String?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    /**
     * Set true while a flow emits something other than Success or Error, and set false once either
     * of those arrives.
     */
    val isLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val loyaltyProgramsData: MutableLiveData<LoyaltyProgramsData?> = MutableLiveData()
    val recentTransactions: MutableLiveData<Resource<LoyaltyRecentTransactionModel>> = MutableLiveData()

    fun fetchAndSaveUserLoyaltyRedClub() {
        viewModelScope.launch(Dispatchers.IO) {
            // The login check runs first, so a logged-out user gets null posted without any
            // repository call.
            if (!pref.isLoggedIn) {
                postRedClubLoyaltyData(null)
                return@launch
            }
            // Collection happens through launchIn(viewModelScope), which runs on the main
            // dispatcher, so setValue can be used inside onEach rather than postValue.
            loyaltyRepository.fetchUserLoyaltyRedClub().onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        isLoading.setValue(false)
                        // Success only signals that the refresh finished; the profile itself is
                        // then reread through getLoyaltyProfileFromProto.
                        getRedClubProfileData()
                        // The event is posted sticky on both Success and Error, so a subscriber
                        // that registers later still learns that the refresh ended.
                        EventBus.getDefault().postSticky(LoyaltyRefreshEvent())
                    }

                    is Resource.Error -> {
                        isLoading.setValue(false)
                        errorMessage.setValue(resource.error.error)
                        postRedClubLoyaltyData(null)
                        EventBus.getDefault().postSticky(LoyaltyRefreshEvent())
                    }

                    else -> {
                        isLoading.setValue(true)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun getRedClubProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!pref.isLoggedIn) {
                    postRedClubLoyaltyData(null)
                    return@launch
                }
                val data = loyaltyRepository.getLoyaltyProfileFromProto()

                if (data == null) {
                    postRedClubLoyaltyData(null)
                    return@launch
                }

                // The banner key is resolved to an image through preferences. homePageBannerUrl is
                // set only when the key and the image found are both non-blank; otherwise it keeps
                // whatever value it already had.
                if (!data.homePageBanner.isNullOrBlank()) {
                    val banner = pref.getBannerByKey(data.homePageBanner)
                    if (banner?.mImage != null && !banner.mImage.isNullOrBlank()) {
                        data.homePageBannerUrl = banner.mImage
                    }
                }
                postRedClubLoyaltyData(data)
            } catch (e: Exception) {
                // Any exception clears the profile first, and the error is logged only when
                // Crashlytics is enabled in preferences.
                postRedClubLoyaltyData(null)
                if (pref.isCrashlyticsEnabled()) {

                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.message,
                        e
                    )
                }
            }
        }
    }

    /**
     * Every path that publishes or clears the profile goes through this one method.
     */
    private fun postRedClubLoyaltyData(data: RedClubLoyaltyData?) {
        doOnIO(
            PostRedClubLoyaltyAction(this, data)
        )
    }

    /**
     * When the repository update succeeds, a separate coroutine waits 100 ms and then posts
     * RedClubAnimationEvent; all other emissions are ignored.
     */
    fun updateLoyaltySuccessMarkAnimation() {
        viewModelScope.launch {
            loyaltyRepository.updateLoyaltyMarkAnimation().onEach { resource ->
                if (resource is Resource.Success<*>) {
                    viewModelScope.launch { ResetMarkAnimationCoroutine() }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun fetchLoyaltyProgramsData() {
        appScope.launch {
            val hashMap = HashMap<String, Any?>()
            // The stored landing-page timestamp is sent as the request parameter, and when none
            // has been saved, "1" is sent instead.
            val timestamp = pref.prefs.getString("pref_loyalty_landing_page_timestamp", "1")
            hashMap["timestamp"] = timestamp
            loyaltyRepository.fetchLoyaltyProgramsData(hashMap).onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // This collector runs in appScope rather than viewModelScope, so LiveData
                        // is updated here with postValue.
                        isLoading.postValue(false)
                        val data = resource.data
                        if (data != null) {
                            // withContext suspends the collector, so saving finishes before the
                            // tier icon is stored and the data is posted.
                            withContext(Dispatchers.IO) {
                                SaveProgramsCoroutine(data)
                            }
                        }

                        // Only the first tier's icon is remembered. A null data object, an empty
                        // tier list or a blank icon leaves the stored value unchanged.
                        val tier = data?.redclubTiers?.firstOrNull()?.tierIcon
                        if (tier != null && !tier.isBlank()) {
                            pref.prefs.edit().putString("pref_user_loyalty_redclub_last_tier_icon", tier).apply()
                        }
                        loyaltyProgramsData.postValue(data)
                    }

                    is Resource.Error -> {
                        isLoading.postValue(false)
                        errorMessage.postValue(resource.error.error)
                    }

                    else -> {
                        isLoading.postValue(true)
                    }
                }
            }.collect()
        }
    }

    /**
     * Called only after a successful mark-animation update; the 100 ms delay comes before the
     * event is posted.
     */
    private suspend fun ResetMarkAnimationCoroutine() {
        delay(100)
        EventBus.getDefault().post(RedClubAnimationEvent())
    }

    /**
     * Each section of the programmes response is converted and saved (SaveProgramsContinuation).
     */
    private suspend fun SaveProgramsCoroutine(it: LoyaltyProgramsData) {
        SaveProgramsContinuation(this, it).invoke(viewModelScope)
    }

}
