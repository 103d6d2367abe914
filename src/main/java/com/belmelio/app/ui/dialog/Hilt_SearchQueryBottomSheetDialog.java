/*
 * Wires an RdBaseBottomSheetDialog subclass into Hilt with a fragment component, a context wrapper
 * and a view-model factory. generatedComponent builds the component manager once under a lock.
 * getContext and onGetLayoutInflater hand out wrappers bound to it. Whichever attach overload runs
 * first caches the wrapper and then, only once per instance, calls
 * injectSearchQueryBottomSheetDialog on the component cast to FragmentComponentBase. The instance
 * must be a SearchQueryBottomSheetDialog, or that cast fails during attach.
 */
package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.base.RdBaseBottomSheetDialog;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import unnamed.FragmentComponentBase;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SearchQueryBottomSheetDialog<VB extends ViewBinding> extends RdBaseBottomSheetDialog<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile makes the unlocked read in generatedComponent see either null or a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // Rechecked under the lock because another thread may have created the manager
                // after the first check.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached dialog gets null only when hasFragmentContext is false. With it true, the
        // wrapper cached at the first attach keeps being returned.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // The wrapper is made from the first non-null context seen and is never rebuilt, even
            // on a later attach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Androidx calls onAttach(Activity) from inside this super call when the host has an
        // activity, so that overload usually does the work first.
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectSearchQueryBottomSheetDialog((SearchQueryBottomSheetDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's settings but inflates views under a context tied to
        // this fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a first attach the wrapper is null and the check passes. On a re-attach it fails with
        // this message if the activity changed.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectSearchQueryBottomSheetDialog((SearchQueryBottomSheetDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models declared for Hilt come from the wrapping factory, and other types go to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
