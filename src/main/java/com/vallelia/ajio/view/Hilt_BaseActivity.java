/*
 * Layers BaseActivity's own member injection over BaseSplitActivity, running it once when the
 * activity's context first becomes available.
 */
package com.vallelia.ajio.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseActivity extends BaseSplitActivity {
  public boolean injected = false;

  public Hilt_BaseActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Both this listener and the superclass's listener reach this override, so the flag turns the
    // second call into a no-op.
    if (!injected) {
      injected = true;
      ((BaseActivity_GeneratedInjector) generatedComponent()).injectBaseActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
    }
  }
}
