/*
 * Base fragment that performs Hilt injection when the fragment attaches. Both onAttach overloads
 * build a context wrapper tied to this fragment, then inject once through the component from a
 * lazily created FragmentComponentManager, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out that wrapped context instead of the raw host context, and the
 * default ViewModel factory is routed through Hilt.
 */
package com.belmelio.app.longstay.view.fragment;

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

import unnamed.LSUpcomingBookingFragment_GeneratedInjector;

public abstract class Hilt_LSUpcomingBookingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
      public final void initializeContextWrapper() {
        // The wrapper is built only once. Later calls keep the first wrapper and flag, so the
        // wrapper stays bound to the first host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the result of isFragmentGetContextFixDisabled, which getContext reads after
            // the fragment loses its host.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
      }
    @Override
          public final Context getContext() {
            // After detach, super.getContext() is null. With contextFixEnabled false this returns
            // null; with it true, the wrapper saved earlier is returned.
            if (super.getContext() == null && !contextFixEnabled) {
              return null;
            }
            initializeContextWrapper();
            return contextWrapper;
          }
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

    @Override
      public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field yields one manager per fragment, even under
        // concurrent first calls.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = new FragmentComponentManager(this);
            }
          }
        }
        return componentManager;
      }
    @Override
          public final void onAttach(Context context) {
            super.onAttach(context);
            // The wrapper exists before injection runs, so getContext already returns it during
            // injection.
            initializeContextWrapper();
            // Both attach overloads can run for one attach, so the flag limits injection to once
            // per instance.
            if (!injected) {
              injected = true;
              LSUpcomingBookingFragment_GeneratedInjector injector = (LSUpcomingBookingFragment_GeneratedInjector) generatedComponent();
              // This cast fails with ClassCastException unless the concrete instance is an
              // LSUpcomingBookingFragment.
              LSUpcomingBookingFragment fragment = (LSUpcomingBookingFragment) this;
              injector.injectLSUpcomingBookingFragment(fragment);
            }
          }
    @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          // Inflated views get a context wrapper tied to this fragment rather than the inflater's
          // own context.
          return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    @Override
        public final void onAttach(Activity activity) {
            super.onAttach(activity);
            ContextWrapper wrapper = contextWrapper;
            // Passes when no wrapper exists yet or when the activity found from the wrapper is this same
            // activity.
            Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
            );
            initializeContextWrapper();
            if (!injected) {
              injected = true;
              LSUpcomingBookingFragment_GeneratedInjector injector = (LSUpcomingBookingFragment_GeneratedInjector) generatedComponent();
              LSUpcomingBookingFragment fragment = (LSUpcomingBookingFragment) this;
              injector.injectLSUpcomingBookingFragment(fragment);
            }
        }
    @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getFragmentFactory(
                    this, super.getDefaultViewModelProviderFactory());
        }
}
