/*
 * Wires the customer-review chain into Hilt's app-wide component. One shared CustomerReviewsApi
 * from AjioApiConnector feeds CustomerReviewsRepositoryImpl, which in turn feeds
 * ReviewRatingUseCase. The nested interface exposes the use case, through Hilt's EntryPoints, to
 * code that cannot receive injection.
 */
package com.vallelia.ajio.pdprefresh.di

import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepositoryImpl
import com.vallelia.ajio.services.network.api.CustomerReviewsApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class PDPNetworkModule {
    /**
     * Singleton scope means the connector is asked only once per application component.
     */
    @Singleton
    @Provides
    fun bindPDPService(): CustomerReviewsApi = AjioApiConnector.gePDPReviewsApi()

    /**
     * Unscoped, so each injection gets a new repository over the shared API.
     */
    @Provides
    fun bindApiRepo(customerReviewService: CustomerReviewsApi): CustomerReviewsRepository {
        return CustomerReviewsRepositoryImpl(customerReviewService)
    }

    @Provides
    fun bindCustomerReviewsUseCase(customerReviewRepository: CustomerReviewsRepository): ReviewRatingUseCase {
        return ReviewRatingUseCase(customerReviewRepository)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PDPReviewsContentProviderEntryPoint {
        fun reviewRatingUseCase(): ReviewRatingUseCase
    }
}
