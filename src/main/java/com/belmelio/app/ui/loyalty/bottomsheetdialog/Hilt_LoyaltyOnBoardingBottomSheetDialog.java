/*
 * Gives the onboarding bottom sheet dialog a Hilt-wrapped context, a lazily created component and
 * one-time field injection. Whichever onAttach overload runs first wraps the host context through
 * initializeContext. It then obtains the component from generatedComponent, casts it to
 * LoyaltyOnBoardingInjector and injects the concrete subclass. getContext returns that same
 * wrapper, onGetLayoutInflater clones the inflater around a wrapper for this dialog, and the
 * ViewModel factory goes through Hilt. The wrapper and the injected flag are only ever set here,
 * never cleared, so the instance must stay tied to a single activity.
 */
package com.belmelio.app.ui.loyalty.bottomsheetdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.activity.BaseBottomSheetDialog;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.LoyaltyOnBoardingInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyOnBoardingBottomSheetDialog extends BaseBottomSheetDialog
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeContext from the first host context, then shared by every getContext
     * call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the unlocked null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Stays null while detached, unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reaching this while detached requires disableGetContextFix to be true, which
        // initializeContext only sets alongside contextWrapper, so the earlier wrapper comes back
        // instead of null.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Calls super.getContext() since getContext() here would recurse into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first, so super.getContext() is non-null when the wrapper is
        // created.
        super.onAttach(context);
        initializeContext();
        // Guards against the second onAttach overload injecting again during the same attach.
        if (!injected) {
            injected = true;
            ((LoyaltyOnBoardingInjector) generatedComponent())
                    .injectLoyaltyOnBoardingBottomSheetDialog(
                            ((LoyaltyOnBoardingBottomSheetDialog) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views then resolve their context to a wrapper tied to this dialog.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a later attach the stored wrapper must trace back to the same activity, otherwise the
        // check fails with this message; on the first attach wrapper is null and it passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyOnBoardingInjector) generatedComponent())
                    .injectLoyaltyOnBoardingBottomSheetDialog(
                            ((LoyaltyOnBoardingBottomSheetDialog) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after the first call, and the inner check under
        // componentLock ensures only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first call creates the manager.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this dialog through Hilt's fragment factory, wrapping the
        // superclass default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
