package unnamed

import com.belmelio.app.app.BelmeLioApp

/**
 * Clears the stored loyalty profile data
 * */
suspend fun clearLoyaltyProfile() {
    // Does nothing when the app context is null.
    val context = BelmeLioApp.appContext ?: return
    with(StoreModule) { context.loyaltyProfileStore }.updateData { curr ->
        curr.toBuilder().clear().build()
    }
}
