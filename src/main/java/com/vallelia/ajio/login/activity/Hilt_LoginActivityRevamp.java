/*
 * Hilt base for LoginActivityRevamp. The constructor registers a context-available listener, and
 * inject asks the activity's generated component to fill in the members of LoginActivityRevamp.
 */
package com.vallelia.ajio.login.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ContextAvailableListener;

public abstract class Hilt_LoginActivityRevamp extends LoginBaseActivity {
  public boolean injected = false;

  public Hilt_LoginActivityRevamp() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 2));
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so any later call does nothing and members are injected
    // only once.
    if (!injected) {
      injected = true;
      ((LoginActivityRevamp_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivityRevamp((LoginActivityRevamp) UnsafeCasts.unsafeCast(this));
    }
  }
}
