/*
 * Base activity that injects ExchangeConfirmedActivity's dependencies when a context becomes
 * available. The constructor registers a listener whose callback runs inject(), and inject()
 * fetches the component and passes the activity to its injector method.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.vallelia.ajio.view.BaseSplitActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExchangeConfirmedActivity extends BaseSplitActivity {
  public boolean injected = false;

  public Hilt_ExchangeConfirmedActivity() {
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
    if (!injected) {
      // The next line casts this to GeneratedComponentManagerHolder, so the runtime activity must
      // implement that interface or a ClassCastException is thrown.
      injected = true;
      ((ExchangeConfirmedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectExchangeConfirmedActivity(UnsafeCasts.<ExchangeConfirmedActivity>unsafeCast(this));
    }
  }
}
