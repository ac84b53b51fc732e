/*
 * Builds OrderDetailViewModel objects from four providers. The post-order repository goes into the
 * constructor, while RtbRepo, ReferralRepo and UserRepo are set afterwards as fields through
 * OrderDetailViewModel_MembersInjector. The constructor and create only store the providers, and
 * nothing is resolved until get runs. Each get asks every provider again, so the scope of those
 * bindings, not this class, decides whether repositories are shared between view models.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import com.vallelia.ajio.data.repo.RtbRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl;
import com.vallelia.ajio.referral.repo.ReferralRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  public final Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider;

  public final Provider<RtbRepo> rtbRepoProvider;

  public final Provider<ReferralRepo> referralRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public OrderDetailViewModel_Factory(
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<RtbRepo> rtbRepoProvider, Provider<ReferralRepo> referralRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.postOrderFunctionalRepoProvider = postOrderFunctionalRepoProvider;
    this.rtbRepoProvider = rtbRepoProvider;
    this.referralRepoProvider = referralRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Construction has to come first because field injection needs an existing object, so code in
    // the view model's constructor sees rtbRepo, referralRepo and userRepo not yet injected.
    OrderDetailViewModel instance = newInstance(postOrderFunctionalRepoProvider.get());
    // Fields are filled in the order rtbRepo, referralRepo, userRepo; if a provider throws, the
    // instance is dropped with the fields after it still unset.
    OrderDetailViewModel_MembersInjector.injectRtbRepo(instance, rtbRepoProvider.get());
    OrderDetailViewModel_MembersInjector.injectReferralRepo(instance, referralRepoProvider.get());
    OrderDetailViewModel_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    return instance;
  }

  public static OrderDetailViewModel_Factory create(
      Provider<PostOrderFunctionalRepoImpl> postOrderFunctionalRepoProvider,
      Provider<RtbRepo> rtbRepoProvider, Provider<ReferralRepo> referralRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new OrderDetailViewModel_Factory(postOrderFunctionalRepoProvider, rtbRepoProvider, referralRepoProvider, userRepoProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without providers; it
   * injects no fields, so the three repositories stay as the constructor left them.
   */
  public static OrderDetailViewModel newInstance(PostOrderFunctionalRepoImpl postOrderFunctionalRepo) {
    return new OrderDetailViewModel(postOrderFunctionalRepo);
  }
}
