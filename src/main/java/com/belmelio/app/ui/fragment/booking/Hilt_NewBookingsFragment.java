/*
 * Base class for NewBookingsFragment that sets up its Hilt fragment component. The
 * FragmentComponentManager is created lazily under a lock. The class hands out a wrapped context
 * and layout inflater tied to that component. The injection callback runs the first time either
 * onAttach overload is called, and the injected flag stops it from running twice when both
 * overloads fire. ViewModels get Hilt's default factory layered over the base fragment's factory.
 */
package com.belmelio.app.ui.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.OnCompleteListener2;

/** Hilt base class: wraps the fragment context and injects NewBookingsFragment once on attach. */
abstract class Hilt_NewBookingsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The volatile field plus componentLock give double-checked locking in generatedComponent, so
   * the manager is built only once even if calls race.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_NewBookingsFragment() {
  }

  public ContextWrapper componentWrapper;

  private void ensureContextWrapper() {
    if (componentWrapper == null) {
      componentWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextInjected stores the FragmentGetContextFix setting, which getContext reads when the
      // base context is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextInjected;

  @Override
  public final Context getContext() {
    // Before attach, the base context is null. Unless the fix is disabled, null is returned rather
    // than building a wrapper around a missing context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return componentWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is cast to OnCompleteListener2 and its onComplete runs only on this first
      // attach, because injected was set just before.
      OnCompleteListener2 injector = (OnCompleteListener2) generatedComponent();
      NewBookingsFragment fragment = (NewBookingsFragment) this;
      injector.onComplete();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-bound wrapper, so views inflated for this fragment
    // get the Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails this check and throws. A first attach, or another
    // attach to the same activity, passes.
    Preconditions.checkState(componentWrapper == null || FragmentComponentManager.findActivity(componentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      OnCompleteListener2 injector = (OnCompleteListener2) generatedComponent();
      NewBookingsFragment fragment = (NewBookingsFragment) this;
      injector.onComplete();
    }
  }

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // This call runs for its side effect of creating the manager when needed, so the field
    // returned next is non-null.
    generatedComponent();
    return componentManager;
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
