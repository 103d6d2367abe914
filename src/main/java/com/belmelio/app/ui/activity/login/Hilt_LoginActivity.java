/*
 * Injects the login screen once its context becomes available, by casting the generated component
 * to LoginActivityComponent.
 */
package com.belmelio.app.ui.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.LoginActivityComponent;

public abstract class Hilt_LoginActivity extends SocialLoginActivity {
    public boolean injected5 = false;

    public Hilt_LoginActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The injected5 flag makes inject() do the injection at most once, however many listeners
        // call it.
        if (!injected5) {
            injected5 = true;
            ((LoginActivityComponent) generatedComponent()).injectLogin();
        }
    }
}
