/*
 * Each branch casts target to its own type, so kind and target must be posted as a matching pair
 * or run fails with ClassCastException. Kinds above 10 match nothing and do nothing. Kinds 1 and 9
 * lock on an object held by the target, its lock or its item list, so they line up with other code
 * that holds the same lock.
 */
package unnamed

import android.media.MediaCodec
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.appsflyer.internal.AFa1dSDK
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

// Runs one of several small tasks on [target], chosen by [kind].
class ActionRunnable3Lib(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ContentLoadingProgressBar).visibility = View.GONE

            1 -> {
                val host = target as CountdownGate
                // Each run takes one from remaining under host.lock. A run that leaves the count
                // above 0 returns at once, and only the run that brings it to exactly 0 calls
                // complete. A count already at 0 drops to -1 and fails the host, and once
                // cancelled the count no longer changes. For example, with remaining 2 the first
                // run leaves 1 and the second completes.
                synchronized(host.lock) {
                    if (!host.cancelled) {
                        host.remaining -= 1
                        when {
                            host.remaining > 0 -> return@run
                            host.remaining < 0 -> host.fail(IllegalStateException())
                            else               -> host.complete()
                        }
                    }
                }
            }

            2 -> (target as ChunkLoader).load()

            3 -> (target as BookingFormState.ChangeListener).value = 1

            4 -> AFa1dSDK.u8DNSCV9wE(target as AFa1dSDK)

            5 -> (target as Callbacks.Callback2).dispatch()

            6 -> (target as MediaCodec).start()

            7 -> (target as HlsSampleQueues).run {
                // The flag is set before release() is called, so it is already true while release
                // runs.
                released = true
                release()
            }

            8 -> (target as SelectionDialogHelper).warmupTask.start()

            9 -> persistList()

            10 -> (target as SessionCollector).run {
                sessionState.primaryTracker.isEnabled = enabled
                sessionState.secondaryTracker.isEnabled = enabled
            }

        }
    }

    private fun persistList() {
        val store = target as CredentialStore
        synchronized(store.items) {
            // Every entry is followed by the separator, the last one included.
            val builder = StringBuilder()
            for (item in store.items) {
                builder.append(item)
                builder.append(store.separator)
            }
            // commit writes synchronously while the item list lock is still held, so the stored
            // string matches the list as it was read. For example, items a and b with separator ;
            // are stored as a;b;.
            store.prefs
                .edit()
                .putString(store.prefKey, builder.toString())
                .commit()
        }
    }
}
