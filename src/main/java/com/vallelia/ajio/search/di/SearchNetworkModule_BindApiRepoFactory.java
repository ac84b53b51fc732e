/*
 * Supplies SearchNetworkRepos by calling the module's bindApiRepo with the SearchApi taken from
 * apiProvider. get resolves the API on every call and then delegates to the static bindApiRepo.
 * That helper passes the result through checkNotNullFromProvides, so a module method that returns
 * null fails here with an exception instead of passing null downstream.
 */
package com.vallelia.ajio.search.di;

import com.vallelia.ajio.search.repo.SearchNetworkRepos;
import com.vallelia.ajio.services.network.api.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchNetworkModule_BindApiRepoFactory implements Factory<SearchNetworkRepos> {
  /**
   * Module instance whose bindApiRepo does the actual construction; it is reused for every get.
   */
  public final SearchNetworkModule module;

  public final Provider<SearchApi> apiProvider;

  public SearchNetworkModule_BindApiRepoFactory(SearchNetworkModule module,
      Provider<SearchApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchNetworkRepos get() {
    return bindApiRepo(module, apiProvider.get());
  }

  public static SearchNetworkModule_BindApiRepoFactory create(SearchNetworkModule module,
      Provider<SearchApi> apiProvider) {
    return new SearchNetworkModule_BindApiRepoFactory(module, apiProvider);
  }

  public static SearchNetworkRepos bindApiRepo(SearchNetworkModule instance, SearchApi api) {
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepo(api));
  }
}
