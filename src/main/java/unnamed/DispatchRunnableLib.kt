/*
 * Runs one of eighteen small tasks picked by code on a single payload, casting it to the type that
 * case expects; codes outside 0 to 17 do nothing. Most cases are one call or a few field updates
 * on a view, player or loader. Case 16 brings a controls overlay's header, footer margin, time bar
 * and selectable views in line with its visible flag and mode. Case 17 initialises a session
 * collector: it loads the context, limiter and log source, builds a trace holding one log record,
 * and then marks the collector started and hands each pending task to its executor.
 */
package unnamed

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

import com.fentavio.storyly.StorylyView
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.service.PhoneCallStateService
import com.belmelio.app.ui.activity.NPSActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.widget.AskFeedBackWidget

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DispatchRunnableLib(
    val payload: Any,
    val code: Int
) : Runnable {

    override fun run() {
        when (code) {
            0 -> StorylyView.REBH49npUj(payload as StorylyView).scrollToPosition(0)
            1 -> {
                payload as Throttler
                payload.dispose()
            }
            2 -> (payload as PlayerController).let {
                val state = it.getState()
                // The state is read once, both sent and wrapped in the callback, and the bus
                // publishes only after the event has been sent.
                it.sendEvent(state, 1028, CallbackAdapter(state, 4))
                it.eventBus.publish()
            }
            // A released loader is skipped; otherwise callback must be non-null, because the !!
            // throws.
            3 -> (payload as Loader).let { loader ->
                if (!loader.released) {
                    loader.callback!!.onPrepared(loader)
                }
            }
            4 -> (payload as HlsSampleWrapper).let {
                it.refresh()
            }
            5 -> (payload as com.fentavio.storyly.storylypresenter.vZAIUmffYj).let {
                it.setLayoutManager(null)
                it.setStorylyGroupItems(arrayListOf())
            }
            6 -> (payload as ListenerHolder).listener = null
            7 -> (payload as AnimatedHolder).let {
                val view = it.view
                view.animate().cancel()
                // The running animation is cancelled first, so the fade starts from the current
                // alpha; when the 400 ms fade ends, a ViewActionRunnable of kind 6 runs on the
                // holder.
                view.animate().alpha(0f).setDuration(400).withEndAction(ViewActionRunnable(it, 6))
            }
            8 -> (payload as ChartRangeSource.Holder).notifyChanged()
            9 -> (payload as ClosableSheet.HeaderHolder).let {
                it.binding.headerLayout.getRoot().visibility = View.VISIBLE
            }
            10 -> payload.let {
                (it as ProductCardView).onLayerLoadFail.invoke()
            }
            11 -> ViewHolderHost.release(payload as ViewHolderHost)
            12 -> AFa1dSDK.yUlEn2vg80(payload as AFc1zSDK)
            13 -> Dispatcher.notifyReceivers(payload as Dispatcher)
            14 -> (payload as com.google.android.exoplayer2.source.k1Spc8fWJz).let {
                // The call is made only while f48klplGtq is false, and Sw1qISTYcq must then be
                // non-null.
                if (!it.f48klplGtq) {
                    it.Sw1qISTYcq!!.F8qdfC7KDZ(it)
                }
            }
            15 -> (payload as DefaultTimeBar).u8DNSCV9wE(false)
            16 -> payload.let {
                it as SelectionDialogHelper
                // INVISIBLE keeps the header's layout space while it is hidden.
                it.header?.visibility = if (it.visible) View.VISIBLE else View.INVISIBLE
                val footer = it.footer
                if (footer != null) {
                    val userData = footer.layoutParams as ViewGroup.MarginLayoutParams
                    val defaultMarginBottom = it.context.getResources().getDimensionPixelSize(ExoDimens.exo_styled_progress_margin_bottom)
                    // The footer's bottom margin is 0 while the overlay is visible and
                    // exo_styled_progress_margin_bottom while it is hidden.
                    userData.bottomMargin = if (it.visible) 0 else defaultMarginBottom
                    footer.layoutParams = userData
                    // The time bar has four outcomes. When visible, hMJyl6q09v is set true with
                    // 0f. When hidden in mode 1, it is set false with 0f. Hidden in mode 3 leaves
                    // the bar untouched. Any other mode sets false with 1f. Each change first
                    // cancels iP94i75v5F if it has started, then redraws the eeCMkibgkg region.
                    if (footer is DefaultTimeBar) {
                        val timeBar = footer
                        if (it.visible) {
                            if (timeBar.iP94i75v5F.isStarted) {
                                timeBar.iP94i75v5F.cancel()
                            }
                            timeBar.hMJyl6q09v = true
                            timeBar.FVR7TvnO4i = 0f
                            timeBar.invalidate(timeBar.eeCMkibgkg)
                        } else if (it.mode == 1) {
                            if (timeBar.iP94i75v5F.isStarted) {
                                timeBar.iP94i75v5F.cancel()
                            }
                            timeBar.hMJyl6q09v = false
                            timeBar.FVR7TvnO4i = 0f
                            timeBar.invalidate(timeBar.eeCMkibgkg)
                        } else if (it.mode == 3) {
                        } else {
                            if (timeBar.iP94i75v5F.isStarted) {
                                timeBar.iP94i75v5F.cancel()
                            }
                            timeBar.hMJyl6q09v = false
                            timeBar.FVR7TvnO4i = 1f
                            timeBar.invalidate(timeBar.eeCMkibgkg)
                        }
                    }
                }
                for (view in it.views) {
                    // Selectable views are hidden while the overlay is visible; every other
                    // combination sets the view to VISIBLE.
                    view.visibility = if (it.visible && SelectionDialogHelper.isSelectable(view)) View.INVISIBLE else View.VISIBLE
                }
            }
            17 -> payload.let {
                // 1. Initialisation

                it as SessionCollector

                // 1a. Process static data.
                it.registry.initialize()
                // registry must be initialised before its appContext is read.
                it.context = it.registry.appContext
                it.packageName = it.context.packageName

                // Configuration Source
                it.hostInfo = HostInfoFactory.create()
                // The limiter is built with a rate of 100 per one minute.
                it.limiter = Limiter(it.context, RateLimit(100, 1, TimeUnit.MINUTES))

                // 1b. Register main Collector
                it.sessionSink = SessionSink.create()
                val hostInfo = it.hostInfo
                // LogSourceConfig is created once, under its class lock, so concurrent callers
                // share one instance.
                val logSourceConfig = synchronized(LogSourceConfig::class.java) {
                    if (LogSourceConfig.instance == null) {
                        LogSourceConfig.instance = LogSourceConfig()
                    }
                    LogSourceConfig.instance
                }
                // Log source: forced default, remote config value (cached on success) or the cached value
                val logSource: String
                if (BuildConfigFlags.enforceDefaultLogSource) {
                    logSource = "FIREPERF"
                } else {
                    val longValue: Long = hostInfo.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    // A remote value missing from logSourceNames, including the default -1, or one
                    // mapped to null, falls back to the cached name and then to FIREPERF.
                    val logSourceNames = LogSourceConfig.logSourceNames
                    if (logSourceNames.containsKey(longValue)) {
                        val name = logSourceNames[longValue]
                        if (name != null) {
                            hostInfo.deviceCache.setValue("com.google.firebase.perf.LogSourceName", name)
                            logSource = name
                        } else {
                            val cached = hostInfo.getCachedValue(logSourceConfig)
                            logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                        }
                    } else {
                        val cached = hostInfo.getCachedValue(logSourceConfig)
                        logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                    }
                }
                it.sourceInfo = ConfigSource(
                    it.dependencyProvider,
                    logSource
                )

                // The sink holds the shared collector only through a weak reference, so
                // registering does not keep it reachable.
                it.sessionSink.register(WeakReference(SessionCollector.instance))

                // 1c. Setup TraceBuilder with session
                val eventTrace = TraceBuilder
                    .newBuilder()
                it.traceBuilder = eventTrace
                it.registry.initialize()
                val appId = it.registry.pendingName.value
                // Each setter is preceded by gCVa3kcuVT() and writes into the builder's rFzCvy14g3
                // object; the log record below follows the same order.
                eventTrace.gCVa3kcuVT()
                TraceBuilder.setAppId(eventTrace.rFzCvy14g3, appId)

                // 1d. Setup a single log record
                val logRecord = LogRecord.newBuilder()

                val packageName = it.packageName
                logRecord.gCVa3kcuVT()
                LogRecord.setPackageName(logRecord.rFzCvy14g3 as LogRecord, packageName)

                logRecord.gCVa3kcuVT()
                LogRecord.setPlatform(logRecord.rFzCvy14g3 as LogRecord)

                // A missing package or a null versionName yields an empty version string instead
                // of an exception.
                val versionName = try {
                    it.context.packageManager.getPackageInfo(it.context.packageName, 0).versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                logRecord.gCVa3kcuVT()
                LogRecord.setApplicationVersion(logRecord.rFzCvy14g3 as LogRecord, versionName)

                eventTrace.gCVa3kcuVT()
                // The record is finished with aNgOu9YURb() only after its package, platform and
                // version are set, and is then added to the trace.
                TraceBuilder.addLog(eventTrace.rFzCvy14g3, logRecord.aNgOu9YURb() as LogRecord)

                // 2. Dispatch events.

                it.started.set(true)
                // started is set before the queue is drained; each task polled from pending is
                // wrapped in a QueuedTaskRunnable of kind 9 for the executor, and a null from poll
                // is skipped.
                while (it.pending.isNotEmpty()) {
                    val task = it.pending.poll()
                    if (task != null) {
                        it.executor.execute(QueuedTaskRunnable(9, it, task))
                    }
                }
            }
        }
    }
}
