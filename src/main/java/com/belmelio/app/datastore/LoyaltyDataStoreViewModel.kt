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
import unnamed.RecordRepository

/**
 * Exposes loyalty page data from RecordRepository as LiveData for the UI to observe.
 */
class LoyaltyDataStoreViewModel @Inject constructor(
        val loyaltyRepo: RecordRepository,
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
        // The repository call runs on the IO dispatcher, so the result must be posted. Setting
        // value directly off the main thread would throw.
        viewModelScope.launch(Dispatchers.IO) {
            loyaltyProgramAvailable.postValue(loyaltyRepo.isProgramAvailable())
        }
    }

    fun getLoyaltyRedClubTierList() {
        // Launched on the scope's main dispatcher, so assigning value directly is allowed.
        viewModelScope.launch {
            redClubTierList.value = loyaltyRepo.getEntries()
        }
    }

    fun getLoyaltyIconData() {
        viewModelScope.launch {
            loyaltyIcon.value = loyaltyRepo.getRecord()
        }
    }

    fun getRedPointIconData() {
        viewModelScope.launch {
            val loyaltyIcon = loyaltyRepo.getRecord()
            val redPointIcon = loyaltyIcon?.redPointIcon
            // Nothing is scheduled when there is no record or the red point icon name is blank.
            if (loyaltyIcon != null && redPointIcon != null && !redPointIcon.isBlank()) {
                val facilityIconTask = FacilityIconTask(this@LoyaltyDataStoreViewModel, loyaltyIcon)
                doOnUI(facilityIconTask)
            }
        }
    }
}
