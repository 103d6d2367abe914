/*
 * Gives a bottom-sheet dialog fragment a Hilt fragment component built on first use, a context
 * wrapper bound to that component, and a view-model factory routed through Hilt. Whichever
 * onAttach overload runs first builds the wrapper. That same call, once per instance, casts the
 * component to CompletionListener and calls onComplete. getContext and onGetLayoutInflater both
 * return wrappers tied to this fragment, and a repeat attach must come from the activity the
 * cached wrapper already points to.
 */
package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.ContextWrapper;

import unnamed.CompletionListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ReviewBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent cannot see a partly built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized(componentLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only while detached with hasFragmentContext false. Once
        // initializeContext has set the flag true, the cached wrapper is returned even after
        // detach.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Androidx forwards this call to onAttach(Activity) when the host has an activity, so the
        // lines below usually find the wrapper built and the flag already set.
        super.onAttach(context);
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            injected = true;
            CompletionListener listener = (CompletionListener) generatedComponent();
            ReviewBottomSheetDialog dialog = (ReviewBottomSheetDialog) this;
            listener.onComplete();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context bound to this fragment rather than the
        // plain host context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is still null on a first attach, so only a re-attach can fail here. It fails
        // with this message when the new activity differs from the one the wrapper resolves to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            CompletionListener listener = (CompletionListener) generatedComponent();
            ReviewBottomSheetDialog dialog = (ReviewBottomSheetDialog) this;
            listener.onComplete();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
