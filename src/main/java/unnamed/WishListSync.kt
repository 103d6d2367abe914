package unnamed

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/**
 * Keeps a screen's wish-list widget in step with wish-list changes made on other screens (the
 * wish-listed properties that AppPreferences stores).
 */
class WishListSync {

    interface Callback {
        /** The stored wish list changed since this callback's last sync. */
        fun onWishListUpdated()

        companion object {
            /** The stored wish list each callback last saw. */
            private val lastSeen = WeakHashMap<Callback, String>()

            /**
             * Tells [callback] when the stored wish list differs from the one it saw at its last
             * sync; the first sync only records it. Nothing happens once the fragment is gone.
             */
            @JvmStatic
            fun sync(fragment: Fragment, preferences: AppPreferences, callback: Callback) {
                if (!fragment.isAdded) return
                val current = preferences.prefs.getString("pref_wishlisted_property_data", "") ?: ""
                val previous = lastSeen.put(callback, current)
                if (previous != null && previous != current) {
                    callback.onWishListUpdated()
                }
            }
        }
    }
}
