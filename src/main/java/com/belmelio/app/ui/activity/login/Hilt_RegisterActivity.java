/*
 * Injects the registration screen once its context becomes available, by casting the generated
 * component to RegisterActivityComponent.
 */
package com.belmelio.app.ui.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.RegisterActivityComponent;

public abstract class Hilt_RegisterActivity extends SocialLoginActivity {
    public boolean injected6 = false;

    public Hilt_RegisterActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The injected6 flag makes later calls to inject() do nothing, so the injection runs at
        // most once per instance.
        if (!injected6) {
            injected6 = true;
            ((RegisterActivityComponent) generatedComponent()).injectRegister();
        }
    }
}
