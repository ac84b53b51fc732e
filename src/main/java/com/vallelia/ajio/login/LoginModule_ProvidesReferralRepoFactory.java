/*
 * Dagger factory for the ReferralRepo. get reads a Context from the provider and calls the static
 * providesReferralRepo, which forwards it to LoginModule.INSTANCE and throws if the module returns
 * null. create only wraps the provider in a new factory.
 */
package com.vallelia.ajio.login;

import android.content.Context;

import com.vallelia.ajio.referral.repo.ReferralRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoginModule_ProvidesReferralRepoFactory implements Factory<ReferralRepo> {
  /**
   * Supplies the application Context named in the qualifier metadata, and is queried again on each
   * get call.
   */
  public final Provider<Context> contextProvider;

  public LoginModule_ProvidesReferralRepoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReferralRepo get() {
    return providesReferralRepo(contextProvider.get());
  }

  public static LoginModule_ProvidesReferralRepoFactory create(Provider<Context> contextProvider) {
    return new LoginModule_ProvidesReferralRepoFactory(contextProvider);
  }

  public static ReferralRepo providesReferralRepo(Context context) {
    // A null from the module makes checkNotNullFromProvides throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.providesReferralRepo(context));
  }
}
