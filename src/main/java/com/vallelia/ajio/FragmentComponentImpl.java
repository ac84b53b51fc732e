/*
 * Serves as the per-fragment component in the Hilt tree, one level below ActivityComponentImpl. It
 * keeps the application, retained and activity components it was built with, plus a reference to
 * itself, and passes all four to builders for views inside fragments. View-model creation is not
 * handled here but forwarded to the activity component, so a fragment and its activity use the
 * same key set. Every fragment inject method has an empty body, so injecting any fragment through
 * this component sets nothing on it.
 */
package com.vallelia.ajio;

import com.vallelia.ajio.cart.CartFragment;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.fleek.fragment.FleekFragment;
import com.vallelia.ajio.home.category.revamp.CategoryFragment;
import com.vallelia.ajio.home.category.revamp.NewCMSCategoryFragment;
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment;
import com.vallelia.ajio.home.category.revamp.compose.fragment.LuxeCategoryFragment;
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment;
import com.vallelia.ajio.login.fragment.LoginFullCard;
import com.vallelia.ajio.login.fragment.LoginHalfCard;
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment;
import com.vallelia.ajio.login.fragment.LoginNewUserFragmentRevamp;
import com.vallelia.ajio.login.fragment.LoginOtpFragment;
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp;
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp;
import com.vallelia.ajio.login.fragment.LoginSetPasswordFragmentRevamp;
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.myaccount.order.dialogs.CCItemListDialogFragment;
import com.vallelia.ajio.myaccount.order.dialogs.CancelConfirmationDialog;
import com.vallelia.ajio.myaccount.order.dialogs.OrderErrorDialogFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.CancelConfirmationBottomSheet;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.revamp.NewExchangeReturnIteListControllerFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.EligibleReturnFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnAddressFragmentRevamp;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnStoreAddressFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExReturnTabAddressFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeConfirmedFragment;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeFragmentRevamp;
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeReturnIteListControllerFragment;
import com.vallelia.ajio.myaccount.order.fragment.DateRangeBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.fragment.FindPacketNumberBottomSheet;
import com.vallelia.ajio.myaccount.order.fragment.MarkDeliveredFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.myaccount.order.fragment.ProductViewBreakup;
import com.vallelia.ajio.myaccount.order.fragment.RefundBreakUpFragment;
import com.vallelia.ajio.myaccount.order.fragment.RefundDetailFragment;
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment;
import com.vallelia.ajio.myaccount.order.fragment.ReturnRequestCancelledFragment;
import com.vallelia.ajio.myaccount.order.fragment.SelfShipBottomSheetFragmentRevamp;
import com.vallelia.ajio.myaccount.order.imps.AjioCashTransferStatusFragment;
import com.vallelia.ajio.myaccount.order.imps.IFSCBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.imps.IFSCConfirmBottomSheetRevamp;
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment;
import com.vallelia.ajio.myaccount.order.imps.ImpsOtpFragment;
import com.vallelia.ajio.myaccount.order.imps.ImpsTransactionFragment;
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment;
import com.vallelia.ajio.myaccount.order.returns.fragment.ReturnFragmentRevamp;
import com.vallelia.ajio.myaccount.order.returns.images.AttachBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.revamp.CancelOdBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.revamp.ExchangeOdFailedFragment;
import com.vallelia.ajio.myaccount.order.revamp.MarkasDeliveredOdBottomSheetFragment;
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment;
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment;
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment;
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet;
import com.vallelia.ajio.pdprefresh.fragments.CustomerReviewsFragment;
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment;
import com.vallelia.ajio.plp.fragment.AjioProductListFragment;
import com.vallelia.ajio.plp.fragment.NewProductListFragment;
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet;
import com.vallelia.ajio.rto.ui.OrderRtoBottomSheet;
import com.vallelia.ajio.rto.ui.RtoBottomSheet;
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh;
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment;
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * {@link FragmentComponent} implementation.
 */
public final class FragmentComponentImpl extends AJIOApplication_HiltComponents.FragmentC {
    /**
     * Self-reference set by a field initializer before the constructor body runs. It is passed to
     * each view builder so a view component can reach the fragment level.
     */
    public final FragmentComponentImpl fragmentComponent = this;
    /**
     * Ancestor components, fixed at construction and shared with every view builder this component
     * creates. The constructor does not check them for null.
     */
    public final SingletonComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    /**
     * Receives its parents from FragmentComponentBuilderImpl.build. The Fragment collected by that
     * builder is not among the arguments, so no field here refers to a specific fragment.
     */
    public FragmentComponentImpl(SingletonComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                            ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }


    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns a new builder on each call, carrying all four components. A view component built
        // from it can therefore reach the fragment, activity, retained and application levels.
        return new ViewWithFragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegation means each call returns a fresh factory built by ActivityComponentImpl. That
        // factory has the same key set and a new view-model component builder made from the
        // application and retained components. A fragment and its activity therefore resolve Hilt
        // view models against one identical key list.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Like each inject method in this class, the body is empty. The argument is never read, a null
     * argument does not throw, and calling it twice changes nothing. The methods are ordered
     * alphabetically by parameter type, with uppercase sorting before lowercase, which puts
     * CCItemListDialogFragment before CancelConfirmationBottomSheet; the order has no effect on
     * behavior.
     */
    @Override
    public void injectAjioCashTransferStatusFragment(AjioCashTransferStatusFragment fragment) {

    }

