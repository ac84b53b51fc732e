/*
 * Wraps KeyModule.provide as a Dagger Factory of String under the HiltViewModelMap.KeySet
 * qualifier. The container can then read the CCBundleViewModel key without an instance of the
 * module, and get and create both go through static members.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CCBundleViewModelKeyProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CCBundleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CCBundleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CCBundleViewModelKeyProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails with an exception if the @Provides method returns null; the
    // wrapped method returns a literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(CCBundleViewModel_HiltModules.KeyModule.provide());
  }
}
