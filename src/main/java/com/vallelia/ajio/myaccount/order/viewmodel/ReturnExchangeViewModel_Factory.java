/*
 * Builds ReturnExchangeViewModel objects in two steps. The post-order repository goes through the
 * constructor, then userRepo is set by ReturnExchangeViewModel_MembersInjector. Both providers are
 * held from creation, and each get call requests values from them again.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnExchangeViewModel_Factory implements Factory<ReturnExchangeViewModel> {
  public final Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public ReturnExchangeViewModel_Factory(
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.postOrderFunctionalRepoProvider = postOrderFunctionalRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ReturnExchangeViewModel get() {
    // The constructor runs before userRepo is written, so it sees that field not yet injected.
    ReturnExchangeViewModel instance = newInstance(postOrderFunctionalRepoProvider.get());
    // Injection happens after the constructor returns; if userRepoProvider throws, the new
    // instance is dropped and never returned.
    ReturnExchangeViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    return instance;
  }

  public static ReturnExchangeViewModel_Factory create(
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new ReturnExchangeViewModel_Factory(postOrderFunctionalRepoProvider, userRepoProvider);
  }

  /**
   * Builds the view model without field injection; userRepo stays as the constructor left it
   * unless set afterwards.
   */
  public static ReturnExchangeViewModel newInstance(
      PostOrderFunctionalRepoImpl postOrderFunctionalRepo) {
    return new ReturnExchangeViewModel(postOrderFunctionalRepo);
  }
}
