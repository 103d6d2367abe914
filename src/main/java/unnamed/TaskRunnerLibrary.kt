/*
 * Runs one deferred action, chosen by type, on value, casting value to whatever that branch
 * expects. The task is built with the object and its id and handed to anything that calls run().
 * Several branches are a single call. Type 1 loads a font and builds emoji metadata, reporting
 * success or failure through a callback read under a lock. Type 5 builds and registers a confetti
 * burst centred on an anchor view, type 8 runs a worker behind a crash-shield check, and type 10
 * records a pre-draw subtrace only once.
 */
package unnamed

// Library code that was merged into TaskRunner (AndroidX emoji2's font loading, the stories SDK's
// components and confetti, AppsFlyer, Facebook's crash shield, WorkManager, Firebase Performance's
// app-start trace): the served libraries hold it, so it is kept aside here and not compiled.

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.appsflyer.internal.AFc1wSDK
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.home.NewHomeFragment
import java.nio.MappedByteBuffer

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
// Runs one of several deferred actions on [value], selected by [type].
class TaskRunnerLibrary(val value: Any, val type: Int): Runnable {
    override fun run() {
        // Types outside 0 to 10 do nothing.
        when(type){
            0 -> (value as ScheduledAction).perform()
            1 -> {
                // Returns early when the callback xgPBpldabL is null, checked under the DAXN0HBf7c
                // lock, so no font work is done without a callback.
                val retrieverTask = value as androidx.emoji2.text.jlFRFHM5KJ.vZAIUmffYj
                synchronized(retrieverTask.DAXN0HBf7c) {
                    if (retrieverTask.xgPBpldabL == null) {
                        return
                    }
                }
                try {
                    // Only resultCode 0 proceeds; any other code throws and is reported through
                    // the catch block below. For code 2 the lock is only taken and released.
                    val fetchFonts: FontResult = retrieverTask.DAXN0HBf7c()
                    val resultCode: Int = fetchFonts.resultCode
                    if (resultCode == 2) {
                        synchronized(retrieverTask.DAXN0HBf7c) {
                        }
                    }
                    if (resultCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($resultCode)"
                        )
                    }
                    // Two nested tracing sections wrap typeface creation and metadata reading.
                    // Each finally ends one section, so begin and end stay paired even when
                    // building throws.
                    val metadataRepo = try {
                        Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val builtTypeface: Typeface? = TypefaceFactory.instance.createFromFonts(
                            retrieverTask.yUlEn2vg80, arrayOf(fetchFonts), 0
                        )
                        val buffer: MappedByteBuffer? = FontFileMapper.map(
                            retrieverTask.yUlEn2vg80, fetchFonts.uri
                        )
                        // Both the mapped buffer and the typeface must exist; either being null
                        // becomes the Unable to open file error sent to the callback.
                        if (buffer == null || builtTypeface == null) {
                            throw RuntimeException(
                                "Unable to open file."
                            )
                        }
                        try {
                            Tracing.Section.begin("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.xgPBpldabL(
                                builtTypeface,
                                MetadataReader.read(buffer)
                            )
                        } finally {
                            Tracing.Section.end()
                        }
                    } finally {
                        Tracing.Section.end()
                    }
                    // The callback is read under the same lock as the early return and is invoked
                    // only if non-null. vZAIUmffYj() on the task then runs on both the success and
                    // the failure path.
                    synchronized(retrieverTask.DAXN0HBf7c) {
                        val callback: androidx.emoji2.text.DAXN0HBf7c.xgPBpldabL? =
                            retrieverTask.xgPBpldabL
                        callback?.vZAIUmffYj(metadataRepo)
                    }
                    retrieverTask.vZAIUmffYj()
                } catch (t: Throwable) {
                    synchronized(retrieverTask.DAXN0HBf7c) {
                        val callback: androidx.emoji2.text.DAXN0HBf7c.xgPBpldabL? =
                            retrieverTask.xgPBpldabL
                        callback?.yUlEn2vg80(t)
                    }
                    retrieverTask.vZAIUmffYj()
                }
            }
            2 -> {
                value as PendingCallback
                throw NullPointerException()
            }
            3 -> {
                val dialog: Dialog = value as PopupDialog
                dialog.dismiss()
            }
            4 -> StoryComponent.refresh(value as StoryComponent)
            5 -> {
                val host = value as ConfettiHost
                val rect = Rect()
                host.anchorView.getGlobalVisibleRect(rect)
                // Integer centre of the anchor's visible rectangle in global coordinates. Example:
                // a rect from (100, 200) to (300, 600) gives centerX 200 and centerY 400.
                val centerX = rect.width() / 2 + rect.left
                val centerY = rect.height() / 2 + rect.top
                val burst = ConfettiBurst(host.confettiLayer)
                val colors = listOf(
                    ConfettiColor.COLOR_F26645, ConfettiColor.COLOR_FFC75C, ConfettiColor.COLOR_7AC7A3,
                    ConfettiColor.COLOR_4DC2D9, ConfettiColor.COLOR_94638C
                ).map { Color.parseColor(it.hex) }
                burst.colors = colors.toIntArray()
                val velocity = burst.velocity
                // Angles span 0 to 359 degrees converted to radians, so particles leave in nearly
                // every direction, at speeds from 4 to 7. The clamp turns a negative maxSpeed into
                // 0.
                velocity.minAngle = Math.toRadians(0.0)
                velocity.maxAngle = Math.toRadians(359.0)
                velocity.minSpeed = 4.0f
                val maxSpeed: Float = 7.0f
                velocity.maxSpeed = if (maxSpeed < 0.0f) 0.0f else maxSpeed
                val timing = burst.timing
                // Particles fade out and live 2000 ms.
                timing.fadeOut = true
                timing.timeToLive = 2000L
                burst.shapes = arrayOf<ConfettiShape>(ConfettiShape.Square, ConfettiShape.Circle)
                    .filterIsInstance<ConfettiShape>().toTypedArray()
                // sizes goes only to the renderer and is not stored on the burst.
                val sizes = arrayOf(ConfettiSize(10, 5.0f), ConfettiSize(12, 6.0f))
                    .filterIsInstance<ConfettiSize>().toTypedArray()
                val origin = burst.origin
                origin.x = centerX
                origin.y = centerY
                val emitter = BurstEmitter()
                // particleCount is 120 and finished starts false.
                emitter.particleCount = 120
                emitter.finished = false
                burst.renderer = BurstRenderer(
                    origin, burst.velocity, sizes, burst.shapes, burst.colors, burst.timing, emitter
                )
                // The burst is added to its layer's systems and the layer is invalidated; host
                // keeps a reference in confettiBurst.
                val layer = burst.layer
                layer.systems.add(burst)
                layer.invalidate()
                host.confettiBurst = burst
            }
            6 -> {
                val layerView: StoryLayerView = value as StoryLayerContentView
                layerView.onLayerLoadFail.invoke()
            }
            7 -> AFc1wSDK.yUlEn2vg80(value as AFc1wSDK)
            8 -> {
                val worker = value as GuardedWorker
                // The worker runs only while CrashShieldHandler does not mark GuardedWorker as
                // crashing. Any Throwable from execute is passed to handleThrowable instead of
                // propagating.
                if (!CrashShieldHandler.isObjectCrashing(GuardedWorker::class.java)) {
                    try {
                        worker.execute()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, GuardedWorker::class.java)
                    }
                }
            }
            9 -> (value as WorkScheduler.Job).process()
            10 -> {
                val appStartTrace = value as AppStartTrace
                // The pre-draw timer is set only on the first run; later runs leave SQEZVcVZHo and
                // the subtrace unchanged.
                if (appStartTrace.SQEZVcVZHo == null) {
                    appStartTrace.SQEZVcVZHo = Timer()
                    val builder = TraceRecord.newBuilder()
                    builder.setName("_experiment_preDrawFoQ")
                    builder.setClientStartTime(appStartTrace.u8DNSCV9wE().eeCMkibgkg)
                    val startTimer = appStartTrace.u8DNSCV9wE()
                    val preDrawTimer = appStartTrace.SQEZVcVZHo
                    // Duration is the difference of the two timers' rFzCvy14g3 values. Example:
                    // 1500 and 1200 give 300.
                    builder.setDuration(preDrawTimer.rFzCvy14g3 - startTimer.rFzCvy14g3)
                    val subtrace = builder.build()
                    // The subtrace is added to the ByJ19TNgPq builder, which is then passed to
                    // REBH49npUj.
                    val experimentBuilder = appStartTrace.ByJ19TNgPq
                    experimentBuilder.addSubtrace(subtrace)
                    appStartTrace.REBH49npUj(experimentBuilder)
                }
            }
        }
    }
}
