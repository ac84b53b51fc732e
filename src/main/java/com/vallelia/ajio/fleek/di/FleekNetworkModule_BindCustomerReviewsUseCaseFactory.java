/*
 * Supplies a FleekUseCase by passing a FleekRepository, pulled from the provider on each get(), to
 * the module's bindCustomerReviewsUseCase. The factory holds only the module and the provider and
 * keeps no result, so whether instances are shared depends on how the component scopes this
 * binding.
 */
package com.vallelia.ajio.fleek.di;

import com.vallelia.ajio.fleek.domain.FleekUseCase;
import com.vallelia.ajio.fleek.repo.FleekRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FleekNetworkModule_BindCustomerReviewsUseCaseFactory implements Factory<FleekUseCase> {
  public final FleekNetworkModule module;

  public final Provider<FleekRepository> paramProvider;

  public FleekNetworkModule_BindCustomerReviewsUseCaseFactory(FleekNetworkModule module,
      Provider<FleekRepository> paramProvider) {
    this.module = module;
    this.paramProvider = paramProvider;
  }

  @Override
  public FleekUseCase get() {
    // The repository is fetched at each call rather than at construction, so the factory can be
    // built before its dependency is available.
    return bindCustomerReviewsUseCase(module, paramProvider.get());
  }

  public static FleekNetworkModule_BindCustomerReviewsUseCaseFactory create(FleekNetworkModule module,
      Provider<FleekRepository> paramProvider) {
    return new FleekNetworkModule_BindCustomerReviewsUseCaseFactory(module, paramProvider);
  }

  public static FleekUseCase bindCustomerReviewsUseCase(FleekNetworkModule instance,
      FleekRepository param) {
    return Preconditions.checkNotNullFromProvides(instance.bindCustomerReviewsUseCase(param));
  }
}
