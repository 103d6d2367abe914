/*
 * Runs one job chosen by taskId, casting payload and extra to the types that id expects; an id
 * with no case does nothing. The jobs are unrelated. They forward events and failures to
 * listeners, publish an install once through a Graph request, complete a batch's request
 * callbacks, write a preference and restart a one-second timer. They also count down a gate that
 * runs a callback at zero, complete a future from a Callable and record a trace metric. Some run
 * under crash-shield guards, which skip the work once the guarded class has been marked as
 * crashing and report the throwables they catch.
 */
package unnamed

// Library code that was merged into TaskRunnable5 (ExoPlayer's DRM session events, the Facebook SDK's
// install reporting, graph request batches, preferences and sensor timer, Play services task
// completion, Guava's future callbacks, Firebase performance traces): the served libraries hold it,
// so it is kept aside here and not compiled.

import android.content.Context
import android.util.Pair
import com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj
import com.facebook.FacebookException
import com.facebook.GraphRequest
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class TaskRunnable5Library(
    val taskId: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val cmd = payload as vZAIUmffYj.yUlEn2vg80
                val dispatcher = extra as vZAIUmffYj
                // Id 0 passes the command's two fields to the dispatcher.
                dispatcher.MFOf3lbUZd(cmd.yUlEn2vg80, cmd.vZAIUmffYj)
            }
            1 -> {
                val entry = payload as ErrorDispatch.Entry
                val exception = extra as Exception
                // Id 1 hands the exception to the entry's listener as a failure.
                entry.listener.onFailure(exception)
            }
            2 -> {
                val context = payload as Context
                val applicationId = extra as String
                if (!CrashShieldHandler.isObjectCrashing(AppContextHolder)) {
                    try {
                        val attributionIdentifier =
                            AttributionIdProvider.Factory.getAttributionId(context)
                        val preferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        // The key holds the application id, so each id keeps its own last ping;
                        // e.g. id 42 uses ping42.
                        val pingKey = "ping$applicationId"
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val publishParams: JSONObject
                        try {
                            publishParams = InstallEventBuilder.buildEventParameters(
                                InstallEventBuilder.EventType.MOBILE_INSTALL_EVENT,
                                attributionIdentifier,
                                BoxingUtils.getAdvertiserId(context),
                                AppContextHolder.getDeviceInfo(context),
                                context
                            )
                        } catch (e: JSONException) {
                            // This FacebookException is caught by the empty Exception catch below,
                            // so an unbuildable event ends the run without a request and without a
                            // stored ping.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }

                        // For id 42 the request posts to 42/activities.
                        val publishUrl = String.format("%s/activities", applicationId)
                        // The request is built on every run, but the && below sends it only when
                        // no ping was stored. executeAndWait blocks this thread until the response
                        // arrives.
                        val publishRequest = GraphRequest.newPostRequest(
                            null,
                            publishUrl,
                            publishParams,
                            null
                        )
                        // The ping time is only stored after the first successful publish.
                        if (lastPing == 0L && publishRequest.executeAndWait().error == null) {
                            val ed = preferences.edit()
                            ed.putLong(pingKey, System.currentTimeMillis())
                            ed.apply()
                        }
                    } catch (e: Exception) {
                        // intentionally empty
                    } catch (t: Throwable) {
                        // Exceptions end in the empty catch above; only Errors and other
                        // non-Exception throwables are reported here.
                        CrashShieldHandler.handleThrowable(t, AppContextHolder)
                    }
                }
            }
            3 -> {
                val pairs = payload as ArrayList<Pair<Any, Any>>
                val batch = extra as RequestBatch
                // Id 3 completes each request's callback with its paired response in list order,
                // and only then tells the batch's callbacks, so a batch callback runs after every
                // request callback.
                for (pair in pairs) {
                    (pair.first as GraphRequest.Callback).onCompleted(pair.second as GraphResponse)
                }
                for (cb in batch.callbacks as ArrayList<RequestBatch.Callback>) {
                    cb.onBatchCompleted(batch)
                }
            }
            4 -> {
                val key = payload as String
                val value = extra as String
                if (!CrashShieldHandler.isObjectCrashing(PrefsHolder::class.java)) {
                    try {
                        // The preferences are set up on first use so that the edit below has a
                        // store to write to.
                        if (!PrefsHolder.initialized.get()) {
                            PrefsHolder.init()
                        }
                        PrefsHolder.sharedPreferences.edit().putString(key, value).apply()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, PrefsHolder::class.java)
                    }
                }
            }
            5 -> {
                val listener = payload as SensorEventListener
                val task = extra as TimerTask
                if (!CrashShieldHandler.isObjectCrashing(SensorEventListener::class.java)) {
                    try {
                        // A timer from an earlier run is cancelled before the new one starts, so
                        // it does not keep firing; on the first run there is no timer and the ?.
                        // call skips the cancel.
                        listener.indexTimer?.cancel()
                        listener.pendingTask = null
                        val newTimer = Timer()
                        // The task runs at once and then every 1000 ms at a fixed rate. A
                        // TimerTask can be scheduled only once, so a task that was already
                        // scheduled or cancelled throws IllegalStateException, which the empty
                        // catch swallows.
                        newTimer.scheduleAtFixedRate(task, 0L, 1000L)
                        listener.indexTimer = newTimer
                    } catch (e: Exception) {
                        // intentionally empty
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, SensorEventListener::class.java)
                    }
                }
            }
            6 -> {
                val listener = payload as Listener
                listener.onSuccess()
            }
            7 -> {
                val gate = payload as CountdownGate
                val callback = extra as Runnable
                // Under the gate's lock, each run takes one off the remaining count unless the
                // gate is cancelled. E.g. with 2 remaining, the first run leaves 1 and does
                // nothing, the second reaches 0, completes the gate and runs the callback, and a
                // third would fail the gate.
                synchronized(gate.lock) {
                    if (!gate.cancelled) {
                        gate.remaining -= 1
                        val left = gate.remaining
                        if (left <= 0) {
                            if (left < 0) {
                                gate.fail(IllegalStateException())
                            } else {
                                gate.complete()
                                try {
                                    callback.run()
                                } catch (e: IllegalStateException) {
                                    // The gate was already completed, so a failing callback fails
                                    // it afterwards; an IllegalStateException is passed on as it
                                    // is, and any other exception is wrapped in one.
                                    gate.fail(e)
                                } catch (e: Exception) {
                                    gate.fail(IllegalStateException(e))
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                NullChecks.checkNotNull(payload)
                // This path always ends in a NullPointerException.
                val npe = kotlin.NullPointerException()
                throw npe
            }
            9 -> {
                val callable = payload as Callable<*>
                val holder = extra as TaskCallback.Holder
                try {
                    // Id 9 runs the callable on this thread, and a thrown exception goes to the
                    // task's onError.
                    val result = callable.call()
                    val task = (holder as TaskCallback.Task).future
                    val sentinel = result ?: ResultSentinel.NULL_VALUE
                    // A null result is stored as NULL_VALUE, so it differs from the unset null.
                    // The compare-and-set from null stores the result and completes the future
                    // only when no value was set before.
                    if (ResultSentinel.atomicHelper.compareAndSet(task, null, sentinel)) {
                        ResultSentinel.complete(task)
                    }
                } catch (e: Exception) {
                    (holder as TaskCallback.Task).onError(e)
                }
            }
            10 -> {
                val collector = payload as TraceCollector
                val t = extra as com.google.firebase.perf.util.Timer
                // Id 10 adds the timer's record only when createRecord returns one; a null record
                // is dropped.
                val metric = collector.createRecord(t)
                if (metric != null) {
                    collector.records.add(metric)
                }
            }
        }
    }
}
