package unnamed

import androidx.fragment.app.FragmentActivity
import com.belmelio.app.model.WishlistPostData

/**
 * The wishlist's sync, as WishListActivity names it: the wishlist changes kept on the device
 * (AppPreferences.getWishlistedProperties, one entry per property) are posted to the server
 * (POST /api/v16/user/wish_lists, PostWishlistCall). Once the server took them, they are dropped
 * from the device.
 */
object DialogListenerHost {

    interface InboxCountListener {
        /** The sync request was sent. */
        fun onLoadStarted()

        /** The list couldn't be loaded: shows the empty page and syncs again. */
        fun onLoadFailed()

        fun onSyncSucceeded()

        fun onSyncFailed()
    }

    @JvmStatic
    fun fetchInboxCount(activity: FragmentActivity, pref: AppPreferences, listener: InboxCountListener) {
        val stored = pref.getWishlistedProperties().orEmpty()
        if (!VolleyNetworkManager.isNetworkConnected(activity)) {
            // The changes stay on the device; the page goes on to its own no-network message
            // (onLoadFailed would sync again at once, without end).
            listener.onSyncFailed()
            return
        }
        val entries = ArrayList(stored.values.filterNotNull())
        // The answer (loading, sent, failed) goes to the listener through PrefResultObserver's
        // wishlist kind; the entries sent go with it for its error log.
        AppUtilities.launchWithResult(PostWishlistCall(WishlistPostData(entries)))
            .observe(activity, PrefResultObserver(listener, pref, HashMap<String?, Any?>(stored), 1))
    }
}
