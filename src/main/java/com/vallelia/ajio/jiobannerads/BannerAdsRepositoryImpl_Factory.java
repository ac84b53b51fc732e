/*
 * Dagger factory that creates a BannerAdsRepositoryImpl around a BannerAdsServiceApi. create wraps
 * the provider; get resolves it on every call and passes the result to newInstance, so each get
 * returns a new repository.
 */
package com.vallelia.ajio.jiobannerads;

import com.vallelia.ajio.services.network.api.BannerAdsServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BannerAdsRepositoryImpl_Factory implements Factory<BannerAdsRepositoryImpl> {
    private final Provider<BannerAdsServiceApi> bannerAdsServiceProvider;

    public BannerAdsRepositoryImpl_Factory(
            Provider<BannerAdsServiceApi> bannerAdsServiceProvider) {
        this.bannerAdsServiceProvider = bannerAdsServiceProvider;
    }

    @Override
    public BannerAdsRepositoryImpl get() {
        // Whether the service instance is shared is up to the provider; this factory caches
        // nothing.
        return newInstance(bannerAdsServiceProvider.get());
    }

    public static BannerAdsRepositoryImpl_Factory create(
            Provider<BannerAdsServiceApi> bannerAdsServiceProvider) {
        return new BannerAdsRepositoryImpl_Factory(bannerAdsServiceProvider);
    }

    // Direct construction path for callers that already hold a BannerAdsServiceApi.
    public static BannerAdsRepositoryImpl newInstance(BannerAdsServiceApi bannerAdsService) {
        return new BannerAdsRepositoryImpl(bannerAdsService);
    }
}
