/*
 * Sets the three injected fields of an existing OrderDetailViewModel: rtbRepo, referralRepo and
 * userRepo. injectMembers pulls one value from each stored provider and passes it to the matching
 * static setter. OrderDetailViewModel_Factory.get calls those same setters directly after
 * construction. The setters write the fields directly, so the fields must stay reachable from this
 * package.
 */
package com.vallelia.ajio.myaccount.order.viewmodel;

import com.vallelia.ajio.data.repo.RtbRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.referral.repo.ReferralRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_MembersInjector implements MembersInjector<OrderDetailViewModel> {
  /**
   * Providers are held unresolved, and each is asked for a value on every injectMembers call.
   */
  public final Provider<RtbRepo> rtbRepoProvider;

  public final Provider<ReferralRepo> referralRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public OrderDetailViewModel_MembersInjector(Provider<RtbRepo> rtbRepoProvider,
      Provider<ReferralRepo> referralRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.rtbRepoProvider = rtbRepoProvider;
    this.referralRepoProvider = referralRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<OrderDetailViewModel> create(Provider<RtbRepo> rtbRepoProvider,
      Provider<ReferralRepo> referralRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new OrderDetailViewModel_MembersInjector(rtbRepoProvider, referralRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(OrderDetailViewModel instance) {
    injectRtbRepo(instance, rtbRepoProvider.get());
    injectReferralRepo(instance, referralRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * The annotation records which field this setter writes; the value, null included, is stored as
   * given with no check, and a second call replaces the first.
   */
  @InjectedFieldSignature("com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel.referralRepo")
  public static void injectReferralRepo(OrderDetailViewModel instance, ReferralRepo referralRepo) {
    instance.referralRepo = referralRepo;
  }

  /**
   * Plain write to the rtbRepo field of the given instance; nothing here checks for null.
   */
  @InjectedFieldSignature("com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel.rtbRepo")
  public static void injectRtbRepo(OrderDetailViewModel instance, RtbRepo rtbRepo) {
    instance.rtbRepo = rtbRepo;
  }

  /**
   * Plain write to the userRepo field; shared by injectMembers and
   * OrderDetailViewModel_Factory.get.
   */
  @InjectedFieldSignature("com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel.userRepo")
  public static void injectUserRepo(OrderDetailViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
