/*
 * Adds Hilt injection to a BasePaymentMethodFragment bound to FragHorizontalPaymentTypeBinding. On
 * attach, a context wrapper and a FragmentComponentManager are built lazily, and the fragment is
 * passed to CreditCardPaymentFragment_GeneratedInjector once. The shared fields contextWrapper,
 * hasParentContext, componentManager and injected tie the context, inflater and ViewModel-factory
 * overrides to that single setup.
 */
package com.belmelio.app.ui.pp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;



import unnamed.CreditCardPaymentFragment_GeneratedInjector;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CreditCardPaymentFragment extends BasePaymentMethodFragment<com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding>
    implements GeneratedComponentManagerHolder {
  /**
   * Holds the first wrapper built; nothing clears it, so a re-attached instance keeps the wrapper
   * from its first activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Left false until the wrapper is built, so until the first attach getContext depends only on
   * the base context.
   */
  public boolean hasParentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object used only by generatedComponent; it is never reassigned.
   */
  public final Object componentLock = new Object();

  /**
   * Write-once flag: it turns true on the first injection and stays true.
   */
  public boolean injected = false;

  /**
   * GeneratedComponentManagerHolder's manager: the one generatedComponent creates on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The null check is repeated under the lock because another thread may have created the
        // manager after the unlocked check.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and hasParentContext is false; otherwise it
    // builds the wrapper if needed and returns it.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Runs injection at most once, even though super.onAttach can also reach the
    // onAttach(Activity) overload below.
    if (!injected) {
      injected = true;
      ((CreditCardPaymentFragment_GeneratedInjector) generatedComponent()).injectCreditCardPaymentFragment(((CreditCardPaymentFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on each call; the cached contextWrapper is not
    // used here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read first so the check compares against a wrapper from an earlier attach, not one made for
    // this activity.
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper made for another activity means the fragment was retained.
    Preconditions.checkState(contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CreditCardPaymentFragment_GeneratedInjector) generatedComponent()).injectCreditCardPaymentFragment(((CreditCardPaymentFragment) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, wrapping the superclass default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
