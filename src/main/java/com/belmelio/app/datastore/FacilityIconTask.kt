/*
 * Looks up the facility named by the red point icon and, when its icon is non-blank, hands a
 * FacilityIconUpdater to the view model's doOnIO.
 */
package com.belmelio.app.datastore

import unnamed.LoyaltyPage.LoyaltyIcons

class FacilityIconTask(private val viewModel: LoyaltyDataStoreViewModel,
                       private val loyaltyIcons: LoyaltyIcons) : () -> Unit {

    @Override
    override fun invoke() {
        val facility = viewModel.dbHelper.getFacilityByName(loyaltyIcons.redPointIcon)
        val facilityIcon = facility?.facilityIcon
        // Nothing runs when the facility is missing or its icon is null or blank.
        if (facility != null && facilityIcon != null && !facilityIcon.isBlank()) {
            val facilityIconUpdater = FacilityIconUpdater(viewModel, facility)
            viewModel.doOnIO { facilityIconUpdater.invoke() }
        }
    }
}
