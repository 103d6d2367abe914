package com.belmelio.app.ui.loyalty.viewmodel

import com.belmelio.app.model.RedClubLoyaltyData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.LoyaltyPage
import androidx.lifecycle.MutableLiveData as ObservableData

@HiltViewModel
class LoyaltySharedViewModel @Inject constructor() : BaseViewModel() {
    val isLoading = ObservableData<Boolean>()
    @JvmField
    val redClubLoyaltyData = ObservableData<RedClubLoyaltyData>()
    val rewardsList = ObservableData<List<LoyaltyPage.RedClubTier>>()

    init {
        ObservableData<Any>()
    }

    /**
     * Starts as false rather than null, so readers see "not enrolled" until it is set.
     */
    var isEnrolled: Boolean?= false
}
