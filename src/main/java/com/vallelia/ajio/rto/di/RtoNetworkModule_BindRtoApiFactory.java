/*
 * Supplies the RTO API client to Dagger's object graph: get() and the static bindRtoApi both call
 * the held module's bindRtoApi, and the client is checked to be non-null before it is returned.
 */
package com.vallelia.ajio.rto.di;

import com.vallelia.ajio.services.network.api.RtoAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RtoNetworkModule_BindRtoApiFactory implements Factory<RtoAPI> {
  public final RtoNetworkModule module;

  public RtoNetworkModule_BindRtoApiFactory(RtoNetworkModule module) {
    this.module = module;
  }

  @Override
  public RtoAPI get() {
    return bindRtoApi(module);
  }

  public static RtoNetworkModule_BindRtoApiFactory create(RtoNetworkModule module) {
    return new RtoNetworkModule_BindRtoApiFactory(module);
  }

  public static RtoAPI bindRtoApi(RtoNetworkModule instance) {
    // A null from the module's provider throws here, so it never reaches the classes that inject
    // RtoAPI.
    return Preconditions.checkNotNullFromProvides(instance.bindRtoApi());
  }
}
