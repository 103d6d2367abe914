package com.belmelio.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HiltContextChecker;
import unnamed.Logger3;
import unnamed.StorylyFragmentComponent;
import unnamed.Supplier;
import unnamed.ViewBinding;
import unnamed.ViewModelFactory2;

/**
 * Hilt base for StorylyFragment. It hands out the fragment component through get() and injects
 * StorylyFragment once, on its first attach.
 */
public abstract class Hilt_StorylyFragment<VB extends ViewBinding> extends RdBaseFragment<VB> implements Supplier {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object get() {
        // Double-checked locking. The field is volatile so a second thread sees the manager fully
        // built, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.get();
    }

    @Override
    public final Context getContext() {
        // When detached, this returns null unless the flag was set on the first wrap. It never
        // wraps a null base.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    public final void initializeContextWrapper() {
        // The wrapper and the flag are set together, once. Later calls keep the first context.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            getContextFixDisabled = HiltContextChecker.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Both onAttach overloads can run, so this flag keeps injection to exactly one time.
        if (!injected) {
            injected = true;
            ((StorylyFragmentComponent) get())
                    .injectFragment(((StorylyFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper kept from the first attach must belong to this same activity. Reattaching
        // elsewhere fails here.
        Logger3.checkState(
                contextWrapper == null
                        || FragmentComponentManager.getWrappedActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((StorylyFragmentComponent) get())
                    .injectFragment(((StorylyFragment) this));
        }
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
