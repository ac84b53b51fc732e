/*
 * Builds CustomerReviewViewModel for Dagger by taking a ReviewRatingUseCase from the provider on
 * each get() call and passing it through newInstance to the constructor.
 */
package com.vallelia.ajio.pdprefresh.models;

import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for {@link CustomerReviewViewModel}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerReviewViewModel_Factory implements Factory<CustomerReviewViewModel>
{
  public final Provider<ReviewRatingUseCase> usecaseProvider;

  public CustomerReviewViewModel_Factory(Provider<ReviewRatingUseCase> usecaseProvider) {
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public CustomerReviewViewModel get() {
    // Asks the provider on every call, so whether view models share one use case depends on that
    // provider's scope.
    return newInstance(usecaseProvider.get());
  }

  public static CustomerReviewViewModel_Factory create(
      Provider<ReviewRatingUseCase> usecaseProvider) {
    return new CustomerReviewViewModel_Factory(usecaseProvider);
  }

  /**
   * Builds straight from a given use case with no provider involved; get() also goes through here.
   */
  public static CustomerReviewViewModel newInstance(ReviewRatingUseCase usecase) {
    return new CustomerReviewViewModel(usecase);
  }
}
