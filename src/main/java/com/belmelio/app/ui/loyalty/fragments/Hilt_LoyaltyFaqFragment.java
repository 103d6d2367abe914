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
import unnamed.LoyaltyFaqInjector;
import unnamed.ModelProvider;
import unnamed.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * The casts in onAttach require every instance to be a LoyaltyFaqFragment, whatever VB is.
 */
public abstract class Hilt_LoyaltyFaqFragment<VB extends LayoutBinding> extends RdBaseFragment<VB>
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
        // Reached after detach only if the fix is disabled. The wrapper already exists then, so
        // the old wrapper is returned.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // The wrapper is kept for the life of the instance. A later attach to another activity
            // still gets this first one.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Guards against double injection when both onAttach overloads run. It is set first, so a
        // failed injection stays failed.
        if (!injected) {
            injected = true;
            ((LoyaltyFaqInjector) generatedComponent()).injectFaq(((LoyaltyFaqFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, around the inflater, so views inflated here resolve to this
        // fragment's wrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must be read before initializeContext. Null means first attach; otherwise the activity
        // must match the one the wrapper was built for.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyFaqInjector) generatedComponent()).injectFaq(((LoyaltyFaqFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The holder is built at most once, lazily, under componentLock. The field is volatile for
        // the unlocked read.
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
