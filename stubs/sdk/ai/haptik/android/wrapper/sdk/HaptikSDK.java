/*
 * Stand-in for the Haptik chatbot SDK's entry point (ai.haptik.android.wrapper.sdk.HaptikSDK),
 * which is not served. Only the members the app calls are here. init keeps the settings it is
 * given; the chatbot itself can't be had, so nothing is started.
 */
package ai.haptik.android.wrapper.sdk;

import android.content.Context;

import ai.haptik.android.wrapper.sdk.model.InitData;

public final class HaptikSDK {
    private static InitData initData;

    private HaptikSDK() {
    }

    public static void init(Context context, InitData data) {
        initData = data;
    }
}
