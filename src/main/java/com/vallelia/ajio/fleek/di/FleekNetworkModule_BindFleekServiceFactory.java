/*
 * Supplies the FleekApi from the module's bindFleekService, which takes no inputs, and fails on a
 * null result. The scope metadata marks the binding as Singleton, but get() itself caches nothing,
 * so keeping one instance is left to whatever holds this factory.
 */
package com.vallelia.ajio.fleek.di;

import com.vallelia.ajio.services.network.api.FleekApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FleekNetworkModule_BindFleekServiceFactory implements Factory<FleekApi> {
  public final FleekNetworkModule module;

  public FleekNetworkModule_BindFleekServiceFactory(FleekNetworkModule module) {
    this.module = module;
  }

  @Override
  public FleekApi get() {
    return bindFleekService(module);
  }

  public static FleekNetworkModule_BindFleekServiceFactory create(FleekNetworkModule module) {
    return new FleekNetworkModule_BindFleekServiceFactory(module);
  }

  public static FleekApi bindFleekService(FleekNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindFleekService());
  }
}
