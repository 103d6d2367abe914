/*
 * Connects a bottom-sheet dialog fragment to a Hilt fragment component, exposed through
 * componentManager and generatedComponent. Creating the manager is deferred to first use and
 * guarded by double-checked locking. On attach, the context wrapper is cached first, and then the
 * component, cast to FragmentComponentBase, receives this through injectNewSortFilterFragment
 * exactly once per instance. The same wrapper serves getContext, a cloned layout inflater gives
 * views a fragment-bound context, and view models go through Hilt's factory.
 */
package com.belmelio.app.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.FragmentComponentBase;

/**
 * A bottom-sheet DialogFragment with a fragment-scoped Hilt component. The concrete instance must be a
 * NewSortFilterFragment, or attach fails on the cast.
 */
public abstract class Hilt_NewSortFilterFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached on first initializeContext and never replaced, so every later getContext returns this
     * same object.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper after the dialog has detached.
     */
    public boolean hasFragmentContext;
    /**
     * Volatile so the unlocked null check cannot observe a manager that another thread has not
     * finished constructing.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final and private to this instance, so every thread synchronizes on the same lock object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Calling generatedComponent first ensures the returned manager exists and has built its
        // component.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // The recheck under the lock keeps to one manager per instance when two threads
                // race past the outer check.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while detached with hasFragmentContext false. For example, a
        // dialog dismissed and detached with the flag false yields null here.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context the wrapper was built from, and only once per instance.
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Androidx invokes onAttach(Activity) from this super call when the host has an activity,
        // so the block below normally finds everything done.
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectNewSortFilterFragment((NewSortFilterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's configuration while giving inflated views a context
        // that resolves to this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach because the wrapper is still null. It fails with this message
        // only if a re-attach comes from a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            // Set before the inject call and never cleared, so later attaches skip injection.
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectNewSortFilterFragment((NewSortFilterFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapping factory builds Hilt-provided view models and delegates any other type to
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
