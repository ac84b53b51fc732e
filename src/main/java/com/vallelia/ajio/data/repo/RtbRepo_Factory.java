/*
 * Supplies RtbRepo objects for Dagger: create() wraps a Context provider, and each get() takes a
 * Context from it and passes it to newInstance(), which calls the constructor directly.
 */
package com.vallelia.ajio.data.repo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RtbRepo_Factory implements Factory<RtbRepo> {
  private final Provider<Context> contextProvider;

  public RtbRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so two calls return two separate RtbRepo objects.
   */
  @Override
  public RtbRepo get() {
    return newInstance(contextProvider.get());
  }

  public static RtbRepo_Factory create(Provider<Context> contextProvider) {
    return new RtbRepo_Factory(contextProvider);
  }

  public static RtbRepo newInstance(Context context) {
    return new RtbRepo(context);
  }
}
