/*
 * Base of MarkDeliveredActivity that injects it through Hilt: the constructor registers a listener
 * that calls inject() once a context is available, and inject() runs the generated injector for
 * this activity at most once.
 */
package com.vallelia.ajio.myaccount.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.vallelia.ajio.view.BaseSplitActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MarkDeliveredActivity extends BaseSplitActivity {
  public boolean injected = false;

  public Hilt_MarkDeliveredActivity() {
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

  @Override
  public void inject() {
    // The flag makes any later call, from the listener or any other caller of this override, do
    // nothing.
    if (!injected) {
      injected = true;
      ((MarkDeliveredActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMarkDeliveredActivity(UnsafeCasts.<MarkDeliveredActivity>unsafeCast(this));
    }
  }
}
