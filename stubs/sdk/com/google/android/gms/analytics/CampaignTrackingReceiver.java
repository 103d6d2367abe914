/*
 * Stand-in for Google Analytics' install-campaign receiver (play-services-analytics, not served):
 * the member the app calls. The campaign is not recorded (the Analytics stand-in sends nothing).
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
