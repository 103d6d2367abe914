package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * The DataStores that the app component provides besides NetworkModule's loyalty programs store:
 * the Red Club profile and the personalization events waiting to be sent. Each delegate keeps one
 * DataStore for its file per process.
 */
object StoreModule {
    val Context.loyaltyProfileStore: DataStore<ClubTierInfo> by dataStore(
        fileName = "LoyaltyProfileStore.pb",
        serializer = SettingsSerializer
    )

    val Context.eventStore: DataStore<EventList> by dataStore(
        fileName = "PersonalizationEventStore.pb",
        serializer = ProtoDataSerializer
    )
}
