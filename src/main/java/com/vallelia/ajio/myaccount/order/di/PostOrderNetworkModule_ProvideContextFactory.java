/*
 * Exposes a Context under the ApplicationContext qualifier by passing an incoming Context to the
 * module's provideContext method and returning what that method yields.
 */
package com.vallelia.ajio.myaccount.order.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PostOrderNetworkModule_ProvideContextFactory implements Factory<Context> {
  public final PostOrderNetworkModule module;

  public final Provider<Context> contextProvider;

  public PostOrderNetworkModule_ProvideContextFactory(PostOrderNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The incoming context is fetched on every get(), and with no scope each call runs through the
    // module again.
    return provideContext(module, contextProvider.get());
  }

  public static PostOrderNetworkModule_ProvideContextFactory create(PostOrderNetworkModule module,
      Provider<Context> contextProvider) {
    return new PostOrderNetworkModule_ProvideContextFactory(module, contextProvider);
  }

  public static Context provideContext(PostOrderNetworkModule instance, Context context) {
    // A null returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
