package com.belmelio.app.ui.loyalty.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import unnamed.ComponentSupplier;
import unnamed.FragmentComponentHolder;
import unnamed.HiltContextChecker;
import unnamed.LayoutBinding;
import unnamed.LoyaltyHowToUseInjector;
import unnamed.ModelProvider;
import unnamed.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Each instance must be a LoyaltyHowToUseFragment, or the casts used for injection fail on attach.
 */
public abstract class Hilt_LoyaltyHowToUseFragment<VB extends LayoutBinding> extends RdBaseFragment<VB>
        implements ComponentSupplier {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Stays null while detached, unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Falls through after detach only when the fix is disabled, and then returns the wrapper
        // made at first attach.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Evaluated once, when the wrapper is first made, and never updated afterwards.
            disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // One injection per instance even though both onAttach overloads may run. The flag is set
        // first, so a throwing injection is not retried.
        if (!injected) {
            injected = true;
            ((LoyaltyHowToUseInjector) generatedComponent()).injectHowToUse(((LoyaltyHowToUseFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater, not the context, and builds a new wrapper on every call.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initializeContext, since that call would always leave a wrapper in place.
        // Null marks the first attach.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyHowToUseInjector) generatedComponent()).injectHowToUse(((LoyaltyHowToUseFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile makes the unlocked read safe, and the lock ensures
        // only one holder is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
