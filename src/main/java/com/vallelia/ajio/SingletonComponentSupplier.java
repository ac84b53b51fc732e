/*
 * Supplies the application component: each get builds a new one through the generated builder,
 * giving it an ApplicationContextModule that wraps the stored application.
 */
package com.vallelia.ajio;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {
  public final Hilt_AJIOApplication application;

  public SingletonComponentSupplier(Hilt_AJIOApplication application) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Only the context module is set explicitly here.
    return DaggerAJIOApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(application)).build();
  }
}
