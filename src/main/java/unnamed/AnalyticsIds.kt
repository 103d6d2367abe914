package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
object AnalyticsIds {

    @Volatile
    var initialized = false
    val eventLogger = EventLogger()
    val firstLaunch = AtomicBoolean(true)
    val isActive = AtomicBoolean(false)

    var sensorListener: SensorListener? = null

    var sensorManager: SensorManager? = null

    // Lazily creates a random id on first access
    var anonymousId: String? = null
        get() {
            // While CrashShieldHandler blocks this class, the id reads as null and none is created.
            if (CrashShieldHandler.isObjectCrashing(AnalyticsIds::class.java)) {
                return null
            }

            try {
                // The id lives only in memory, so each process gets a new one.
                if (field == null) {
                    field = UUID.randomUUID().toString()
                }

                return field

            } catch (th: Throwable) {
                // Any throwable is reported to CrashShieldHandler and reads as a null id.
                CrashShieldHandler.handleThrowable(th, AnalyticsIds::class.java)
                return null
            }
        }
}
