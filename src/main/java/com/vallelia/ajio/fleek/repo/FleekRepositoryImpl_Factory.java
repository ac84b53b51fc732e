/*
 * Builds FleekRepositoryImpl by passing it the FleekApi drawn from the provider on each get().
 * There is no module method or null check, only the constructor call in newInstance, which callers
 * holding an api can use directly; nothing is cached, so each get() yields a new repository.
 */
package com.vallelia.ajio.fleek.repo;

import com.vallelia.ajio.services.network.api.FleekApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FleekRepositoryImpl_Factory implements Factory<FleekRepositoryImpl> {
  public final Provider<FleekApi> apiProvider;

  public FleekRepositoryImpl_Factory(Provider<FleekApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FleekRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static FleekRepositoryImpl_Factory create(Provider<FleekApi> apiProvider) {
    return new FleekRepositoryImpl_Factory(apiProvider);
  }

  public static FleekRepositoryImpl newInstance(FleekApi api) {
    return new FleekRepositoryImpl(api);
  }
}
