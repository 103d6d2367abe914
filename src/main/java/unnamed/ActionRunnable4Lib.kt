/*
 * Runs one of seven calls, picked by kind, on the three arguments given at construction. Each
 * branch casts arg1 to arg3 to the types it needs, so the arguments must come in the order and
 * types that branch expects, and a null in any non-nullable cast throws. Kinds above 6 do nothing.
 * Most branches forward the values to a single call, while kinds 2 and 6 add a step of their own.
 */
package unnamed

// Kinds 0 to 6 that were merged into ActionRunnable4 and are not the app's code: ExoPlayer media
// source and DRM events (the served player and the stories SDK's shaded copy), AppsFlyer SDK
// internals and a serial-executor step (library code the served libraries hold). Not compiled.

import android.content.Context
import android.content.Intent
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1wSDK

class ActionRunnable4Lib(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = arg1 as MediaSourceHolder
                val eventDispatcher = arg2 as MediaEvents.EventDispatcher
                val sourceInfoProvider = arg3 as ChildMediaSource.SourceInfoProvider
                // The listeners taken from arg2 are registered with arg1's own dispatcher, paired
                // with arg3's provider.
                holder.eventDispatcher.register(eventDispatcher.eventListeners(), sourceInfoProvider)
            }
            1 -> {
                val event = arg1 as com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80
                val drmEventListener = arg2 as com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj
                val exception = arg3 as Exception
                // The two values read from the event go first and the exception last, in the order
                // the listener call takes them.
                drmEventListener.AIUCEZprXH(event.yUlEn2vg80, event.vZAIUmffYj, exception)
            }
            2 -> {
                val loader = arg1 as ExtractorHolder.Loader
                val format = arg2 as com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c
                val availableRunnable = arg3 as PlaybackCallback
                val sdkInt = PlatformInfo.sdkInt
                val target = loader.target
                // prepare runs before load, so the target is ready before it receives the format
                // and the callback.
                target.prepare()
                target.load(format, availableRunnable)
            }
            3 -> {
                val af = arg1 as AFa1dSDK
                val context = arg2 as Context
                val intent = arg3 as Intent
                AFa1dSDK.DAXN0HBf7c(af, context, intent)
            }
            4 -> {
                val sdk = arg1 as AFc1wSDK
                val error = arg2 as Throwable
                val data = arg3 as String
                AFc1wSDK.DAXN0HBf7c(sdk, error, data)
            }
            5 -> {
                val event = arg1 as com.google.android.exoplayer2.source.mlvrn4BMyU.yUlEn2vg80
                val listener = arg2 as com.google.android.exoplayer2.source.mlvrn4BMyU
                val loaders = arg3 as PathSnapshot
                listener.jlFRFHM5KJ(event.yUlEn2vg80, event.vZAIUmffYj, loaders)
            }
            6 -> {
                val serialExecutor = arg1 as SerialExecutor
                val task = arg2 as Runnable
                val callback = arg3 as TaskQueue.TaskCallback
                // Instead of running task here, this wraps task and callback in a TaskRunnable of
                // kind 15 and hands it to the serial executor's inner executor.
                val taskRunnable = TaskRunnable(15, task, callback)
                serialExecutor.executor.execute(taskRunnable)
            }
        }
    }
}
