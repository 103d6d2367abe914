package com.belmelio.app.longstay.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmelio.app.ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import unnamed.LongStayPopularAreaFragment_GeneratedInjector;
import unnamed.d89;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;
import unnamed.sk1;
import unnamed.wk1;

public abstract class Hilt_LongStayPopularAreaFragment extends BaseFragment implements ms1 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
      /**
       * Builds the wrapper only once, so later calls keep the first wrapper and the first flag
       * value.
       */
      public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            contextFixEnabled = wk1.yUlEn2vg80(super.getContext());
        }
      }
    @Override
          public final Context getContext() {
            // Returns null only when not attached and the flag is off; otherwise callers get the
            // wrapper, never the raw context.
            if (super.getContext() == null && !contextFixEnabled) {
              return null;
            }
            initializeContextWrapper();
            return contextWrapper;
          }
    public volatile sk1 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
      public final Object OHkyJggVkZ() {
        // Double-checked locking keeps the manager single even when first requested from two
        // threads.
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
          public final void onAttach(Context context) {
            super.onAttach(context);
            initializeContextWrapper();
            // Both onAttach overloads hold this block, and the flag makes injection run only once
            // per instance.
            if (!injected) {
              injected = true;
              LongStayPopularAreaFragment_GeneratedInjector injector = (LongStayPopularAreaFragment_GeneratedInjector) OHkyJggVkZ();
              LongStayPopularAreaFragment fragment = (LongStayPopularAreaFragment) this;
              injector.injectLongStayPopularAreaFragment();
            }
          }
    @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
          // Views inflated here get the fragment-bound wrapper as their context instead of the
          // inflater's own.
          LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
          return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
        }
    @Override
        public final void onAttach(Activity activity) {
            super.onAttach(activity);
            // Read before initializeContextWrapper, so the check compares against the wrapper from
            // an earlier attach.
            ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
            // Passes when no wrapper exists yet or when sk1.vZAIUmffYj of the wrapper is this same
            // activity.
            d89.AIUCEZprXH(
                wrapper == null || sk1.vZAIUmffYj(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
            );
            initializeContextWrapper();
            if (!injected) {
              injected = true;
              LongStayPopularAreaFragment_GeneratedInjector injector = (LongStayPopularAreaFragment_GeneratedInjector) OHkyJggVkZ();
              LongStayPopularAreaFragment fragment = (LongStayPopularAreaFragment) this;
              injector.injectLongStayPopularAreaFragment();
            }
        }
    @Override
        public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
            return in0.vZAIUmffYj(
                    this, super.getDefaultViewModelProviderFactory());
        }
}
