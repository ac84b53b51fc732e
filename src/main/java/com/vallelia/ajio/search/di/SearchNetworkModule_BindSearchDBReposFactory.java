/*
 * Supplies SearchDBRepository from the module's no-argument bindSearchDBRepos. Each get goes
 * through the static helper, which turns a null result into an exception. No providers are held
 * because the module method takes no injected inputs.
 */
package com.vallelia.ajio.search.di;

import com.vallelia.ajio.search.repo.SearchDBRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchNetworkModule_BindSearchDBReposFactory implements Factory<SearchDBRepository> {
  public final SearchNetworkModule module;

  public SearchNetworkModule_BindSearchDBReposFactory(SearchNetworkModule module) {
    this.module = module;
  }

  @Override
  public SearchDBRepository get() {
    return bindSearchDBRepos(module);
  }

  public static SearchNetworkModule_BindSearchDBReposFactory create(SearchNetworkModule module) {
    return new SearchNetworkModule_BindSearchDBReposFactory(module);
  }

  public static SearchDBRepository bindSearchDBRepos(SearchNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindSearchDBRepos());
  }
}
