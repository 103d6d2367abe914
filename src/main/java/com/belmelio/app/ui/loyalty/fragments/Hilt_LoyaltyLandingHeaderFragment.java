/*
 * Gives the landing header fragment, generic over its view binding type, a Hilt-wrapped context, a
 * lazily built component and one-time injection. Whichever onAttach overload runs first wraps the
 * host context through initializeContext. It then takes the component from generatedComponent,
 * casts it to LoyaltyHeaderCallback and injects the concrete subclass. getContext returns the
 * stored wrapper, the layout inflater is cloned around a wrapper for this fragment, and the
 * ViewModel factory goes through Hilt. The wrapper and injected flag are only ever set, never
 * cleared, so the fragment must stay tied to one activity.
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

import unnamed.LoyaltyHeaderCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyLandingHeaderFragment<VB extends ViewBinding>
        extends RdBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeContext from the first host context and shared by all later
     * getContext calls.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread seeing it non-null without the lock also sees it fully built.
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
        // Only reachable while detached if disableGetContextFix is true, which initializeContext
        // sets together with contextWrapper, so the earlier wrapper is returned instead of null.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() since getContext() in this class would recurse into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first, so super.getContext() is set before the wrapper is
        // created.
        super.onAttach(context);
        initializeContext();
        // Stops the other onAttach overload from injecting a second time during the same attach.
        if (!injected) {
            injected = true;
            ((LoyaltyHeaderCallback) generatedComponent())
                    .injectLoyaltyLandingHeaderFragment(((LoyaltyLandingHeaderFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a context wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must trace back to the activity now attaching, otherwise the check
        // fails; the first attach passes with wrapper null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyHeaderCallback) generatedComponent())
                    .injectLoyaltyLandingHeaderFragment(((LoyaltyLandingHeaderFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking after the first build, and the check under
        // componentLock ensures a single manager.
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
        // Routes ViewModel creation for this fragment through Hilt's fragment factory, wrapping
        // the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
