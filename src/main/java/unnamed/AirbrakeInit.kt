package unnamed

import android.content.Context
import com.belmelio.app.util.extension.AppSK
import com.loopj.android.airbrake.AirbrakeNotifier

/**
 * AbInitializer's work: the crash notifier is registered for the production environment.
 */
fun airbrakeInit(context: Context) {
    AirbrakeNotifier.register(context, AppSK.keys.decodeAb(), "production")
}
