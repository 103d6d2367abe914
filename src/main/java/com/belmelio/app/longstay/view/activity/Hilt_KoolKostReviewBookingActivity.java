package com.belmelio.app.longstay.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.belmelio.app.ui.activity.BaseRCEActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt level of KoolKostReviewBookingActivity (a BaseRCEActivity): its component, so that its
 * view model (BookingSummaryViewModel) comes from the graph. It has no fields to inject.
 */
public abstract class Hilt_KoolKostReviewBookingActivity extends BaseRCEActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
