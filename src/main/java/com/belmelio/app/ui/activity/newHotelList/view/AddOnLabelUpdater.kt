/*
 * Sets the add-on filter button's text to the add-on's label. The label is read through the
 * activity's loadAddOnLabel.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import com.belmelio.app.model.AddOnType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import unnamed.AddonFilterBinding

suspend fun AddonFilterBinding.updateAddOnLabel(
    activity: NewHotelListActivity,
    addOn: AddOnType
) {
    // The lookup runs on the IO dispatcher. The assignment happens after await, back in the
    // caller's context.
    btnAddonFilter.text = CoroutineScope(Dispatchers.IO).async {
        activity.loadAddOnLabel(addOn)
    }.await()
}
