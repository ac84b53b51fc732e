package com.vallelia.ajio.rto.di

import com.vallelia.ajio.services.network.api.RtoAPI
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The singleton component's module for the RTO (return to origin) feature: it provides the RTO API
 * client, one for the app.
 */
@Module
@InstallIn(SingletonComponent::class)
class RtoNetworkModule {

    @Singleton
    @Provides
    fun bindRtoApi(): RtoAPI {
        return AjioApiConnector.getRtoApi()
    }
}
