/*
 * Supplies a BannerAdsRepository for Dagger. It takes the banner ads service API from its provider
 * on each get call and hands it to the module's bindApiRepo method. The static bindApiRepo helper
 * lets a generated component call the module directly without this factory. Both paths reject a
 * null result through checkNotNullFromProvides.
 */
package com.vallelia.ajio.jiobannerads.di;

import com.vallelia.ajio.jiobannerads.BannerAdsRepository;
import com.vallelia.ajio.services.network.api.BannerAdsServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_BindApiRepoFactory implements Factory<BannerAdsRepository> {
  private final NetworkModule module;

  private final Provider<BannerAdsServiceApi> bannerAdsServiceProvider;

  public NetworkModule_BindApiRepoFactory(NetworkModule module,
      Provider<BannerAdsServiceApi> bannerAdsServiceProvider) {
    this.module = module;
    this.bannerAdsServiceProvider = bannerAdsServiceProvider;
  }

  @Override
  public BannerAdsRepository get() {
    // Nothing is cached here, so each get asks the provider for the service and asks the module
    // for a new repository binding.
    return bindApiRepo(module, bannerAdsServiceProvider.get());
  }

  public static BannerAdsRepository bindApiRepo(NetworkModule instance, BannerAdsServiceApi api) {
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepo(api));
  }

  public static NetworkModule_BindApiRepoFactory create(NetworkModule module,
      Provider<BannerAdsServiceApi> bannerAdsServiceProvider) {
    return new NetworkModule_BindApiRepoFactory(module, bannerAdsServiceProvider);
  }
}
