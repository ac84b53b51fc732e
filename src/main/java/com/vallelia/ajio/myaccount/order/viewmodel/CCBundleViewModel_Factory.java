/*
 * Builds CCBundleViewModel objects behind Dagger's Factory interface. The view model takes no
 * dependencies, so get only delegates to the static newInstance. create hands back the object kept
 * in CCBundleViewModelFactoryHolder.INSTANCE instead of building a new factory.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CCBundleViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CCBundleViewModel_Factory implements Factory<CCBundleViewModel> {
  @Override
  public CCBundleViewModel get() {
    return newInstance();
  }

  public static CCBundleViewModel_Factory create() {
    // No providers need storing, so one shared factory object can serve every caller.
    return CCBundleViewModelFactoryHolder.INSTANCE;
  }

  public static CCBundleViewModel newInstance() {
    return new CCBundleViewModel();
  }
}
