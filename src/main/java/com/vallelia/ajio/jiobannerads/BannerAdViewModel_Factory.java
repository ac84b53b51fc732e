/*
 * Dagger factory that builds a BannerAdViewModel from a BannerAdUseCase and a CoroutineDispatcher,
 * each taken from its own Provider. create wraps the two providers; get resolves them and hands
 * the results to newInstance, which calls the constructor directly.
 */
package com.vallelia.ajio.jiobannerads;

import com.vallelia.ajio.jiobannerads.domain.BannerAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BannerAdViewModel_Factory implements Factory<BannerAdViewModel> {
    private final Provider<BannerAdUseCase> bannerAdUseCaseProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public BannerAdViewModel_Factory(Provider<BannerAdUseCase> bannerAdUseCaseProvider,
                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        this.bannerAdUseCaseProvider = bannerAdUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BannerAdViewModel get() {
        // Each call asks both providers again and returns a new BannerAdViewModel; whether the use
        // case or dispatcher is shared depends on how those providers are scoped.
        return newInstance(bannerAdUseCaseProvider.get(), dispatcherProvider.get());
    }

    public static BannerAdViewModel_Factory create(
            Provider<BannerAdUseCase> bannerAdUseCaseProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new BannerAdViewModel_Factory(bannerAdUseCaseProvider, dispatcherProvider);
    }

    // Builds the view model from already-resolved dependencies without going through any Provider.
    public static BannerAdViewModel newInstance(BannerAdUseCase bannerAdUseCase,
                                                CoroutineDispatcher dispatcher) {
        return new BannerAdViewModel(bannerAdUseCase, dispatcher);
    }
}
