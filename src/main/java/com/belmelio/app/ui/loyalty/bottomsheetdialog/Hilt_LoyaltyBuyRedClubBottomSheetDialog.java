/*
 * Gives a bottom sheet dialog a Hilt-wrapped context, a lazily built component and one-time field
 * injection. On attach, initializeContext wraps the host context once. Then generatedComponent
 * builds the FragmentComponentManager, and its component is cast to LoyaltyBuyRedClubInjector to
 * inject the concrete subclass. getContext and onGetLayoutInflater both hand out contexts wrapped
 * with this dialog, and ViewModel creation is routed through Hilt. No method here resets the
 * wrapper, the disableGetContextFix flag or the injected flag, so an instance must keep attaching
 * to the same activity.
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

import unnamed.LoyaltyBuyRedClubInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyBuyRedClubBottomSheetDialog extends BaseBottomSheetDialog
        implements GeneratedComponentManagerHolder {
    /**
     * Null until the first initializeContext call, then reused by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that sees it non-null in the unlocked check also sees a fully built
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
        // Reached when attached, or when detached with disableGetContextFix true. That flag only
        // becomes true inside initializeContext, which sets contextWrapper in the same step, so a
        // detached call returns the wrapper from the first attach.
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() already holds the host when the
        // wrapper is built.
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads can run for one attach, and this flag lets only the first of
        // them inject.
        if (!injected) {
            injected = true;
            ((LoyaltyBuyRedClubInjector) generatedComponent())
                    .injectLoyaltyBuyRedClubBottomSheetDialog(((LoyaltyBuyRedClubBottomSheetDialog) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped with this dialog rather than the
        // host's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must lead back to this same activity, or the check
        // fails with the message below; a first attach passes because wrapper is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyBuyRedClubInjector) generatedComponent())
                    .injectLoyaltyBuyRedClubBottomSheetDialog(((LoyaltyBuyRedClubBottomSheetDialog) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each building one.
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
        // Wraps the superclass factory so that ViewModels requested by this dialog are created
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
