/*
 * Builds LoginRepository instances for Dagger from a Context provider. The Context is fetched only
 * when get() runs, and no scope is declared, so each get() constructs a fresh repository.
 */
package com.vallelia.ajio.data.repo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<Context> contextProvider;

  public LoginRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(contextProvider.get());
  }

  public static LoginRepository_Factory create(Provider<Context> contextProvider) {
    return new LoginRepository_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the repository without going through a
   * provider.
   */
  public static LoginRepository newInstance(Context context) {
    return new LoginRepository(context);
  }
}
