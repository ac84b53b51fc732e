/*
 * Supplies the OrderListApi by calling the module's bindOrderListing method, with the module as
 * its only input.
 */
package com.vallelia.ajio.myaccount.order.di;

import com.vallelia.ajio.services.network.api.OrderListApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked Singleton for the component, yet this class stores nothing, so each direct get() reaches
 * the module once more.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostOrderNetworkModule_BindOrderListingFactory implements Factory<OrderListApi> {
  public final PostOrderNetworkModule module;

  public PostOrderNetworkModule_BindOrderListingFactory(PostOrderNetworkModule module) {
    this.module = module;
  }

  @Override
  public OrderListApi get() {
    return bindOrderListing(module);
  }

  public static PostOrderNetworkModule_BindOrderListingFactory create(PostOrderNetworkModule module) {
    return new PostOrderNetworkModule_BindOrderListingFactory(module);
  }

  public static OrderListApi bindOrderListing(PostOrderNetworkModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing the null
    // along.
    return Preconditions.checkNotNullFromProvides(instance.bindOrderListing());
  }
}
