/*
 * Gives the how-to-use fragment, generic over its view binding type, a Hilt-wrapped context, a
 * lazily built component and one-time injection. Whichever onAttach overload runs first calls
 * initializeContext to wrap the host context. It then casts the component from generatedComponent
 * to LoyaltyHowToUseInjector and injects the concrete subclass. getContext hands back the stored
 * wrapper, onGetLayoutInflater wraps the inflater's context for this fragment, and the ViewModel
 * factory is routed through Hilt. The wrapper and injected flag are set once and never cleared
 * here, so the fragment must keep to one activity.
 */
package com.belmelio.app.ui.loyalty.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.LoyaltyHowToUseInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyHowToUseFragment<VB extends ViewBinding> extends RdBaseFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initializeContext call and kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, which lets the unlocked check in generatedComponent safely see a completed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Stays null while detached, unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Getting here while detached needs disableGetContextFix true, and that flag is only set
        // next to contextWrapper, so the old wrapper is returned rather than null.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Calls super.getContext() because getContext() in this class would loop back here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first so the host context exists when the wrapper is created.
        super.onAttach(context);
        initializeContext();
        // Keeps the second onAttach overload from repeating the injection during the same attach.
        if (!injected) {
            injected = true;
            ((LoyaltyHowToUseInjector) generatedComponent()).injectLoyaltyHowToUseFragment(((LoyaltyHowToUseFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // When a wrapper already exists, the activity it leads to must be the one now attaching,
        // or the check fails; on the first attach wrapper is null and it passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyHowToUseInjector) generatedComponent()).injectLoyaltyHowToUseFragment(((LoyaltyHowToUseFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check under
        // componentLock prevents two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first call creates the manager.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Sends ViewModel creation for this fragment through Hilt's fragment factory, which wraps
        // the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
