/*
 * Makes a SharedFleekViewModel with its no-argument constructor on each get(); having no
 * dependencies, create returns the INSTANCE held by SharedFleekViewModelFactoryHolder instead of a
 * new factory.
 */
package com.vallelia.ajio.fleek.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SharedFleekViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedFleekViewModel_Factory implements Factory<SharedFleekViewModel> {
  @Override
  public SharedFleekViewModel get() {
    return newInstance();
  }

  public static SharedFleekViewModel_Factory create() {
    return SharedFleekViewModelFactoryHolder.INSTANCE;
  }

  public static SharedFleekViewModel newInstance() {
    return new SharedFleekViewModel();
  }
}
