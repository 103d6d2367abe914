/*
 * Holds LiveData for the loyalty screens and fills it from the record repository in viewModelScope
 * coroutines. Most loaders run on viewModelScope's main dispatcher and assign value directly. The
 * availability check runs on the IO dispatcher and so posts its value. The red point icon path
 * goes through FacilityIconTask, which looks up the matching facility and passes a
 * FacilityIconUpdater to doOnIO.
 */
package com.belmelio.app.datastore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.LoyaltyPage.Faq2
import unnamed.LoyaltyPage.HowItWork2
import unnamed.LoyaltyPage.LoyaltyIcons
import unnamed.LoyaltyPage.PointerBooster
import unnamed.LoyaltyPage.RedClubTier
import unnamed.LoyaltyPage.TopBenefits
import unnamed.LoyaltyBoosterListCoroutine
import unnamed.RecordRepository
import unnamed.loadLoyaltyHowItWorksList

class LoyaltyDataStoreViewModel @Inject constructor(
        val loyaltyRepository: RecordRepository,
        val dbHelper: DbHelper
            ): BaseViewModel() {

    val errorMessage = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val redClubTierList = MutableLiveData<List<RedClubTier>>()
    val firstTierList = MutableLiveData<List<HowItWork2>>()
    val secondTierList = MutableLiveData<List<Faq2>>()
    val rewardList = MutableLiveData<List<PointerBooster>>()
    val currentTier = MutableLiveData<TopBenefits>()
    val loyaltyIcon = MutableLiveData<LoyaltyIcons>()
    val statusText = MutableLiveData<String>()
    val loyaltyProgramAvailable = MutableLiveData<Boolean>()

    fun checkLoyaltyProgramAvailable() {
        // setValue is not allowed off the main thread, so this IO coroutine must use postValue;
        // the value is delivered on the main thread later.
        viewModelScope.launch(Dispatchers.IO) {
            loyaltyProgramAvailable.postValue(loyaltyRepository.isProgramAvailable())
        }
    }

    fun loadRedClubTierList() {
        viewModelScope.launch {
            // Assigning value directly is allowed here because viewModelScope.launch defaults to
            // the main dispatcher.
            redClubTierList.value = loyaltyRepository.getEntries()
        }
    }

    fun loadLoyaltyIconData() {
        viewModelScope.launch {
            loyaltyIcon.value = loyaltyRepository.getRecord()
        }
    }

    /**
     * Does nothing when the record is null or its red point icon is null or blank. Otherwise the
     * lookup task goes to doOnUI, and FacilityIconTask then makes its own non-blank check on the
     * facility icon.
     */
    fun getRedPointIconData() {
        viewModelScope.launch {
            val loyaltyIcon = loyaltyRepository.getRecord()
            val redPointIcon = loyaltyIcon?.redPointIcon
            if (loyaltyIcon != null && redPointIcon != null && !redPointIcon.isBlank()) {
                val facilityIconTask = FacilityIconTask(this@LoyaltyDataStoreViewModel, loyaltyIcon)
                doOnUI(facilityIconTask)
            }
        }
    }

    /** The point boosters, for the points and how-to-use screens (rewardList). */
    suspend fun fetchRewardList() = LoyaltyBoosterListCoroutine(this)()

    /** The how-it-works steps (firstTierList). */
    suspend fun fetchLoyaltyHowItWorksList() = loadLoyaltyHowItWorksList(this)

    /** The top benefits (currentTier). */
    fun getLoyaltyTopBenefitsList() {
        viewModelScope.launch {
            currentTier.value = loyaltyRepository.fetchTopBenefits()
        }
    }
}
