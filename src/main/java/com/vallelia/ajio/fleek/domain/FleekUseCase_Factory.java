/*
 * Builds a FleekUseCase by calling its constructor with a FleekRepository drawn from the provider
 * on each get(). Unlike the module-based factories, there is no module method and no null check,
 * and the static newInstance lets callers build one from a repository they already hold.
 */
package com.vallelia.ajio.fleek.domain;

import com.vallelia.ajio.fleek.repo.FleekRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FleekUseCase_Factory implements Factory<FleekUseCase> {
  public final Provider<FleekRepository> repoProvider;

  public FleekUseCase_Factory(Provider<FleekRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FleekUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static FleekUseCase_Factory create(Provider<FleekRepository> repoProvider) {
    return new FleekUseCase_Factory(repoProvider);
  }

  public static FleekUseCase newInstance(FleekRepository repo) {
    return new FleekUseCase(repo);
  }
}
