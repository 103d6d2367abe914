package unnamed

import com.facebook.FacebookSdk

/**
 * FbPInitializer's work (written: the function was missing). Based on its neighbours: FInitializer
 * turns on the Facebook SDK's auto-init and AELoggerInitializer its automatic app-event logging;
 * this turns on the third of its collection switches, the advertiser id.
 */
suspend fun FbPInitCoroutine() {
    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
}
