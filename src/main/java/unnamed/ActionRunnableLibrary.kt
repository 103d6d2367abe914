/*
 * Carries out one action on target, picked by actionId, when run as a Runnable. Action 0 copies
 * stored app locales to the platform when none are set, then enables a marker component so later
 * runs skip that work. Action 12 records a one-time draw trace on an AppStartTrace. The other
 * actions cast target and make one or two calls: action 2 uses resetLoadingState, action 6 only
 * throws, and action 3 and ids above 12 do nothing. A null target fails the cast in every action
 * except 8.
 */
package unnamed

// Library code that was merged into ActionRunnable (AppCompat's locale sync, Toolbar, the stories
// SDK, ExoPlayer's DASH/SmoothStreaming sources and controls, Firebase Performance's app-start
// trace): the served libraries hold it, so it is kept aside here and not compiled.

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.LocaleList
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.rtsp.u8DNSCV9wE
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
class ActionRunnableLibrary(val target: Any?, val actionId: Int) : Runnable {
    /**
     * The flag is cleared and the listener notified inside one lock on the state, so code
     * synchronized on the same object sees both steps done or neither.
     */
    private fun resetLoadingState() {
        val state = target as LoadingState
        synchronized(state) {
            state.isLoading = false
            state.listener.onLoadingReset()
        }
    }

