/*
 * An injected view model that receives the filter repository and the booking and long-stay
 * sessions but keeps none of them as properties. Its init block only constructs a
 * NewSortFilterModel and a MutableLiveData without storing either.
 */
package com.belmelio.app.bl.framework.vm.filter

import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.filter.NewSortFilterModel
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.FilterRepository
import androidx.lifecycle.MutableLiveData

@Suppress("unused")
class FilterVm @Inject constructor(
    filterDb: FilterRepository,
    mBooking: BookingSessionModel,
    mLongStaySession: LongStaySession
) :
    BaseViewModel() {

    init {
        NewSortFilterModel()
        MutableLiveData<Any>()
    }

}
