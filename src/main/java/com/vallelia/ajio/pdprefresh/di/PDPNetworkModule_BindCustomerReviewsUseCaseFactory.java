/*
 * Supplies a ReviewRatingUseCase to Dagger through the module's bindCustomerReviewsUseCase,
 * feeding it a CustomerReviewsRepository from a provider. The chain runs api provider, then
 * repository, then use case, and each factory resolves its input on demand. None of them store
 * their result, so a get here can build a new repository and a new use case.
 */
package com.vallelia.ajio.pdprefresh.di;

import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase;
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PDPNetworkModule_BindCustomerReviewsUseCaseFactory implements Factory<ReviewRatingUseCase> {
  public final PDPNetworkModule module;

  public final Provider<CustomerReviewsRepository> repositoryProvider;

  public PDPNetworkModule_BindCustomerReviewsUseCaseFactory(PDPNetworkModule module,
      Provider<CustomerReviewsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReviewRatingUseCase get() {
    // The repository provider is asked on each get, which in turn can trigger a new api lookup
    // further down the chain.
    return bindCustomerReviewsUseCase(module, repositoryProvider.get());
  }

  public static ReviewRatingUseCase bindCustomerReviewsUseCase(PDPNetworkModule instance,
      CustomerReviewsRepository repository) {
    // A null from the module method becomes a NullPointerException at this point and does not
    // reach the use case's consumers.
    return Preconditions.checkNotNullFromProvides(instance.bindCustomerReviewsUseCase(repository));
  }

  // This static entry point builds the factory without callers naming the constructor; the result
  // is the same as calling it directly.
  public static PDPNetworkModule_BindCustomerReviewsUseCaseFactory create(
      PDPNetworkModule module, Provider<CustomerReviewsRepository> repositoryProvider) {
    return new PDPNetworkModule_BindCustomerReviewsUseCaseFactory(module, repositoryProvider);
  }
}
