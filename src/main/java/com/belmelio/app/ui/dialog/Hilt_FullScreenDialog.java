/*
 * Connects FullScreenDialog, built on FullScreenBaseDialog, to Hilt dependency injection. The
 * first attach wraps the fragment's context, creates the FragmentComponentManager on demand and
 * injects the dialog, and the injected flag keeps it to one injection per instance. Reattaching to
 * another activity fails a precondition, while getContext, the layout inflater and the default
 * ViewModel factory hand out Hilt-aware objects.
 */
package com.belmelio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.FragmentComponentBase;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FullScreenDialog<VB extends ViewBinding>
        extends FullScreenBaseDialog<VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Uses double-checked locking on componentLock; volatile ensures the unlocked read sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Only runs its body while no wrapper exists, so the fix flag and wrapper reflect the first
   * context seen.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    // Before attach the flag is still false, so this returns null; after detach the old wrapper is
    // returned only if the flag was read as disabled.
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
    // Guarded so the second onAttach overload does not inject again.
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent()).injectFullScreenDialog(((FullScreenDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt context wrapper so inflated views can reach the
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper built for one activity must not be reused with another; this check throws in that
    // case.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent()).injectFullScreenDialog(((FullScreenDialog) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply ViewModels, falling back on the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
