package com.belmelio.app.ui.loyalty.bottomsheetdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.activity.BaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import unnamed.ComponentSupplier;
import unnamed.FragmentComponentHolder;
import unnamed.HiltContextChecker;
import unnamed.LoyaltyBuyRedClubInjector;
import unnamed.ModelProvider;
import unnamed.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Instances must be LoyaltyBuyRedClubBottomSheetDialog or a subclass of it, or the injection casts
 * fail when the dialog attaches.
 */
public abstract class Hilt_LoyaltyBuyRedClubBottomSheetDialog extends BaseBottomSheetDialog
        implements ComponentSupplier {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built holder.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Stays null while detached, unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Computed only once, from the first attached context, so this flag can be true only
            // after the wrapper exists.
            disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads can run for a single attach. The flag makes the second one skip
        // injection, and it is set first so a failure is not retried.
        if (!injected) {
            injected = true;
            ((LoyaltyBuyRedClubInjector) generatedComponent())
                    .injectBuyRedClub(((LoyaltyBuyRedClubBottomSheetDialog) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on each call, around the inflater rather than the base context,
        // so inflated views get this dialog's wrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext, which would otherwise always supply a wrapper. Null here
        // means this is the first attach.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyBuyRedClubInjector) generatedComponent())
                    .injectBuyRedClub(((LoyaltyBuyRedClubBottomSheetDialog) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
