/*
 * Wires dependency injection into RecommendedPnFragment: it lazily builds one
 * FragmentComponentManager per fragment, wraps the host context around this fragment, and injects
 * the fragment on its first attach. Both onAttach overloads build the wrapper before injecting,
 * and the shared injected flag lets only the first of them inject. Layout inflaters and the
 * default ViewModel factory are also routed through this fragment's component.
 */
package com.belmelio.app.ui.pp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentComponentBase;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RecommendedPnFragment<VB extends ViewBinding> extends BasePaymentMethodFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built once in initializeContext and never reset, so it stays tied to the first host context.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Starts false, so a fragment whose super context is null reports no context; initializeContext
   * sets it from the host context.
   */
  public boolean disableContextFix;

  /**
   * Created lazily in generatedComponent; volatile so a thread that sees it non-null also sees it
   * fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus the lock make sure only one
    // FragmentComponentManager is created when threads race, and the inner check covers the thread
    // that waited on the lock.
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
    // While detached, return null unless the context fix is disabled.
    if (super.getContext() == null && !disableContextFix) {
      // Once detached, super.getContext() is null, so this returns null even if a wrapper exists,
      // unless the flag says otherwise.
      return null;
    }
    initializeContext();
    return componentContextWrapper;
  }

  /**
   * Only the first call, while the wrapper is null, builds it and reads the flag; later calls
   * change nothing.
   */
  public final void initializeContext() {
    if (componentContextWrapper == null) {
      Context superContext = super.getContext();
      componentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * In AndroidX, super.onAttach(Context) also calls onAttach(Activity) when the host is an
   * activity, and that overload already builds the wrapper and injects; the flag below then skips
   * the injection here.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent()).injectRecommendedPnFragment((RecommendedPnFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapped around this fragment, so views inflated through it can
    // reach the fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Because the wrapper is never rebuilt, attaching to a different activity than the one it
    // wraps throws IllegalStateException here.
    Preconditions.checkState(
        componentContextWrapper == null
            || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((FragmentComponentBase) generatedComponent()).injectRecommendedPnFragment((RecommendedPnFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Wraps the superclass's default factory so ViewModels created without an explicit factory go
    // through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}
