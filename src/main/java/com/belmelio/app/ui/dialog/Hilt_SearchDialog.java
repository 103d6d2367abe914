package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;
import unnamed.Preconditions;
import unnamed.RootViewHolder;
import unnamed.SearchDialogInjector;
import unnamed.Supplier;
import unnamed.ViewModelFactory;

/**
 * Gives the search dialog a fragment-scoped Hilt component. The concrete instance must be a
 * SearchDialog, or the cast during attach fails.
 */
public abstract class Hilt_SearchDialog<VB extends RootViewHolder> extends FullScreenBaseDialog<VB> implements Supplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so that the unsynchronized null check never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // Re-checked under the lock, so two racing threads still create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only before any host context exists, unless the wrapper was first built
        // on a Hilt context.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // This is a no-op after the first call, so the host context captured here is kept for the
        // life of the instance.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasFragmentContext = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            // The flag is set first, so injection runs at most once even if both onAttach
            // overloads fire.
            injected = true;
            ((SearchDialogInjector) generatedComponent()).inject((SearchDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapper as their context rather than the bare host context.
        return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, since the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((SearchDialogInjector) generatedComponent()).inject((SearchDialog) this);
        }
    }

    @Override
    public final ViewModelFactory.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
