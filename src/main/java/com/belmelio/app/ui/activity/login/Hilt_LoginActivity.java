package com.belmelio.app.ui.activity.login;

import unnamed.LoginActivityComponent;
import unnamed.LoginInjector;

public abstract class Hilt_LoginActivity extends SocialLoginActivity {
    public boolean injected5 = false;

    public Hilt_LoginActivity() {
        addOnContextAvailableListener(new LoginInjector(this));
    }

    @Override
    public final void inject() {
        // The flag makes this run at most once, however often inject() is called.
        if (!injected5) {
            injected5 = true;
            ((LoginActivityComponent) get2()).injectLogin();
        }
    }
}
