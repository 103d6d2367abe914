/*
 * Handles SMS Retriever broadcasts and passes the outcome to a listener: the user consent intent
 * on success, or a timeout call on timeout. Other actions, a missing status and any other status
 * code are ignored.
 */
package com.belmelio.app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    var listener: SmsListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val smsRetrieverStatus: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent: Intent? =
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // The consent intent is null if the extra is absent. With no listener set, the
                    // result is dropped.
                    listener?.onConsentIntent(consentIntent)
                }
                // A listener must be set before a timeout arrives, because the non-null assertion
                // throws otherwise.
                CommonStatusCodes.TIMEOUT -> {
                    // Timeout occurred
                    listener!!.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onTimeout()
        fun onConsentIntent(intent: Intent?)
    }
}
