/*
 * Supplies SearchUseCases built by the module's bindSearchUseCases from a SearchNetworkRepos, such
 * as the one that the bindApiRepo factory makes from a SearchApi. Each get resolves the repos
 * through reposProvider first and then delegates to the static helper, which rejects a null
 * result. SearchUseCases_Factory builds the same type through the constructor instead.
 */
package com.vallelia.ajio.search.di;

import com.vallelia.ajio.search.domain.SearchUseCases;
import com.vallelia.ajio.search.repo.SearchNetworkRepos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchNetworkModule_BindSearchUseCasesFactory implements Factory<SearchUseCases> {
  public final SearchNetworkModule module;

  public final Provider<SearchNetworkRepos> reposProvider;

  public SearchNetworkModule_BindSearchUseCasesFactory(SearchNetworkModule module,
      Provider<SearchNetworkRepos> reposProvider) {
    this.module = module;
    this.reposProvider = reposProvider;
  }

  @Override
  public SearchUseCases get() {
    // The repos are resolved before the module method runs, so a failure in that provider surfaces
    // here before bindSearchUseCases is reached.
    return bindSearchUseCases(module, reposProvider.get());
  }

  public static SearchNetworkModule_BindSearchUseCasesFactory create(SearchNetworkModule module,
      Provider<SearchNetworkRepos> reposProvider) {
    return new SearchNetworkModule_BindSearchUseCasesFactory(module, reposProvider);
  }

  public static SearchUseCases bindSearchUseCases(SearchNetworkModule instance,
      SearchNetworkRepos repos) {
    return Preconditions.checkNotNullFromProvides(instance.bindSearchUseCases(repos));
  }
}
