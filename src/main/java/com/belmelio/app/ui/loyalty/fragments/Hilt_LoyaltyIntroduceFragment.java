/*
 * Gives the introduce fragment, generic over its view binding type, a Hilt-wrapped context, a
 * lazily built component and one-time field injection. On attach, initializeContext wraps the host
 * context once. Then generatedComponent builds the FragmentComponentManager, and its component is
 * cast to LoyaltyIntroduceInjector to inject the concrete subclass. getContext and
 * onGetLayoutInflater both yield contexts wrapped with this fragment, and ViewModels are created
 * through Hilt's factory. No method here resets the wrapper, the disableGetContextFix flag or the
 * injected flag, so the instance must keep attaching to one activity.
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

import unnamed.LoyaltyIntroduceInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyIntroduceFragment<VB extends ViewBinding> extends RdBaseFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until the first initializeContext call, then returned by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check only ever observes a fully built manager.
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
        // Reached when attached, or when detached with disableGetContextFix true. That flag
        // becomes true only inside initializeContext, which sets contextWrapper in the same step,
        // so a detached call yields the first attach's wrapper.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() because getContext() here calls back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() already holds the host when the wrapper
        // is made.
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads may run for one attach, and this flag lets only the first one
        // inject.
        if (!injected) {
            injected = true;
            ((LoyaltyIntroduceInjector) generatedComponent())
                    .injectLoyaltyIntroduceFragment(((LoyaltyIntroduceFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment rather than the host's plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must lead back to the same activity, or the check fails
        // with this message; a first attach passes because wrapper is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyIntroduceInjector) generatedComponent())
                    .injectLoyaltyIntroduceFragment(((LoyaltyIntroduceFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test keeps two threads from each creating one.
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
        // Wraps the superclass factory so ViewModels requested by this fragment are built through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
