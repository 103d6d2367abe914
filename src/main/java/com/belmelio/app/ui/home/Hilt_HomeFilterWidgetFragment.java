/*
 * Connects NewHomeFragment to Hilt. The first onAttach or getContext call wraps the host context
 * with this fragment, and the first attach injects the fragment through a FragmentComponentManager
 * that is built lazily. getContext, the layout inflater and the view-model factory each hand back
 * Hilt-aware versions of what the superclass provides. The wrapper and the injected flag are set
 * once and never reset.
 */
package com.belmelio.app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.HomeFilterWidgetFragmentInjector;

/**
 * Base fragment that builds the dependency component for HomeFilterWidgetFragment and injects it once on
 * attach. VB is passed through to RdBaseFragment.
 */
public abstract class Hilt_HomeFilterWidgetFragment<VB extends ViewBinding> extends RdBaseFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * initializeComponentContext builds this once from the host context, and it is never cleared
   * here, so later getContext calls return the same wrapper.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * This is read only when the wrapper is created. Until then it is false, so getContext returns
   * null while no host context exists.
   */
  public boolean disableGetContextFix;

  /**
   * volatile so the unsynchronized first check in componentManager sees a fully built instance.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads share this flag, so injection runs only once even if both fire or the
   * fragment attaches again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.generatedComponentManager;
  }

  @Override
  public final Context getContext() {
    // This returns null when detached, as a plain Fragment does, unless the flag read from the
    // host context disables that check.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return this.componentContextWrapper;
  }

  public final void initializeComponentContext() {
    if (this.componentContextWrapper == null) {
      // The null check makes this a one-time step, and the flag is read from the same unwrapped
      // context.
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated here get a context that wraps the inflater's own context together with this
    // fragment.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The cast below throws ClassCastException unless the runtime object is a
    // HomeFilterWidgetFragment.
    if (!this.injected) {
      this.injected = true;
      ((HomeFilterWidgetFragmentInjector) generatedComponent()).injectHomeFilterWidgetFragment((HomeFilterWidgetFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContextWrapper;
    // A wrapper left from an earlier attach must resolve to the activity passed now. For example,
    // an instance attached to activity A and then to B fails here with IllegalStateException.
    Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      ((HomeFilterWidgetFragmentInjector) generatedComponent()).injectHomeFilterWidgetFragment((HomeFilterWidgetFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
