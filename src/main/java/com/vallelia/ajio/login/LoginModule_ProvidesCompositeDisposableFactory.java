/*
 * Supplies the CompositeDisposable that LoginModule provides, as a Dagger factory. Both get and
 * the static providesCompositeDisposable end in LoginModule.INSTANCE, and create hands back the
 * one instance kept in CompositeDisposableFactoryHolder.
 */
package com.vallelia.ajio.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import unnamed.CompositeDisposableFactoryHolder;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LoginModule_ProvidesCompositeDisposableFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return providesCompositeDisposable();
  }

  public static LoginModule_ProvidesCompositeDisposableFactory create() {
    return CompositeDisposableFactoryHolder.INSTANCE;
  }

  public static CompositeDisposable providesCompositeDisposable() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.providesCompositeDisposable());
  }
}
