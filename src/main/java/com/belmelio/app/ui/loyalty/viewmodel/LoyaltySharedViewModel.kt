/*
 * Keeps loyalty screen state in LiveData holders that observers can follow, plus a nullable
 * enrollment flag that starts false and is a plain property, so changing it notifies no one.
 */
package com.belmelio.app.ui.loyalty.viewmodel

import com.belmelio.app.model.RedClubLoyaltyData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.LoyaltyPage
import androidx.lifecycle.MutableLiveData

@HiltViewModel
class LoyaltySharedViewModel @Inject constructor() : BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    @JvmField
    val redClubLoyaltyData = MutableLiveData<RedClubLoyaltyData>()
    val rewardsList = MutableLiveData<List<LoyaltyPage.RedClubTier>>()

    init {
        MutableLiveData<Any>()
    }

    var isEnrolled: Boolean?= false
}
