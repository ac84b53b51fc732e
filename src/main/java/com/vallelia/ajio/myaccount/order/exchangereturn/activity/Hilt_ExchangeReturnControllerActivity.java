/*
 * Base activity that owns a lazily built ActivityComponentManager and injects
 * ExchangeReturnControllerActivity once a context is available. The constructor registers a
 * context listener whose callback runs inject(). inject() gets the component from
 * generatedComponent(), which goes through componentManager(), and passes the activity to its
 * injector method. The default ViewModel factory is also routed through Hilt.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExchangeReturnControllerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so a thread that reads it outside the lock sees a fully built manager; the
   * double-checked locking in componentManager() relies on this.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ExchangeReturnControllerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // Only the first call injects; later context callbacks or direct calls do nothing.
    if (!injected) {
      injected = true;
      ((ExchangeReturnControllerActivity_GeneratedInjector) generatedComponent()).injectExchangeReturnControllerActivity(UnsafeCasts.<ExchangeReturnControllerActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
