package com.belmelio.app.ui.pp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.CreditCardPaymentFragment_GeneratedInjector;
import unnamed.d89;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;
import unnamed.sk1;
import unnamed.wk1;
import unnamed.wz7;

/**
 * Injection base for CreditCardPaymentFragment; the injector casts in onAttach fail unless this
 * instance is one.
 */
public abstract class Hilt_CreditCardPaymentFragment<VB extends wz7> extends RdBaseFragment<VB>
    implements ms1 {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean hasParentContext;

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  public volatile sk1 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object OHkyJggVkZ() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new sk1(this);
        }
      }
    }
    return componentManager.OHkyJggVkZ();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and none was recorded when the wrapper was
    // built.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built once; later calls keep the first wrapper, which is why onAttach(Activity) checks it
    // against the new activity.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      hasParentContext = wk1.yUlEn2vg80(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set before injecting, so injection runs at most once across both onAttach
      // overloads.
      injected = true;
      ((CreditCardPaymentFragment_GeneratedInjector) OHkyJggVkZ()).injectCreditCardPaymentFragment(((CreditCardPaymentFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapper tied to this fragment; the original inflater
    // is left as it was.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper made for another activity means the fragment was retained.
    d89.AIUCEZprXH(contextWrapper == null
                    || sk1.vZAIUmffYj(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CreditCardPaymentFragment_GeneratedInjector) OHkyJggVkZ()).injectCreditCardPaymentFragment(((CreditCardPaymentFragment) this));
    }
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.vZAIUmffYj(
            this, super.getDefaultViewModelProviderFactory());
  }
}
