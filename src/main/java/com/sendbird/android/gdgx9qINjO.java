/*
 * Runnable that initializes Database.Holder.INSTANCE with the application context and then reports
 * to the InitCallback given at construction. On completion it compares the app id saved under
 * KEY_CURRENT_APPID with the current one and calls
 * pF12dEfI7b.xgPBpldabL.yUlEn2vg80.jlFRFHM5KJ(true, null) when they differ. It then saves the id,
 * sets TTUtgHGbtj.kErDvHR9sT and passes onSuccess to TTUtgHGbtj.aNgOu9YURb. If init throws, it
 * clears TTUtgHGbtj.YbxzrqQE3y and falls back to TTUtgHGbtj.yUlEn2vg80, whose errors go through
 * gdgx9qINjO$vZAIUmffYj.
 */
package com.sendbird.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;

import unnamed.Database;
import unnamed.InitCallback;
import unnamed.Logger2;
import unnamed.OnCompleteCallback;
import unnamed.PrefsStore;
import unnamed.SendbirdInitCallback;

/**
 * SendBird local cache initializer
 */
public final class gdgx9qINjO implements Runnable {
    public final InitCallback rFzCvy14g3;
    public final String AIUCEZprXH;
    public final Context eeCMkibgkg;

    public gdgx9qINjO(Context context, SendbirdInitCallback callback, String appId) {
        this.eeCMkibgkg = context;
        this.rFzCvy14g3 = callback;
        this.AIUCEZprXH = appId;
    }

    @Override
    public void run() {
        final Context applicationContext = this.eeCMkibgkg;
        try {
            Database.Holder.INSTANCE.init(applicationContext.getApplicationContext(), new OnCompleteCallback() {
                @Override
                public void onCompleted() {
                    Logger2.info(">> SendBird database onCompleted");

                    // Compare with the app id stored by the last run.
                    String lastUsedAppId = PrefsStore.getString("KEY_CURRENT_APPID");
                    // A null or empty stored id counts as no previous run and skips mismatch
                    // handling; stored "A" with current "B" takes this branch.
                    if (!TextUtils.isEmpty(lastUsedAppId) && !lastUsedAppId.equals(AIUCEZprXH)) {
                        Logger2.debug("-- The previous app id and current app id is not matched.");
                        TTUtgHGbtj instance = TTUtgHGbtj.u8DNSCV9wE();
                        String appId = AIUCEZprXH;
                        // The new app id is written into the instance only while
                        // TTUtgHGbtj.DAXN0HBf7c() reports CLOSED; otherwise the field keeps its
                        // old value.
                        if (TTUtgHGbtj.DAXN0HBf7c() == TTUtgHGbtj.REBH49npUj.CLOSED) {
                            instance.yUlEn2vg80_4 = appId;
                        }
                        // Reads a static field of pF12dEfI7b; the value is not used.
                        HashSet ignored = pF12dEfI7b.iHpaCElOfe;
                        pF12dEfI7b.xgPBpldabL.yUlEn2vg80.jlFRFHM5KJ(true, null);
                    }

                    // This saves the value of TTUtgHGbtj.xgPBpldabL_2.yUlEn2vg80_4, not
                    // AIUCEZprXH, so the next run compares against whatever that field holds here.
                    PrefsStore.put("KEY_CURRENT_APPID", TTUtgHGbtj.xgPBpldabL_2.yUlEn2vg80_4);

                    TTUtgHGbtj.kErDvHR9sT = true;
                    TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                        @Override
                        public void run() {
                            if (rFzCvy14g3 != null) {
                                rFzCvy14g3.onSuccess();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger2.error("++ Changing to useLocalCache=false mode from exception:\n%s", Log.getStackTraceString(e));
            // compareAndSet changes the flag only if it is currently true, so repeated failures
            // leave it false.
            TTUtgHGbtj.YbxzrqQE3y.compareAndSet(true, false);
            TTUtgHGbtj.yUlEn2vg80(applicationContext, new gdgx9qINjO$vZAIUmffYj(this, e));
        }
    }
}
