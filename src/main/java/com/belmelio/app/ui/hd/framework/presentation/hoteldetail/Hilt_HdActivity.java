/*
 * Injects HdActivity's dependencies. The constructor registers a listener that calls inject once a
 * context is available, and inject casts the component to HdActivityInjector and injects this
 * instance.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.HdActivityInjector;

public abstract class Hilt_HdActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_HdActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily injects the {@link HdActivity}.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // Set first, so any later call skips injection.
      injected = true;
      ((HdActivityInjector) generatedComponent()).injectHdActivity((HdActivity) this);
    }
  }
}
