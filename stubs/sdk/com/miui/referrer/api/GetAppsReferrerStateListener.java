/*
 * Stand-in for the Xiaomi GetApps install-referrer library's listener, which no registry here
 * serves. The served AppsFlyer SDK implements it and uses the library only when its client class
 * (GetAppsReferrerClient) is present, which it isn't; Android's runtime tolerates the missing
 * interface, the JVM's verifier does not, so it stands here with the two methods AppsFlyer writes.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
