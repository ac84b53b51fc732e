/*
 * Hilt base for LoginActivityRevampNew. The constructor registers a context-available listener,
 * and inject casts the generated component to the matching injector and fills in the activity's
 * members.
 */
package com.vallelia.ajio.login.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ContextAvailableListener;

public abstract class Hilt_LoginActivityRevampNew extends LoginBaseActivity {
  public boolean injected = false;

  public Hilt_LoginActivityRevampNew() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 3));
  }

  @Override
  public void inject() {
    // Guards against injecting twice, because the flag flips before the component call.
    if (!injected) {
      injected = true;
      ((LoginActivityRevampNew_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivityRevampNew((LoginActivityRevampNew) UnsafeCasts.unsafeCast(this));
    }
  }
}
