/*
 * Declares the Hilt component tree for the app. A singleton root has a service child and an
 * activity-retained child, and the activity-retained child parents both the activity and ViewModel
 * components. Below the activity sit the fragment and view components, and fragments parent their
 * own view component. Each nested abstract class gathers the injector interfaces of the Android
 * classes created at that level, so a class gets field injection only when its injector is listed
 * on the matching component. A child sees every binding of its ancestors but never the reverse,
 * and the small module interfaces at the end wire each child to its parent.
 */
package com.vallelia.ajio;

import com.vallelia.ajio.cart.CartFragment_GeneratedInjector;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment_GeneratedInjector;
import com.vallelia.ajio.fleek.di.FleekNetworkModule;
import com.vallelia.ajio.fleek.di.MediaPlayer3Module;
import com.vallelia.ajio.fleek.fragment.FleekFragment_GeneratedInjector;
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel_HiltModules;
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel_HiltModules;
import com.vallelia.ajio.home.AjioHomeActivity_GeneratedInjector;
import com.vallelia.ajio.home.category.revamp.CategoryFragment_GeneratedInjector;
import com.vallelia.ajio.home.category.revamp.NewCMSCategoryFragment_GeneratedInjector;
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment_GeneratedInjector;
import com.vallelia.ajio.home.category.revamp.compose.fragment.LuxeCategoryFragment_GeneratedInjector;
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment_GeneratedInjector;
import com.vallelia.ajio.jiobannerads.BannerAdViewModel_HiltModules;
import com.vallelia.ajio.jiobannerads.di.NetworkModule;
import com.vallelia.ajio.login.LoginModule;
import com.vallelia.ajio.login.activity.LoginActivityRevampNew_GeneratedInjector;
import com.vallelia.ajio.login.activity.LoginActivityRevamp_GeneratedInjector;
import com.vallelia.ajio.login.activity.ResetPasswordActivity_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginFullCard_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginHalfCard_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginNewUserFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginOtpFragment_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginSetPasswordFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.MarkDeliveredActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.di.PostOrderNetworkModule;
import com.vallelia.ajio.myaccount.order.dialogs.CCItemListDialogFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.dialogs.CancelConfirmationDialog_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.dialogs.OrderErrorDialogFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeConfirmedActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnControllerActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.CancelConfirmationBottomSheet_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnIteListControllerFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnSelectionListActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.EligibleReturnFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnStoreAddressFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnTabAddressFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeConfirmedFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeReturnIteListControllerFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.exchangereturn.viewmodel.ExchangeReturnControllerViewModel_HiltModules;
import com.vallelia.ajio.myaccount.order.fragment.DateRangeBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.FindPacketNumberBottomSheet_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.MarkDeliveredFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.ProductViewBreakup_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.RefundBreakUpFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.RefundDetailFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.ReturnRequestCancelledFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.fragment.SelfShipBottomSheetFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.AjioCashTransferStatusFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.IFSCBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.ImpsOtpFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.ImpsTransactionFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.returns.activity.ReturnInfoActivity_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.returns.images.AttachBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.revamp.CancelOdBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.revamp.ExchangeOdFailedFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.revamp.MarkasDeliveredOdBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel_HiltModules;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel_HiltModules;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel_HiltModules;
import com.vallelia.ajio.myaccount.order.viewmodel.ReturnExchangeViewModel_HiltModules;
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment_GeneratedInjector;
import com.vallelia.ajio.payment.activity.OrderConfirmationActivity_GeneratedInjector;
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment_GeneratedInjector;
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment_GeneratedInjector;
import com.vallelia.ajio.pdprefresh.di.PDPNetworkModule;
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet_GeneratedInjector;
import com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment_GeneratedInjector;
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment_GeneratedInjector;
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel_HiltModules;
import com.vallelia.ajio.plp.fragment.AjioProductListFragment_GeneratedInjector;
import com.vallelia.ajio.plp.fragment.NewProductListFragment_GeneratedInjector;
import com.vallelia.ajio.rto.RtoViewModel_HiltModules;
import com.vallelia.ajio.rto.di.RtoNetworkModule;
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet_GeneratedInjector;
import com.vallelia.ajio.rto.ui.OrderRtoBottomSheet_GeneratedInjector;
import com.vallelia.ajio.rto.ui.RtoBottomSheet_GeneratedInjector;
import com.vallelia.ajio.search.data.SearchViewModel_HiltModules;
import com.vallelia.ajio.search.di.SearchNetworkModule;
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh_GeneratedInjector;
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment_GeneratedInjector;
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment_GeneratedInjector;
import com.vallelia.ajio.view.BaseActivity_GeneratedInjector;
import com.vallelia.ajio.view.BaseSplitActivity_GeneratedInjector;
import com.vallelia.ajio.viewmodel.BaseViewModel_HiltModules;
import com.vallelia.ajio.viewmodel.LoginViewModel_HiltModules;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Pure holder for the component declarations; it has no state and is never instantiated, only its
 * nested types are read.
 */
