/*
 * Supplies the CustomerReviewViewModel key string to Dagger by delegating to KeyModule.provide.
 */
package com.vallelia.ajio.pdprefresh.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.KeyModuleProvideFactoryHolder;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

  @Override
  public String get() {
    return provide();
  }

  public static CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back KeyModuleProvideFactoryHolder.INSTANCE instead of creating a new factory on each
    // call.
    return KeyModuleProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null; it returns a constant, so
    // the check passes.
    return Preconditions.checkNotNullFromProvides(CustomerReviewViewModel_HiltModules.KeyModule.provide());
  }
}
