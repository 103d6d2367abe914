package com.belmelio.app.longstay.view.activity;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.LongStayDetailPageActivityInjector;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

public abstract class Hilt_LongStayDetailPageActivity extends BaseActivity implements ms1 {
      public volatile gmzcEtxTGu componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_LongStayDetailPageActivity() {
        // Registered in the constructor so the listener is already in place when the activity
        // first gets a context.
        addOnContextAvailableListener(new LongStayDetailPageActivityInjector(this));
    }

    @Override
      public final Object OHkyJggVkZ() {
        // Double-checked locking: the volatile field plus a second check under the lock means
        // racing threads still create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new gmzcEtxTGu(this);
                }
            }
        }
        return componentManager.OHkyJggVkZ();
      }
    @Override
        public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
            return in0.yUlEn2vg80(
                    this, super.getDefaultViewModelProviderFactory());
        }
}
