package com.belmelio.app.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;
import unnamed.Preconditions;
import unnamed.SortFilterFragmentInjector;
import unnamed.Supplier;
import unnamed.ViewModelFactory;

/**
 * A plain DialogFragment with a fragment-scoped Hilt component. The concrete instance must be a
 * NewSortFilterFragment, or attach fails on the cast.
 */
public abstract class Hilt_NewSortFilterFragment extends DialogFragment implements Supplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so that a non-null read outside componentLock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // Re-checked under the lock, so racing first calls still share one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when nothing is attached and the wrapper was not created on a Hilt context.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    private void initializeContext() {
        // The wrapper is created a single time, so it keeps whichever host context came first.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasFragmentContext = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This has to run after super.onAttach, which supplies the host context being wrapped.
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            // Flipped before injecting, so the second overload of onAttach does not inject again.
            injected = true;
            ((SortFilterFragmentInjector) generatedComponent()).inject((NewSortFilterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment wrapper as their context instead of the host
        // context.
        return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if attached to another activity, since the wrapper is never
        // replaced.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((SortFilterFragmentInjector) generatedComponent()).inject((NewSortFilterFragment) this);
        }
    }

    @Override
    public final ViewModelFactory.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
