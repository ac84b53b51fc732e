/*
 * Supplies the OrderDetailApi by calling the module's bindOrderDetails method, which needs nothing
 * but the module itself.
 */
package com.vallelia.ajio.myaccount.order.di;

import com.vallelia.ajio.services.network.api.OrderDetailApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata describes the binding to the component, but this factory holds no
 * instance of its own, and every get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostOrderNetworkModule_BindOrderDetailsFactory implements Factory<OrderDetailApi> {
  public final PostOrderNetworkModule module;

  public PostOrderNetworkModule_BindOrderDetailsFactory(PostOrderNetworkModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailApi get() {
    return bindOrderDetails(module);
  }

  public static PostOrderNetworkModule_BindOrderDetailsFactory create(PostOrderNetworkModule module) {
    return new PostOrderNetworkModule_BindOrderDetailsFactory(module);
  }

  public static OrderDetailApi bindOrderDetails(PostOrderNetworkModule instance) {
    // A null result from the module becomes a NullPointerException here rather than being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.bindOrderDetails());
  }
}
