/*
 * Connects FacilitiesBottomSheetDialog, a BaseBottomSheetDialog, to Hilt dependency injection. On
 * attach the fragment's context is wrapped once, the FragmentComponentManager is created on demand
 * and the dialog is injected a single time, guarded by the injected flag. The wrapped context is
 * what getContext returns and what the layout inflater uses, and ViewModels come from Hilt's
 * fragment factory layered over the default.
 */
package com.belmelio.app.ui.dialog;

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
import dagger.hilt.internal.Preconditions;

import unnamed.FragmentComponentBase;

public abstract class Hilt_FacilitiesBottomSheetDialog extends BaseBottomSheetDialog
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Built on first use under componentLock; the volatile field lets the unlocked null check see a
   * fully created manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Only the first call while contextWrapper is null builds the wrapper and captures the fix flag;
   * later calls do nothing.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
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
  public final Context getContext() {
    // Returns null before attach; once detached, the cached wrapper is still returned only if the
    // fix flag was disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both attach overloads share this guard, so the dialog's dependencies are injected once per
    // instance.
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent())
              .injectFacilitiesBottomSheetDialog((FacilitiesBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see a Hilt context wrapper and can resolve the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if this instance is attached to a different activity than the one its wrapper was
    // built for.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent())
              .injectFacilitiesBottomSheetDialog((FacilitiesBottomSheetDialog) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are resolved through Hilt first, with the superclass factory as the base.
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
