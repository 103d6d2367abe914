package com.belmelio.app.ui.activity.hotellist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.Resource

class HotelListViewModel() : ViewModel() {

    /**
     * Each flow is collected in its own coroutine, so all three run concurrently and post into one
     * hotelListLiveData in no fixed order.
     */
    fun fetchDataFromApi(firstRequest: Flow<Resource>, secondRequest: Flow<Resource>, thirdRequest: Flow<Resource>) {
        viewModelScope.launch {
            firstRequest.collectLatest { hotelListLiveData.postResource(it) }
        }
        viewModelScope.launch {
            secondRequest.collectLatest { hotelListLiveData.postResource(it) }
        }
        viewModelScope.launch {
            thirdRequest.collectLatest { hotelListLiveData.postResource(it) }
        }
    }
}
