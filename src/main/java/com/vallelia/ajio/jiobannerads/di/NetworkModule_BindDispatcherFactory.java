/*
 * Supplies a CoroutineDispatcher for Dagger by calling the module's bindDispatcher. This factory
 * has no dependencies apart from the module instance, and get delegates to the static helper.
 */
package com.vallelia.ajio.jiobannerads.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_BindDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final NetworkModule module;

  public NetworkModule_BindDispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return bindDispatcher(module);
  }

  public static CoroutineDispatcher bindDispatcher(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the provides method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.bindDispatcher());
  }

  public static NetworkModule_BindDispatcherFactory create(NetworkModule module) {
    return new NetworkModule_BindDispatcherFactory(module);
  }
}
