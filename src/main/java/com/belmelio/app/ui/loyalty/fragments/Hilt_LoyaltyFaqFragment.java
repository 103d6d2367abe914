/*
 * Gives the FAQ fragment, generic over its view binding type, a Hilt-wrapped context, a lazily
 * built component and one-time field injection. On attach, initializeContext wraps the host
 * context a single time. Then generatedComponent creates the FragmentComponentManager, whose
 * component is cast to LoyaltyFaqInjector to inject the concrete subclass. getContext and the
 * cloned layout inflater both expose contexts wrapped with this fragment, and the ViewModel
 * factory goes through Hilt. Nothing here clears the wrapper or the injected flag, so the fragment
 * must reattach only to the activity it first attached to.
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

import unnamed.LoyaltyFaqInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyFaqFragment<VB extends ViewBinding> extends RdBaseFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Stays null until initializeContext runs, then is reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread passing the unlocked null check also sees the manager fully
     * constructed.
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
        // Reached when attached, or when detached with disableGetContextFix true. The flag is only
        // set together with contextWrapper, so a detached call returns the first attach's wrapper.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() calls this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Attaching the superclass first gives super.getContext() the host before the wrapper is
        // made.
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads may run for one attach, and only the first one to get here
        // injects.
        if (!injected) {
            injected = true;
            ((LoyaltyFaqInjector) generatedComponent()).injectLoyaltyFaqFragment(((LoyaltyFaqFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a context wrapped with this fragment instead of the
        // host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, otherwise this fails
        // with the message below; a first attach passes since wrapper is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyFaqInjector) generatedComponent()).injectLoyaltyFaqFragment(((LoyaltyFaqFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds the manager once: the unlocked test skips the lock
        // afterwards and the locked test stops a second build.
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
        // Wraps the superclass factory so ViewModels for this fragment are created through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
