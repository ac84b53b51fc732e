/*
 * Exposes KeyModule.provide as a Dagger Factory of String qualified with HiltViewModelMap.KeySet.
 * The container can then obtain the OrderDetailViewModel key without a module instance, and get
 * and create both route through static members.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.OrderDetailViewModelKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OrderDetailViewModelKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the wrapped @Provides method yields null; it returns a literal,
    // so the check always passes here.
    return Preconditions.checkNotNullFromProvides(OrderDetailViewModel_HiltModules.KeyModule.provide());
  }
}
