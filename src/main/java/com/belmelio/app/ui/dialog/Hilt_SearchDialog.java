/*
 * Adds Hilt fragment wiring to a full-screen dialog built on FullScreenBaseDialog. It provides a
 * fragment component created on first use, a context wrapper for getContext and the layout
 * inflater, and a Hilt view-model factory. Attaching builds the wrapper and then, once per
 * instance, casts the component to FragmentComponentBase and passes this, cast to SearchDialog, to
 * injectSearchDialog. Attach fails on that cast if the concrete class is not a SearchDialog.
 */
package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import unnamed.FragmentComponentBase;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SearchDialog<VB extends ViewBinding> extends FullScreenBaseDialog<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * The lock belongs to this instance, so creating one dialog's manager never waits on another
     * dialog's.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // The manager is built around this fragment, and the return below then asks it
                    // for the component itself.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After the first initializeContext, a true hasFragmentContext keeps this returning the
        // cached wrapper even while detached. Otherwise a detached dialog gets null.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, when the wrapper is cached, and stays fixed for this instance
            // afterwards.
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectSearchDialog((SearchDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a re-attach can fail here, because the cached wrapper must resolve to the same
        // activity being attached now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            // The flag makes the second overload to run, and any later attach, skip injection.
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectSearchDialog((SearchDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapping factory creates Hilt view models, and all others fall through to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
