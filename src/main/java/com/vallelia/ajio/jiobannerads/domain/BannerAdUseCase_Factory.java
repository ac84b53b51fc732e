/*
 * Builds a BannerAdUseCase through its injectable constructor rather than a module method, taking
 * the BannerAdsRepository from a provider. Get resolves the repository and passes it to
 * newInstance, which a component can also call directly when it already holds a repository. Unlike
 * the module factories there is no null check, since a constructor cannot return null.
 */
package com.vallelia.ajio.jiobannerads.domain;

import com.vallelia.ajio.jiobannerads.BannerAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BannerAdUseCase_Factory implements Factory<BannerAdUseCase> {
  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  public BannerAdUseCase_Factory(Provider<BannerAdsRepository> bannerAdsRepositoryProvider) {
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
  }

  @Override
  public BannerAdUseCase get() {
    return newInstance(bannerAdsRepositoryProvider.get());
  }

  public static BannerAdUseCase_Factory create(
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider) {
    return new BannerAdUseCase_Factory(bannerAdsRepositoryProvider);
  }

  public static BannerAdUseCase newInstance(BannerAdsRepository bannerAdsRepository) {
    return new BannerAdUseCase(bannerAdsRepository);
  }
}
