package unnamed

import com.belmelio.app.app.BelmeLioApp

/**
 * Clears the stored loyalty profile data
 * */
suspend fun clearLoyaltyProfile() {
    // Does nothing when the app context or data store is null.
    BelmeLioApp.appContext?.clubDataStore?.updateData { curr ->
        curr.toBuilder().clear().build()
    }
}
