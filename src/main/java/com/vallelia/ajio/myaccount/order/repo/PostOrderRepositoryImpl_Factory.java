/*
 * Builds PostOrderRepositoryImpl objects for dependency injection from two providers, one for
 * OrderDetailApi and one for OrderListApi. create stores the providers, and each get call reads
 * one value from each provider and passes both to newInstance, which calls the repository
 * constructor directly. The factory keeps no repository of its own, so every get call builds a new
 * repository.
 */
package com.vallelia.ajio.myaccount.order.repo;

import com.vallelia.ajio.services.network.api.OrderDetailApi;
import com.vallelia.ajio.services.network.api.OrderListApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOrderRepositoryImpl_Factory implements Factory<PostOrderRepositoryImpl> {
  public final Provider<OrderDetailApi> orderDetailApiProvider;

  public final Provider<OrderListApi> orderListApiProvider;

  public PostOrderRepositoryImpl_Factory(Provider<OrderDetailApi> orderDetailApiProvider,
      Provider<OrderListApi> orderListApiProvider) {
    this.orderDetailApiProvider = orderDetailApiProvider;
    this.orderListApiProvider = orderListApiProvider;
  }

  @Override
  public PostOrderRepositoryImpl get() {
    // Arguments follow the constructor's order, detail api first and then list api; whether the
    // api objects are shared across calls depends on the providers.
    return newInstance(orderDetailApiProvider.get(), orderListApiProvider.get());
  }

  public static PostOrderRepositoryImpl_Factory create(
      javax.inject.Provider<OrderDetailApi> orderDetailApiProvider,
      javax.inject.Provider<OrderListApi> orderListApiProvider) {
    return new PostOrderRepositoryImpl_Factory(orderDetailApiProvider, orderListApiProvider);
  }

  public static PostOrderRepositoryImpl newInstance(OrderDetailApi orderDetailApi,
      OrderListApi orderListApi) {
    return new PostOrderRepositoryImpl(orderDetailApi, orderListApi);
  }
}
