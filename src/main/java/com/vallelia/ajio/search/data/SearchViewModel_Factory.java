/*
 * Builds SearchViewModel objects for the dependency graph. On each call, get pulls a use-cases
 * object, a DB repository and the Application from the three stored providers and passes them to
 * newInstance, which calls the constructor. create is the static way to wire the providers in.
 * Callers that already hold the three values can call newInstance directly and skip the providers.
 */
package com.vallelia.ajio.search.data;

import android.app.Application;

import com.vallelia.ajio.search.domain.SearchUseCases;
import com.vallelia.ajio.search.repo.SearchDBRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<SearchUseCases> useCasesProvider;

  public final Provider<SearchDBRepository> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public SearchViewModel_Factory(Provider<SearchUseCases> useCasesProvider,
      Provider<SearchDBRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.useCasesProvider = useCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are resolved in constructor-argument order. Whether each call gets a new or a
    // shared object depends on each provider's binding, not on this factory.
    return newInstance(useCasesProvider.get(), repositoryProvider.get(), applicationProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchUseCases> useCasesProvider,
      Provider<SearchDBRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new SearchViewModel_Factory(useCasesProvider, repositoryProvider, applicationProvider);
  }

  public static SearchViewModel newInstance(SearchUseCases useCases, SearchDBRepository repository,
      Application application) {
    return new SearchViewModel(useCases, repository, application);
  }
}
