/*
 * Supplies the BannerAdsServiceApi for Dagger by calling the module's bindService with no other
 * inputs. The Singleton scope metadata means a Dagger component wraps this factory in a caching
 * provider, so the module runs once per component, even though get itself calls the module every
 * time.
 */
package com.vallelia.ajio.jiobannerads.di;

import com.vallelia.ajio.services.network.api.BannerAdsServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_BindServiceFactory implements Factory<BannerAdsServiceApi> {
  private final NetworkModule module;

  public NetworkModule_BindServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BannerAdsServiceApi get() {
    return bindService(module);
  }

  public static BannerAdsServiceApi bindService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindService());
  }

  public static NetworkModule_BindServiceFactory create(NetworkModule module) {
    return new NetworkModule_BindServiceFactory(module);
  }
}
