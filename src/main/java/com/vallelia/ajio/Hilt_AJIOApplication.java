/*
 * Base application class that holds a component manager for the singleton component. It injects
 * the application's own fields exactly once, in onCreate, before the superclass's onCreate runs.
 */
package com.vallelia.ajio;

import androidx.annotation.CallSuper;

import com.google.android.play.core.splitcompat.SplitCompatApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AJIOApplication extends SplitCompatApplication implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so later calls to hiltInternalInject do nothing.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new SingletonComponentSupplier(this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
     injected = true;
     ((AJIOApplication_GeneratedInjector) generatedComponent()).injectAJIOApplication(UnsafeCasts.<AJIOApplication>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate() so injected fields are ready for any startup code
    // the superclass reaches.
    hiltInternalInject();
    super.onCreate();
  }
}