    @Override
    public void injectAjioCategoryFragment(AjioCategoryFragment fragment) {

    }

    @Override
    public void injectAjioHomeFragment(AjioHomeFragment fragment) {

    }

    @Override
    public void injectAjioProductListFragment(AjioProductListFragment fragment) {

    }

    @Override
    public void injectAjioVideoPlayerFullScreenFragment(AjioVideoPlayerFullScreenFragment fragment) {

    }

    @Override
    public void injectAttachBottomSheetFragment(AttachBottomSheetFragment fragment) {

    }

    @Override
    public void injectCCItemListDialogFragment(CCItemListDialogFragment fragment) {

    }

    /**
     * The parameter is named sheet here and dialog in the next method. The name has no effect
     * because neither body reads it.
     */
    @Override
    public void injectCancelConfirmationBottomSheet(CancelConfirmationBottomSheet sheet) {

    }

    /**
     * CancelConfirmationDialog and CancelConfirmationBottomSheet come from different packages and
     * each gets its own method. Neither passes anything to the other through this component.
     */
    @Override
    public void injectCancelConfirmationDialog(CancelConfirmationDialog dialog) {

    }

    @Override
    public void injectCancelOdBottomSheetFragment(CancelOdBottomSheetFragment fragment) {

    }

    @Override
    public void injectCancelReasonFragment(CancelReasonFragment fragment) {

    }

    @Override
    public void injectCartFragment(CartFragment fragment) {

    }

    @Override
    public void injectCategoryFragment(CategoryFragment fragment) {

    }

    /**
     * CustomerPhotosBottomSheet, CustomerReviewsFragment and SortFilterRatingsFragment come from
     * the same pdprefresh package tree, yet each goes to a separate empty method, so none of them
     * shares state through this component.
     */
    @Override
    public void injectCustomerPhotosBottomSheet(CustomerPhotosBottomSheet sheet) {

    }

    @Override
    public void injectCustomerReviewsFragment(CustomerReviewsFragment fragment) {

    }

    @Override
    public void injectDateRangeBottomSheetFragment(DateRangeBottomSheetFragment fragment) {

    }

    @Override
    public void injectEditEmailBottomSheetFragment(EditEmailBottomSheetFragment fragment) {

    }

    @Override
    public void injectEligibleReturnFragment(EligibleReturnFragment fragment) {

    }

    @Override
    public void injectExReturnAddressFragmentRevamp(ExReturnAddressFragmentRevamp fragment) {

    }

    @Override
    public void injectExReturnStoreAddressFragment(ExReturnStoreAddressFragment fragment) {

    }

    @Override
    public void injectExReturnTabAddressFragment(ExReturnTabAddressFragment fragment) {

    }

    @Override
    public void injectExchangeConfirmedFragment(ExchangeConfirmedFragment fragment) {

    }

    @Override
    public void injectExchangeFragmentRevamp(ExchangeFragmentRevamp fragment) {

    }

    @Override
    public void injectExchangeOdFailedFragment(ExchangeOdFailedFragment fragment) {

    }

    /**
     * ExchangeReturnIteListControllerFragment and NewExchangeReturnIteListControllerFragment are
     * distinct types in different packages. A call binds by the argument's static type, so one can
     * be passed to the other's method only if it is a subtype of that class.
     */
    @Override
    public void injectExchangeReturnIteListControllerFragment(ExchangeReturnIteListControllerFragment fragment) {

    }

    @Override
    public void injectFindPacketNumberBottomSheet(FindPacketNumberBottomSheet sheet) {

    }

    @Override
    public void injectFleekFragment(FleekFragment fragment) {

    }

    @Override
    public void injectHomeRtoBottomSheet(HomeRtoBottomSheet sheet) {

    }

    @Override
    public void injectIFSCBottomSheetFragment(IFSCBottomSheetFragment fragment) {

    }

    /**
     * IFSCConfirmBottomSheetFragment and IFSCConfirmBottomSheetRevamp each have their own method.
     * The only visible difference is the parameter name, and neither body uses it.
     */
    @Override
    public void injectIFSCConfirmBottomSheetFragment(IFSCConfirmBottomSheetFragment fragment) {

    }

