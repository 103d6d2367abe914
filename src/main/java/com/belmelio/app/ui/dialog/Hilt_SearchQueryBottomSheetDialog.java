package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.base.RdBaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;
import unnamed.Preconditions;
import unnamed.RootViewHolder;
import unnamed.SearchQueryBottomSheetDialogInjector;
import unnamed.Supplier;
import unnamed.ViewModelFactory;

/**
 * Hooks a fragment-scoped Hilt component into this bottom sheet. The concrete instance must be a
 * SearchQueryBottomSheetDialog, or attach throws ClassCastException.
 */
public abstract class Hilt_SearchQueryBottomSheetDialog<VB extends RootViewHolder> extends RdBaseBottomSheetDialog<VB> implements Supplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so that threads reading the manager outside componentLock see a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // Creation waits for the first call to generatedComponent rather than
                    // happening at construction.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only while no host context exists and the wrapper was not built on a Hilt context.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // The wrapper is created once and kept, even when the dialog later attaches again.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasFragmentContext = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This must follow super.onAttach so that the host context it wraps is already set.
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            // Marked before injecting so that a repeated attach, through either overload, skips
            // injection.
            injected = true;
            ((SearchQueryBottomSheetDialogInjector) generatedComponent()).inject((SearchQueryBottomSheetDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflate call clones the inflater around a new wrapper, so inflated views can reach
        // this component.
        return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when the activity differs from the one the existing
        // wrapper was built on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((SearchQueryBottomSheetDialogInjector) generatedComponent()).inject((SearchQueryBottomSheetDialog) this);
        }
    }

    @Override
    public final ViewModelFactory.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
