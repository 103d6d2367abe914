package com.belmelio.app.ui.pp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.Checks;
import unnamed.ComponentSupplier;
import unnamed.FragmentComponentHolder;
import unnamed.FragmentInjector;
import unnamed.HiltContextChecker;
import unnamed.ModelProvider;
import unnamed.ViewBindingBase;
import unnamed.ViewModelFactoryProvider;

public abstract class Hilt_RecommendedPnFragment<VB extends ViewBindingBase> extends RdBaseFragment<VB> implements ComponentSupplier {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public boolean disableContextFix;

  public volatile FragmentComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object getComponent() {
    // Double-checked locking: the volatile field plus the lock make sure only one
    // FragmentComponentHolder is created when threads race, and the inner check covers the thread
    // that waited on the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  @Override
  public final Context getContext() {
    // While detached, return null unless the context fix is disabled.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeContext();
    return componentContextWrapper;
  }

  /**
   * The wrapper is built only once, and later calls keep it even after a reattach.
   * disableContextFix is fixed from the context seen at that first call.
   */
  public final void initializeContext() {
    if (componentContextWrapper == null) {
      Context superContext = super.getContext();
      componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
      disableContextFix = HiltContextChecker.isValid(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Both onAttach overloads can run for one attach, so this flag limits injection to once per
    // instance.
    if (!injected) {
      injected = true;
      ((FragmentInjector) getComponent()).injectFragment((RecommendedPnFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning here makes views inflated by this fragment get the wrapper context tied to this
    // fragment.
    return superLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to an activity other than the one the existing
    // wrapper was built for.
    Checks.checkState(
        componentContextWrapper == null
            || FragmentComponentHolder.getHostActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) getComponent()).injectFragment((RecommendedPnFragment) this);
    }
  }

  @Override
  public final ModelProvider.Factory getDefaultViewModelProviderFactory() {
    ModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return ViewModelFactoryProvider.withDefaultArgs(this, defaultFactory);
  }
}