    @Override
    public void injectIFSCConfirmBottomSheetRevamp(IFSCConfirmBottomSheetRevamp sheet) {

    }

    @Override
    public void injectImpsAccountDetailsFragment(ImpsAccountDetailsFragment fragment) {

    }

    @Override
    public void injectImpsOtpFragment(ImpsOtpFragment fragment) {

    }

    @Override
    public void injectImpsTransactionFragment(ImpsTransactionFragment fragment) {

    }

    /**
     * LoginFullCard and LoginHalfCard take a parameter named card. Like the sheet and dialog
     * variants, it is accepted and ignored.
     */
    @Override
    public void injectLoginFullCard(LoginFullCard card) {

    }

    @Override
    public void injectLoginHalfCard(LoginHalfCard card) {

    }

    @Override
    public void injectLoginNewSignUpFragment(LoginNewSignUpFragment fragment) {

    }

    @Override
    public void injectLoginNewUserFragmentRevamp(LoginNewUserFragmentRevamp fragment) {

    }

    @Override
    public void injectLoginOtpFragment(LoginOtpFragment fragment) {

    }

    /**
     * LoginOtpFragment and LoginOtpFragmentRevamp are bound separately. Passing a
     * LoginOtpFragmentRevamp to injectLoginOtpFragment compiles only if it extends
     * LoginOtpFragment, and even then nothing happens.
     */
    @Override
    public void injectLoginOtpFragmentRevamp(LoginOtpFragmentRevamp fragment) {

    }

    @Override
    public void injectLoginPasswordFragmentRevamp(LoginPasswordFragmentRevamp fragment) {

    }

    @Override
    public void injectLoginSetPasswordFragmentRevamp(LoginSetPasswordFragmentRevamp fragment) {

    }

    @Override
    public void injectLoginSocialMobileNumberFragmentRevamp(LoginSocialMobileNumberFragmentRevamp fragment) {

    }

    @Override
    public void injectLuxeCategoryFragment(LuxeCategoryFragment fragment) {

    }

    @Override
    public void injectMarkDeliveredFragment(MarkDeliveredFragment fragment) {

    }

    /**
     * MarkDeliveredFragment and MarkasDeliveredOdBottomSheetFragment differ in both package and
     * name case. They sort next to each other only because uppercase D precedes lowercase a.
     */
    @Override
    public void injectMarkasDeliveredOdBottomSheetFragment(MarkasDeliveredOdBottomSheetFragment fragment) {

    }

    @Override
    public void injectNewCMSCategoryFragment(NewCMSCategoryFragment fragment) {

    }

    @Override
    public void injectNewCartListFragment(NewCartListFragment fragment) {

    }

    @Override
    public void injectNewExchangeReturnIteListControllerFragment(NewExchangeReturnIteListControllerFragment fragment) {

    }

    @Override
    public void injectNewProductDetailsFragment(NewProductDetailsFragment fragment) {

    }

    @Override
    public void injectNewProductListFragment(NewProductListFragment fragment) {

    }

    @Override
    public void injectOrderConfirmationFragment(OrderConfirmationFragment fragment) {

    }

    @Override
    public void injectOrderErrorDialogFragment(OrderErrorDialogFragment fragment) {

    }

    @Override
    public void injectOrderListFragment(OrderListFragment fragment) {

    }

    @Override
    public void injectOrderListItemDetailFragment(OrderListItemDetailFragment fragment) {

    }

    @Override
    public void injectOrderRtoBottomSheet(OrderRtoBottomSheet sheet) {

    }

    @Override
    public void injectProductCodeFragment(ProductCodeFragment fragment) {

    }

    @Override
    public void injectProductViewBreakup(ProductViewBreakup fragment) {

    }

    @Override
    public void injectRefundBreakUpFragment(RefundBreakUpFragment fragment) {

    }

    @Override
    public void injectRefundDetailFragment(RefundDetailFragment fragment) {

    }

    @Override
    public void injectReturnFragmentRevamp(ReturnFragmentRevamp fragment) {

    }

    @Override
    public void injectReturnOrderDetailsFragment(ReturnOrderDetailsFragment fragment) {

    }

    @Override
    public void injectReturnRequestCancelledFragment(ReturnRequestCancelledFragment fragment) {

    }

    @Override
    public void injectRtoBottomSheet(RtoBottomSheet sheet) {

    }

    @Override
    public void injectSearchFragmentRefresh(SearchFragmentRefresh fragment) {

    }

    @Override
    public void injectSelfShipBottomSheetFragmentRevamp(SelfShipBottomSheetFragmentRevamp fragment) {

    }

    @Override
    public void injectSortFilterRatingsFragment(SortFilterRatingsFragment fragment) {

    }

    @Override
    public void injectStoreLandingPageFragment(StoreLandingPageFragment fragment) {

    }

}
