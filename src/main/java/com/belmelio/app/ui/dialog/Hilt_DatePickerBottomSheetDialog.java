/*
 * Connects DatePickerBottomSheetDialog to Hilt dependency injection through a
 * FragmentComponentManager. On attach, the fragment's context is wrapped, the component is created
 * on demand and the dialog is injected at most once per instance; a later attach from a different
 * activity fails a precondition. getContext and onGetLayoutInflater hand out wrapped contexts so
 * lookups and inflated views reach the component, and the default ViewModel factory is routed
 * through Hilt's factory.
 */
package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.base.RdBaseBottomSheetDialog;

import android.content.ContextWrapper;

import unnamed.FragmentComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DatePickerBottomSheetDialog<VB extends ViewBinding>
        extends RdBaseBottomSheetDialog<VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile together with double-checked locking on componentLock, so concurrent callers create a
   * single manager and see it fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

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
    // Before the first attach this returns null; after detach it returns the cached wrapper only
    // when the context fix flag was read as disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * Builds the wrapper and reads the fix flag only while contextWrapper is null, so later calls
   * keep the first values.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag stops the two onAttach overloads from injecting twice when both are
    // called.
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent())
              .injectDatePickerBottomSheetDialog(((DatePickerBottomSheetDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater so they can resolve the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to another activity fails here, because the wrapper built for the first activity
    // would otherwise be kept.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent())
              .injectDatePickerBottomSheetDialog(((DatePickerBottomSheetDialog) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels for this dialog are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
