/*
 * Fills LoginViewModel's queryCustomer field, either through injectMembers with the held provider
 * or through the static setter that LoginViewModel_Factory calls after construction.
 */
package com.vallelia.ajio.viewmodel;

import com.vallelia.ajio.services.query.QueryCustomer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  public final Provider<QueryCustomer> queryCustomerProvider;

  public LoginViewModel_MembersInjector(Provider<QueryCustomer> queryCustomerProvider) {
    this.queryCustomerProvider = queryCustomerProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<QueryCustomer> queryCustomerProvider) {
    return new LoginViewModel_MembersInjector(queryCustomerProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Fetches a value from the provider on each call; whether it is a fresh instance depends on
    // its binding's scope.
    injectQueryCustomer(instance, queryCustomerProvider.get());
  }

  @InjectedFieldSignature("com.vallelia.ajio.viewmodel.LoginViewModel.queryCustomer")
  public static void injectQueryCustomer(LoginViewModel instance, QueryCustomer queryCustomer) {
    // A direct field write, so the field must stay non-private and visible within this package.
    instance.queryCustomer = queryCustomer;
  }
}
