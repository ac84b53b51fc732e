/*
 * Builds a ReviewRatingUseCase by calling its constructor directly with a repository from a
 * provider, with no module involved. It is a second route to the same type, beside the module
 * binding in PDPNetworkModule_BindCustomerReviewsUseCaseFactory. Which route a component uses
 * depends on how that component is wired.
 */
package com.vallelia.ajio.pdprefresh.domain;

import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ReviewRatingUseCase_Factory implements Factory<ReviewRatingUseCase> {
  public final Provider<CustomerReviewsRepository> repositoryProvider;

  public ReviewRatingUseCase_Factory(Provider<CustomerReviewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReviewRatingUseCase get() {
    // Each get resolves the repository again and constructs a new use case; nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static ReviewRatingUseCase_Factory create(
      Provider<CustomerReviewsRepository> repositoryProvider) {
    return new ReviewRatingUseCase_Factory(repositoryProvider);
  }

  // Static so callers can build the use case from an existing repository without wrapping it in a
  // Provider.
  public static ReviewRatingUseCase newInstance(CustomerReviewsRepository repository) {
    return new ReviewRatingUseCase(repository);
  }
}
