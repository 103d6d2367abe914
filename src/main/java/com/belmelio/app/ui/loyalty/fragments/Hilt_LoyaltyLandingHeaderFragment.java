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
import unnamed.LoyaltyHeaderCallback;
import unnamed.ModelProvider;
import unnamed.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * The casts in onAttach require instances to be LoyaltyLandingHeaderFragment, whatever binding
 * type VB is.
 */
public abstract class Hilt_LoyaltyLandingHeaderFragment<VB extends LayoutBinding>
        extends RdBaseFragment<VB> implements ComponentSupplier {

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
        // Reached while detached only if the fix is disabled. The wrapper from the first attach is
        // then returned.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Computed once, from the first attached context. It can be true only after the
            // wrapper has been built.
            disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Prevents a second onHeaderReady call when both onAttach overloads run. The flag is set
        // first, so a throwing call is not retried.
        if (!injected) {
            injected = true;
            ((LoyaltyHeaderCallback) generatedComponent())
                    .onHeaderReady(((LoyaltyLandingHeaderFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper per call, around the inflater, so views inflated here get this
        // fragment's wrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must be read before initializeContext. Null means a first attach; otherwise the activity
        // has to match the wrapper's.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyHeaderCallback) generatedComponent())
                    .onHeaderReady(((LoyaltyLandingHeaderFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once under componentLock. The field is volatile so the unlocked check
        // sees a complete holder.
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
