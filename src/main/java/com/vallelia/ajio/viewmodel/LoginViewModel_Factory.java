/*
 * Builds LoginViewModel for Dagger: constructor arguments come from three providers, then the
 * queryCustomer field is filled from a fourth after construction. create wraps the providers;
 * newInstance only calls the constructor.
 */
package com.vallelia.ajio.viewmodel;

import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.referral.repo.ReferralRepo;
import com.vallelia.ajio.services.query.QueryCustomer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<ReferralRepo> referralRepoProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<QueryCustomer> queryCustomerProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ReferralRepo> referralRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<QueryCustomer> queryCustomerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.referralRepoProvider = referralRepoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.queryCustomerProvider = queryCustomerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks every provider once, so whether repositories and the disposable are shared
    // depends on their bindings' scopes.
    LoginViewModel instance = newInstance(loginRepositoryProvider.get(), referralRepoProvider.get(), compositeDisposableProvider.get());
    // Field injection runs after the constructor returns, so queryCustomer is still null while the
    // constructor runs.
    LoginViewModel_MembersInjector.injectQueryCustomer(instance, queryCustomerProvider.get());
    return instance;
  }

  /**
   * Holds the providers without calling them; nothing is built until get.
   */
  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ReferralRepo> referralRepoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<QueryCustomer> queryCustomerProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, referralRepoProvider, compositeDisposableProvider, queryCustomerProvider);
  }

  /**
   * Skips field injection; a caller using this directly must set queryCustomer itself, as get
   * does.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository, ReferralRepo referralRepo,
      CompositeDisposable compositeDisposable) {
    return new LoginViewModel(loginRepository, referralRepo, compositeDisposable);
  }
}
