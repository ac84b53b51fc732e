/*
 * Tells Hilt how to build the search layer in the application-wide component: the API object from
 * AjioApiConnector is wrapped in SearchNetworkReposImpl, which SearchUseCases wraps in turn. Only
 * the API provider is singleton-scoped, so repositories and use cases are built anew for each
 * injection.
 */
package com.vallelia.ajio.search.di

import com.vallelia.ajio.search.domain.SearchUseCases
import com.vallelia.ajio.search.repo.SearchDBRepository
import com.vallelia.ajio.search.repo.SearchNetworkRepos
import com.vallelia.ajio.search.repo.SearchNetworkReposImpl
import com.vallelia.ajio.services.network.api.SearchApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SearchNetworkModule {

    @Provides
    @Singleton
    fun bindServices() = AjioApiConnector.searchApi

    @Provides
    fun bindApiRepo(searchApi: SearchApi): SearchNetworkRepos = SearchNetworkReposImpl(searchApi)

    @Provides
    fun bindSearchUseCases(searchNetworkRepos: SearchNetworkRepos) =
        SearchUseCases(searchNetworkRepos)

    @Provides
    fun bindSearchDBRepos() = SearchDBRepository()

    /**
     * Lets classes that Hilt cannot inject directly fetch SearchUseCases from the singleton
     * component through EntryPoints.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SearchContentProviderEntryPoint{
        fun searchUsecase() : SearchUseCases
    }
}
