/*
 * Runs one of four unrelated jobs, chosen by kind, and casts target, payload and value to whatever
 * that job needs. Each secondary constructor fixes kind and the slot order for its job, so the
 * casts in run succeed only when the matching constructor was used. Kind 0 updates chart partition
 * state, kind 1 replays lifecycle callbacks and kind 2 hands two intents to a zze. Any other kind
 * asks a consent service for an app instance id under a lock and then wakes waiters on that lock.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import android.os.RemoteException
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.zzd
import com.google.android.gms.iid.zze
import com.google.android.gms.measurement.internal.zzq
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable whose work is selected by [kind].
 */
class BackgroundTask4 private constructor(val kind: Int, val target: Any?, val payload: Any?, val value: Any?) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val holder = target as ChartPartitionHolder
                // The holder's live data must already hold a ChartPartitionState; a null value
                // makes this cast throw.
                val data = holder.stateLiveData.value as ChartPartitionState
                val range = payload as ChartRange
                val id = value as String?
                var key: String? = null
                // The key is built only when both the id and the header prefix exist, e.g. id "42"
                // with prefix "h" gives "42h"; otherwise update receives null.
                if (id != null) {
                    val prefix = holder.headerType?.prefix
                    if (prefix != null) {
                        key = id + prefix
                    }
                }
                data.update(range, key)
            }
            1 -> {
                (payload as zzd).apply {
                    // Callbacks are replayed in order up to the level in rFzCvy14g3: a value of 3
                    // calls onCreate, onStart and onResume, and 0 or less calls nothing. onCreate
                    // gets the bundle stored under value, or null when AIUCEZprXH is null.
                    if (rFzCvy14g3 > 0) {
                        (target as LifecycleCallback).onCreate(AIUCEZprXH?.getBundle(value as String?))
                    }
                    if (rFzCvy14g3 >= 2) {
                        (target as LifecycleCallback).onStart()
                    }
                    if (rFzCvy14g3 >= 3) {
                        (target as LifecycleCallback).onResume()
                    }
                    if (rFzCvy14g3 >= 4) {
                        (target as LifecycleCallback).onStop()
                    }
                    if (rFzCvy14g3 >= 5) {
                        (target as LifecycleCallback).onDestroy()
                    }
                }
            }
            2 -> {
                (value as zze).apply {
                    handleIntent(target as Intent?)
                    yUlEn2vg80(payload as Intent?)
                }
            }
            else -> {
                val lock = target as AtomicReference<Any?>
                // The AtomicReference is both the monitor and the result slot. The notify in
                // finally needs this monitor held, or it throws IllegalMonitorStateException, and
                // it runs on every path, including failures.
                synchronized(lock) {
                    try {
                        val task = value as ConsentTask
                        val session = task.owner.session
                        AnalyticsHost.requireSessionReady(session)
                        // If analytics storage consent has been denied, log and clear the app instance id.
                        if (session.consentSettings().hasConsent(ConsentType.ANALYTICS_STORAGE)) {
                            val service = task.consentService
                            // Without a consent service only a warning is logged, and the lock
                            // keeps whatever it held before.
                            if (service == null) {
                                val analytics = task.owner.analytics
                                AnalyticsHost.requireAnalyticsReady(analytics)
                                analytics.logger.warn("Failed to get app instance id")
                            } else {
                                NullChecks.checkNotNull(payload as zzq?)
                                // The id goes into the lock first and is copied to the tracker and
                                // the session's id store only when non-null; refreshConsent runs
                                // whether or not an id came back.
                                lock.set(service.getInstanceId(payload as zzq))
                                val instanceId = lock.get() as String?
                                if (instanceId != null) {
                                    val tracker = task.owner.consentTracker
                                    AnalyticsHost.requireTrackerReady(tracker)
                                    tracker.appInstanceId.set(instanceId)
                                    val idSession = task.owner.session
                                    AnalyticsHost.requireSessionReady(idSession)
                                    idSession.idStore.appInstanceId = instanceId
                                }
                                task.refreshConsent()
                            }
                        } else {
                            val analytics = task.owner.analytics
                            AnalyticsHost.requireAnalyticsReady(analytics)
                            analytics.infoLogger.warn("Analytics storage consent denied; will not get app instance id")
                            val tracker = task.owner.consentTracker
                            AnalyticsHost.requireTrackerReady(tracker)
                            tracker.appInstanceId.set(null)
                            val idSession = task.owner.session
                            AnalyticsHost.requireSessionReady(idSession)
                            idSession.idStore.appInstanceId = null
                            // With consent denied, the id is cleared in the tracker, the id store
                            // and the lock, so a waiter reads null.
                            lock.set(null)
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException from getInstanceId is only logged, and the lock is
                        // left unchanged because set was never reached.
                        val analytics = (value as ConsentTask).owner.analytics
                        AnalyticsHost.requireAnalyticsReady(analytics)
                        analytics.logger.logError("Failed to get app instance id", e)
                    } finally {
                        (lock as java.lang.Object).notify()
                    }
                }
            }
        }
    }

    constructor(holder: ChartPartitionHolder, range: ChartRange, id: String?) : this(0, holder, range, id)

    /**
     * The LifecycleCallback goes into target and the zzd into payload, the reverse of the
     * parameter order.
     */
    constructor(liteAction: zzd, releaseAction: LifecycleCallback, s: String?) : this(1, releaseAction, liteAction, s)

    /**
     * Arguments are mapped back to the primary order, so value carries the zze or the ConsentTask
     * and target carries the intent or the lock.
     */
    constructor(value: Any?, target: Any?, payload: Parcelable?, kind: Int) : this(kind, target, payload, value)

}
