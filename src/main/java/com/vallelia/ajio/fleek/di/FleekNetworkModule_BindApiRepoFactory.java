/*
 * Supplies a FleekRepository to the dependency graph by passing a FleekApi, taken from the held
 * provider, to the module's bindApiRepo. The factory caches nothing, so each get() calls the
 * module again. create and the constructor only store the module and the provider.
 */
package com.vallelia.ajio.fleek.di;

import com.vallelia.ajio.fleek.repo.FleekRepository;
import com.vallelia.ajio.services.network.api.FleekApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FleekNetworkModule_BindApiRepoFactory implements Factory<FleekRepository> {
  public final FleekNetworkModule module;

  public final Provider<FleekApi> paramProvider;

  public FleekNetworkModule_BindApiRepoFactory(FleekNetworkModule module,
      Provider<FleekApi> paramProvider) {
    this.module = module;
    this.paramProvider = paramProvider;
  }

  @Override
  public FleekRepository get() {
    return bindApiRepo(module, paramProvider.get());
  }

  public static FleekNetworkModule_BindApiRepoFactory create(FleekNetworkModule module,
      Provider<FleekApi> paramProvider) {
    return new FleekNetworkModule_BindApiRepoFactory(module, paramProvider);
  }

  public static FleekRepository bindApiRepo(FleekNetworkModule instance, FleekApi param) {
    // checkNotNullFromProvides rejects a null return from the module method, so callers of get()
    // never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepo(param));
  }
}
