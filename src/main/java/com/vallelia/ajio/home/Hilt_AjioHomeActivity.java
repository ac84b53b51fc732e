/*
 * Injects the home activity's fields through Hilt. The constructor registers a listener that calls
 * inject() once a context is available, and inject() passes the activity to the injector cast from
 * generatedComponent().
 */
package com.vallelia.ajio.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.vallelia.ajio.view.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for the home screen: injects the activity's fields once its context is available.
 */
public abstract class Hilt_AjioHomeActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_AjioHomeActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so any later call is a no-op and injection runs at most
    // once per instance.
    if (!injected) {
      injected = true;
      ((AjioHomeActivity_GeneratedInjector) generatedComponent()).injectAjioHomeActivity(UnsafeCasts.<AjioHomeActivity>unsafeCast(this));
    }
  }
}
