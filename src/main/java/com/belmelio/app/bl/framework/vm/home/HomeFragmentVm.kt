/*
 * Resolves display labels for a key. An entry in overrides wins, otherwise the label from
 * localizer is used, and the key itself is the last fallback.
 */
package com.belmelio.app.bl.framework.vm.home

import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.DbHelper

class HomeFragmentVm @Inject constructor
    (
    mBooking: BookingSessionModel,
    mLongStaySession: LongStaySession,
    val localizer: DbHelper?
) : BaseViewModel() {
    var overrides: HashMap<String, String>? = null

    init {
        overrides = HashMap()
    }

    fun translate(key: String): String {
        var label: String?=key
        // overrides starts empty, so until entries are added every lookup goes to localizer. With
        // overrides {"title" to "Stay"}, translate("title") returns "Stay", while an unknown key
        // with a null localizer returns the key.
        if (overrides.isNullOrEmpty()) {
            label = localizer?.getLabel(key)
            if (label == null)
                label= key
        } else {
            if (overrides!!.containsKey(key))
                label = overrides!![key]
            else
                label = localizer?.getLabel(key)
            if (label == null)
                label= key
        }
        return label!!
    }
}
