package unnamed

import android.content.Context
import android.os.Handler
import android.util.Pair
import com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.SalePropertyBaseFragment
import com.belmelio.app.ui.widget.WrappedViewPager
import me.relex.circleindicator.CircleIndicator
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * The taskId picks one branch, and each branch casts payload and extra to its own types. A
 * mismatched pair fails with a ClassCastException when run.
 */
class TaskRunnable5(
    val taskId: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val cmd = payload as vZAIUmffYj.yUlEn2vg80
                val dispatcher = extra as vZAIUmffYj
                dispatcher.MFOf3lbUZd(cmd.yUlEn2vg80, cmd.vZAIUmffYj)
            }
            1 -> {
                val entry = payload as ErrorDispatch.Entry
                val exception = extra as Exception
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
                        // Each application id gets its own ping key, so ids are tracked
                        // separately.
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
                            throw FacebookException("An error occurred while publishing install.", e)
                        }

                        val publishUrl = String.format("%s/activities", applicationId)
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
                        CrashShieldHandler.handleThrowable(t, AppContextHolder)
                    }
                }
            }
            3 -> {
                val pairs = payload as ArrayList<Pair<Any, Any>>
                val batch = extra as RequestBatch
                // Per-request callbacks all run before any batch-level callback.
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
                        // The preferences are set up lazily on the first write.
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
                        // Cancel any earlier timer first so that only one timer drives the index
                        // at a time.
                        listener.indexTimer?.cancel()
                        listener.pendingTask = null
                        val newTimer = Timer()
                        // Runs the task at once, then every 1000 ms.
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
                synchronized(gate.lock) {
                    if (!gate.cancelled) {
                        // All decrements are serialized under the lock. Once the gate is
                        // cancelled, later calls change nothing.
                        gate.remaining -= 1
                        val left = gate.remaining
                        if (left <= 0) {
                            // Going below zero means more calls than the gate expected, so it
                            // fails instead of completing twice.
                            if (left < 0) {
                                gate.fail(IllegalStateException())
                            } else {
                                gate.complete()
                                // The gate is already complete before the callback runs. A
                                // callback IllegalStateException is passed to fail as is, and any
                                // other exception is wrapped in one.
                                try {
                                    callback.run()
                                } catch (e: IllegalStateException) {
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
                    val result = callable.call()
                    val task = (holder as TaskCallback.Task).future
                    // A null result is stored as a sentinel so a finished task differs from the
                    // unset null that compareAndSet expects. Only the first setter completes the
                    // task.
                    val sentinel = result ?: ResultSentinel.NULL_VALUE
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
                val metric = collector.createRecord(t)
                // A null record is skipped rather than added.
                if (metric != null) {
                    collector.records.add(metric)
                }
            }
            11 -> {
                val activity = payload as BookingsDetailActivity
                val body = extra as String
                UiUtils.showHtmlDialogNoCancel(activity, body, null)
            }
            12 -> {
                val activity = payload as AlreadyCheckinNudgeActivity
                val title = extra as String
                activity.showTitle(title)
            }
            13 -> {
                val activity = payload as ArrivalTimeNudgeActivity
                val handler = extra as Handler
                val runnable: Runnable = ArrivalTimeLabelTask(14, activity,
                    activity.labelProvider.getLabel("lbl_arrival_time"))
                handler.post(runnable)
            }
            14 -> {
                val csv = payload as String
                val activity = extra as ArrivalTimeNudgeActivity
                // For example, "10:00,11:00" yields two entries.
                val times = csv.split(",")
                activity.arrivalTimes.clear()
                activity.arrivalTimes.addAll(times)
                val adapter = ArrivalTimeAdapter(times)
                val selStr = activity.selectedIndex
                // A selected index that is not numeric or is out of range is ignored, so no time
                // is preselected.
                if (selStr.isNotEmpty()) {
                    try {
                        val idx = selStr.toInt()
                        adapter.selectedTime = times[idx]
                    } catch (e: Exception) {
                        // intentionally empty
                    }
                }
                activity.binding.resultsList.adapter = adapter
                adapter.selectionListener = ArrivalTimeNudgeCallback(activity)
            }
            else -> {
                val selId = payload as SelectedButtonId
                val fragment = extra as SalePropertyBaseFragment
                try {
                    // Past the last page, the index wraps to 0. For example, with count 3 and
                    // value 3, page 0 is shown without animation and value becomes 1.
                    if (selId.value <= fragment.adapter.count - 1) {
                        val pager = fragment.findCachedView(ViewIds2.dod_pager) as WrappedViewPager?
                        pager?.setCurrentItem(selId.value, true)
                        val indicator = fragment.findCachedView(ViewIds2.dod_indicator) as CircleIndicator?
                        indicator?.yUlEn2vg80(selId.value)
                    } else {
                        selId.value = 0
                        val pager = fragment.findCachedView(ViewIds2.dod_pager) as WrappedViewPager?
                        pager?.setCurrentItem(selId.value, false)
                        val indicator = fragment.findCachedView(ViewIds2.dod_indicator) as CircleIndicator?
                        indicator?.yUlEn2vg80(selId.value)
                    }
                    // The index is advanced for the next run, which is scheduled 3000 ms later.
                    selId.value++
                    fragment.handle.postDelayed(fragment.viewPagerVisibleScroll, 3000L)
                } catch (e: Exception) {
                    val tag = fragment.TAG
                    val msg = e.message
                    val prefs = fragment.preferences
                    // Errors are logged only when debug is enabled in the preferences.
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        val logger = ErrorLogger2()
                        logger.logError(AppUtil.classTag(fragment), msg, e)
                    }
                }
            }
        }
    }
}
