package com.belmelio.app.ui.activity.login;

import unnamed.RefreshListener;
import unnamed.RegisterInjector;

public abstract class Hilt_RegisterActivity extends SocialLoginActivity {
    public boolean injected6 = false;

    public Hilt_RegisterActivity() {
        addOnContextAvailableListener(new RegisterInjector(this));
    }

    @Override
    public final void inject() {
        // Its own flag keeps the component call to at most once per instance.
        if (!injected6) {
            injected6 = true;
            ((RefreshListener) get2()).onRefresh();
        }
    }
}
