/*
 * Reads the loyalty record and, only when its club icon is non-empty, looks up the facility with
 * that name inside doOnUI before any icon load starts.
 */
package unnamed

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel

suspend fun loadClubIcon(model: LoyaltyDataStoreViewModel) {
    val record = model.loyaltyRepository.getRecord()
    val clubIcon = record?.clubIcon
    if (record != null && clubIcon != null && !clubIcon.isNullOrEmpty()) {
        model.doOnUI {
            val facility = model.dbHelper.getFacilityByName(record.clubIcon)
            val facilityIcon = facility?.facilityIcon
            if (facility != null && facilityIcon != null && !facilityIcon.isNullOrEmpty()) {
                // Reached only when that facility's own icon is non-empty.
                model.doOnIO(LoyaltyIconLoad(model, facility))
            }
        }
    }
}
