/*
 * Sets the single injected field, userRepo, on a ReturnExchangeViewModel that already exists.
 * injectMembers asks the stored provider for a value on each call.
 * ReturnExchangeViewModel_Factory.get reuses the static injectUserRepo right after construction.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import com.vallelia.ajio.data.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReturnExchangeViewModel_MembersInjector implements MembersInjector<ReturnExchangeViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public ReturnExchangeViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ReturnExchangeViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new ReturnExchangeViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(ReturnExchangeViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  @InjectedFieldSignature("com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel.userRepo")
  public static void injectUserRepo(ReturnExchangeViewModel instance, UserRepo userRepo) {
    // Direct field write: repeated calls overwrite the previous repository, and null passes
    // through unchecked.
    instance.userRepo = userRepo;
  }
}
