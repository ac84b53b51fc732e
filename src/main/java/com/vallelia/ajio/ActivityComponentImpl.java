/*
 * Acts as the per-activity dependency component in a Hilt component tree, one level below an
 * application-level SingletonComponentImpl and an ActivityRetainedComponentImpl. It keeps
 * references to both parents and to itself, and passes all three to the builders it creates for
 * fragment and view components. For view models it supplies a set of view-model keys and a factory
 * that pairs those keys with a new ViewModelComponentBuilderImpl built from the two parents. Its
 * activity inject methods have empty bodies, so injecting an activity through this component sets
 * nothing on it.
 */
package com.vallelia.ajio;

import com.google.common.collect.ImmutableSet;
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.jiobannerads.BannerAdViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.login.activity.LoginActivityRevampNew;
import com.vallelia.ajio.login.activity.ResetPasswordActivity;
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeConfirmedActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnControllerActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnSelectionListActivity;
import com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity;
import com.vallelia.ajio.myaccount.order.returns.activity.ReturnInfoActivity;
import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.payment.activity.OrderConfirmationActivity;
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.rto.RtoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.search.data.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.vallelia.ajio.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class ActivityComponentImpl extends AJIOApplication_HiltComponents.ActivityC {
    /**
     * Self-reference handed to child builders. It is a field initializer, so it is set before the
     * constructor body runs and is never null inside any method.
     */
    public final ActivityComponentImpl activityComponent = this;
    /**
     * Both parent references are fixed at construction and shared with every child builder created
     * here. The constructor stores them without null checks.
     */
    public final SingletonComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a fresh builder on each call. That builder needs a Fragment set before build,
        // and the component it yields receives this activity component and both of its parents.
        return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached: each call creates a new key set and a new view-model component
        // builder. The view-model builder is given only the application and retained components,
        // not this activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Same construction as the builder inside getHiltInternalFactoryFactory, returned on its
        // own. Each call yields a separate builder instance.
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    @Override
    public Set<String> getViewModelKeys() {
        // Each KeyModule provide() call supplies one key string. DefaultViewModelFactories uses
        // this set to decide which view-model classes it creates through the Hilt view-model
        // component rather than the default factory, so a view model missing here is not built
        // through Hilt. ImmutableSet.of throws NullPointerException on a null element and keeps
        // one copy of any duplicate, so these 13 calls give at most 13 keys. Iteration follows the
        // listed order, which is alphabetical by view-model name but does not affect membership
        // checks.
        return ImmutableSet.<String>of(
                BannerAdViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                CCBundleViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                ExchangeReturnControllerViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                FleekViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                OrderListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                ReturnExchangeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                RtoViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),

                SharedFleekViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Returns a new builder on each call, carrying all three components, so a view component
        // built from it can reach the activity, retained and application levels.
        return new ViewComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Every activity inject method in this class has an empty body. The argument is never read, a
     * null argument does not throw, and repeated calls change nothing. The methods are ordered
     * alphabetically by parameter type, which has no effect on behavior.
     */
    @Override
    public void injectAjioHomeActivity(AjioHomeActivity activity) {

    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {

    }

    @Override
    public void injectBaseSplitActivity(BaseSplitActivity activity) {

    }

    @Override
    public void injectExReturnAddressActivity(ExReturnAddressActivity activity) {

    }

    @Override
    public void injectExchangeConfirmedActivity(ExchangeConfirmedActivity activity) {

    }

    @Override
    public void injectExchangeReturnControllerActivity(ExchangeReturnControllerActivity activity) {

    }

    @Override
    public void injectExchangeReturnTabActivity(ExchangeReturnTabActivity activity) {

    }

    @Override
    public void injectExchangeReturnVerifyActivity(ExchangeReturnVerifyActivity activity) {

    }

    @Override
    public void injectLoginActivityRevamp(LoginActivityRevamp activity) {

    }

    /**
     * LoginActivityRevamp and LoginActivityRevampNew each have their own method. A call binds by
     * the argument's static type, so one class can be passed to the other's method only if it is a
     * subtype of that class.
     */
    @Override
    public void injectLoginActivityRevampNew(LoginActivityRevampNew activity) {

    }

    @Override
    public void injectMarkDeliveredActivity(MarkDeliveredActivity activity) {

    }

    @Override
    public void injectNewExchangeReturnSelectionListActivity(
            NewExchangeReturnSelectionListActivity activity) {

    }

    @Override
    public void injectOrderConfirmationActivity(OrderConfirmationActivity activity) {

    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity activity) {

    }

    @Override
    public void injectReturnImpsActivity(ReturnImpsActivity activity) {

    }

    @Override
    public void injectReturnInfoActivity(ReturnInfoActivity activity) {

    }
}
