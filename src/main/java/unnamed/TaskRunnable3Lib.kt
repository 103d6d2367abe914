/*
 * Runs one task chosen by taskId, with three untyped arguments cast to the types that task
 * expects. Task 1 reports an install once for each application id: it logs the event only while no
 * ping time is stored under that id's key, then stores the current time so later runs skip it.
 * Crash-shield checks guard both the whole task and the logging. Task 2 makes two calls in order
 * on the dispatcher's audio sink, the second with the format and callback from the arguments.
 */
package unnamed

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.Format
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class TaskRunnable3Lib(
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any,
    @JvmField val thirdArg: Any
): Runnable {
    override fun run() {
        when (taskId) {
            0 -> { // run variant 0
                val throwingHolder = firstArg as ThrowingHolder
                val drawableCallback = secondArg as DrawableCallback
                val pendingHolder = thirdArg as PendingHolder
                throwingHolder.javaClass
                drawableCallback.getKey()
                pendingHolder.javaClass
                throw NullPointerException()
            }

            1 -> { // run variant 1
                val context = firstArg as Context
                val prefsName = secondArg as String
                val applicationId = thirdArg as String
                val insta = InstallTracker.instance
                // While InstallTracker is marked as crashing, the task is skipped and no ping time
                // is written.
                if (!CrashShieldHandler.isObjectCrashing(InstallTracker::class.java)) {
                    try {
                        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        // The key holds the application id, so each id is tracked apart; e.g. id
                        // 123 uses pingForOnDevice123.
                        val key = "pingForOnDevice${applicationId}"
                        // Zero is the default for a missing key, so it means no ping has been
                        // stored yet.
                        if (prefs.getLong(key, 0) == 0L) {
                            val eventLogger = EventLogger.instance
                            if (!CrashShieldHandler.isObjectCrashing(EventLogger::class.java)) {
                                try {
                                    val optParams = DefaultExcludes.defaults
                                    eventLogger.logEvent(EventLogger.EventType.MOBILE_APP_INSTALL, applicationId, optParams)
                                } catch (th: Throwable) {
                                    // A failure while logging is caught here, so the ping time
                                    // below is still written and the event is not logged again;
                                    // the same holds when EventLogger is marked as crashing and
                                    // logging is skipped.
                                    CrashShieldHandler.handleThrowable(th, EventLogger::class.java)
                                }
                            }
                            val edit = prefs.edit()
                            edit.putLong(key, System.currentTimeMillis())
                            // apply writes to disk in the background but updates the in-memory
                            // preferences at once, so a later run in the same process already sees
                            // the stored time.
                            edit.apply()
                        }
                    } catch (th: Throwable) {
                        // Any failure while reading or writing the preferences is reported against
                        // InstallTracker.
                        CrashShieldHandler.handleThrowable(th, InstallTracker::class.java)
                    }
                }
            }

            2 -> { // run variant 2
                val dispatcher = firstArg as com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2
                val secondFormat = secondArg as Format
                val formatCallback = thirdArg as FormatCallback
                dispatcher.javaClass
                AllocatorConstants.DEFAULT_SIZE
                // The sink is read from the dispatcher, and the call without arguments comes
                // before the one that takes the format.
                val audioSink = dispatcher.vZAIUmffYj
                audioSink.vZAIUmffYj()
                audioSink.aNgOu9YURb(secondFormat, formatCallback)
            }

        }
    }
}
