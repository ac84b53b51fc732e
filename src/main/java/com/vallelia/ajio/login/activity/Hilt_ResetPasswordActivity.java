/*
 * Hilt base for ResetPasswordActivity, built on BaseSplitActivity. The constructor registers a
 * context-available listener, and inject casts the generated component to the matching injector to
 * fill in the activity's members.
 */
package com.vallelia.ajio.login.activity;

import com.vallelia.ajio.view.BaseSplitActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ContextAvailableListener;

public abstract class Hilt_ResetPasswordActivity extends BaseSplitActivity {
  public boolean injected = false;

  public Hilt_ResetPasswordActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 4));
  }

  @Override
  public void inject() {
    // Once true, the flag makes every later call return without touching the component again.
    if (!injected) {
      injected = true;
      ((ResetPasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectResetPasswordActivity((ResetPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
