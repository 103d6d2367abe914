package com.belmelio.app.ui.hd.framework.presentation.hoteldetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.RdBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.HdBottomFragmentInjector;
import unnamed.HiltContextChecker;
import unnamed.StateChecks;
import unnamed.Supplier;
import unnamed.ViewBinding;
import unnamed.ViewModelProvider;

public abstract class Hilt_HdBottomFragment<VB extends ViewBinding> extends RdBaseFragment<VB>
    implements Supplier {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean isContextValid;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object getComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // recheck under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      isContextValid = HiltContextChecker.isValidContextWrapper(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context yet and no valid wrapper, this returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !isContextValid) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context that is tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag keeps injection to a single run when both onAttach overloads are called for one
    // attach.
    if (!injected) {
      injected = true;
      ((HdBottomFragmentInjector) getComponent()).inject((HdBottomFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context contextFromWrapper = contextWrapper;
    // A wrapper kept from an earlier attach must point to the same activity; attaching again to a
    // different activity fails this check.
    StateChecks.check(contextFromWrapper == null
        || FragmentComponentManager.findActivity(contextFromWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HdBottomFragmentInjector) getComponent()).inject((HdBottomFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }
}
