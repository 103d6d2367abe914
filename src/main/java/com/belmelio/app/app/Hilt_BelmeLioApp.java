package com.belmelio.app.app;

import androidx.multidex.MultiDexApplication;

import unnamed.ComponentBuilder;
import unnamed.ComponentInjector;
import unnamed.ComponentManager;
import unnamed.Supplier;

/**
 * The component is obtained through componentManager. The application is injected at most once,
 * guarded by componentInjected.
 */
public abstract class Hilt_BelmeLioApp extends MultiDexApplication implements Supplier {
  public final ComponentManager componentManager =
      new ComponentManager(
          new ComponentBuilder() {});

  @Override
  public final Object getComponent() {
    return componentManager.getComponent();
  }

  /**
   * This flag is public and mutable. If it is set to true before onCreate, injection is skipped.
   */
  public boolean componentInjected = false;

  @Override
  public void onCreate() {
    // Inject the application once, before the framework callbacks run
    if (!componentInjected) {
      componentInjected = true;
      ((ComponentInjector) getComponent()).inject((BelmeLioApp) this);
    }
    super.onCreate();
  }
}
