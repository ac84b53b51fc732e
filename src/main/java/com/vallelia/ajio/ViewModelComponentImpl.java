/*
 * Per-view-model component that maps each view model's fully qualified class name to a provider
 * that creates it. The constructor calls initialize, which builds fourteen switching providers,
 * each given the singleton component, this component and an index. Thirteen are view-model
 * providers and are not cached here. The fourteenth, for the fleek API repository, is wrapped in
 * DoubleCheck, so all view models built through this component share one repository.
 * getHiltViewModelMap builds a new immutable map on each call from the same provider objects.
 */
package com.vallelia.ajio;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import unnamed.ViewModelSwitchingProvider;

public final class ViewModelComponentImpl extends AJIOApplication_HiltComponents.ViewModelC {
    /**
     * Kept so the switching providers can reach the application-wide API providers.
     */
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * These view-model provider fields are filled by initialize and stay null until it has run.
     */
    public ViewModelSwitchingProvider bannerAdViewModelProvider;

    public ViewModelSwitchingProvider baseViewModelProvider;

    public ViewModelSwitchingProvider cCBundleViewModelProvider;

    public ViewModelSwitchingProvider customerReviewViewModelProvider;

    public ViewModelSwitchingProvider exchangeReturnControllerViewModelProvider;

    /**
     * This is the only cached provider in this component, and it is not listed in the view-model
     * map.
     */
    public Provider fleekApiRepoProvider;

    public ViewModelSwitchingProvider fleekViewModelProvider;

    public ViewModelSwitchingProvider loginViewModelProvider;

    public ViewModelSwitchingProvider orderDetailViewModelProvider;

    public ViewModelSwitchingProvider orderListViewModelProvider;

    public ViewModelSwitchingProvider returnExchangeViewModelProvider;

    public ViewModelSwitchingProvider rtoViewModelProvider;

    public ViewModelSwitchingProvider searchViewModelProvider;

    public ViewModelSwitchingProvider sharedFleekViewModelProvider;

    /**
     * The activity-retained component is accepted but not stored.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();

    }

    // The index selects the binding each provider creates; index 6 is scoped to this component.
    private void initialize() {
      // Each of these providers is created without DoubleCheck, so this component does not cache
      // what they return.
      this.bannerAdViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 0);
      this.baseViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 1);
      this.cCBundleViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 2);
      this.customerReviewViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 3);
      this.exchangeReturnControllerViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 4);
      // Repeated get calls on this component return one repository, but a new
      // ViewModelComponentImpl creates its own.
      this.fleekApiRepoProvider = DoubleCheck.provider(new ViewModelSwitchingProvider(singletonComponentImpl, this, 6));
      // The field order and the index order differ here: this line uses 5 but comes after 6. The
      // index, not the position of the line, picks the binding.
      this.fleekViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 5);
      this.loginViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 7);
      this.orderDetailViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 8);
      this.orderListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 9);
      this.returnExchangeViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 10);
      this.rtoViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 11);
      this.searchViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 12);
      this.sharedFleekViewModelProvider = new ViewModelSwitchingProvider(singletonComponentImpl, this, 13);
    }

    /**
     * Each call returns a new map, but every value in it is one of the provider fields created in
     * initialize.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each key must exactly match the view model's class name, because a class that is not
      // listed gets null from get. The expected size of 13 equals the number of puts, and the
      // fleek repository provider is left out. Guava's build throws if two puts use the same key.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(13).put("com.vallelia.ajio.jiobannerads.BannerAdViewModel", ((Provider) bannerAdViewModelProvider)).put("com.vallelia.ajio.viewmodel.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel", ((Provider) cCBundleViewModelProvider)).put("com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel", ((Provider) customerReviewViewModelProvider)).put("com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel", ((Provider) exchangeReturnControllerViewModelProvider)).put("com.vallelia.ajio.fleek.viewmodel.FleekViewModel", ((Provider) fleekViewModelProvider)).put("com.vallelia.ajio.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel", ((Provider) orderDetailViewModelProvider)).put("com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel", ((Provider) orderListViewModelProvider)).put("com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel", ((Provider) returnExchangeViewModelProvider)).put("com.vallelia.ajio.rto.RtoViewModel", ((Provider) rtoViewModelProvider)).put("com.vallelia.ajio.search.data.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel", ((Provider) sharedFleekViewModelProvider)).build();
    }
}