    override fun run() {
        when (actionId) {
            0 -> {
                // Syncs the locales stored by the app with the platform and marks the sync as checked.
                val context = target as Context
                val componentName = ComponentName(
                    context,
                    "androidx.appcompat.app.AppLocalesMetadataHolderService"
                )
                val packageManager: PackageManager = context.packageManager
                // The component's enabled state serves as a done marker. Once this block enables
                // it at the end, later runs skip the sync and only set the flag below.
                if (packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    AppCompatDelegate.d38asDK5X0 = context
                    val currentLocales: LocaleListHolder
                    // Current locales come from the platform locale manager when PlatformSupport
                    // reports one, falling back to EMPTY if the manager is null. Otherwise they
                    // come from AppCompatDelegate.AIUCEZprXH, or EMPTY when that is null.
                    if (PlatformSupport.hasLocaleManager()) {
                        val localeManager: Any? = AppCompatDelegate.mlvrn4BMyU()
                        if (localeManager != null) {
                            val localeList: LocaleList =
                                AppCompatDelegate.vZAIUmffYj.yUlEn2vg80(localeManager)
                            currentLocales = LocaleListHolder(FrameworkLocaleList(localeList))
                        } else {
                            currentLocales = LocaleListHolder.EMPTY
                        }
                    } else {
                        currentLocales = AppCompatDelegate.AIUCEZprXH ?: LocaleListHolder.EMPTY
                    }
                    // Stored locales are applied only when the current list is empty, so a list
                    // that is already set is never overwritten.
                    if (currentLocales.impl.isEmpty()) {
                        val storedLocales: LocaleListHolder = LocaleListHolder.fromTags(
                            androidx.appcompat.app.DAXN0HBf7c.vZAIUmffYj(context)
                        )
                        if (PlatformSupport.hasLocaleManager()) {
                            val localeManager: Any? = AppCompatDelegate.mlvrn4BMyU()
                            if (localeManager != null) {
                                AppCompatDelegate.vZAIUmffYj.vZAIUmffYj(
                                    localeManager,
                                    AppCompatDelegate.yUlEn2vg80.yUlEn2vg80(storedLocales.impl.toTags())
                                )
                            }
                        } else if (storedLocales != AppCompatDelegate.AIUCEZprXH) {
                            // Without a locale manager, the held list is replaced and each live
                            // delegate is notified under the IEIYunRczJ lock, but only when the
                            // stored list differs. References whose delegate is gone are skipped
                            // by the safe call.
                            synchronized(AppCompatDelegate.IEIYunRczJ) {
                                AppCompatDelegate.AIUCEZprXH = storedLocales
                                for (delegateReference in AppCompatDelegate.OHkyJggVkZ) {
                                    delegateReference.get()?.DAXN0HBf7c()
                                }
                            }
                        }
                    }
                    // DONT_KILL_APP keeps the process running while the component state changes.
                    packageManager.setComponentEnabledSetting(
                        componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                // This flag is set on every run, whether or not the sync above ran.
                AppCompatDelegate.yggwAhQSwA = true
            }

            1 -> {
                (target as Toolbar).vLskkcEOI2()

            }

            2 -> {
                resetLoadingState()

            }

            4 -> {
                val holder = target as ExpandableView.Holder
                holder.state = 2
                holder.contentView.setVisibility(View.VISIBLE)

            }

            5 -> {
                (target as StorylyLayerViewImpl).`getOnLayerLoadFail$storyly_release`().invoke()
                return

            }

            6 -> {
                target as UnavailableTarget
                throw NullPointerException()
            }

            7 -> {
                (target as DashMediaSource).DAXN0HBf7c(false)

            }

            8 -> {
                // Here target is cast to a nullable type, so a null target reaches the static call
                // instead of failing the cast.
                u8DNSCV9wE.yUlEn2vg80(target as u8DNSCV9wE?)
            }

            9 -> {
                (target as SsMediaSource).vZAIUmffYj()

            }

            10 -> {
                (target as PlayerControlView).mlvrn4BMyU()

            }

            11 -> {
                (target as StateController).setState(2)

            }

            12 -> {
                target as AppStartTrace
                // Because of the null check, this records only once. The first run stamps the draw
                // time, and later runs find Sw1qISTYcq set and do nothing.
                if (target.Sw1qISTYcq == null) {
                    target.Sw1qISTYcq = Timer()
                    val onDrawBuilder: TraceMetric.Builder = TraceMetric.newBuilder()
                    onDrawBuilder.setName("_experiment_onDrawFoQ")
                    onDrawBuilder.setStartTime(target.u8DNSCV9wE().eeCMkibgkg)
                    val startTimer: Timer = target.u8DNSCV9wE()
                    val drawTimer: Timer = target.Sw1qISTYcq
                    // The draw subtrace spans from the u8DNSCV9wE() timer to the draw time just
                    // taken. For example, rFzCvy14g3 values of 1000 and 1800 give a duration of
                    // 800.
                    onDrawBuilder.setDuration(drawTimer.rFzCvy14g3 - startTimer.rFzCvy14g3)
                    val onDrawMetric: TraceMetric = onDrawBuilder.build()
                    val builder: TraceMetric.Builder = target.ByJ19TNgPq
                    builder.addSubtrace(onDrawMetric)
                    // A second subtrace is added only when d38asDK5X0 is set. It spans from the
                    // same start timer to the yUlEn2vg80() timer.
                    if (target.d38asDK5X0 != null) {
                        val classLoadBuilder: TraceMetric.Builder = TraceMetric.newBuilder()
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad")
                        classLoadBuilder.setStartTime(target.u8DNSCV9wE().eeCMkibgkg)
                        val processStartTimer: Timer = target.u8DNSCV9wE()
                        val classLoadTimer: Timer = target.yUlEn2vg80()
                        classLoadBuilder.setDuration(classLoadTimer.rFzCvy14g3 - processStartTimer.rFzCvy14g3)
                        builder.addSubtrace(
                            classLoadBuilder.build()
                        )
                    }
                    // The attribute is stored as the text true or false, not as a boolean.
                    val isSystemDeterminedForeground = if (target.MFOf3lbUZd) "true" else "false"
                    // copyOnWrite comes before each direct edit of builder.instance, so the edit
                    // lands on the builder's own message and not on one already built.
                    builder.copyOnWrite()
                    TraceMetric.customAttributes(builder.instance)
                        .put("systemDeterminedForeground", isSystemDeterminedForeground)
                    // The counter onDrawCount takes its value from DJpyM0BWVa.
                    builder.putCounter(target.DJpyM0BWVa, "onDrawCount")
                    val session: SessionRecord = target.ujvFQ6t15P.yUlEn2vg80()
                    builder.copyOnWrite()
                    TraceMetric.addPerfSession(builder.instance, session)
                    // The builder is handed to REBH49npUj only after every subtrace, attribute,
                    // counter and session has been added.
                    target.REBH49npUj(builder)
                }

            }

        }
    }
}
