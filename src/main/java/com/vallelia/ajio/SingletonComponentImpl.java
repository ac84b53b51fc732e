/*
 * This is the application-wide dependency component. The constructor stores seven module instances
 * and then calls initialize, which creates ten cached providers, one for each API or repository
 * binding. Each use-case accessor passes a module and a cached API instance to static factory
 * methods. This builds a new repository and a new use case on every call, while the API object
 * underneath is shared. The retained-component and service-component builders receive this
 * component, so child components can reach the same providers.
 */
package com.vallelia.ajio;

import com.google.common.collect.ImmutableSet;
import com.vallelia.ajio.fleek.di.FleekNetworkModule;
import com.vallelia.ajio.fleek.di.FleekNetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.fleek.di.FleekNetworkModule_BindCustomerReviewsUseCaseFactory;
import com.vallelia.ajio.fleek.domain.FleekUseCase;
import com.vallelia.ajio.jiobannerads.di.NetworkModule;
import com.vallelia.ajio.jiobannerads.di.NetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.jiobannerads.di.NetworkModule_BindBannerAdUseCaseFactory;
import com.vallelia.ajio.jiobannerads.domain.BannerAdUseCase;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule_BindPostOrderUseCasesFactory;
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule_BindCustomerReviewsUseCaseFactory;
import com.vallelia.ajio.pdprefresh.domain.ReviewRatingUseCase;
import com.vallelia.ajio.rto.di.RtoNetworkModule;
import com.vallelia.ajio.search.di.SearchNetworkModule;
import com.vallelia.ajio.search.di.SearchNetworkModule_BindApiRepoFactory;
import com.vallelia.ajio.search.di.SearchNetworkModule_BindSearchUseCasesFactory;
import com.vallelia.ajio.search.domain.SearchUseCases;
import com.vallelia.ajio.services.network.api.BannerAdsServiceApi;
import com.vallelia.ajio.services.network.api.CustomerReviewsApi;
import com.vallelia.ajio.services.network.api.FleekApi;
import com.vallelia.ajio.services.network.api.OrderDetailApi;
import com.vallelia.ajio.services.network.api.OrderListApi;
import com.vallelia.ajio.services.network.api.SearchApi;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import unnamed.SingletonSwitchingProvider;

public final class SingletonComponentImpl extends AJIOApplication_HiltComponents.SingletonC {
  /**
   * This reference to the component itself is handed to the switching providers and child
   * builders, so they can read this component's fields.
   */
  public final SingletonComponentImpl singletonComponentImpl = this;

  public final FleekNetworkModule fleekNetworkModule;

  public final NetworkModule networkModule;

  public final PDPNetworkModule pDPNetworkModule;

  public final SearchNetworkModule searchNetworkModule;

  public final ApplicationContextModule applicationContextModule;

  public final PostOrderNetworkModule postOrderNetworkModule;

  public final RtoNetworkModule rtoNetworkModule;

  /**
   * The provider fields are assigned once in initialize. They have the raw Provider type, so each
   * caller casts the result of get to the API type it expects.
   */
  public Provider fleekApiProvider;

  public Provider bannerAdsApiProvider;

  public Provider customerReviewsApiProvider;

  public Provider searchApiProvider;

  public Provider rtoApiProvider;

  public Provider productDetailApiProvider;

  public Provider fleekRepoProvider;

  public Provider orderDetailApiProvider;

  public Provider orderListApiProvider;

  public Provider trustApiProvider;

  /**
   * Every module argument is stored as given, and initialize runs only after all seven module
   * fields are set.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
      FleekNetworkModule fleekNetworkModuleParam, NetworkModule networkModuleParam,
      PDPNetworkModule pDPNetworkModuleParam, PostOrderNetworkModule postOrderNetworkModuleParam,
      RtoNetworkModule rtoNetworkModuleParam, SearchNetworkModule searchNetworkModuleParam) {
    this.fleekNetworkModule = fleekNetworkModuleParam;
    this.networkModule = networkModuleParam;
    this.pDPNetworkModule = pDPNetworkModuleParam;
    this.searchNetworkModule = searchNetworkModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.postOrderNetworkModule = postOrderNetworkModuleParam;
    this.rtoNetworkModule = rtoNetworkModuleParam;
    initialize();

  }

  // Each provider is a scoped singleton; the index selects the binding it creates.
  private void initialize() {
    // DoubleCheck.provider makes the first get create the instance and makes every later get
    // return that same instance, with locking for concurrent callers. Changing an index or
    // reordering these arguments swaps which binding a field hands out.
    this.fleekApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 0));
    this.bannerAdsApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 1));
    this.customerReviewsApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 2));
    this.searchApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 3));
    this.rtoApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 4));
    this.productDetailApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 5));
    this.fleekRepoProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 6));
    this.orderDetailApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 7));
    this.orderListApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 8));
    this.trustApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, 9));
  }

  /**
   * Builds the post-order repository from the two cached order APIs, then wraps that repository in
   * the post-order use-case binding. Each call gives a new repository and a new use case around
   * the same shared API instances.
   */
  public static PostOrderFunctionalRepoImpl providePostOrderFunctionalRepo(SingletonComponentImpl component) {
    return PostOrderNetworkModule_BindPostOrderUseCasesFactory.bindPostOrderUseCases(component.postOrderNetworkModule, PostOrderNetworkModule_BindApiRepoFactory.bindApiRepo(component.postOrderNetworkModule, (OrderDetailApi) component.orderDetailApiProvider.get(), (OrderListApi) component.orderListApiProvider.get()));
  }

  /**
   * The body is empty because there are no fields to inject into the application.
   */
  @Override
  public void injectAJIOApplication(AJIOApplication ajioApplication) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set, so no binding supplies a value for this flag.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder linked to this same singleton component.
    return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(singletonComponentImpl);
  }

  /**
   * Each call builds a fresh repository and use case, but the FleekApi comes from the cached
   * provider, so every instance shares one API object.
   */
  @Override
  public FleekUseCase fleekUseCase() {
    return FleekNetworkModule_BindCustomerReviewsUseCaseFactory.bindCustomerReviewsUseCase(fleekNetworkModule, FleekNetworkModule_BindApiRepoFactory.bindApiRepo(fleekNetworkModule, (FleekApi) fleekApiProvider.get()));
  }

  /**
   * This follows the same pattern for banner ads: a new repository and use case each time over the
   * single cached BannerAdsServiceApi.
   */
  @Override
  public BannerAdUseCase bannerAdUseCase() {
    return NetworkModule_BindBannerAdUseCaseFactory.bindBannerAdUseCase(networkModule, NetworkModule_BindApiRepoFactory.bindApiRepo(networkModule, (BannerAdsServiceApi) bannerAdsApiProvider.get()));
  }

  /**
   * This follows the same pattern with the cached CustomerReviewsApi.
   */
  @Override
  public ReviewRatingUseCase reviewRatingUseCase() {
    return PDPNetworkModule_BindCustomerReviewsUseCaseFactory.bindCustomerReviewsUseCase(pDPNetworkModule, PDPNetworkModule_BindApiRepoFactory.bindApiRepo(pDPNetworkModule, (CustomerReviewsApi) customerReviewsApiProvider.get()));
  }

  /**
   * This follows the same pattern with the cached SearchApi.
   */
  @Override
  public SearchUseCases searchUsecase() {
    return SearchNetworkModule_BindSearchUseCasesFactory.bindSearchUseCases(searchNetworkModule, SearchNetworkModule_BindApiRepoFactory.bindApiRepo(searchNetworkModule, (SearchApi) searchApiProvider.get()));
  }
}
