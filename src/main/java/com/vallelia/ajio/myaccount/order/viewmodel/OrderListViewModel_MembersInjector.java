/*
 * Fills the single injected field, userRepo, of an OrderListViewModel that already exists.
 * injectMembers reads the stored provider once per call. The static injectUserRepo is the same
 * setter that OrderListViewModel_Factory.get calls after construction.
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
public final class OrderListViewModel_MembersInjector implements MembersInjector<OrderListViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public OrderListViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<OrderListViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new OrderListViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(OrderListViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  @InjectedFieldSignature("com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel.userRepo")
  public static void injectUserRepo(OrderListViewModel instance, UserRepo userRepo) {
    // Plain field write: a second call replaces the earlier repository, and null is stored without
    // a check.
    instance.userRepo = userRepo;
  }
}
