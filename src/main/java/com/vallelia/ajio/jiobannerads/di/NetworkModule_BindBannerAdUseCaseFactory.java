/*
 * Supplies a BannerAdUseCase for Dagger by resolving a BannerAdsRepository from its provider and
 * passing it to the module's bindBannerAdUseCase method. Instances come from create or the
 * constructor. Both get and the static helper go through the module and throw a
 * NullPointerException if the module returns null.
 */
package com.vallelia.ajio.jiobannerads.di;

import com.vallelia.ajio.jiobannerads.BannerAdsRepository;
import com.vallelia.ajio.jiobannerads.domain.BannerAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_BindBannerAdUseCaseFactory implements Factory<BannerAdUseCase> {
  private final NetworkModule module;

  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  public NetworkModule_BindBannerAdUseCaseFactory(NetworkModule module,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider) {
    this.module = module;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
  }

  @Override
  public BannerAdUseCase get() {
    // The repository provider is resolved at call time, so the repository's own scoping decides
    // whether successive use cases share one repository.
    return bindBannerAdUseCase(module, bannerAdsRepositoryProvider.get());
  }

  public static BannerAdUseCase bindBannerAdUseCase(NetworkModule instance,
      BannerAdsRepository bannerAdsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindBannerAdUseCase(bannerAdsRepository));
  }

  public static NetworkModule_BindBannerAdUseCaseFactory create(NetworkModule module,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider) {
    return new NetworkModule_BindBannerAdUseCaseFactory(module, bannerAdsRepositoryProvider);
  }
}
