/*
 * Creates SearchUseCases by constructor injection. get resolves a SearchNetworkRepos from
 * reposProvider and passes it to newInstance, which calls the constructor. The scope metadata is
 * empty and nothing is cached, so every get call builds a new SearchUseCases.
 */
package com.vallelia.ajio.search.domain;

import com.vallelia.ajio.search.repo.SearchNetworkRepos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCases_Factory implements Factory<SearchUseCases> {
  public final Provider<SearchNetworkRepos> reposProvider;

  public SearchUseCases_Factory(Provider<SearchNetworkRepos> reposProvider) {
    this.reposProvider = reposProvider;
  }

  @Override
  public SearchUseCases get() {
    return newInstance(reposProvider.get());
  }

  public static SearchUseCases_Factory create(Provider<SearchNetworkRepos> reposProvider) {
    return new SearchUseCases_Factory(reposProvider);
  }

  public static SearchUseCases newInstance(SearchNetworkRepos repos) {
    return new SearchUseCases(repos);
  }
}
