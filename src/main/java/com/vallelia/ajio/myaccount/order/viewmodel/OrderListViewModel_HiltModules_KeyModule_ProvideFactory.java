/*
 * Wraps KeyModule.provide as a Dagger Factory of String under the HiltViewModelMap.KeySet
 * qualifier. The container can read the OrderListViewModel key through static members, with no
 * module instance.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.OrderListViewModelKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OrderListViewModelKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception on a null result from the @Provides method; the method returns a
    // literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(OrderListViewModel_HiltModules.KeyModule.provide());
  }
}
