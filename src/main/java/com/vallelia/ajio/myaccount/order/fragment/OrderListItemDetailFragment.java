/*
 * Shows the details of one order and handles every action taken on it: help, returns and
 * exchanges, cancelling, marking as delivered, invoices, refunds, ratings and retrying payment.
 * onAttach binds the two host listeners, onCreate reads the arguments and creates the view models,
 * and onActivityCreated attaches the order-detail observers before getOrderDetails starts the
 * first load. Row clicks reach the On... callbacks, which show bottom sheets, start activities or
 * pass coded bundles to the host. Results come back through onActivityResult and may reload the
 * order. refreshOrderList and refreshOnResume carry the need to reload across back navigation,
 * event-bus messages and onResume.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.gson.Gson;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp;
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer;
import com.vallelia.ajio.cart.cartlist.fragment.ConvenienceFeeInfoBottomSheet;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.customviews.widgets.RatingWidgetClickListener;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.listener.EvenBusUtility;
import com.vallelia.ajio.listener.onFragmentBackClickListener;
import com.vallelia.ajio.myaccount.ajiocash.WalletToBankTransferGAUtils;
import com.vallelia.ajio.myaccount.order.OnInvoiceListener;
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener;
import com.vallelia.ajio.myaccount.order.OrderDetailsRefreshInterface;
import com.vallelia.ajio.myaccount.order.ProductSelectedListener;
import com.vallelia.ajio.myaccount.order.ccbundledata.CcItemListData;
import com.vallelia.ajio.myaccount.order.data.CancelExtras;
import com.vallelia.ajio.myaccount.order.dialogs.CCItemListDialogFragment;
import com.vallelia.ajio.myaccount.order.dialogs.OrderCancelDialogListener;
import com.vallelia.ajio.myaccount.order.dialogs.OrderErrorDialogListener;
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnVerifyActivity;
import com.vallelia.ajio.myaccount.order.imps.ReturnImpsActivity;
import com.vallelia.ajio.myaccount.order.revamp.CancelOdBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.revamp.ExchangeOdFailedFragment;
import com.vallelia.ajio.myaccount.order.revamp.MarkasDeliveredOdBottomSheetFragment;
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData;
import com.vallelia.ajio.myaccount.order.util.RefundDetailUIDelegate;
import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel;
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel;
import com.vallelia.ajio.payment.view.PaymentActivity;
import com.vallelia.ajio.permission.Permission;
import com.vallelia.ajio.permission.PermissionManager;
import com.vallelia.ajio.permission.PermissionTrigger;
import com.vallelia.ajio.ratings.constants.ModeType;
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment;
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.Consignment;
import com.vallelia.ajio.services.data.Order.ExchangeRequestFailed;
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.ReturnRequest;
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp;
import com.vallelia.ajio.services.data.ratings.RatingsModel;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ConfigUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DialogUtil;
import com.vallelia.ajio.utility.SizeUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.MyAcountFragmentsListener;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.BaseHiltFragment;
import unnamed.BottomSheetShowListener2;
import unnamed.ClickDispatcher3;
import unnamed.DialogDismissClickListener3;
import unnamed.FragmentHolder;
import unnamed.MiscUtils;
import unnamed.OrderDetailsObserver;

/**
 * The host activity must implement both OnFragmentInteractionListener and
 * MyAcountFragmentsListener, or onAttach throws. Loaded order data reaches this screen through
 * observers that the view models feed, not through direct return values.
 */
