/*
 * Acts as one callback object for several interfaces, and each method casts listener and payload
 * to the type it expects. invoke picks a listener call by eventType. vZAIUmffYj hands a file and
 * the payload to a ReceiptSyncTask.Slave and runs its callback. startFeatureInit starts a
 * background task at most once.
 */
package unnamed

import java.io.File

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/** Shared callback: dispatches listener events by [eventType], delivers downloaded files and starts feature init. */
class LifecycleEventDispatcher(
  val eventType: Int,
  val listener: Any?,
  // Extra argument used by some of the callbacks.
  val payload: Any?,
) :
  jm3.yUlEn2vg80,
  d18.yUlEn2vg80,
  gc1.yUlEn2vg80,
  Consumer2 {
  override fun invoke(instance: Any) {
    // Codes 0 to 3 cast the target to PlayerEventListener, and 6 and any other code cast it to
    // nzDczaauNr, so a mismatched target throws ClassCastException.
    when (eventType) {
      3 -> (instance as PlayerEventListener).onSeekCompleted()
      0 -> (instance as PlayerEventListener).onSurfaceSizeChanged()
      1 -> (instance as PlayerEventListener).onRepeatStateUpdated()
      // This is the only case that reads payload, and it calls the legacy renderer callback after
      // the parameters change.
      2 -> {
        val playbackParameters = payload as ci0
        val playerEventListener = instance as PlayerEventListener
        playerEventListener.onPlaybackParametersChanged(playbackParameters)
        playerEventListener.onRendererStateLegacy()
      }
      6 -> {
        val observer = instance as nzDczaauNr
        observer.YbxzrqQE3y()
        observer.kErDvHR9sT()
      }
      else -> (instance as nzDczaauNr).uYAamOe9D4()
    }
  }

  override fun vZAIUmffYj(file: File) {
    val slave = listener as ReceiptSyncTask.Slave
    slave.result = payload as aa4
    slave.destFile = file
    // Result and file are stored before the callback runs, so the callback sees both; with a null
    // callback they are only stored.
    slave.callback?.run()
  }

  fun startFeatureInit() {
    val accountEntry = listener as AppSettings?
    val appId = payload as String

    if (CrashShieldHandler.isObjectCrashing(AnalyticsIds::class.java)) {
      return
    }

    try {
      val collectEnabled = accountEntry != null && accountEntry.advertisingIdCollectionEnabled
      // The checker is initialized and queried even when collection is off.
      var isCheckerEnabled = false
      if (!CrashShieldHandler.isObjectCrashing(ApplicationChecker::class.java)) {
        try {
          ApplicationChecker.initialize()
          isCheckerEnabled = ApplicationChecker.checker.isEnabled()
        } catch (
          e: Throwable,
        ) {
          CrashShieldHandler.handleThrowable(e, ApplicationChecker::class.java)
        }
      }

      // Both the settings flag and the checker must be on, and a null AppSettings counts as off.
      if (!collectEnabled || !isCheckerEnabled) {
        return
      }

      val checker = AnalyticsIds.instance
      if (CrashShieldHandler.isObjectCrashing(checker)) {
        return
      }

      try {
        // Runs the task only once per process.
        if (!AnalyticsIds.isInitialized) {
          AnalyticsIds.isInitialized = true
          AppContext.executor().execute(ExitResetTask(appId, 11))
        }
      } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, checker)
      }
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, AnalyticsIds::class.java)
    }
  }
}
