package com.belmelio.app.ui.activity.hotellist;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.HotelListInjector;
import unnamed.Supplier;
import unnamed.ViewModelFactory2;

/**
 * Adds component creation and default view-model wiring on top of BaseActivity; the component is
 * created once per activity instance, on first request.
 */
public abstract class Hilt_HotelListActivity extends BaseActivity implements Supplier {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HotelListActivity() {
        addOnContextAvailableListener(new HotelListInjector(this));
    }

    @Override
    public final Object get2() {
        // Double-checked creation: the volatile read skips the lock once the field is set, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it.
        return DefaultViewModelFactories.attachDefaults(this, super.getDefaultViewModelProviderFactory());
    }
}
