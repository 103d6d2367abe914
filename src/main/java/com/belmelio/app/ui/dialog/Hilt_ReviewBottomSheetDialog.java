package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.activity.BaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.CompletionListener;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;
import unnamed.Preconditions;
import unnamed.Supplier;
import unnamed.ViewModelFactory;

/**
 * Attaches a fragment-scoped Hilt component to this dialog. The concrete instance must be a
 * ReviewBottomSheetDialog, or the cast in onAttach throws ClassCastException.
 */
public abstract class Hilt_ReviewBottomSheetDialog extends BaseBottomSheetDialog implements Supplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasFragmentContext;
    /**
     * Volatile so that a thread reading a non-null manager outside the lock also sees it fully
     * built.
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the wrapper was not built on a Hilt
        // context. Otherwise the wrapper is returned, even after detach.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    private void initializeContext() {
        // The wrapper is built once per instance and never rebuilt, so every later attach reuses
        // the first host context.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasFragmentContext = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This runs after super.onAttach so that super.getContext() is already non-null.
        initializeContext();
        // Injects only once per instance
        if (!injected) {
            // The flag is set before the component call, so a second attach through either
            // overload does not repeat it.
            injected = true;
            CompletionListener listener = (CompletionListener) generatedComponent();
            ReviewBottomSheetDialog dialog = (ReviewBottomSheetDialog) this;
            listener.onCompleted();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment wrapper as their context, which lets them reach this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the dialog is reattached to another activity, because
        // the wrapper still holds the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            CompletionListener listener = (CompletionListener) generatedComponent();
            ReviewBottomSheetDialog dialog = (ReviewBottomSheetDialog) this;
            listener.onCompleted();
        }
    }

    @Override
    public final ViewModelFactory.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
