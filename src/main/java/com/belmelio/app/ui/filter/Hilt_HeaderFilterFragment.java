/*
 * Connects an RdBaseFragment subclass to a Hilt fragment component and exposes the component
 * manager through componentManager. The manager is created on first use under a per-instance lock,
 * and its component supplies injection, the context wrapper and the view-model factory. Whichever
 * attach overload runs first caches the wrapper and then calls injectHeaderFilterFragment once per
 * instance, with this cast to HeaderFilterFragment. getContext returns that cached wrapper, and
 * the inflater is cloned into a fragment-bound one.
 */
package com.belmelio.app.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.FragmentComponentBase;

public abstract class Hilt_HeaderFilterFragment<VB extends ViewBinding> extends RdBaseFragment<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so double-checked creation publishes the manager safely to threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // This call is made for its side effect, so the manager exists and its component has been
        // built before the field is read.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // Without this inner check, two threads passing the outer check together would
                // each build a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only if detached and hasFragmentContext is false. A true flag keeps the
        // cached wrapper alive after detach.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is set together with the wrapper, so it stays false until the first
            // initializeContext.
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When the host has an activity, androidx routes this super call into onAttach(Activity),
        // which then runs the setup first.
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectHeaderFilterFragment((HeaderFilterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone resolve to this fragment's context wrapper rather than the
        // activity's.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on a first attach because the wrapper is still null. A re-attach to a
        // different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            // The flag is never reset, so a second attach to the same activity does not inject
            // again.
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectHeaderFilterFragment((HeaderFilterFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created through the wrapping factory, and everything else falls
        // back to the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
