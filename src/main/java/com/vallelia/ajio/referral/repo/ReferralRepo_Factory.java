/*
 * Dagger factory that builds a new ReferralRepo from a Context supplied through a Provider. The
 * Provider is read again on every get call, so each call makes a new repo with the Context current
 * at that moment. newInstance builds a repo from a Context passed in directly.
 */
package com.vallelia.ajio.referral.repo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralRepo_Factory implements Factory<ReferralRepo> {
  public final Provider<Context> contextProvider;

  public ReferralRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReferralRepo get() {
    // A new ReferralRepo on each call; this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static ReferralRepo_Factory create(Provider<Context> contextProvider) {
    return new ReferralRepo_Factory(contextProvider);
  }

  public static ReferralRepo newInstance(Context context) {
    return new ReferralRepo(context);
  }
}
