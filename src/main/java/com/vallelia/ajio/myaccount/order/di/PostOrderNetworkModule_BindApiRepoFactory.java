/*
 * Builds a PostOrderRepository on request: get() pulls an OrderDetailApi and an OrderListApi from
 * their providers and hands both, with the module instance, to the module's bindApiRepo method. No
 * instance is kept here, and the empty scope metadata means each get() call goes back to the
 * module.
 */
package com.vallelia.ajio.myaccount.order.di;

import com.vallelia.ajio.myaccount.order.repo.PostOrderRepository;
import com.vallelia.ajio.services.network.api.OrderDetailApi;
import com.vallelia.ajio.services.network.api.OrderListApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOrderNetworkModule_BindApiRepoFactory implements Factory<PostOrderRepository> {
  public final PostOrderNetworkModule module;

  public final Provider<OrderDetailApi> orderDetailApiProvider;

  public final Provider<OrderListApi> orderListApiProvider;

  public PostOrderNetworkModule_BindApiRepoFactory(PostOrderNetworkModule module,
      Provider<OrderDetailApi> orderDetailApiProvider,
      Provider<OrderListApi> orderListApiProvider) {
    this.module = module;
    this.orderDetailApiProvider = orderDetailApiProvider;
    this.orderListApiProvider = orderListApiProvider;
  }

  @Override
  public PostOrderRepository get() {
    // Both providers are resolved afresh on every call, detail API first, so whether the same API
    // objects are reused is decided by those providers, not by this class.
    return bindApiRepo(module, orderDetailApiProvider.get(), orderListApiProvider.get());
  }

  public static PostOrderNetworkModule_BindApiRepoFactory create(PostOrderNetworkModule module,
      Provider<OrderDetailApi> orderDetailApiProvider,
      Provider<OrderListApi> orderListApiProvider) {
    return new PostOrderNetworkModule_BindApiRepoFactory(module, orderDetailApiProvider, orderListApiProvider);
  }

  public static PostOrderRepository bindApiRepo(PostOrderNetworkModule instance,
      OrderDetailApi orderDetailApi, OrderListApi orderListApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.bindApiRepo(orderDetailApi, orderListApi));
  }
}
