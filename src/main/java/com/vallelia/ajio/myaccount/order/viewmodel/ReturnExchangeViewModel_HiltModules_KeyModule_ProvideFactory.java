/*
 * Exposes KeyModule.provide as a Dagger Factory of String qualified with HiltViewModelMap.KeySet.
 * The container can obtain the ReturnExchangeViewModel key without creating the module, since get
 * and create both go through static members.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ReturnExchangeViewModelKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ReturnExchangeViewModelKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the wrapped @Provides method returns null; it returns a literal,
    // so the check always passes.
    return Preconditions.checkNotNullFromProvides(ReturnExchangeViewModel_HiltModules.KeyModule.provide());
  }
}