public final class AJIOApplication_HiltComponents {
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * Built once per fragment instance as a child of ActivityC, through ActivityModule. A fragment
   * gets an inject method only if its injector interface appears in this implements list; one left
   * out cannot have its fields filled by Hilt. FragmentEntryPoint supplies the fragment's default
   * ViewModel factory. ViewWithFragmentComponentBuilderEntryPoint, backed by FragmentModule, lets
   * views created from the fragment build ViewWithFragmentC.
   */
  @Subcomponent(
    modules = FragmentModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements CartFragment_GeneratedInjector, NewCartListFragment_GeneratedInjector, FleekFragment_GeneratedInjector, CategoryFragment_GeneratedInjector, NewCMSCategoryFragment_GeneratedInjector, AjioCategoryFragment_GeneratedInjector, LuxeCategoryFragment_GeneratedInjector, AjioHomeFragment_GeneratedInjector, LoginFullCard_GeneratedInjector, LoginHalfCard_GeneratedInjector, LoginNewSignUpFragment_GeneratedInjector, LoginNewUserFragmentRevamp_GeneratedInjector, LoginOtpFragmentRevamp_GeneratedInjector, LoginOtpFragment_GeneratedInjector, LoginPasswordFragmentRevamp_GeneratedInjector, LoginSetPasswordFragmentRevamp_GeneratedInjector, LoginSocialMobileNumberFragmentRevamp_GeneratedInjector, CancelReasonFragment_GeneratedInjector, CCItemListDialogFragment_GeneratedInjector, CancelConfirmationDialog_GeneratedInjector, OrderErrorDialogFragment_GeneratedInjector, CancelConfirmationBottomSheet_GeneratedInjector, NewExchangeReturnIteListControllerFragment_GeneratedInjector, EligibleReturnFragment_GeneratedInjector, ExReturnAddressFragmentRevamp_GeneratedInjector, ExReturnStoreAddressFragment_GeneratedInjector, ExReturnTabAddressFragment_GeneratedInjector, ExchangeConfirmedFragment_GeneratedInjector, ExchangeFragmentRevamp_GeneratedInjector, ExchangeReturnIteListControllerFragment_GeneratedInjector, DateRangeBottomSheetFragment_GeneratedInjector, FindPacketNumberBottomSheet_GeneratedInjector, MarkDeliveredFragment_GeneratedInjector, OrderListFragment_GeneratedInjector, OrderListItemDetailFragment_GeneratedInjector, ProductViewBreakup_GeneratedInjector, RefundBreakUpFragment_GeneratedInjector, RefundDetailFragment_GeneratedInjector, ReturnOrderDetailsFragment_GeneratedInjector, ReturnRequestCancelledFragment_GeneratedInjector, SelfShipBottomSheetFragmentRevamp_GeneratedInjector, AjioCashTransferStatusFragment_GeneratedInjector, IFSCBottomSheetFragment_GeneratedInjector, IFSCConfirmBottomSheetFragment_GeneratedInjector, IFSCConfirmBottomSheetRevamp_GeneratedInjector, ImpsAccountDetailsFragment_GeneratedInjector, ImpsOtpFragment_GeneratedInjector, ImpsTransactionFragment_GeneratedInjector, ProductCodeFragment_GeneratedInjector, ReturnFragmentRevamp_GeneratedInjector, AttachBottomSheetFragment_GeneratedInjector, CancelOdBottomSheetFragment_GeneratedInjector, ExchangeOdFailedFragment_GeneratedInjector, MarkasDeliveredOdBottomSheetFragment_GeneratedInjector, EditEmailBottomSheetFragment_GeneratedInjector, OrderConfirmationFragment_GeneratedInjector, SortFilterRatingsFragment_GeneratedInjector, CustomerPhotosBottomSheet_GeneratedInjector, CustomerReviewsFragment_GeneratedInjector, NewProductDetailsFragment_GeneratedInjector, AjioProductListFragment_GeneratedInjector, NewProductListFragment_GeneratedInjector, HomeRtoBottomSheet_GeneratedInjector, OrderRtoBottomSheet_GeneratedInjector, RtoBottomSheet_GeneratedInjector, SearchFragmentRefresh_GeneratedInjector, StoreLandingPageFragment_GeneratedInjector, AjioVideoPlayerFullScreenFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Built for each Hilt ViewModel as a child of ActivityRetainedC, so ViewModels may depend on
   * retained and singleton bindings but not on activity or fragment ones. Each BindsModule adds
   * one ViewModel's provider to the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. Its partner KeyModule lives in ActivityRetainedC, and both
   * halves must be present for the Hilt factory to create that ViewModel. MediaPlayer3Module
   * bindings are visible only inside this component.
   */
  @Subcomponent(
    modules = {
        BannerAdViewModel_HiltModules.BindsModule.class,
        BaseViewModel_HiltModules.BindsModule.class,
        CCBundleViewModel_HiltModules.BindsModule.class,
        CustomerReviewViewModel_HiltModules.BindsModule.class,
        ExchangeReturnControllerViewModel_HiltModules.BindsModule.class,
        FleekViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        LoginViewModel_HiltModules.BindsModule.class,
        MediaPlayer3Module.class,
        OrderDetailViewModel_HiltModules.BindsModule.class,
        OrderListViewModel_HiltModules.BindsModule.class,
        ReturnExchangeViewModel_HiltModules.BindsModule.class,
        RtoViewModel_HiltModules.BindsModule.class,
        SearchViewModel_HiltModules.BindsModule.class,
        SharedFleekViewModel_HiltModules.BindsModule.class
    }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  @Subcomponent(
    modules = {
        ActivityModule.class,
        ActivityBindingsModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
  )
  @ActivityScoped
  public static abstract class ActivityC implements AjioHomeActivity_GeneratedInjector, LoginActivityRevampNew_GeneratedInjector, LoginActivityRevamp_GeneratedInjector, ResetPasswordActivity_GeneratedInjector, MarkDeliveredActivity_GeneratedInjector, ExReturnAddressActivity_GeneratedInjector, ExchangeConfirmedActivity_GeneratedInjector, ExchangeReturnControllerActivity_GeneratedInjector, ExchangeReturnTabActivity_GeneratedInjector, ExchangeReturnVerifyActivity_GeneratedInjector, NewExchangeReturnSelectionListActivity_GeneratedInjector, ReturnImpsActivity_GeneratedInjector, ReturnInfoActivity_GeneratedInjector, OrderConfirmationActivity_GeneratedInjector, BaseActivity_GeneratedInjector, BaseSplitActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The builder is supplied by the parent ActivityRetainedC, so ViewModels created through it
    // are tied to the retained component rather than to this activity instance and survive its
    // recreation.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Holds the class names contributed by every KeyModule in ActivityRetainedC. The factory
    // checks a requested ViewModel class against this set to decide whether Hilt builds it or the
    // default factory does.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set getViewModelKeys();
  }

  @Subcomponent(
    modules = {
        ActivityRetainedModule.class,
        ActivityRetainedBindingsModule.class,
        BannerAdViewModel_HiltModules.KeyModule.class,
        BaseViewModel_HiltModules.KeyModule.class,
        CCBundleViewModel_HiltModules.KeyModule.class,
        CustomerReviewViewModel_HiltModules.KeyModule.class,
        ExchangeReturnControllerViewModel_HiltModules.KeyModule.class,
        FleekViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        LoginViewModel_HiltModules.KeyModule.class,
        OrderDetailViewModel_HiltModules.KeyModule.class,
        OrderListViewModel_HiltModules.KeyModule.class,
        ReturnExchangeViewModel_HiltModules.KeyModule.class,
        RtoViewModel_HiltModules.KeyModule.class,
        SearchViewModel_HiltModules.KeyModule.class,
        SharedFleekViewModel_HiltModules.KeyModule.class
    }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Component for Android services, a direct child of SingletonC via SingletonBindingsModule. No
   * service injector is listed, so it carries only the interfaces Hilt requires of it.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  @Component(
    modules = {
        SingletonModule.class,
        SingletonBindingsModule.class,
        ApplicationContextModule.class,
        FleekNetworkModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        LoginModule.class,
        NetworkModule.class,
        PDPNetworkModule.class,
        PostOrderNetworkModule.class,
        RtoNetworkModule.class,
        SearchNetworkModule.class
    }
  )
  @Singleton
  public static abstract class SingletonC implements AJIOApplication_GeneratedInjector, FleekNetworkModule.FleekContentProviderEntryPoint, NetworkModule.ExampleContentProviderEntryPoint, PDPNetworkModule.PDPReviewsContentProviderEntryPoint, SearchNetworkModule.SearchContentProviderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  // The modules that install each child component under its parent (Hilt's builder modules); the
  // generated graph in DaggerAJIOApplication_HiltComponents_SingletonC builds the children itself.
  @Module(subcomponents = ViewWithFragmentC.class)
  interface FragmentModule {
  }

  /**
   * Makes FragmentC a child of ActivityC; without it ActivityC could not build FragmentC, and no
   * fragment injector would be reachable.
   */
  @Module(subcomponents = FragmentC.class)
  interface ActivityModule {
  }

  /**
   * Makes ViewC a child of ActivityC, beside FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  interface ActivityBindingsModule {
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so each activity component draws on
   * retained-level bindings.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityRetainedModule {
  }

  /**
   * Installs ViewModelC under ActivityRetainedC rather than ActivityC, which keeps activity-scoped
   * bindings out of ViewModels.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ActivityRetainedBindingsModule {
  }

  /**
   * Makes ActivityRetainedC a child of the root SingletonC.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface SingletonModule {
  }

  /**
   * Makes ServiceC a child of the root, a sibling of ActivityRetainedC.
   */
  @Module(subcomponents = ServiceC.class)
  interface SingletonBindingsModule {
  }
}
