/*
 * Bound service that watches the phone's call state. onCreate registers a PhoneStateListener, on
 * API levels below Android 12 only. When a call goes off hook, the listener posts a
 * DispatchRunnable after 10 ms, sets wasOffHook and calls stopSelf. onDestroy removes the listener
 * under the same API condition. LocalBinder declares no members.
 */
package com.belmelio.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.DispatchRunnable
import unnamed.ErrorLogger2
import androidx.lifecycle.MutableLiveData

class PhoneCallStateService : Service() {

    //    binder given to clients
    private val binder = LocalBinder()
    val observableFlag = MutableLiveData<Boolean>()
    /**
     * Set to true on the off-hook state and cleared on the next idle state.
     */
    private var wasOffHook = false
    private lateinit var phoneStateListener: PhoneStateListener
    private lateinit var telephonyManager: TelephonyManager

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        wasOffHook = false
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Create a PhoneStateListener to monitor phone state changes
        phoneStateListener = object : PhoneStateListener() {
            // Only idle and off-hook states are handled; the ringing state is ignored.
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                when (state) {
                    TelephonyManager.CALL_STATE_IDLE -> {
                        // Phone call ended (hung up)
                        if (wasOffHook) {
                            wasOffHook = false
                        }
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        // Phone call is active (in progress)
                        Handler().postDelayed(DispatchRunnable(this@PhoneCallStateService, 19), 10)
                        wasOffHook = true
                        // stopSelf ends a started service. While clients remain bound, the service
                        // stays alive and keeps listening.
                        stopSelf()
                    }
                }
            }
        }

        // Register the PhoneStateListener to receive phone call state updates
        try {
            // On Android 12 and above no listener is registered, so no call-state callbacks
            // arrive.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: Exception) {
            if (baseContext != null) {
                if (AppPreferences.getInstance(baseContext).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onDestroy() {
        // This matches the registration condition, so only a listener registered in onCreate is
        // removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ::phoneStateListener.isInitialized) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        super.onDestroy()
    }

    inner class LocalBinder : Binder()
}
