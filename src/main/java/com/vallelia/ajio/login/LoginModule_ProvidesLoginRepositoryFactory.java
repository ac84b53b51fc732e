/*
 * Dagger factory for the LoginRepository. Each get reads a Context from the injected provider and
 * passes it to the static providesLoginRepository, which delegates to LoginModule.INSTANCE and
 * rejects a null result. create and the constructor only capture that provider.
 */
package com.vallelia.ajio.login;

import android.content.Context;

import com.vallelia.ajio.data.repo.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoginModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  /**
   * Supplies the application Context named in the qualifier metadata, and is read again on every
   * get call.
   */
  public final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    return providesLoginRepository(contextProvider.get());
  }

  public static LoginModule_ProvidesLoginRepositoryFactory create(Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginRepositoryFactory(contextProvider);
  }

  public static LoginRepository providesLoginRepository(Context context) {
    // The module's result is null-checked here, so a null repository fails at injection time and
    // not later.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.providesLoginRepository(context));
  }
}
