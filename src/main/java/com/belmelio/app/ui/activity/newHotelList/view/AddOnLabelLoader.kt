/*
 * Returns the label text stored in dbHelper under the add-on's displayKey.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import com.belmelio.app.model.AddOnType

suspend fun NewHotelListActivity.loadAddOnLabel(addOn: AddOnType): String {
    return dbHelper.getLabel(addOn.displayKey)
}
