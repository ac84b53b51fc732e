/*
 * Supplies the SharedFleekViewModel key string to the key set, reading it from KeyModule.provide
 * and failing on null. Because the factory holds no state, create returns the INSTANCE from
 * SharedFleekViewModelKeyFactoryHolder rather than allocating a new one.
 */
package com.vallelia.ajio.fleek.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SharedFleekViewModelKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SharedFleekViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedFleekViewModel_HiltModules.KeyModule.provide());
  }
}
