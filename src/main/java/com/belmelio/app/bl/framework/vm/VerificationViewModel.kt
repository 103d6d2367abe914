/*
 * A view model that takes a verification repository, preferences and a booking session without
 * keeping them, and holds only a private events LiveData.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.VerificationRepository

class VerificationViewModel @Inject constructor(
    repository: VerificationRepository,
    mPref: AppPreferences,
    mBooking: BookingSessionModel
) : BaseViewModel() {
    private val _events = MutableLiveData<Any>()

}
