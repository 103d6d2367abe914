package com.belmelio.app.ui.fragment.onboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import unnamed.OnBoardingFragmentInjector;
import unnamed.d89;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;
import unnamed.sk1;
import unnamed.wk1;
import unnamed.wz7;

/**
 * Base fragment that builds the dependency component for OnBoardingFragment and injects it once on
 * attach. VB is passed through to RdBaseFragment.
 */
public abstract class Hilt_OnBoardingFragment<VB extends wz7> extends RdBaseFragment<VB> implements ms1 {

  public ViewComponentManager$FragmentContextWrapper componentContextWrapper;

  /**
   * Set once, when the wrapper is first built. It decides whether getContext still returns the
   * wrapper after the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * volatile so the unsynchronized first check in OHkyJggVkZ sees a fully built instance.
   */
  public volatile sk1 generatedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single call.
   */
  public boolean injected = false;

  @Override
  public final Object OHkyJggVkZ() {
    // Double-checked locking so the component manager is created only once.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new sk1(this);
        }
      }
    }
    return this.generatedComponentManager.OHkyJggVkZ();
  }

  @Override
  public final Context getContext() {
    // While detached, this returns null unless the flag is set. Otherwise the wrapper is returned.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return this.componentContextWrapper;
  }

  /**
   * The wrapper is created only once; later calls keep the first base context and flag.
   */
  public final void initializeComponentContext() {
    if (this.componentContextWrapper == null) {
      this.componentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      this.disableGetContextFix = wk1.yUlEn2vg80(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater into a wrapped context gives views inflated for this fragment the
    // fragment's component context.
    return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Runs after super.onAttach so the host context exists, and only on the first attach.
    if (!this.injected) {
      this.injected = true;
      ((OnBoardingFragmentInjector) OHkyJggVkZ()).injectOnBoardingFragment((OnBoardingFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContextWrapper;
    // Fails when the fragment is attached again to an activity other than the one the wrapper was
    // built for.
    d89.AIUCEZprXH(viewComponentManager$FragmentContextWrapper == null || sk1.vZAIUmffYj(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      ((OnBoardingFragmentInjector) OHkyJggVkZ()).injectOnBoardingFragment((OnBoardingFragment) this);
    }
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.vZAIUmffYj(this, super.getDefaultViewModelProviderFactory());
  }
}
