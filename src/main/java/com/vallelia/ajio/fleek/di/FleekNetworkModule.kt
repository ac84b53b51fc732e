/*
 * Hilt module in the singleton component that builds the Fleek chain: one shared FleekApi from
 * AjioApiConnector, wrapped in a FleekRepositoryImpl and then a FleekUseCase. The nested entry
 * point lets code that Hilt does not inject fetch a FleekUseCase from the singleton graph.
 */
package com.vallelia.ajio.fleek.di

import com.vallelia.ajio.fleek.domain.FleekUseCase
import com.vallelia.ajio.fleek.repo.FleekRepository
import com.vallelia.ajio.fleek.repo.FleekRepositoryImpl
import com.vallelia.ajio.services.network.api.FleekApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FleekNetworkModule {

    /**
     * Repository and use case are unscoped, so each request builds a new one over the singleton
     * FleekApi.
     */
    @Provides
    fun bindApiRepo(customerReviewService: FleekApi): FleekRepository {
        return FleekRepositoryImpl(customerReviewService)
    }

    @Provides
    fun bindCustomerReviewsUseCase(fleekRepository: FleekRepository): FleekUseCase {
        return FleekUseCase(fleekRepository)
    }

    @Singleton
    @Provides
    fun bindFleekService(): FleekApi = AjioApiConnector.getFleekApi()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FleekContentProviderEntryPoint {
        fun fleekUseCase(): FleekUseCase
    }

}