@AndroidEntryPoint
public class OrderListItemDetailFragment extends BaseHiltFragment implements FragmentTitlesInterface, OrderDetailsRefreshInterface, ProductSelectedListener, View.OnClickListener, DynamicFeatureCallbacks,
        OnOrderDetailClickListener, OnInvoiceListener, OrderErrorDialogListener, OrderCancelDialogListener, onFragmentBackClickListener, RatingWidgetClickListener {


    /**
     * Bundle key under which onSureClicked passes the JSON of the cart entry being cancelled.
     */
    public static final String                         BUNDLE_CART_ORDER_STRING                                   = "BUNDLE_CART_ORDER_STRING";
    /**
     * Set in onCreate only when the arguments hold "clicked_item_code", which only the newInstance
     * overload taking a fragmentCode writes, and only for a non-empty code.
     */
    public               String                         clickedItemCode;
    /**
     * Taken from the "order_code" argument and replaced by onViewExchangeOrderClick; refreshes,
     * invoice download and return-detail navigation all use the current value.
     */
    public               String                         orderCode;
    public static final String                         ORDER_CODE                 = "order_code";
    public static        String                         SELECTED_PRODUCT_CODE_KEY  = "SELECTED_PRODUCT_CODE_KEY";
    public static final String                         TAG                        = "OrderListItemDetailFragment";
    /**
     * The order on screen. launchFeature, onNeedHelpClick, onDownloadInvoiceClick and the help and
     * info clicks check it for null, but most other handlers use it directly.
     */
    public               CartOrder                      cartOrder;
    /**
     * Created in onViewCreated; onViewDetailsClick and onDeliveryAddressClick do nothing while it
     * is null.
     */
    public               LinearLayoutManager            layoutManager;
    public final         NewCustomEventsRevamp          customEvents               = AnalyticsManager.getInstance().getNewCustomEventsRevamp();
    /**
     * Both previous-screen values are read once, when the fragment object is built. Every event
     * this instance sends keeps them, even after onStop records new previous-screen data.
     */
    public final         String                         prevScreen                 = AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().getPrevScreen();
    public final         String                         prevScreenType             = AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().getPrevScreenType();
    /**
     * Scoped to the activity rather than this fragment, so any fragment in the same activity that
     * asks the provider for this class gets the same instance and the item list stored by
     * launchFeature.
     */
    public CCBundleViewModel   ccBundleViewModel   = null;
    public               Toolbar                        toolbar;
    public               TextView                       helpLabel;
    public               TextView                       infoLabel;
    public               AjioButton                     retryButton;
    /**
     * Set in onAttach and again lazily in launchFeature; used as the Context for intents and the
     * layout manager.
     */
    public               FragmentActivity               activity;
    /**
     * Remembered by downloadInvoice(String) so the no-argument downloadInvoice can be called again
     * with the last invoice.
     */
    public               String                         invoiceCode                = "";
    /**
     * Filled by onReturnExchange or by a request-22 result, together with shipmentNumber, before
     * return details load.
     */
    public               Consignment                    selectedConsignment        = null;
    public               String                         shipmentNumber             = "";
    /**
     * Set by markAsDelivered; -1 means no consignment has been chosen yet.
     */
    public               int                            selectedConsignmentIndex   = -1;
    /**
     * From the "CLEAR_STACK" argument; decides how onContinueShoppingClick leaves the screen.
     */
    public               boolean                        clearStack;
    /**
     * The host activity cast in onAttach; onDetach clears it, so handlers that run after detach
     * would find it null.
     */
    public               OnFragmentInteractionListener  fragmentListener;
    public               RecyclerView                   recyclerView;
    /**
     * Always set once onAttach has returned, because onAttach throws when the context does not
     * implement the interface.
     */
    public               MyAcountFragmentsListener      accountListener;
    public               View                           contentView;
    public               CollapsingToolbarLayout        collapsingToolbar;
    /**
     * Base product id of the item last opened for rating, set by onRate and onEditRate.
     */
    public               String                         ratingProductId;
    public               RatingViewModel                ratingViewModel;
    public               CompositeDisposable            disposables;
    /**
     * Only ever set to true here. hasBackButton and onBackClick pass it to the host so the order
     * list can reload after changes made on this screen.
     */
    public               boolean                        refreshOrderList           = false;
    public               boolean                        isFromNewReturnFlow;
    public               View                           shimmerView;
    public               MarkDeliveredFragment              markDeliveredFragment;


    public OrderDetailViewModel orderDetailViewModel;
    /**
     * Read only for its size, which decides how far the view-details and delivery-address clicks
     * scroll.
     */
    public ArrayList            items;
    /**
     * Set by an event-bus message and cleared in onResume, which reloads the order once.
     */
    public boolean refreshOnResume;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Read once from remote config when the fragment object is created.
     */
    public final boolean enableDelayTrackbar = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enableConfirmedOrdersDelayTrackbar");
    public ReturnOrderItemDetails returnItemDetails;

    //PERMISSION MANAGER
    public final PermissionManager permissionManager = PermissionManager.Companion.from(this).init().request(Permission.Notification.INSTANCE).rationaleTrigger(PermissionTrigger.RATINGS);

    /**
     * Marks the order list for reload on exit, then fetches this order again. Results 24 and the
     * verify screen's result both come through here.
     */
    @Override
    public void refreshProductsOfOrder() {
        refreshOrderList = true;
        getOrderDetails(orderCode);
    }


    /**
     * The three progress methods pass through to the host when it is a BaseSplitActivity and do
     * nothing otherwise.
     */
    @Override
    public void initProgress() {
        if (getActivity() instanceof BaseSplitActivity) {
            ((BaseSplitActivity) getActivity()).initProgress();
        }
    }

    @Override
    public void showProgress(@Nullable String message) {
        if (getActivity() instanceof BaseSplitActivity) {
            ((BaseSplitActivity) getActivity()).showProgress(message);
        }
    }

    @Override
    public void dismissProgress() {
        if (getActivity() instanceof BaseSplitActivity) {
            ((BaseSplitActivity) getActivity()).dismissProgress();
        }
    }

    public HashMap pendingParams = null;
    /**
     * Holds the pending delayed rating sheet, so a new onRate call or onDestroy can cancel it.
     */
    public Timer   ratingTimer   = null;

    /**
     * Called once the customer-care feature module is ready. Params holding "SELECTED_ENTRY_NO" go
     * straight to the customer-care activity. Without it, an order with exactly one entry sends
     * that entry's number, and an order with more than one entry opens a picker whose choice
     * returns as request 25. An order with no entries, null params, a null order or a detached
     * fragment does nothing.
     */
    @Override
    public void launchFeature(@NonNull String featureName, @Nullable Bundle params) {
        // Falls back to the current activity when this callback arrives before onAttach has filled
        // the field.
        if (activity == null) {
            activity = getActivity();
        }
        if (params != null && cartOrder != null && isAdded()) {
            if (params.containsKey("SELECTED_ENTRY_NO")) {
                // The activity class is looked up by its name rather than referenced directly; the
                // caller's params are reused and extended.
                Intent ccIntent = new Intent(activity, UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity"));
                params.putBoolean("FROM_ORDER_DETAIL", true);
                params.putString("CART_ORDER_ID", cartOrder.getCode());
                params.putInt("CC_FRAGMENT_TYPE", 108);
                ccIntent.putExtras(params);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of that activity on the
                // task's stack is brought forward and the activities above it are closed.
                ccIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 24: an OK result reloads the order through refreshProductsOfOrder.
                startActivityForResult(ccIntent, 24);
            } else {
                if (cartOrder != null) {
                    // Example: an order with one entry numbered 0 opens customer care with
                    // SELECTED_ENTRY_NO 0 and needs no picker.
                    if (cartOrder.getEntries().size() == 1) {
                        Intent ccIntent = new Intent(activity, UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity"));
                        Bundle bundle = new Bundle();
                        bundle.putString("CART_ORDER_ID", cartOrder.getCode());
                        bundle.putInt("CC_FRAGMENT_TYPE", 108);
                        bundle.putInt("SELECTED_ENTRY_NO", cartOrder.getEntries().get(0).getEntryNumber());
                        bundle.putBoolean("FROM_ORDER_DETAIL", true);
                        ccIntent.putExtras(bundle);
                        ccIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(ccIntent, 24);
                    } else if (cartOrder.getEntries().size() > 1) {

                        CcItemListData ccItemListData = new CcItemListData(cartOrder);
                        // The picker reads the order's items from the shared activity-scoped view
                        // model instead of its own arguments.
                        ccBundleViewModel.setCcItemListData(ccItemListData);
                        CCItemListDialogFragment ccItemListFragment = CCItemListDialogFragment.Companion.newInstance();
                        // Request code 25 sends the picker's chosen entry back to
                        // onActivityResult, which reloads the module with it.
                        ccItemListFragment.setTargetFragment(this, 25);
                        if (activity instanceof AjioHomeActivity) {
                            final Fragment parentFragment = ((AjioHomeActivity) activity).getParentFragment();
                            // The picker appears only when the home activity's parent fragment is
                            // still live and the activity is neither finishing nor destroyed;
                            // otherwise the tap does nothing.
                            if (parentFragment != null && !parentFragment.isRemoving() && !activity.isFinishing() && !activity.isDestroyed()) {
                                ccItemListFragment.show(parentFragment.getChildFragmentManager(), "CCItemListDialogFragment");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the consignment and asks the view model to check its invoice number; the answer
     * arrives through the invoice-check observer set up in onActivityCreated. consignIndex must be
     * a valid position in the order's consignment list.
     */
    public void markAsDelivered(int consignIndex, String invoiceNumber) {
        selectedConsignmentIndex = consignIndex;
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Mark_Deli_OK_Click", "Mark_Deli_OK_Click", "Mark_Deli");
        String consignCode = cartOrder.getConsignmentsData().get(consignIndex).getCode();
        // When the order code, consignment code or invoice number is empty, only the tap event and
        // the chosen index are recorded.
        if (!TextUtils.isEmpty(orderCode) && !TextUtils.isEmpty(consignCode) && !TextUtils.isEmpty(invoiceNumber)) {
            orderDetailViewModel.invoiceCheck(orderCode, consignCode, invoiceNumber);
        }
    }

    @Override
    public Boolean hasBackButton() {
        // Passes the refresh flag to the host before the screen is left.
        accountListener.setRefreshOrderList(refreshOrderList);
        return false;
    }

    @Override
    public boolean onBackClick() {
        // Same hand-off as hasBackButton; returning false leaves the back press to the caller.
        accountListener.setRefreshOrderList(refreshOrderList);
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getAjioTitle() {
        return "Order Details";
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    /**
     * Sends the product code to the host with interaction code 923; toPDP uses the same path.
     */
    @Override
    public void onProductItemClicked(String productCode) {
        Bundle bundle = MiscUtils.createStringBundle("PRODUCT_CODE", productCode);
        fragmentListener.onFragmentInteraction("OrderListItemDetailFragment", 923, bundle);
    }

    /**
     * The keys written here are the ones onCreate reads back; "isFromNewReturnFlow" is stored
     * explicitly.
     */
    public static OrderListItemDetailFragment newInstance(String orderCode, boolean scrollToBottom, boolean closeFunnel, boolean isFromNewReturnFlow) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        Bundle args = new Bundle();
        args.putString("order_code", orderCode);
        args.putBoolean("SCROLL_TO_BOTTOM", scrollToBottom);
        args.putBoolean("CLEAR_STACK", closeFunnel);
        args.putBoolean("isFromNewReturnFlow", isFromNewReturnFlow);
        fragment.setArguments(args);
        return fragment;
    }

    /** Not from the new return flow. */
    public static OrderListItemDetailFragment newInstance(String orderCode, boolean scrollToBottom, boolean closeFunnel) {
        return newInstance(orderCode, scrollToBottom, closeFunnel, false);
    }

    /**
     * This overload never writes "isFromNewReturnFlow", so onCreate takes its false branch, and
     * "clicked_item_code" is written only for a non-empty fragmentCode.
     */
    public static OrderListItemDetailFragment newInstance(String orderCode, String fragmentCode, boolean scrollToBottom, boolean closeFunnel) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        Bundle args = MiscUtils.createStringBundle("order_code", orderCode);
        if (!TextUtils.isEmpty(fragmentCode)) {
            args.putString("clicked_item_code", fragmentCode);
        }
        args.putBoolean("SCROLL_TO_BOTTOM", scrollToBottom);
        args.putBoolean("CLEAR_STACK", closeFunnel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments, then creates the view models: rating and order detail are scoped to
     * this fragment, the customer-care bundle to the activity. It also registers on the event bus,
     * and onDestroy undoes that registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("clicked_item_code")) {
                clickedItemCode = getArguments().getString("clicked_item_code");
            }
            // May be null when the argument is missing; getOrderDetails then returns without
            // loading.
            orderCode = getArguments().getString(ORDER_CODE);
            clearStack = getArguments().getBoolean("CLEAR_STACK");
            // Defaults to false when the key is absent, as with the fragmentCode overload of
            // newInstance.
            if (getArguments().containsKey("isFromNewReturnFlow")) {
                isFromNewReturnFlow = getArguments().getBoolean("isFromNewReturnFlow", false);
            } else {
                isFromNewReturnFlow = false;
            }
        }

        ratingViewModel = new ViewModelProvider(this).get(RatingViewModel.class);

        ccBundleViewModel = new ViewModelProvider(requireActivity()).get(CCBundleViewModel.class);
        orderDetailViewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
        disposables = new CompositeDisposable();
        EvenBusUtility.getInstance().register(this);

        // These two observers use the fragment itself as lifecycle owner, so they stay active
        // across view recreation until onDestroy.
        ratingViewModel.isRatingUpdated().observe(this, new OrderDetailsObserver(this, 0));
        ratingViewModel.isSubRatingUpdated().observe(this, new OrderDetailsObserver(this, 1));

    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in contentView.
        contentView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        return contentView;
    }

    /**
     * Hides the host's toolbar and tab layout, because this screen draws its own collapsing
     * toolbar; changeToolbarColor repeats this. Help, info and retry clicks all go to onClick.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountListener.hideToolbarLayout();
        accountListener.showTabLayout(false);
        collapsingToolbar = view.findViewById(R.id.fragment_od_collapse_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.header_plp);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expanded_toolbar_title);
        // Sets only the expanded title's start margin to 16dp and keeps the layout's top, end and
        // bottom margins.
        collapsingToolbar.setExpandedTitleMargin(Utility.dpToPx(16), collapsingToolbar.getExpandedTitleMarginTop(), collapsingToolbar.getExpandedTitleMarginEnd(), collapsingToolbar.getExpandedTitleMarginBottom());
        toolbar = view.findViewById(R.id.fragment_od_toolbar);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        toolbar.setNavigationContentDescription(R.string.back_button_text);
        helpLabel = view.findViewById(R.id.order_list_lbl_help);
        infoLabel = view.findViewById(R.id.order_list_lbl_info);
        helpLabel.setOnClickListener(this);
        infoLabel.setOnClickListener(this);
        retryButton = view.findViewById(R.id.retry_payment);
        retryButton.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new ClickDispatcher3(this, 18));

        shimmerView = view.findViewById(R.id.order_detail_view_shimmer);
        shimmerLayout = view.findViewById(R.id.shimmer_order_detail);

        recyclerView = view.findViewById(R.id.fragment_od_rv);
        // The activity field is already set here, because onAttach runs before onViewCreated.
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shows a bottom sheet with the refund breakdown of one return. Nothing happens without a
     * context or when the layout has no refund container.
     */
    @Override
    public void onShowRefundBreakUpClick(@NonNull ReturnRequest returnRequest) {
        final Context   context       = getContext();
        if (context != null) {
            final BottomSheetDialog dialogBuilder = new BottomSheetDialog(context);
            // A window feature must be requested before content is set, so this call has to stay
            // ahead of setContentView.
            dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBuilder.setContentView(R.layout.dialog_order_refund_breakup);
            View     cancelLayout = dialogBuilder.findViewById(R.id.refund_breakup_cancel_layout);
            View cancelImage      = dialogBuilder.findViewById(R.id.refund_breakup_cancel_iv);
            View refundBreakupView = dialogBuilder.findViewById(R.id.refundDetailContainer);
            if (refundBreakupView != null) {
                RefundDetailUIDelegate delegate = new RefundDetailUIDelegate(refundBreakupView, returnRequest, false);
                dialogBuilder.setOnShowListener(new BottomSheetShowListener2(dialogBuilder, 13));
                // Each cancel view is optional in the layout; each one found gets its own listener
                // bound to the dialog.
                if (cancelLayout != null) {
                    cancelLayout.setOnClickListener(new DialogDismissClickListener3(dialogBuilder, 9));
                }
                if (cancelImage != null) {
                    cancelImage.setOnClickListener(new DialogDismissClickListener3(dialogBuilder, 10));
                }
                dialogBuilder.show();
            }
        }
    }

    /**
     * Loads the customer-care module with only the order id. launchFeature then receives params
     * without "SELECTED_ENTRY_NO", so the order's entry count picks the screen.
     */
    @Override
    public void onNeedHelpClick(CartOrder cartOrder) {
        if (cartOrder != null && cartOrder.getEntries() != null) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details", "Need Help for order", "consolidated order details screen");
            Bundle bundle = new Bundle();
            bundle.putString("CART_ORDER_ID", cartOrder.getCode());
            DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).loadAndLaunchModule(UiUtils.getString(R.string.feature_customercare), this, bundle);
        }
    }

    @Override
    public void onViewDetailsClick() {
        // Example: with 10 rows it scrolls to position 7, the third-last row; with 3 rows or fewer
        // it does nothing, analytics included.
        if (layoutManager != null && items != null && items.size() > 3) {

            recyclerView.smoothScrollToPosition(items.size() - 3);
            Bundle args = new Bundle();
            args.putString("order_id", cartOrder.getCode());
            args.putString("product_id", orderDetailViewModel.getProductIDs(cartOrder));
            customEvents.newPushCustomEvent(customEvents.getEC_ORDER_DETAIL_INTERACTION(), "view details", "",
                    "view_details", "consolidated order details screen", "order management screen", prevScreen, args, prevScreenType);

            boolean cancellationEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_cancellation_request");
            Bundle data = new Bundle();
            // With "enable_cancellation_request" on, the newer status field is reported; otherwise
            // the older one is.
            data.putString(customEvents.getSV_EP_STATUS(), cancellationEnabled ? cartOrder.getNewStatus() : cartOrder.getStatus());
            customEvents.newPushCustomScreenView("order details screen", "order management screen", prevScreen, data, prevScreenType);
        }
    }

    @Override
    public void onDeliveryAddressClick() {
        // Example: with 5 rows it scrolls to position 4, the last row; with one row or none
        // nothing happens.
        if (layoutManager != null && items != null && items.size() > 1) {

            recyclerView.smoothScrollToPosition(items.size() - 1);
            Bundle args = new Bundle();
            args.putString("order_id", cartOrder.getCode());
            args.putString("product_id", orderDetailViewModel.getProductIDs(cartOrder));
            customEvents.newPushCustomEvent(customEvents.getEC_ORDER_DETAIL_INTERACTION(), "delivery address", "",
                    "delivery_address", "consolidated order details screen", "order management screen", prevScreen, args, prevScreenType);
        }
    }

    @Override
    public void onContinueShoppingClick() {
        customEvents.newPushCustomEvent(customEvents.getEC_CC_ORDER_INTERACTION(), "continue_shopping", "",
                "order details interaction", "consolidated order details screen", "order management screen", prevScreen, null, prevScreenType);

        // When the screen was opened to close the funnel, home is launched fresh and this activity
        // finishes; otherwise the host navigates home.
        if (clearStack) {
            ScreenOpener.launchHomeClear(getContext());
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            accountListener.redirectToHome();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stored as previous-screen data so the next screen's analytics name this one.
        AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp().setPreviousScreenData("consolidated order details screen", "order management screen");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers bound to the view lifecycle are removed when the view is destroyed and added
        // again when it is rebuilt. All four are attached before the first request below.
        orderDetailViewModel.getOrderDetailObservable().observe(getViewLifecycleOwner(), new OrderDetailsObserver(this, 2));
        orderDetailViewModel.getReturnOrderItemDetailsObservable().observe(getViewLifecycleOwner(), new OrderDetailsObserver(this, 3));
        orderDetailViewModel.getInvoiceCheckObservable().observe(getViewLifecycleOwner(), new OrderDetailsObserver(this, 4));
        orderDetailViewModel.getDownloadInvoiceObservable().observe(getViewLifecycleOwner(), new OrderDetailsObserver(this, 5));
        getOrderDetails(orderCode);
    }

    /**
     * Starts the shimmer and asks the view model for the order with three config flags; the result
     * arrives through the order-detail observer. A null or empty code does nothing and shows no
     * shimmer.
     */
    public final void getOrderDetails(String orderCode) {
        if (TextUtils.isEmpty(orderCode))
            return;
        // The shimmer views are null before onViewCreated, so a load started earlier runs without
        // them.
        if (shimmerView != null) {
            shimmerView.setVisibility(View.VISIBLE);
        }
        if (shimmerLayout != null) {
            UiUtils.startShimmer(shimmerLayout);
        }

        boolean returnRefund = UiUtils.getReturnRefundConfig();
        boolean newOrderDetail = UiUtils.getNewOrderDetailConfig();
        boolean isReviewsEnabled = ConfigUtils.isReviewsEnabled();
        orderDetailViewModel.getNewOrderDetail(orderCode, returnRefund, newOrderDetail, isReviewsEnabled);
    }

    /**
     * Both codes are required; the result arrives through the return-item-details observer.
     */
    public final void loadReturnOrderItemDetails(String orderCode, String consignmentCode) {
        if (TextUtils.isEmpty(orderCode) || TextUtils.isEmpty(consignmentCode)) {
            return;
        }

        orderDetailViewModel.getReturnOrderItemDetails(orderCode, consignmentCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("consolidated order details screen");

        // A reload requested by an event-bus message runs once here, and the flag is cleared first
        // so it does not repeat.
        if (refreshOnResume) {
            refreshOnResume = false;
            getOrderDetails(orderCode);
        }

        if (recyclerView.getAdapter() != null) {
            // Rebinds every row, so rows changed while the screen was hidden are redrawn.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Binds the two host listeners. A context that implements neither throws ClassCastException,
     * so the fragment cannot run without them.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The failed cast is logged and rethrown with a message naming the activity.
        try {
            fragmentListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Timber.e(e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof MyAcountFragmentsListener) {
            accountListener = (MyAcountFragmentsListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement MyAcountFragmentsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only fragmentListener is cleared; accountListener keeps its reference.
        fragmentListener = null;
    }

    @Override
    public void onWebLink(@NonNull String url, @Nullable Integer fragmentCode) {
        // Opens the link only while the activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ScreenOpener.openInternalCustomWebView(getActivity(), url, fragmentCode);
        }
    }

    /**
     * Passes each fee part's amount and net amount as text, "" when that part is missing, and each
     * part's charged flag, false when missing. Example: with no RVP part, both RVP strings are ""
     * and RVP charged is false.
     */
    @Override
    public void onWhatsThisClick(@NonNull ConvenienceFeePriceSplitUp breakUp) {
        final ConvenienceFeeInfoBottomSheet convenienceFeeInfoBottomSheet = new ConvenienceFeeInfoBottomSheet();
        convenienceFeeInfoBottomSheet.setFees(
                breakUp.getDelivery() != null ? String.valueOf(breakUp.getDelivery().getAmount()) : "",
                breakUp.getDelivery() != null ? String.valueOf(breakUp.getDelivery().getNetAmount()) : "",
                breakUp.getRVP() != null ? String.valueOf(breakUp.getRVP().getAmount()) : "",
                breakUp.getRVP() != null ? String.valueOf(breakUp.getRVP().getNetAmount()) : "",
                breakUp.getCOD() != null ? String.valueOf(breakUp.getCOD().getAmount()) : "",
                breakUp.getCOD() != null ? String.valueOf(breakUp.getCOD().getNetAmount()) : "",
                breakUp.getTotal() != null ? String.valueOf(breakUp.getTotal().getAmount()) : "",
                breakUp.getTotal() != null ? String.valueOf(breakUp.getTotal().getNetAmount()) : "",
                ConvenienceFeeConfigInitializer.newInitialized(),
                0,
                true,
                breakUp.getDelivery() != null && breakUp.getDelivery().isFeeCharged(),
                breakUp.getRVP() != null && breakUp.getRVP().isFeeCharged(),
                breakUp.getCOD() != null && breakUp.getCOD().isFeeCharged()
        );
        if (getActivity() != null) {
            convenienceFeeInfoBottomSheet.show(getActivity().getSupportFragmentManager(), ConvenienceFeeInfoBottomSheet.Companion.getTAG());
        }
    }

    /**
     * Shows the create-rating sheet 500 ms later through a java.util.Timer. Each call cancels the
     * previous timer, so repeated taps within 500 ms leave only the last sheet scheduled.
     */
    @Override
    public void onRate(RatingsModel ratingsModel, Float value) {
        RatingBottomSheetFragment ratingBottomSheetFragment = RatingBottomSheetFragment.newInstance(ratingsModel, ModeType.CREATE);
        if(ratingTimer != null) {
            ratingTimer.cancel();
        }
        ratingTimer = new Timer();
        ratingProductId = ratingsModel.getBaseProductId();
        ratingTimer.schedule(new FragmentHolder(this,ratingBottomSheetFragment), 500);

    }

    @Override
    public void onEditRate(@NonNull RatingsModel ratingsModel) {
        // Recorded before the sheet opens, so the rating updates observed in onCreate can be
        // matched to this product.
        ratingProductId = ratingsModel.getBaseProductId();

        RatingBottomSheetFragment.newInstance(ratingsModel, ModeType.EDIT)
                .show(getChildFragmentManager(), "RatingBottomSheetFragment");
    }

    @Override
    public void onFindPacketIdLinkClicked() {
        // Shown in the activity's fragment manager rather than this fragment's child manager.
        FindPacketNumberBottomSheet findPacketNumberBottomSheet =  new FindPacketNumberBottomSheet();
        findPacketNumberBottomSheet.show(requireActivity().getSupportFragmentManager(), "FIND_PACKET_ID_BOTTOM_SHEET");
    }
    /**
     * Round-trips the consignment through Gson to get a separate copy, so later changes to
     * selectedConsignment do not touch the object in the order's list. It then loads the return
     * details for that consignment.
     */
    @Override
    public void onReturnExchange(@NonNull Consignment consignment, int index) {
        Gson gson = new Gson();
        String json = gson.toJson(consignment);
        Consignment consignment1 = gson.fromJson(json, Consignment.class);
        String orderCode = cartOrder.getCode();
        String consignmentCode = consignment1.getCode();
        selectedConsignment = consignment1;
        // The shipment label is formatted from the consignment's 0-based position, e.g. index 0
        // fills the string's placeholder with 1.
        shipmentNumber = UiUtils.getString(R.string.shipment_number, index + 1);
        loadReturnOrderItemDetails(orderCode, consignmentCode);
    }

    /**
     * Acts only on RESULT_OK while the activity is alive; any other result is ignored, and the
     * default case is the only one that reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && activity != null && !activity.isFinishing()) {
            switch (requestCode) {
                case 22:
                    // The "product_code" extra is passed as the order-code argument, and
                    // "consignment_code" as the consignment.
                    if (data != null && data.getExtras() != null) {

                        selectedConsignment = (Consignment) data.getSerializableExtra("CONSIGNMENT_DATA");
                        shipmentNumber = data.getStringExtra("SELECTED_SHIPMENT");
                        loadReturnOrderItemDetails(data.getStringExtra("product_code"), data.getStringExtra("consignment_code"));
                    }
                    break;
                case 14:
                    // A successful retried payment asks the host for the order-confirmation
                    // screen.
                    fragmentListener.onFragmentInteraction("OrderConfirmationFragment", 0, null);
                    break;
                // The pick-up address chosen for the return: the return, picked up there, goes on
                // to the verify screen (its lines' reasons and quantities, then the request).
                case DataConstants.GOTO_RETURN_EXCHANGE_ADDRESS_SCREEN:
                    ReturnOrderItemDetails details = (ReturnOrderItemDetails) data.getSerializableExtra("RETURN_ITEMS_DATA");
                    details.setDeliveryAddress((CartDeliveryAddress) data.getSerializableExtra("RETURN_ITEMS_ADDRESS_DATA"));
                    startActivityForResult(new Intent(activity, ExchangeReturnVerifyActivity.class).putExtra("RETURN_ITEMS_DATA", details),
                            DataConstants.GOTO_RETURN_EXCHANGE_VERIFY_SCREEN);
                    break;
                // The request was sent: the order shows its return.
                case DataConstants.GOTO_RETURN_EXCHANGE_VERIFY_SCREEN:
                // Both the verify screen and customer care end by reloading the order.
                case 24:
                    refreshProductsOfOrder();
                    break;
                case 25:
                    // The picker's bundle, when it holds "SELECTED_ENTRY_NO", reloads the
                    // customer-care module. launchFeature then takes its first branch with that
                    // entry.
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("SELECTED_ENTRY_NO")) {
                        DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).loadAndLaunchModule(UiUtils.getString(R.string.feature_customercare),
                                this,
                                bundle);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves several views; the view id picks the action.
        switch (v.getId()) {
            case R.id.order_list_lbl_help:
            case R.id.order_cc_help:
                if (cartOrder != null && cartOrder.getEntries() != null && !cartOrder.getEntries().isEmpty()) {
                    // With more than one entry, the module load lets launchFeature pick the path.
                    // With exactly one, customer care opens directly without an entry number. An
                    // empty or missing entry list does nothing.
                    if (cartOrder.getEntries().size() > 1) {
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details", "Need Help for order",
                                "consolidated order details screen");
                        Bundle args = new Bundle();
                        args.putString("order_id", cartOrder.getCode());
                        args.putString("product_id", orderDetailViewModel.getProductIDs(cartOrder));
                        customEvents.newPushCustomEvent(customEvents.getEC_ORDER_DETAIL_INTERACTION(), "need help", "",
                                "need_help", "consolidated order details screen", "order management screen", prevScreen, args, prevScreenType);
                        customEvents.newPushCustomScreenView("self care screen", "user account screen", prevScreen, null, prevScreenType);

                        Bundle bundle = new Bundle();
                        bundle.putString("CART_ORDER_ID", cartOrder.getCode());
                        DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).loadAndLaunchModule(UiUtils.getString(R.string.feature_customercare),
                                this,
                                bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        Class<?> className = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity");
                        // Nothing opens when the class name cannot be resolved.
                        if (className == null) {
                            return;
                        }
                        Intent ccIntent = new Intent(activity, className);
                        bundle.putBoolean("FROM_ORDER_DETAIL", true);
                        bundle.putString("CART_ORDER_ID", cartOrder.getCode());
                        bundle.putInt("CC_FRAGMENT_TYPE", 108);
                        ccIntent.putExtras(bundle);
                        ccIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(ccIntent, 24);


                    }
                }
                break;
            case R.id.order_list_lbl_info:
                // Opens the order's return-information page and logs the tap; it needs the
                // consignment list and a live activity.
                if (cartOrder != null && cartOrder.getConsignmentsData() != null && getActivity() != null && !getActivity().isFinishing()) {
                    CustomWebViewActivity.start(getActivity(), cartOrder.getReturnInfoUrl(), CustomWebViewSource.ORDER_LIST);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", cartOrder.getCode());
                    bundle.putString("product_id", orderDetailViewModel.getProductIDs(cartOrder));
                    customEvents.newPushCustomEvent(customEvents.getEC_ORDER_DETAIL_INTERACTION(), "return information", "",
                            "orders_detail_interaction", "consolidated order details screen", "order management screen", prevScreen, bundle, prevScreenType);
                }
                break;
            case R.id.retry_payment:
                // The one retry button does two jobs, chosen by its current text. For returns, its
                // tag must hold an Integer consignment index, and an index past the end of the
                // list is ignored.
                String buttonText = ((AjioButton) v).getText().toString();
                if (buttonText.equals(getString(R.string.returnitems))) {
                    int consignIndex = (int) v.getTag();
                    if (cartOrder.getConsignmentsData() != null && cartOrder.getConsignmentsData().size() > consignIndex) {
                        Consignment consignment = cartOrder.getConsignmentsData().get(consignIndex);

                        onReturnExchange(consignment, consignIndex);
                    }
                } else if (buttonText.equals(getString(R.string.retry_payment))) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartOrder", cartOrder);
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    if (null != bundle.getSerializable("cartOrder")) {
                        intent.putExtra("cartOrder", bundle.getSerializable("cartOrder"));
                    }
                    intent.putExtra("isOrderPayment", true);
                    intent.putExtra("toolbarTitle", "Retry Payment");
                    // Request 14: a successful payment leads to the order-confirmation screen.
                    startActivityForResult(intent, 14);
                }
                break;
        }
    }

    /**
     * A consignment in otherData opens the post-packing cancel sheet with its status. An
     * OrderDetailLineItem in data opens the item cancel sheet with its entry and quantity. The
     * consignment check comes first, and data matching neither does nothing.
     */
    @Override
    public void onCancelItemClick(OrderDetailData orderDetailData) {
        if    (orderDetailData.getOtherData() instanceof Consignment) {
            Consignment consignment = (Consignment) orderDetailData.getOtherData();
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details", "Cancel post packing, Item status - " +consignment.getShipmentStatus()+","+consignment.getCode(),
                    "consolidated order details screen");

            CancelOdBottomSheetFragment cancelOdBottomSheetFragment = CancelOdBottomSheetFragment
                    .newInstance(null,consignment.getStatus());
            // The sheet reports back through this fragment's onSureClicked and onOkClicked.
            cancelOdBottomSheetFragment.setCancelDialogListener(this);
            cancelOdBottomSheetFragment.show(getChildFragmentManager(),"cancelOdFragment");

        }else if(orderDetailData.getData() instanceof OrderDetailLineItem){
            OrderDetailLineItem orderDetailLineItem = (OrderDetailLineItem) orderDetailData.getData();
            CancelOdBottomSheetFragment cancelOdBottomSheetFragment = CancelOdBottomSheetFragment
                    .newInstance(new CancelExtras(orderDetailLineItem.getEntry(),orderDetailLineItem.getLineItemQty()),null);
            cancelOdBottomSheetFragment.setCancelDialogListener(this);
            cancelOdBottomSheetFragment.show(getChildFragmentManager(),"cancelOdFragment");
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details", "Cancel Item, Item status - Confirmed",
                    "consolidated order details screen");
        }
    }

    @Override
    public void onViewExchangeFailedClick(@NonNull ArrayList<ExchangeRequestFailed> exchangeFailed) {
       // This fragment is the sheet's click listener, so a chosen exchange order comes back
       // through onViewExchangeOrderClick.
       ExchangeOdFailedFragment fragment =  ExchangeOdFailedFragment.newInstance(exchangeFailed);
       fragment.setOrderDetailClickListener(this);
       fragment.show(getChildFragmentManager(),"exchangeOdFailedFragment");
    }

    @Override
    public void onViewExchangeOrderClick(@NotNull String orderId) {
        // Switches the screen to the other order, so later refreshes and invoice downloads use the
        // new code.
        this.orderCode = orderId;
        getOrderDetails(orderCode);
    }

    @Override
    public void onMarkAsDeliveredClick(int consignIndex) {
        // Fragment transactions after state is saved throw IllegalStateException, so the tap is
        // dropped then. consignIndex must be a valid position in the consignment list.
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved() && getActivity() != null && !getActivity().isFinishing()) {
            String consignCode = cartOrder.getConsignmentsData().get(consignIndex).getCode();
            String eventLabel = "Clicked_mark_delivered_" + cartOrder.getCode() + "_" + consignCode;
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details \u2013 Click on Mark as delivered button",
                    eventLabel, AnalyticsManager.getInstance().getGtmEvents().getScreenName());

            // The config flag chooses between the mark-delivered dialog, with request code 7148 on
            // this fragment, and the delay dialog.
            if (ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("enable_mark_as_delivered")) {
                markDeliveredFragment = MarkDeliveredFragment.newInstance(consignIndex);
                markDeliveredFragment.setTargetFragment(this, 7148);
                markDeliveredFragment.show(getFragmentManager(), "MARK_DELIVERED");
            } else {
                DelayMarkAsDeliveredDialog.getInstance().stopMarkAsDelivered(getActivity(), cartOrder.getCode(), consignCode);
            }
        }
    }

    /**
     * Finds the consignment's position by its code before opening the same dialog. Example: codes
     * [A, B, C] with B give 1; a null or unmatched code falls back to 0.
     */
    @Override
    public void onMarkAsDeliveredClick(String consignCode) {
        if(getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            String eventLabel = "Clicked_mark_delivered_" + cartOrder.getCode() + "_" + consignCode;
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Order Details \u2013 Click on Mark as delivered button",
                    eventLabel, AnalyticsManager.getInstance().getGtmEvents().getScreenName());

            if (ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("enable_mark_as_delivered")) {
                int consignmentNumber = 0;
                for (int i = 0; i < cartOrder.getConsignmentsData().size(); i++) {
                    if (consignCode != null && consignCode.equals(cartOrder.getConsignmentsData().get(i).getCode())) {
                        consignmentNumber = i;
                        break;
                    }
                }
                markDeliveredFragment = MarkDeliveredFragment.newInstance(consignmentNumber);
                markDeliveredFragment.setTargetFragment(this, 7148);
                markDeliveredFragment.show(getFragmentManager(), "MARK_DELIVERED");
            } else {
                MarkasDeliveredOdBottomSheetFragment markAsDeliveredOdBottomSheetFragment = MarkasDeliveredOdBottomSheetFragment
                        .newInstance(cartOrder.getCode(), consignCode);
                markAsDeliveredOdBottomSheetFragment.show(getChildFragmentManager(), "MarkasDeliveredOdBottomSheetFragment");
            }
        }
    }

    /**
     * For wallet refunds it logs the refund id, "" when missing, and asks the host for the wallet
     * screen with code 929. Otherwise it opens the bank-transfer activity with the return id,
     * amount and order code. The cartOrder parameter hides the field inside this method.
     */
    @Override
    public void onBankTransferClick(@NonNull ReturnRequest request, @NonNull CartOrder cartOrder, boolean isAjioCash) {
        if (activity != null && !activity.isFinishing()) {
            if (isAjioCash) {
                String refundId = request.getReturnId();
                if (refundId == null || refundId.isEmpty()) refundId = "";

                AnalyticsManager.getInstance().getGtmEvents().setScreenName("order item details screen");
                WalletToBankTransferGAUtils.pushTransferAjioCashToBankOrderDetailsScreen(refundId);

                Bundle       bundle = new Bundle();
                fragmentListener.onFragmentInteraction("AjioCashFragmentRefresh", 929, bundle);
            } else {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("IMPS - Clicked on Transfer to Bank", "IMPS_Clicked_transfer_to_bank_" + request.getReturnId(), "consolidated order details screen");
                Intent intent = new Intent(activity, ReturnImpsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("RETURN_ID", request.getReturnId());
                bundle.putFloat("IMPS_AMOUNT", request.getImpsAmount());
                bundle.putString("IMPS_ORDER_CODE", cartOrder.getCode());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onNavigateToAjioWallet() {
        if (activity != null && !activity.isFinishing()) {
            // Uses the same host code, 929, as the wallet branch of onBankTransferClick.
            fragmentListener.onFragmentInteraction("AjioCashFragmentRefresh", 929, new Bundle());
        }
    }

    @Override
    public void onNavigateToReturnDetails(String returnId) {
        Bundle bundle = MiscUtils.createStringBundle("return_refund_return_id", returnId);
        // The order code travels under "product_code"; the host gets interaction code 2.
        bundle.putString("product_code", orderCode);
        fragmentListener.onFragmentInteraction(OrderListFragment.TAG, 2, bundle);
    }

    /**
     * Changes the passed entry in place to the quantity being cancelled before serialising it.
     * Example: an entry of 3 with cancelQty 1 goes to the host as JSON with quantity 1, plus the
     * whole order, under code 926.
     */
    @Override
    public void onSureClicked(final CartEntry cartEntry, int cancelQty) {
        if (activity != null && !activity.isFinishing()) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Show Cancellation Screen", "Cancel Item Button",
                    "consolidated order details screen");
            cartEntry.setQuantity(cancelQty);
            SizeUtil.populateSelectedVariantOptionForOrder(cartEntry.getProduct());
            Bundle bundle = MiscUtils.createStringBundle(BUNDLE_CART_ORDER_STRING, JsonUtils.toJson(cartEntry));
            bundle.putSerializable("cart order", cartOrder);
            bundle.putString("order_code", cartOrder.getCode());
            fragmentListener.onFragmentInteraction("OrderListItemDetailFragment", 926, bundle);
        }
    }

    @Override
    public void onOkClicked() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDownloadConfirmation(@Nullable SplitInstallManager splitManager, @Nullable SplitInstallSessionState status) {
        // Starts the split-install confirmation with request code 37; a failed send is only
        // logged.
        if (splitManager != null && status != null) {
            try {
                splitManager.startConfirmationDialogForResult(status, getActivity(), 37);
            } catch (IntentSender.SendIntentException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Stores the id first, because the no-argument form reads the field.
     */
    public void downloadInvoice(String invoiceId) {
        invoiceCode = invoiceId;
        this.downloadInvoice();
    }

    /**
     * With write permission, both codes must be non-empty before the toast, the download request
     * and the analytics event run; the result arrives through the download observer. Without
     * permission, it shows a rationale toast or asks for permission. Because the request goes
     * through the activity, its answer reaches the activity, not this fragment.
     */
    public void downloadInvoice() {
        if (orderDetailViewModel.checkWritePermission(requireContext())) {
            if (!TextUtils.isEmpty(invoiceCode) && !TextUtils.isEmpty(orderCode)) {
                final boolean cancellationEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_cancellation_request");
                DialogUtil.showShortToast("Downloading invoice...", String.format(UiUtils.getString(R.string.acc_alert_message), "Downloading invoice..."));
                orderDetailViewModel.downloadInvoice(orderCode, invoiceCode);
                Bundle data = new Bundle();
                data.putString("order_id", orderCode);
                data.putString("product_id", orderDetailViewModel.getProductIDs(cartOrder));
                // The same config flag as in onViewDetailsClick picks which status field is
                // reported.
                data.putString("order_status", cancellationEnabled ? cartOrder.getNewOrderStatus() : cartOrder.getOrderStatus());
                customEvents.newPushCustomEvent(customEvents.getEC_ORDER_DETAIL_INTERACTION(), "delivered_download invoice", "",
                        "orders_detail_interaction", "consolidated order details screen", "order management screen", prevScreen, data, prevScreenType);
            }
        } else {

            if (getActivity() != null && !getActivity().isFinishing()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String msg = getString(R.string.external_storage_error_message);
                    DialogUtil.showLongToast(msg,
                            String.format(UiUtils.getString(R.string.acc_error_message), msg));
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            12345);
                }
            }
        }
    }


    @Override
    public void onDownloadInvoiceClick(String invoiceId) {
        // Nothing happens without an order, an invoice id and an order code.
        if (cartOrder != null && !TextUtils.isEmpty(invoiceId) && !TextUtils.isEmpty(cartOrder.getCode())) {
            downloadInvoice(invoiceId);
        }
    }

    @Override
    public void onInvoiceDownload(boolean invoiceDownloaded) {
        // Called with the download result; both outcomes show a long toast with an accessibility
        // message.
        if (invoiceDownloaded) {
            String msg = "Invoice Downloaded to the Downloads directory.";
            DialogUtil.showLongToast(msg, String.format(UiUtils.getString(R.string.acc_alert_message), msg));
        } else {
            String msg = "Unable to download invoice.";
            DialogUtil.showLongToast(msg, String.format(UiUtils.getString(R.string.acc_alert_message), msg));
        }
    }

    /**
     * Back on top of the host's stack: the host's toolbar and tabs stay hidden behind this screen's
     * own collapsing toolbar.
     */
    public void changeToolbarColor() {
        if (accountListener != null) {
            accountListener.hideToolbarLayout();
            accountListener.showTabLayout(false);
        }
    }

    public void dismissDialogBackPressed() {

    }

    /**
     * Any String posted on the event bus marks both flags; the reload runs at the next onResume,
     * not here.
     */
    @Subscribe
    public void getMessage(String s) {
        refreshOnResume = true;
        refreshOrderList = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, including view recreation while the fragment is kept.
        AjioImageLoader.getInstance().clearAppMemory();
        DynamicFeatureHandler.getInstance(AJIOApplication.getContext()).destroyHandler();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here keeps a scheduled rating sheet from firing after destruction.
        if (ratingTimer != null) {
            ratingTimer.cancel();
            ratingTimer = null;
        }
        EvenBusUtility.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads the given id without changing orderCode, so later refreshes and invoice downloads
     * still use the old code. An empty id does nothing.
     */
    public void setCurrentMode(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            refreshOrderList = true;
            getOrderDetails(orderId);
        }
    }

    @Override
    public void toPDP(String productCode) {
        onProductItemClicked(productCode);
    }

}
