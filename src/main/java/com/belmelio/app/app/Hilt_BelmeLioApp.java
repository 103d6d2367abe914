/*
 * Owns the app's dependency component through an ApplicationComponentManager whose supplier builds
 * AppComponentImpl around this application's context. onCreate injects the subclass through that
 * component and only then calls super.onCreate.
 */
package com.belmelio.app.app;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.AppComponentImpl;
import unnamed.ComponentInjector;

public abstract class Hilt_BelmeLioApp extends MultiDexApplication implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The manager calls this supplier when generatedComponent is first requested; the
              // ApplicationContextModule wraps this application object.
              return new AppComponentImpl(new ApplicationContextModule(Hilt_BelmeLioApp.this));
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guard flag, so that a second onCreate call does not inject the same instance twice.
   */
  public boolean componentInjected = false;

  @Override
  public void onCreate() {
    // Inject the application once, before the framework callbacks run
    if (!componentInjected) {
      componentInjected = true;
      ((ComponentInjector) generatedComponent()).injectApp((BelmeLioApp) this);
    }
    super.onCreate();
  }
}
