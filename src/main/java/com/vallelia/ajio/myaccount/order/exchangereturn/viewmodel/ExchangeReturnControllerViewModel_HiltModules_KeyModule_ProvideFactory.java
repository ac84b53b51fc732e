/*
 * Hands out the view model's lookup key as a Factory<String>: get() simply delegates to provide(),
 * which returns the name from KeyModule.provide() after a null check.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ExchangeReturnKeyModuleProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Shared singleton instance kept in a separate holder class
  public static ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ExchangeReturnKeyModuleProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null to the key set.
    return Preconditions.checkNotNullFromProvides(ExchangeReturnControllerViewModel_HiltModules.KeyModule.provide());
  }
}
