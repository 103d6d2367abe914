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
import unnamed.LoyaltyOnBoardingInjector;
import unnamed.ModelProvider;
import unnamed.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyOnBoardingBottomSheetDialog extends BaseBottomSheetDialog
        implements ComponentSupplier {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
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
            // Set only here, once, from the context present when the wrapper is first built.
            disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag stops a second injection when both onAttach overloads run. It is set before the
        // call, so an injection that throws is not repeated.
        if (!injected) {
            injected = true;
            ((LoyaltyOnBoardingInjector) generatedComponent())
                    .injectOnBoarding(
                            ((LoyaltyOnBoardingBottomSheetDialog) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per inflater call. Only getContext reuses the cached one.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeContext runs. Checking afterwards would always see a wrapper
        // and could not tell a first attach from a re-attach.
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((LoyaltyOnBoardingInjector) generatedComponent())
                    .injectOnBoarding(
                            ((LoyaltyOnBoardingBottomSheetDialog) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. The volatile field is what makes the unlocked
        // first read correct.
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
