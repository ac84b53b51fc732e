package com.vallelia.ajio.jiobannerads.di

import com.vallelia.ajio.jiobannerads.BannerAdsRepository
import com.vallelia.ajio.jiobannerads.BannerAdsRepositoryImpl
import com.vallelia.ajio.jiobannerads.domain.BannerAdUseCase
import com.vallelia.ajio.services.network.api.BannerAdsServiceApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Unscoped, so every injection builds a new repository and use case around the singleton
     * BannerAdsServiceApi.
     */
    @Provides
    fun bindApiRepo(bannerAdsService: BannerAdsServiceApi): BannerAdsRepository {
        return BannerAdsRepositoryImpl(bannerAdsService)
    }

    @Provides
    fun bindBannerAdUseCase(bannerAdsRepository: BannerAdsRepository): BannerAdUseCase {
        return BannerAdUseCase(bannerAdsRepository)
    }

    @Singleton
    @Provides
    fun bindService(): BannerAdsServiceApi = AjioApiConnector.getBannerAdsApi()

    /**
     * The ad calls run off the main thread.
     */
    @Provides
    fun bindDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Lets classes Hilt cannot inject fetch BannerAdUseCase from the singleton graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExampleContentProviderEntryPoint {
        fun bannerAdUseCase(): BannerAdUseCase
    }
}
