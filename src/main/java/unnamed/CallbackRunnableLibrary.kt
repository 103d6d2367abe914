/*
 * When the runnable is executed, it runs the job chosen by method_index, and each case casts first
 * and second to the types it needs. The jobs include pushing user data into a chat web view,
 * forwarding DRM and video-size events, mapping a tap to navigation, logging an app event, showing
 * a date-format error, delivering an update event and running a task into a completion source. The
 * cases share nothing, and an index outside 0..9 does nothing.
 */
package unnamed

// Library code that was merged into CallbackRunnable (the stories SDK's player and DRM, ExoPlayer's
// DRM and video size events, Facebook's event logging, Material's date input, an event bus, Play
// services' Tasks.call): the served libraries hold it, so it is kept aside here and not compiled.

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import org.json.JSONObject
import java.util.Date

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class CallbackRunnableLibrary(val method_index: Int, val first: Any, val second: Any) : Runnable
{
    override fun run()
    {
        when (method_index)
        {
            0 ->
            {
                val view = first as HaptikWebView
                val userData = second as JSONObject
                // The JSON text of userData, with backslashes and single quotes escaped, is placed
                // inside single quotes as the argument to updateUserData.
                val userJson = userData.toString().replace("\\", "\\\\").replace("'", "\\'")
                // Backslashes were doubled before quotes were escaped, so the backslash added in
                // front of each quote is not doubled again. For example, it's reaches the script
                // as it\'s.
                view.webView.loadUrl("javascript:window.HaptikSDK.updateUserData('$userJson')")
            }
            1 ->
            {
                (first as ThrowingHolder).let { ArrayList<Any>(0); throw NullPointerException() }
            }
            2 -> {
                // Forwards the two fields of the holder in first to the DRM object in second.
                val obj = first as com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80
                (second as com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj).DJpyM0BWVa(obj.yUlEn2vg80, obj.vZAIUmffYj)
            }
            3 ->
            {
                val clickCoordinates = first as Pair<*, *>
                val handler = second as PlayerTapHandler
                // Only the x coordinate is used. With a width of 1080, x 200 is a back tap
                // (forward when reversed), x 900 is a forward tap, and x 540 toggles the controls.
                // x exactly 810 also toggles, because both bounds are strict.
                val x = (clickCoordinates.first as Number).toFloat()
                // taps on the outer quarters navigate (mirrored when reversed), taps in between toggle the controls
                if (x < handler.viewSize.first / 4) {
                    // onTapBack is given true on both of its paths.
                    if (handler.isReversed()) handler.onTapForward() else handler.onTapBack(true)
                } else if (x > handler.viewSize.first * 3 / 4) {
                    if (handler.isReversed()) handler.onTapBack(true) else handler.onTapForward()
                } else {
                    handler.onControlsVisibilityToggle.invoke()
                }
            }
            4 ->
            {
                (first as String).let { eventName: String -> (second as Bundle).let { parameters: Bundle ->
                if (!CrashShieldHandler.isObjectCrashing(EventLoggingHelper::class.java)) {
                    try {
                        // A new logger is built for each event from the application context, with
                        // null as its second argument.
                        val context: Context = SdkEnvironment.getApplicationContext()
                        InternalEventsLogger(context, null).logEvent(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, EventLoggingHelper::class.java)
                    }
                } } }
            }
            5 -> {
                // Same forwarding as case 2, for the other DRM listener type.
                val holder = first as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80
                (second as com.google.android.exoplayer2.drm.vZAIUmffYj).eeCMkibgkg(holder.yUlEn2vg80, holder.vZAIUmffYj)
            }
            6 ->
            {
                val dispatcher = first as ExoPlayerImpl.EventDispatcher
                val videoSize = second as VideoSize
                // Passes the size straight to the dispatcher's listener on whatever thread runs
                // this runnable.
                dispatcher.listener.onVideoSizeChanged(videoSize)
            }
            7 ->
            {
                // Builds a three-line error on the input layout: the invalid-format text, the
                // expected pattern, and today's date as an example.
                val watcher = first as com.google.android.material.datepicker.yUlEn2vg80
                val format = second as String
                val layout: TextInputLayout = watcher.eeCMkibgkg
                val context: Context = layout.context
                val invalidFormat = context.getString(Strings.mtrl_picker_invalid_format)
                val useLine = String.format(context.getString(Strings.mtrl_picker_invalid_format_use),
                    format.replace(' ', '\u00a0'))
                val exampleTemplate = context.getString(Strings.mtrl_picker_invalid_format_example)
                // Today comes from the UTC calendar helper and is formatted with the formatter the
                // watcher holds.
                val date = Date(UtcCalendars.todayCalendar().timeInMillis)
                val example = watcher.rFzCvy14g3.format(date).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useLine + "\n" + String.format(exampleTemplate, example)
                watcher.yUlEn2vg80()
            }
            8 -> {
                (first as Map.Entry<*, *>).let { entry: Map.Entry<*, *> ->
                (entry.key as UpdateListener).onUpdate(second as UpdateEvent) }
            }
            9 ->
            {
                (first as BackgroundTask).let { task: BackgroundTask ->
                (second as TaskCompletionSource<Any?>).let { token: TaskCompletionSource<Any?> ->
                try {
                    // The task runs on the calling thread, and its return value, even null,
                    // becomes the result. An Exception becomes the failure. Throwables that are
                    // not Exceptions escape run() and leave the source incomplete.
                    token.setResult(task.execute())
                } catch (e: Exception) {
                    token.setException(e)
                } } }
            }
        }
    }
}
