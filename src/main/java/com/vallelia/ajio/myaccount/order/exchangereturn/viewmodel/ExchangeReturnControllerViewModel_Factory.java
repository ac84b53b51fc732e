/*
 * Supplies ExchangeReturnControllerViewModel instances for dependency injection: get() reads the
 * current Application from the held provider and hands it to newInstance, which calls the
 * constructor. Nothing is cached, so every get() call builds a fresh view model.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExchangeReturnControllerViewModel_Factory implements Factory<ExchangeReturnControllerViewModel> {
  /**
   * Read again on each get() call; its result is the view model's only constructor argument.
   */
  public final Provider<Application> applicationProvider;

  public ExchangeReturnControllerViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExchangeReturnControllerViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ExchangeReturnControllerViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ExchangeReturnControllerViewModel_Factory(applicationProvider);
  }

  public static ExchangeReturnControllerViewModel newInstance(Application application) {
    return new ExchangeReturnControllerViewModel(application);
  }
}
