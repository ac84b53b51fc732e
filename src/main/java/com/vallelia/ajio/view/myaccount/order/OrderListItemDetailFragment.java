/*
 * Shows one order's details. It fetches the order through OrderViewModel by order code, merges
 * applied promotions into the order's entries, and fills a ListView with a header, an adapter of
 * rows and a footer. A floating button switches between a retry-payment action and a return-items
 * action as rows scroll past it. User actions go out to the view model, to dialogs, to the host
 * activity through OnFragmentInteractionListener, or to feature modules through
 * DynamicFeatureHandler, and results come back through LiveData observers and onActivityResult.
 * The loaded order in mParams, together with the consignmentdata/selectedShipment pair and the
 * needRefresh/refreshOrderList flags, is the state these paths share.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.OrderRepo;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureCallbacks;
import com.vallelia.ajio.dynamicfeatures.DynamicFeatureHandler;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.Consignment;
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Order.ShipmentInvoice;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.returnexchange.InvoiceCheckData;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryInvoiceCheck;
import com.vallelia.ajio.services.query.QueryReturnOrderItemDetail;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.PDFCreator;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.listener.EvenBusUtility;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.JsonConverter;

/**
 * Order detail screen and the callback target for the row adapter, the invoice PDF writer, the
 * mark-delivered dialog, the dynamic-feature loader and the event bus. Almost every path reads
 * mParams, so most actions assume the details observer has already stored a loaded order.
 */
public class OrderListItemDetailFragment extends BaseFragment implements View.OnClickListener,
        FragmentTitlesInterface, DynamicFeatureCallbacks, OnInvoiceListener, OnOrderDetailClickListener,
        OrderDetailsRefreshInterface, ProductSelectedListener {

    /**
     * Sent as the sender name with every onFragmentInteraction call, so the host can tell which
     * fragment asked for the navigation.
     */
    public static final String TAG = OrderListItemDetailFragment.class.getName();
    /**
     * Argument key for the order code. onCreate reads it, and onActivityCreated fetches the order
     * with it.
     */
    private static final String ORDER_CODE = "order_code";
    /**
     * Returned by getAjioTitle. The toolbar text itself is written by changeToolbarColor once the
     * order is loaded.
     */
    private static final String AJIO_TITLE = "Order Details";
    private static final String TOOLBAR_TITLE = "Order Details";
    /**
     * Bundle key under which a CartOrder is kept as a JSON string. createCartOrderBundle writes it
     * and readCartOrderBundle parses it back.
     */
    private static final String BUNDLE_CART_ORDER_STRING = "BUNDLE_CART_ORDER_STRING";

    /**
     * Action codes handed to the host listener: product detail from onProductItemClicked, the
     * return/exchange list from handleReturnOrderDetailsResponse, and tracking from
     * navigateToOrderTracking.
     */
    public static final int GOTO_PRODUCT_DETAIL = 923;
    public static final int GOTO_RETURN_EXCHANGE_ITEMS_LIST = 924;
    public static final int GOTO_ORDER_TRACKING = 925;
    /**
     * Spinner shown before each view-model request. The matching observer dismisses it, except
     * after a successful invoice download, where onInvoiceDownload does it once the PDF step
     * reports back.
     */
    private AjioProgressView progressView;
    /**
     * The host activity, cast in onAttach and cleared in onDetach. Navigation calls made after
     * detach would find it null.
     */
    private OnFragmentInteractionListener mListener = null;
    public static String SELECTED_PRODUCT_CODE_KEY = "SELECTED_PRODUCT_CODE_KEY";

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so its LiveData outlives a
     * view rebuild while the fragment itself stays.
     */
    private OrderViewModel mOrderViewModel;

    private CANCEL_ORDER currentMode = CANCEL_ORDER.DETAIL;
    private List<Integer> cancelledEntryNumbers = new ArrayList<>();

    /**
     * Consignment whose return details were last requested. It is set before each
     * getReturnOrderItemDetails call, and handleReturnOrderDetailsResponse writes selectedShipment
     * into it and attaches it to the response.
     */
    public Consignment consignmentdata = null;
    /**
     * Shipment label for the pending return request, built from the zero-based position plus one.
     * Position 0 gives "Shipment 1".
     */
    public String selectedShipment = "";
    /**
     * Taken from the SCROLL_TO_BOTTOM argument. setView uses it to scroll to the bottom of the
     * bill view.
     */
    private boolean mScrollToBottom = false;
    /**
     * Becomes true whenever the order was changed or reloaded here. hasBackButton passes it to
     * MyAccountActivity, so the host can refresh its order list.
     */
    public boolean refreshOrderList = false;

    /**
     * Asks onResume to reload the order once, after which onResume clears it. It is set after a
     * validated invoice and when a String event arrives on the bus.
     */
    public boolean needRefresh;
    private Boolean isFromPayment;
    UserPaymentInfo userPaymentInfo;
    /**
     * Main order list. setData adds the header view, the footer view and a fresh adapter to it.
     */
    private ListView mLvLineItems = null;
    /**
     * Top and bottom of the floating button in pixels. They stay -1 until setData reads them, and
     * onScroll compares row tops against them.
     */
    private int tvTop = -1, tvBottom = -1;
    private String userInfo = "";
    /**
     * One button serves two actions. Its text tells onClick which action to run, and its tag holds
     * the shipment position for returns.
     */
    private AjioButton mRetryButton;
    /**
     * Open mark-delivered dialog. The invoice-check observer either writes an error into it or
     * dismisses it and clears this field.
     */
    private MarkDeliveredFragment markDeliveredFragment;
    /**
     * Shipment chosen in onDownloadInvoice, kept so downloadInvoice can run with no arguments.
     */
    private String mShipmentCode;


    public enum CANCEL_ORDER {
        CANCEL,
        DETAIL
    }


    /**
     * Inflated root. The details observer applies a result only while this is non-null.
     */
    private View root_view;
    private AjioOrderSummaryView mAjioBillView;
    /**
     * The loaded order, null until the first successful fetch. Each reload replaces it with the
     * newly delivered object.
     */
    private CartOrder mParams;
    private String orderCode;
    /**
     * From the AJIO_CASH argument. With it set, the footer's continue-shopping action restarts
     * HomeActivity in a cleared task instead of calling redirectToHome.
     */
    private boolean isAJioCash;
    private ReturnOrderItemDetails returnOrderItemDetails;
    private Activity mActivity;
    /**
     * Rebuilt on every setData. onScroll reads rows from it by list position minus the header.
     */
    private NewOrderDetailAdapter newOrderDetailAdapter;
    /**
     * The header and footer below are inflated once and reused, so a reload updates the same
     * header views in place.
     */
    private View headerView = null;
    private View footerView = null;
    private ScrollView mScrollView;
    /**
     * Maps an order entry number to the set of applied promotions that consumed that entry.
     * addPromotion rebuilds it from scratch.
     */
    private Map<Integer, HashSet<CartPromotion>> mPromotionMap = null;

    /**
     * Starts a fresh map on each call, then adds every promotion to the set of each entry it
     * consumed. Example: promotion P consumes entries 0 and 2 and promotion Q consumes entry 2,
     * giving {0:{P}, 2:{P,Q}}. A promotion that lists the same entry twice lands in that set once,
     * because the set is a HashSet.
     */
    private void addPromotion(List<CartPromotion> cartPromotions) {
        mPromotionMap = new HashMap<>();
        for (CartPromotion cartPromotion : cartPromotions) {
            for (CartConsumedEntry consumedEntry : cartPromotion.getConsumedEntires()) {
                HashSet<CartPromotion> cartPromotionHashSet = null;
                // The existing set is fetched and mutated, so putting it back only re-stores the
                // same reference. New sets need the put.
                if (mPromotionMap.containsKey(consumedEntry.getOrderEntryNumber())) {
                    cartPromotionHashSet = mPromotionMap.get(consumedEntry.getOrderEntryNumber());
                } else {
                    cartPromotionHashSet = new HashSet<>();
                }
                cartPromotionHashSet.add(cartPromotion);
                mPromotionMap.put(consumedEntry.getOrderEntryNumber(), cartPromotionHashSet);
            }
        }
    }

    /**
     * Copies applied promotions onto each entry's promotion lists. Unconsigned entries are matched
     * by their own entry number, and consignment entries by their order entry's number. Each call
     * appends to those lists, so it runs once per freshly delivered order, from the details
     * observer, before setData.
     */
    private void applyPromotion() {
        // With neither promotion list present there is nothing to merge. With only potential
        // promotions present, the next check also skips everything.
        if (mParams.getPotentialProductPromotions() == null
                && mParams.getAppliedProductPromotions() == null) {
            return;
        }
        if (mParams.getAppliedProductPromotions() != null) {
            addPromotion(mParams.getAppliedProductPromotions());
            if (mParams.getUnconsignedEntries() != null && mParams.getUnconsignedEntries().size() > 0) {
                for (CartItem cartItem : mParams.getUnconsignedEntries()) {
                    // Only CartEntry rows carry promotion lists. Other CartItem kinds pass through
                    // untouched.
                    if (cartItem instanceof CartEntry) {
                        CartEntry entry = (CartEntry) cartItem;
                        HashSet<CartPromotion> cartPromotions = mPromotionMap.get(entry.getEntryNumber());
                        if(cartPromotions != null && cartPromotions.size() > 0) {
                            // A null list on the entry or its order entry is left null. No list is
                            // created to hold the promotions.
                            if(entry.getCartAppliedPromotionInfoList() != null) {
                                entry.getCartAppliedPromotionInfoList()
                                        .addAll(cartPromotions);
                            }
                            if(entry.getOrderEntry() != null
                                    && entry.getOrderEntry().getCartAppliedPromotionInfoList() != null) {
                                entry.getOrderEntry()
                                        .getCartAppliedPromotionInfoList().addAll(cartPromotions);
                            }
                        }
                    }
                }
            }
            if (mParams.getConsignmentsData() != null && mParams.getConsignmentsData().size() > 0) {
                for (Consignment consignment : mParams.getConsignmentsData()) {
                    if (consignment != null && consignment.getEntries() != null) {
                        for (CartEntry entry : consignment.getEntries()) {
                            // Consignment entries are keyed by their order entry's number, so they
                            // line up with the entry numbers the promotions recorded as consumed.
                            HashSet<CartPromotion> cartPromotions = mPromotionMap.get(entry.getOrderEntry().getEntryNumber());
                            if(cartPromotions != null && cartPromotions.size() > 0) {
                                entry.getCartAppliedPromotionInfoList().addAll(cartPromotions);
                                entry.getOrderEntry().getCartAppliedPromotionInfoList()
                                        .addAll(cartPromotions);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The platform recreates fragments through this no-argument constructor, so state comes only
     * from the arguments bundle set by newInstance.
     */
    public OrderListItemDetailFragment() {
    }

    /**
     * Packs the order code and the two flags that onCreate reads back. The flag keys are plain
     * literals that must match the ones used there.
     */
    public static OrderListItemDetailFragment newInstance(String orderCode, boolean isScrollToBottom, boolean isAJioCash) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_CODE, orderCode);
        args.putBoolean("SCROLL_TO_BOTTOM" , isScrollToBottom);
        args.putBoolean("AJIO_CASH" , isAJioCash);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the whole order as JSON under BUNDLE_CART_ORDER_STRING, using createCartOrderBundle.
     */
    public static OrderListItemDetailFragment newInstance(CartOrder params) {
        OrderListItemDetailFragment fragment = new OrderListItemDetailFragment();
        fragment.setArguments(createCartOrderBundle(params));
        return fragment;
    }

    /**
     * Reads the arguments, builds the view model and registers on the event bus. The registration
     * is undone in onDestroy, so it spans the fragment's whole life rather than its view's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            orderCode = getArguments().getString(ORDER_CODE);
            mScrollToBottom = getArguments().getBoolean("SCROLL_TO_BOTTOM");
            isAJioCash = getArguments().getBoolean("AJIO_CASH");
        }


        // The repo is set on the factory before ViewModelProviders.get, which is where the factory
        // is asked to build an OrderViewModel if this fragment has none yet.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new OrderRepo());
        mOrderViewModel = ViewModelProviders.of(this, factory).get(OrderViewModel.class);
        EvenBusUtility.getInstance().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and finds views. The list stays empty until the details observer calls
        // setData.
        root_view = inflater.inflate(R.layout.fragment_new_order_detail, container, false);
        progressView = root_view.findViewById(R.id.orderitemdetails_progress_bar);
        mLvLineItems = root_view.findViewById(R.id.fnod_lv_order_items);
        // The listener is attached before any adapter exists. onScroll returns early while no
        // child view is found.
        mLvLineItems.setOnScrollListener(onScrollListener);
        mRetryButton = root_view.findViewById(R.id.retry_payment);
        return root_view;

    }

    /**
     * Decides the floating button's text and visibility from the last visible list row. The header
     * is position 0, so adapter rows sit at positions 1 to getCount() and the footer comes after
     * them. getChildAt counts from the first visible row, which is why the child index is the last
     * position minus the first.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            boolean showRetryButton = false;
            int lastVisibleItemPos = mLvLineItems.getLastVisiblePosition();

            int firstItemPos = mLvLineItems.getFirstVisiblePosition();


            View childView = mLvLineItems.getChildAt(lastVisibleItemPos - firstItemPos);
            if (childView == null) {
                return;
            }
            int top = childView.getTop();


            // Position 0 is the header and anything past getCount() is the footer. Example: with 5
            // adapter rows, position 6 is the footer, so the button is hidden there.
            if (lastVisibleItemPos <= 0 || lastVisibleItemPos > newOrderDetailAdapter.getCount()) {
                mRetryButton.setVisibility(View.INVISIBLE);
                return;
            }

            // The adapter index is the list position minus one to skip the header. Position 1 maps
            // to adapter row 0.
            GenericOrderDetail<Object> genericOrderDetail = (GenericOrderDetail<Object>) newOrderDetailAdapter.getItem(lastVisibleItemPos - 1);
            // Shipment header rows and shipment line rows take the shipment's
            // returnable/exchangeable flag. A confirmed line item qualifies only when payment did
            // not succeed and retry is allowed.
            if(genericOrderDetail.type == "CONSIGNMENT") {
                showRetryButton = ((Consignment)mParams.getConsignmentsData().get(genericOrderDetail.shipmentPos)).isReturnableExchangeable();
            } else if(genericOrderDetail.type == "CONSIGNMENT_LINE_ITEM") {
                showRetryButton = ((Consignment)mParams.getConsignmentsData().get(genericOrderDetail.shipmentPos)).isReturnableExchangeable();
            } else if(genericOrderDetail.type == "CONFIRMED_LINE_ITEM" && !mParams.isPaymentSuccessful() && mParams.isRetryPayment()) {
                showRetryButton = true;
            }

            // Header rows of later shipments in a multi-shipment order don't show the button
            if (showRetryButton && (genericOrderDetail.type != "CONFIRMED_LINE_ITEM")
                    && genericOrderDetail.totalConsCount > 1 && genericOrderDetail.itemPos <= 0 && genericOrderDetail.shipmentPos > 0) {
                showRetryButton = false;
            }

            // A confirmed line item always shows the retry text. A shipment line row shows "return
            // items" only if the button is hidden; otherwise it falls through to the next check
            // and returns, keeping the current text and tag.
            if (showRetryButton) {
                if (genericOrderDetail.type == "CONFIRMED_LINE_ITEM") {
                    mRetryButton.setText(R.string.retry_payment);
                    mRetryButton.setVisibility(View.VISIBLE);
                    mRetryButton.setOnClickListener(OrderListItemDetailFragment.this);
                    return;
                } else if (genericOrderDetail.type == "CONSIGNMENT_LINE_ITEM" && !(mRetryButton.getVisibility() == View.VISIBLE)) {
                    mRetryButton.setText(R.string.returnitems);
                    mRetryButton.setVisibility(View.VISIBLE);
                    mRetryButton.setTag(genericOrderDetail.shipmentPos);
                    mRetryButton.setOnClickListener(OrderListItemDetailFragment.this);
                    return;
                }
                if(genericOrderDetail.type != "CONSIGNMENT") {
                    return;
                }
                // A shipment header shows the button when it is the first row, or when its top is
                // above tvTop minus the dpToPx(70) offset; the expression tvBottom - ((tvBottom -
                // tvTop) + offset) reduces to tvTop - offset. Example: tvTop 1500 and an offset of
                // 210 show the button when top is below 1290. Between 1290 and 1500 the next check
                // returns and leaves the state unchanged, and at 1500 or lower on screen the
                // button is hidden.
                if ((lastVisibleItemPos == 1)
                        || (lastVisibleItemPos > 1 && (top < (tvBottom - ((tvBottom - tvTop) + Utility.dpToPx(70)))))) {
                    mRetryButton.setText(R.string.returnitems);
                    mRetryButton.setVisibility(View.VISIBLE);
                    mRetryButton.setTag(genericOrderDetail.shipmentPos);
                    mRetryButton.setOnClickListener(OrderListItemDetailFragment.this);
                    return;
                }
                if (top < (tvBottom - ((tvBottom - tvTop)))) {
                    return;
                }
            }
            mRetryButton.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted to this app's context.
     */
    private boolean checkWritePermission() {
        return (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Fills the header from mParams, makes sure the footer exists, and attaches a new adapter. It
     * runs after every successful fetch, so each widget's text and listener is set again on each
     * reload.
     */
    private void setData() {
        changeToolbarColor();
        // The button's bounds at this moment become the reference line for onScroll's show/hide
        // thresholds.
        tvTop = mRetryButton.getTop();
        tvBottom = mRetryButton.getBottom();
        mLvLineItems.setVisibility(View.VISIBLE);
        if (headerView == null) {
            headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_order_detail_header, null);
        }

        AjioTextView txt_orderDate = (AjioTextView) headerView.findViewById(R.id.lodh_tv_order_date);
        // Orders whose payment did not succeed show a fixed "not placed" text instead of a date.
        txt_orderDate.setText(mParams.isPaymentSuccessful()
                ? "Order placed on " + Utility.getCurrentDateInSpecificFormat(Utility.getDateForString(mParams.getCreated()))
                : "Order not placed");

        AjioTextView txt_returnInfo = (AjioTextView) headerView.findViewById(R.id.lodh_tv_return_information);
        // Successful payment with consignments links to the returns FAQ page, and successful
        // payment without consignments hides the link. A failed payment shows "Retry Payment" only
        // when retry is allowed, and that opens the payments module with the order.
        if (mParams.isPaymentSuccessful()) {
            if (mParams.getConsignmentsData() == null) {
                txt_returnInfo.setVisibility(View.GONE);
            } else {
                txt_returnInfo.setText("Return Information");
                txt_returnInfo.setVisibility(View.VISIBLE);
                txt_returnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWebLink(UrlHelper.getBaseUrl() + "/faq-returns?uiel=Mobile&site=rilfnl&isAppsFlag=true");
                    }
                });
            }
        } else if (!mParams.isRetryPayment()) {
            txt_returnInfo.setVisibility(View.GONE);
        } else {
            txt_returnInfo.setText("Retry Payment");
            txt_returnInfo.setVisibility(View.VISIBLE);
            txt_returnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartOrder", mParams);
                    DynamicFeatureHandler.Companion.getInstance(getActivity())
                            .loadAndLaunchModule(UiUtils.getString(R.string.feature_payments),
                                    OrderListItemDetailFragment.this, bundle);
                }
            });
        }

        AjioTextView txt_orderAmount = (AjioTextView) headerView.findViewById(R.id.lodh_tv_order_amount);
        // "#.00" always prints two decimals but drops a zero integer part. Example: 1499.5 becomes
        // "1499.50", while 0.5 becomes ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (mParams.getTotalPrice() != null) {
            // Once a header and footer are added, the list adapter's count includes them. With 8
            // adapter rows the count is 10, so the tap selects list position 7.
            txt_orderAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLvLineItems.getAdapter() != null) {
                        mLvLineItems.setSelection(mLvLineItems.getAdapter().getCount() - 3);
                    }
                }
            });
            txt_orderAmount.setText(String.format(getString(R.string.rupee_formatted_string),
                    decimalFormat.format(Float.valueOf(mParams.getTotalPriceWithTax().getValue()))));
        }

        AjioTextView txt_paymentMethod = (AjioTextView) headerView.findViewById(R.id.lodh_tv_payment_method);
        // An empty payment mode makes the view INVISIBLE rather than GONE, so the header keeps its
        // layout space.
        if (!TextUtils.isEmpty(mParams.getPaymentMode())) {
            txt_paymentMethod.setText(getString(R.string.paid_by) + " " + mParams.getPaymentMode());
            txt_paymentMethod.setVisibility(View.VISIBLE);
        } else {
            txt_paymentMethod.setVisibility(View.INVISIBLE);
        }

        // Customer care shows only for non-exchange orders and only when the stored
        // "enable_customer_care" preference is true. Taps go to onClick.
        if (!mParams.isExchangeOrder() && AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "enable_customer_care")) {
            TextView tvCustomerCare = headerView.findViewById(R.id.lodh_tv_order_cc_help);
            tvCustomerCare.setVisibility(View.VISIBLE);
            tvCustomerCare.setOnClickListener(this);
        } else {
            headerView.findViewById(R.id.lodh_tv_order_cc_help).setVisibility(View.GONE);
        }

        // The footer and its listener are created once. Continue-shopping acts only inside
        // MyAccountActivity.
        if (footerView == null) {
            footerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_order_detail_footer, null);
            footerView.findViewById(R.id.lodf_tv_continue_shopping).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof MyAccountActivity) {
                        if (isAJioCash) {
                            Intent intent = new Intent(getContext(), HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            return;
                        }
                        ((MyAccountActivity) getActivity()).redirectToHome();
                    }
                }
            });
        }
        // No adapter is set only before the first load. Adding the header and footer only then
        // keeps reloads from adding them a second time.
        if (mLvLineItems.getAdapter() == null) {
            mLvLineItems.addHeaderView(headerView);
            mLvLineItems.addFooterView(footerView);
        }
        // This fragment receives the adapter's row actions, such as cancel, mark delivered,
        // invoice and return.
        newOrderDetailAdapter = new NewOrderDetailAdapter(mActivity, mParams);
        newOrderDetailAdapter.setOnOrderDetailClickListener(this);
        mLvLineItems.setAdapter(newOrderDetailAdapter);
    }


    /**
     * Fills a scroll-view layout from mParams: order id, item count, payment-failed notice, date,
     * total, payment wording, delivery address, bill summary, consignment list and the retry
     * button. It does nothing unless the fragment is visible and neither detached nor being
     * removed.
     */
    private void setView(@NonNull View view) {
        if (!isVisible() || this.isDetached() || this.isRemoving()) {
            return;
        }
        mScrollView = view.findViewById(R.id.order_detail_scrollview);

        AjioNonScrollableListView lvConsignments = view.findViewById(R.id.non_scroll_list_consignment);


        AjioTextView txt_orderId = (AjioTextView) view.findViewById(R.id.order_id);
        if (!TextUtils.isEmpty(mParams.getCode())) {
            txt_orderId.setText("#" + mParams.getCode());
        }

        AjioTextView txt_order_count = (AjioTextView) view.findViewById(R.id.order_count);
        // The count is the sum of entry quantities. Entries of quantity 1 and 2 give "(3 items)",
        // a single unit gives "(1 item)", and no entries give "(0 items)".
        int count = getCartItemCount();
        txt_order_count.setText("(" + count + (count == 1 ? " item" : " items") + ")");

        AjioTextView paymentView = (AjioTextView) view.findViewById(R.id.order_payment_failed);
        // The status is compared without regard to case. Only "PENDING_PAYMENT" shows the
        // payment-failed notice.
        if (mParams.getStatus() != null && mParams.getStatus().equalsIgnoreCase("PENDING_PAYMENT")) {
            paymentView.setVisibility(View.VISIBLE);
        } else {
            paymentView.setVisibility(View.GONE);
        }

        AjioTextView txt_dateOfOrder = (AjioTextView) view.findViewById(R.id.date_of_order);
        if (mParams.getOrderCreatedDate() != null) {
            Date date = Utility.getDateForString(mParams.getOrderCreatedDate());
            txt_dateOfOrder.setText(Utility.getCurrentDateInSpecificFormat(date));
        }
        AjioTextView txt_orderTotalCost = (AjioTextView) view.findViewById(R.id.order_total_cost);
        if (mParams.getTotalPrice() != null && mParams.getTotalPrice().getFormattedValue() != null) {
            txt_orderTotalCost.setText(mParams.getTotalPrice().getFormattedValue());
        }


        AjioTextView paymentCodeView = view.findViewById(R.id.paid_through_cod);
        LinearLayout paymentCodeLayout = view.findViewById(R.id.payment_code_layout);
        if (mParams.getPaymentCode() != null) {
            paymentCodeLayout.setVisibility(View.VISIBLE);
            // For cash on delivery, any order status in this list reads as still to be paid.
            // Example: SHIPPED shows "to be paid through COD", while a status outside the list,
            // such as DELIVERED, shows "paid through COD". Other payment codes always use the paid
            // wording.
            if (mParams.getPaymentCode().equalsIgnoreCase("cod")) {
                String orderStatus = mParams.getOrderStatus();
                boolean paymentStatus = false;
                String[] tobePaidOrderStatus = {"CONFIRMED", "CREATED",
                        "PACKED", "SHIPPED", "OUT_FOR_DELIVERY", "SHIPMENT_ON_HOLD",
                        "SHIPMENT_IN_TRANSIT", "DELIVERY_ATTEMPTED", "IN_PROGRESS",
                        "PARTIALLY_PACKED", "CANCELLED", "PARTIALLY_CANCELLED",
                        "PARTIALLY_SHIPPED"};

                for (String str : tobePaidOrderStatus) {
                    if (orderStatus.equalsIgnoreCase(str)) {
                        paymentStatus = true;
                        break;
                    }
                }
                if (paymentStatus) {
                    paymentCodeView.setText(UiUtils.getString(R.string.to_be_paid_through) + " " + mParams.getPaymentCode().toUpperCase());
                } else {
                    paymentCodeView.setText(UiUtils.getString(R.string.paid_through) + " " + mParams.getPaymentCode().toUpperCase());
                }
            } else {
                paymentCodeView.setText(UiUtils.getString(R.string.paid_through) + " " + mParams.getPaymentCode().toUpperCase());
            }

        } else {
            paymentCodeLayout.setVisibility(View.GONE);
        }


        AjioTextView txt_customerName = (AjioTextView) view.findViewById(R.id.customer_name);
        if (mParams.getDeliveryAddress() != null) {
            // The name is written only when both first and last name exist. Otherwise the view
            // keeps its layout text.
            if (mParams.getDeliveryAddress().getFirstName() != null && mParams.getDeliveryAddress().getLastName() != null) {
                txt_customerName.setText(mParams.getDeliveryAddress().getFirstName() + " " + mParams.getDeliveryAddress().getLastName());
            }
            AjioTextView txt_address1 = (AjioTextView) view.findViewById(R.id.address_line1);
            if (mParams.getDeliveryAddress().getLine1() != null) {
                txt_address1.setText(mParams.getDeliveryAddress().getLine1()
                        + (mParams.getDeliveryAddress().getLine2() != null ? ", " + mParams.getDeliveryAddress().getLine2() : "")
                        + (mParams.getDeliveryAddress().getTown() != null ? ", " + mParams.getDeliveryAddress().getTown() : "")
                );
            } else {
                txt_address1.setVisibility(View.GONE);
            }

            String addressLine2Text = "";
            // Builds a multi-line block: an optional landmark, then district, state, and "country
            // - postal code" on separate lines.
            addressLine2Text = (mParams.getDeliveryAddress().getLandmark() != null ? (mParams.getDeliveryAddress().getLandmark() + "\n") : "") +
                    mParams.getDeliveryAddress().getDistrict() + "\n" +
                    mParams.getDeliveryAddress().getState() + "\n" +
                    mParams.getDeliveryAddress().getCountry().getName() + " - " +
                    mParams.getDeliveryAddress().getPostalCode();
            AjioTextView txt_address2 = (AjioTextView) view.findViewById(R.id.address_line2);
            txt_address2.setText(addressLine2Text);

        }


        mAjioBillView = (AjioOrderSummaryView) view.findViewById(R.id.ajiobillview);
        // Runs before configureOrder, so whatever it sets on mParams is in place when the bill
        // view reads the order.
        AppUtils.setTotalSavings(mParams);
        mAjioBillView.configureOrder(mParams);

        lvConsignments.setVisibility(View.VISIBLE);
        // A separate adapter instance over the same order. No click listener is set on this one.
        lvConsignments.setAdapter(new NewOrderDetailAdapter(mActivity, mParams));

        AjioButton btnRetryPayment = (AjioButton) view.findViewById(R.id.retry_payment);
        // The button shows only for a PENDING_PAYMENT status, though its click listener is set
        // either way.
        if (mParams.getStatus() != null && mParams.getStatus().equalsIgnoreCase("PENDING_PAYMENT")) {
            btnRetryPayment.setVisibility(View.VISIBLE);
        } else {
            btnRetryPayment.setVisibility(View.GONE);
        }
        btnRetryPayment.setOnClickListener(this);

        if (!mParams.isExchangeOrder() && AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "enable_customer_care")) {
            TextView tvCustomerCare = view.findViewById(R.id.order_cc_help);
            tvCustomerCare.setVisibility(View.VISIBLE);
            tvCustomerCare.setOnClickListener(this);
        } else {
            view.findViewById(R.id.order_cc_help).setVisibility(View.GONE);
        }
        // The scroll runs 500 ms after posting and uses the bill view's bottom as it is at that
        // moment.
        if (mScrollToBottom) {
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, mAjioBillView.getBottom());
                }
            }, 500);
        }
    }

    /**
     * Adapter callback. The request uses this fragment's orderCode, and the first argument plays
     * no part.
     */
    @Override
    public void onDownloadInvoice(String code, String shipmentCode) {
        this.mShipmentCode = shipmentCode;
        downloadInvoice();
    }

    /**
     * With permission granted and a non-empty shipment code, it shows the spinner and starts the
     * download. An empty code does nothing at all. Without permission it only asks for it, and
     * nothing here repeats the download after a grant.
     */
    public void downloadInvoice() {
        if (checkWritePermission()) {
            if (!TextUtils.isEmpty(this.mShipmentCode)) {
                progressView.show();
                mOrderViewModel.downloadInvoice(orderCode, this.mShipmentCode);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * When the platform says a rationale should be shown, only a toast appears and no request is
     * made. Otherwise the activity requests the permission, so the result goes to the activity's
     * permission callback rather than this fragment's.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(getContext(), "External Storage permission is required to download the invoice. Ajio may not be able to continue to download the invoice without this permission.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    12345);

        }
    }

    /**
     * OnInvoiceListener callback. The download observer hands this fragment to PDFCreator, and
     * this ends the spinner that the observer left showing on success. The toast shows only when
     * status is true and a context is still attached.
     */
    @Override
    public void onInvoiceDownload(String pm, boolean status) {

        if (progressView != null)
            progressView.dismiss();
        if (status && getContext() != null)
            Toast.makeText(getContext(), "Invoice Downloaded to the Downloads directory.", Toast.LENGTH_LONG).show();

    }

    /**
     * Opens the mark-delivered dialog with this fragment as its target, so the dialog can call
     * back into this fragment.
     */
    @Override
    public void onMarkAsDeliveredClick(int shipmentPos) {
        markDeliveredFragment = MarkDeliveredFragment.newInstance(shipmentPos);
        markDeliveredFragment.setTargetFragment(OrderListItemDetailFragment.this, 7148);
        markDeliveredFragment.show(getFragmentManager(), "MARK_DELIVERED");
    }

    /**
     * Shipment position of the pending invoice check, or -1 when none is pending. It is reset on
     * check errors, and a successful check reads it to build the return request.
     */
    private int mSelectShipmentPos = -1;

    /**
     * Records the shipment, then sends the order code, that shipment's consignment code and the
     * entered invoice number for checking. The reply arrives in the invoice-check observer.
     */
    public void markAsDelivered(int shipmentPos, String id) {
        mSelectShipmentPos = shipmentPos;
        GTMUtil.pushButtonTapEvent("Mark_Deli_OK_Click", "Mark_Deli_OK_Click", "Mark_Deli");
        QueryInvoiceCheck queryInvoiceCheck = new QueryInvoiceCheck();
        queryInvoiceCheck.setOrderCode(orderCode);
        queryInvoiceCheck.setConsignmentCode(((Consignment) mParams.getConsignmentsData().get(shipmentPos)).getCode());
        queryInvoiceCheck.setInvoiceNumber(id);
        progressView.show();
        mOrderViewModel.invoiceCheck(queryInvoiceCheck);
    }

    /**
     * Registers four observers: order details, return details, invoice check and invoice download.
     * They use getViewLifecycleOwner, which throws until a view exists, so this runs from
     * onActivityCreated, after onCreateView.
     */
    private void initObservables() {
        mOrderViewModel.getNewOrderDetailsObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<CartOrder>>() {
                    @Override
                    public void onChanged(DataCallback<CartOrder> dataCallback) {
                        // Status 0 replaces mParams, applies promotions and rebuilds the list.
                        // Status 1 shows a notice through MyAccountActivity. The spinner is
                        // dismissed for every callback, including ones that fail the validity
                        // check.
                        if (AppUtils.isValidDataCallback(dataCallback)) {
                            if (dataCallback.getStatus() == 0) {
                                if (root_view != null) {
                                    mParams = dataCallback.getData();
                                    root_view.setVisibility(View.VISIBLE);
                                    applyPromotion();
                                    setData();
                                }

                            } else if (dataCallback.getStatus() == 1) {
                                if (getActivity() != null) {
                                    ((MyAccountActivity) getActivity()).showNotification("Order details for this order cannot be loaded, try again later");
                                }

                            }
                        }
                        progressView.dismiss();
                    }
                });
        mOrderViewModel.getReturnOrderItemDetailsObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<ReturnOrderItemDetails>>() {
                    @Override
                    public void onChanged(DataCallback<ReturnOrderItemDetails> dataCallback) {

                        // Here the spinner is dismissed only for valid callbacks. On error, the
                        // first error's message is shown.
                        if (AppUtils.isValidDataCallback(dataCallback)) {
                            progressView.dismiss();
                            if (dataCallback.getStatus() == 0) {
                                returnOrderItemDetails = dataCallback.getData();
                                handleReturnOrderDetailsResponse();
                            } else if (dataCallback.getStatus() == 1) {
                                if (getActivity() instanceof MyAccountActivity) {
                                    ((MyAccountActivity) getActivity()).showNotification(dataCallback.getError().getErrors().get(0).getMessage());
                                }
                            }

                        }
                    }
                });

        // This observer is bound to the view's lifecycle, like the others.
        mOrderViewModel.getInvoiceCheckObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<InvoiceCheckData>>() {
            @Override
            public void onChanged(DataCallback<InvoiceCheckData> invoiceCheckData) {
                // Errors in the data go back to the open dialog and clear the pending position.
                // With no errors the dialog closes, both refresh flags are set, and return details
                // are requested for the shipment at mSelectShipmentPos, labelled with the position
                // plus one. A transport error shows its first message.
                if (AppUtils.isValidDataCallback(invoiceCheckData)) {
                    progressView.dismiss();
                    if (invoiceCheckData.getData() != null) {
                        InvoiceCheckData data = invoiceCheckData.getData();
                        if (data.getErrors() != null && !data.getErrors().isEmpty()) {
                            if (markDeliveredFragment != null) {
                                mSelectShipmentPos = -1;
                                markDeliveredFragment.setErrorMessage(data.getErrors().trim());
                            }
                        } else {
                            if (markDeliveredFragment != null) {
                                markDeliveredFragment.setErrorMessage(null);
                                markDeliveredFragment.dismissAllowingStateLoss();
                                markDeliveredFragment = null;
                            }
                            Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.invoice_validated_message), Toast.LENGTH_LONG).show();
                            needRefresh = true;
                            refreshOrderList = true;


                            //initiate get return item data call after markAsDelivered success
                            QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                            queryReturnOrderItemDetail.setConsignmentCode(((Consignment) (mParams.getConsignmentsData().get(mSelectShipmentPos))).getCode());
                            queryReturnOrderItemDetail.setOrderCode(orderCode);
                            consignmentdata = mParams.getConsignmentsData().get(mSelectShipmentPos);
                            selectedShipment = "Shipment " + (mSelectShipmentPos + 1);
                            getReturnOrderItemDetails(queryReturnOrderItemDetail);
                        }
                    } else if (invoiceCheckData.getError() != null) {
                        mSelectShipmentPos = -1;
                        ((MyAccountActivity) getActivity()).showNotification(invoiceCheckData.getError().getErrors().get(0).getMessage());
                    }
                }
            }
        });

        mOrderViewModel.getDownloadInvoiceObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ShipmentInvoice>>() {
            @Override
            public void onChanged(DataCallback<ShipmentInvoice> invoice) {

                if (AppUtils.isValidDataCallback(invoice)) {

                    // On success PDFCreator writes the file, and the spinner stays up until
                    // onInvoiceDownload. On failure the spinner is dismissed and the error message
                    // is toasted.
                    if (invoice.getStatus() == 0) {
                        new PDFCreator(invoice.getData(), OrderListItemDetailFragment.this).execute();

                    } else if (invoice.getStatus() == 1) {
                        progressView.dismiss();
                        Toast.makeText(mActivity, invoice.getError().getErrorMessage().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });


    }

    /**
     * Acts only when hosted by MyAccountActivity with a loaded order and a separator view. The
     * title is set 300 ms later, and getActivity() is read again at that point. "&nbsp;" keeps the
     * number and word together, so 1 unit gives "1 item" and 3 give "3 items".
     */
    public void changeToolbarColor() {
        // Hides the host's separator and paints the toolbar and its title block in one colour. It
        // runs only once an order is loaded, so an early onResume call does nothing.
        if (getActivity() instanceof MyAccountActivity && mParams != null && ((MyAccountActivity) getActivity()).getToolbarSeparator() != null) {
            ((MyAccountActivity) getActivity()).getToolbarSeparator().setVisibility(View.GONE);
            AjioCustomToolbar customToolbar = ((MyAccountActivity) getActivity()).getToolbar();
            int color = Color.parseColor("#e7e0d6");
            customToolbar.setBackgroundColor(color);
            customToolbar.findViewById(R.id.title_linear_layout).
                    setBackgroundColor(color);
            customToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(getActivity() instanceof MyAccountActivity)) {
                        return;
                    }
                    AjioCustomToolbar customToolbar = ((MyAccountActivity) getActivity()).getToolbar();
                    String itemString = mParams.getTotalUnitCount() + "&nbsp;" + (mParams.getTotalUnitCount() > 1 ? "items" : "item");
                    AjioTextView title = (AjioTextView)customToolbar.findViewById(R.id.toolbar_title);
                     title.setText(UiUtils.fromHtml("Order #" + mParams.getCode()
                            + "&nbsp;<font color='#939393'>("
                            + itemString + ")</font>"));
                }
            }, 300);
        }
    }

    /**
     * Reloads by the stored orderCode and marks the host's list for refresh. A customer-care
     * result also comes through here.
     */
    @Override
    public void refreshProductsOfOrder() {
        refreshOrderList = true;
        getOrderDetails(orderCode);
    }

    /**
     * A first message whose key is "error", in any case, is shown as a notice and stops the flow.
     * Otherwise the stored consignment gets the shipment label, is attached to the response and
     * filtered. If entries remain, the response goes to the host; an empty list shows "no items to
     * return". This needs consignmentdata set before the request was made.
     */
    private void handleReturnOrderDetailsResponse() {
        if (returnOrderItemDetails.getMessages() != null && returnOrderItemDetails.getMessages().size() > 0 && returnOrderItemDetails.getMessages().get(0).getKey().equalsIgnoreCase("error")) {
            if (getActivity() instanceof MyAccountActivity) {
                ((MyAccountActivity) getActivity()).showNotification(returnOrderItemDetails.getMessages().get(0).getValue());
            }
        } else {
            consignmentdata.setShipmentName(selectedShipment);
            returnOrderItemDetails.setConsignment(consignmentdata);
            updateReturnableProductQuantity(returnOrderItemDetails);
            if (returnOrderItemDetails.getConsignment().getEntries().size() != 0) {
                Bundle bundle = new Bundle();
                GTMUtil.pushButtonTapEvent("Return order",
                        "returnorderbuttonclick", "Order Details Screen");
                bundle.putSerializable("RETURN_ITEMS_DATA",
                        returnOrderItemDetails);
                mListener.onFragmentInteraction(TAG, GOTO_RETURN_EXCHANGE_ITEMS_LIST, bundle);
            } else {
                ((MyAccountActivity) getActivity()).showNotification("There are no item(s) to return");
            }
        }
    }


    /**
     * @param returnOrderItemDetails is return item object
     */
    private void updateReturnableProductQuantity(ReturnOrderItemDetails returnOrderItemDetails) {
        // Both maps are keyed by the product code strings as they appear in the response lists.
        Map<String, Integer> returnQtyList = new HashMap<>();
        Map<String, CartEntry> mapReturnableProducts = new HashMap<>();
        // Pass one marks each entry whose order-entry product code matches a returnable code,
        // ignoring case, and records it under that code. Two entries of the same product leave
        // only the later one in the map.
        if (returnOrderItemDetails.getValidReturnableProducts() != null && returnOrderItemDetails.getValidReturnableProducts().size() > 0) {

            for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
                CartEntry list = returnOrderItemDetails.getConsignment().getEntries().get(i);
                CartEntry cartEntryOrder = returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry();
                for (int j = 0; j < returnOrderItemDetails.getValidReturnableProducts().size(); j++) {
                    if (cartEntryOrder.getProduct().getCode().equalsIgnoreCase(returnOrderItemDetails.getValidReturnableProducts().get(j))) {
                        cartEntryOrder.setReturnEligibleAtprodLevel(true);
                        mapReturnableProducts.put(returnOrderItemDetails.getValidReturnableProducts().get(j), list);
                    }
                }
            }
        }
        // Pass two handles exchangeable codes. A code already in the map only gets the exchange
        // flag on its stored entry, while a new code marks this entry and adds it. Example:
        // returnable [A] and exchangeable [A, B] give {A: return and exchange, B: exchange only}.
        if (returnOrderItemDetails.getValidExchangableProducts() != null && returnOrderItemDetails.getValidExchangableProducts().size() > 0) {
            for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
                CartEntry entryObjectFromValidResponse = returnOrderItemDetails.getConsignment().getEntries().get(i);
                CartEntry cartEntryOrder = returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry();
                for (int j = 0; j < returnOrderItemDetails.getValidExchangableProducts().size(); j++) {
                    if (cartEntryOrder.getProduct().getCode().equalsIgnoreCase(returnOrderItemDetails.getValidExchangableProducts().get(j))) {
                        if (mapReturnableProducts.containsKey(returnOrderItemDetails.getValidExchangableProducts().get(j))) {
                            CartEntry alreadyPresentCartEntry = mapReturnableProducts.get(returnOrderItemDetails.getValidExchangableProducts().get(j));
                            alreadyPresentCartEntry.getOrderEntry().setExchangeEligibleAtProdLevel(true);
                            mapReturnableProducts.put(returnOrderItemDetails.getValidExchangableProducts().get(j), alreadyPresentCartEntry);
                        } else {
                            cartEntryOrder.setExchangeEligibleAtProdLevel(true);
                            mapReturnableProducts.put(returnOrderItemDetails.getValidExchangableProducts().get(j), entryObjectFromValidResponse);
                        }
                    }
                }
            }
        }
        // The consignment's entries are replaced by the map's values, one per code, in HashMap
        // iteration order rather than the original order.
        ArrayList<CartEntry> cartEntryListFiltered = new ArrayList<>();
        for (Map.Entry<String, CartEntry> entry : mapReturnableProducts.entrySet()) {
            if (entry != null) {
                cartEntryListFiltered.add(entry.getValue());
            }
        }
        returnOrderItemDetails.getConsignment().setEntries(cartEntryListFiltered);
        // This step runs only with returnable codes. Codes also found in getReturnedQtyMap are
        // collected, and for each one the matching order entries copy their wrapper entry's
        // quantity, floored at 0. The list is then cut to entries whose order-entry quantity is
        // above zero. With no code found in the map, neither the copy nor the cut runs.
        if (returnOrderItemDetails.getValidReturnableProducts() != null && returnOrderItemDetails.getValidReturnableProducts().size() > 0) {
            for (int i = 0; i < returnOrderItemDetails.getValidReturnableProducts().size(); i++) {
                for (int j = 0; j < returnOrderItemDetails.getReturnedQtyMap().size(); j++) {
                    ReturnOrderItemDetails.ReturnedQtyMap qtyObj = returnOrderItemDetails.getReturnedQtyMap().get(j);
                    if (qtyObj.getKey().getValue().equalsIgnoreCase(returnOrderItemDetails.getValidReturnableProducts().get(i))) {
                        returnQtyList.put(returnOrderItemDetails.getValidReturnableProducts().get(i), Integer.valueOf(qtyObj.getValue().getValue()));
                    }
                }
            }

            for (Map.Entry<String, Integer> entry : returnQtyList.entrySet()) {
                if (entry != null) {
                    for (int j = 0; j < returnOrderItemDetails.getConsignment().getEntries().size(); j++) {
                        CartEntry modifiedReturnableProduct = returnOrderItemDetails.getConsignment().getEntries().get(j);
                        CartEntry cartEntryOrder1 = returnOrderItemDetails.getConsignment().getEntries().get(j).getOrderEntry();
                        if (cartEntryOrder1.getProduct().getCode().equalsIgnoreCase(entry.getKey().toString())) {
                            cartEntryOrder1.setQuantity(modifiedReturnableProduct.getQuantity() > 0
                                    ? modifiedReturnableProduct.getQuantity() : 0);
                        }
                    }
                    CartEntry cartEntryOrder1;
                    ArrayList<CartEntry> cartEntryList = new ArrayList<>();
                    for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
                        cartEntryOrder1 = returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry();
                        if (cartEntryOrder1.getQuantity() > 0) {
                            cartEntryList.add(returnOrderItemDetails.getConsignment().getEntries().get(i));
                        }
                    }
                    returnOrderItemDetails.getConsignment().setEntries(cartEntryList);
                }
            }
        } else {
            // With no returnable codes, every entry is dropped, including exchange-only ones. The
            // handler then reports there is nothing to return.
            returnOrderItemDetails.getConsignment().setEntries(new ArrayList<CartEntry>());
        }
        // Each remaining entry is matched to a product by base product code or by its own code.
        // The match copies variant and colour data, then runs the stock and exchange-order checks,
        // which can only clear the exchange flag.
        if (returnOrderItemDetails.getProducts() != null) {
            for (int i = 0; i < returnOrderItemDetails.getConsignment().getEntries().size(); i++) {
                for (int j = 0; j < returnOrderItemDetails.getProducts().size(); j++) {
                    if (returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct().getBaseProduct()
                            .equalsIgnoreCase(returnOrderItemDetails.getProducts().get(j).getCode())
                            || returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct().getCode()
                            .equalsIgnoreCase(returnOrderItemDetails.getProducts().get(j).getCode())) {
                        returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct()
                                .setVariantOptions(returnOrderItemDetails.getProducts().get(j).getVariantOptions());
                        returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct().setFnlColorVariantData(
                                returnOrderItemDetails.getProducts().get(j).getFnlColorVariantData());
                        checkExchangeAtStockLevel(returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry(),
                                returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry().getProduct().getVariantOptions());
                        checkExchangeAtOrderLeve(returnOrderItemDetails, returnOrderItemDetails.getConsignment().getEntries().get(i).getOrderEntry());
                    }
                }
            }
        }
    }

    /**
     * @param returnOrderItemDetails is return item object
     * @param entry                  is a cartentry object having a line item
     * This method is used to check if this is a exchange order
     */
    private void checkExchangeAtOrderLeve(ReturnOrderItemDetails returnOrderItemDetails, CartEntry entry) {
        // startsWith is case-sensitive, so "EX123" clears the exchange flag while "ex123" does
        // not.
        if (returnOrderItemDetails.getOrderCode().startsWith("EX")) {
            entry.setExchangeEligibleAtProdLevel(false);
        }
    }

    /**
     * @param cartEntry           is a cartentry object having a line item
     * @param productOptionsItems is a product options object
     * This method is used to check If item is not out of stock and can be exchanged
     */
    private void checkExchangeAtStockLevel(CartEntry cartEntry, List<ProductOptionItem> productOptionsItems) {

        // The loop returns at the first option with non-zero stock, so the flag is cleared only
        // when every option is at zero. An empty option list also clears it.
        for (ProductOptionItem productOptionsItem : productOptionsItems) {
            if (productOptionsItem.getStock().getStockLevel() != 0) {
                return;
            }
        }
        cartEntry.setExchangeEligibleAtProdLevel(false);
    }

    /**
     * Shows the spinner and asks for the order. The details observer receives the result.
     */
    private void getOrderDetails(String orderCodeFromSearch) {
        progressView.show();
        mOrderViewModel.getNewOrderDetails(orderCodeFromSearch);
    }

    /**
     * Callers set consignmentdata and selectedShipment before calling this, because the response
     * handler reads both.
     */
    public void getReturnOrderItemDetails(QueryReturnOrderItemDetail
                                                  queryReturnOrderItemDetail) {
        progressView.show();
        mOrderViewModel.getReturnOrderItemDetails(queryReturnOrderItemDetail);
    }

    /**
     * Captures the activity and casts it to the listener type. A failed cast is logged and then
     * rethrown with a message naming the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        try {
            mListener = (OnFragmentInteractionListener) mActivity;
        } catch (ClassCastException anException) {
            AppUtils.logExceptionInFabric(anException);
            throw new ClassCastException(mActivity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Each time the host asks, this pushes the refresh flag into MyAccountActivity, which assumes
     * the fragment is hosted there.
     */
    @Override
    public Boolean hasBackButton() {
        ((MyAccountActivity) mActivity).setRefreshOrderList(refreshOrderList);
        return false;
    }

    /**
     * Empty, because changeToolbarColor writes the order title into the toolbar once data is
     * loaded.
     */
    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    /**
     * Registers the observers, then starts the first fetch with the order code from the arguments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObservables();
        getOrderDetails(orderCode);
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    /**
     * Reloads once if a refresh was flagged while away, then restyles the toolbar. Restyling does
     * nothing before the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.pushOpenScreenEvent("Orders Details Screen");
        if (needRefresh) {
            needRefresh = false;
            getOrderDetails(orderCode);
        }
        changeToolbarColor();
    }

    /**
     * Clears Glide's memory cache and bitmap pool and tears down the feature handler when the view
     * goes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
        DynamicFeatureHandler.Companion.getInstance(getActivity()).destroyHandler();
    }

    /**
     * Only RESULT_OK results from a live activity are handled; other results are dropped and not
     * passed to super. Code 14 comes from the payment screen started in launchFeature, 24 from the
     * customer-care item screen, and 25 from the customer-care picker, whose extras are relaunched
     * through processBundle. For 22, the extras name the consignment, the shipment label and the
     * consignment data for a return request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && (mActivity != null && !mActivity.isFinishing())) {
            switch (requestCode) {
                case 14:
                    mListener.onFragmentInteraction("OrderConfirmationFragment", 0, null);
                    break;
                case 24:
                    refreshProductsOfOrder();
                    break;
                case 25:
                    processBundle(data.getExtras());
                    break;
                case 22:
                    if (data != null && data.getExtras() != null) {
                        QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
                        queryReturnOrderItemDetail.setConsignmentCode(data.getStringExtra("consignment_code"));
                        queryReturnOrderItemDetail.setOrderCode(data.getStringExtra("product_code"));
                        consignmentdata = (Consignment) data.getSerializableExtra("CONSIGNMENT_DATA");
                        selectedShipment = data.getStringExtra("product_code");
                        getReturnOrderItemDetails(queryReturnOrderItemDetail);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Unregisters the bus subscription made in onCreate.
     */
    @Override
    public void onDestroy() {
        EvenBusUtility.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The shared floating button is routed by its current text. The return text uses the shipment
     * position stored in its tag and checks it against the consignment count, while the retry text
     * opens the payments module. Both customer-care views need a loaded order with entries.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.retry_payment:
                String tag = ((AjioButton)view).getText().toString();
                if(tag.equals(getString(R.string.returnitems))) {
                    int shipmentPos = (Integer)view.getTag();
                    if(mParams.getConsignmentsData() != null && mParams.getConsignmentsData().size() > shipmentPos) {
                        onReturnExchange(mParams.getConsignmentsData().get(shipmentPos), shipmentPos);
                    }
                    return;
                } else if(tag.equals(getString(R.string.retry_payment))) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartOrder", mParams);
                    DynamicFeatureHandler.Companion.getInstance(getActivity())
                            .loadAndLaunchModule(UiUtils.getString(R.string.feature_payments), this, bundle);
                }
                break;

            case R.id.lodh_tv_order_cc_help:
            case R.id.order_cc_help:
                if (mParams != null && mParams.getEntries() != null) {
                    GTMUtil.pushButtonTapEvent("Order Details", "Need Help for order", "Order Details Screen");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("params", mParams);
                    DynamicFeatureHandler.Companion.getInstance(getActivity()).loadAndLaunchModule(
                            UiUtils.getString(R.string.feature_customercare), this, bundle);
                }
                break;
        }
    }

    @Override
    public void onLineItemCancel(GenericOrderDetail<Object> orderDetail) {
        // Shipment-level rows log the shipment's status and code and show only the informational
        // popup. Confirmed line items open the real cancel flow with the entry and the line's
        // quantity.
        if (orderDetail.data instanceof Consignment || orderDetail.data instanceof CartEntry) {
            GTMUtil.pushButtonTapEvent("Order Details",
                    "Cancel post packing, Item status - " +
                            ((Consignment) mParams.getConsignmentsData().get(orderDetail.shipmentPos)).getShipmentStatus() +"," +
                            ((Consignment) mParams.getConsignmentsData().get(orderDetail.shipmentPos)).getCode(), "Order Details Screen");
            displayCancelItemStaticPopup();
        } else if (orderDetail.data instanceof OrderDetailLineItem) {
            if (orderDetail.type == "CONFIRMED_LINE_ITEM") {
                GTMUtil.pushButtonTapEvent("Order Details", "Cancel Item, Item status - Confirmed", "Order Details Screen");
                displayCancelItemPopup(((OrderDetailLineItem) orderDetail.data).getEntry(),
                        ((OrderDetailLineItem) orderDetail.data).getLineItemQty());
            }
        }
    }

    /**
     * Builds a full-width, centred dialog, but shows nothing if the activity is finishing or
     * destroyed. Confirming writes the line quantity into the entry object itself, then opens
     * CancelReasonFragment with the entry as JSON and the order code.
     */
    private void displayCancelItemPopup(final CartEntry cartItem, final int lineItemQty) {
        final Dialog cancelDialog = new Dialog(mActivity);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_item);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cancelDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        cancelDialog.getWindow().setAttributes(lp);
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        cancelDialog.show();
        cancelDialog.findViewById(R.id.dci_tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && !mActivity.isFinishing())
                    cancelDialog.dismiss();
            }
        });
        cancelDialog.findViewById(R.id.dci_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    cancelDialog.dismiss();
                    GTMUtil.pushButtonTapEvent("Show Cancellation Screen", "Cancel Item Button", "Order Details Screen");
                    cartItem.setQuantity(lineItemQty);
                    CancelReasonFragment cancelReasonFragment = CancelReasonFragment.newInstance(JsonUtils.toJson(cartItem), mParams.getCode());
                    ((MyAccountActivity) mActivity).addFragment(cancelReasonFragment, "cancel_order_tag");
                }
            }
        });
    }


    /**
     * Same window setup as the cancel popup, with a single button that only closes it.
     */
    private void displayCancelItemStaticPopup() {
        final Dialog cancelDialog = new Dialog(mActivity);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_item_static);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cancelDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        cancelDialog.getWindow().setAttributes(lp);
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        cancelDialog.show();
        cancelDialog.findViewById(R.id.dcis_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    cancelDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sums the quantities of non-null entries. A null or empty entry list gives 0.
     */
    private int getCartItemCount() {
        ArrayList<CartEntry> cartItems = mParams.getEntries();
        int count = 0;
        if (cartItems == null || mParams.getEntries().size() == 0) {
            return count;
        }

        for (CartEntry entry : mParams.getEntries()) {
            if (entry != null) {
                count += entry.getQuantity();
            }
        }

        return count;
    }

    /**
     * Dismisses the spinner. A non-empty code reloads that order and flags the host list. Only the
     * code decides what happens.
     */
    public void setCurrentMode(CANCEL_ORDER currentMode, String code, int shipment) {
        if (progressView != null)
            progressView.dismiss();
        if (!TextUtils.isEmpty(code)) {
            refreshOrderList = true;
            getOrderDetails(code);
        }
    }


    /**
     * Event-bus subscriber for String events. Any String posted marks a reload for the next
     * onResume.
     */
    @Subscribe
    public void getMessage(String s) {
        needRefresh = true;
        refreshOrderList = true;
    }

    /**
     * Serializes the order to a JSON string, so the bundle holds a string rather than the object.
     */
    private static Bundle createCartOrderBundle(CartOrder params) {
        Bundle bundle = new Bundle();
        JsonConverter converter = new JsonConverter();
        String json = converter.serialize(params);
        bundle.putString(BUNDLE_CART_ORDER_STRING, json);
        return bundle;
    }

    /**
     * Returns null when the bundle is null or lacks the key. Otherwise it parses the JSON back
     * into a new CartOrder.
     */
    public static CartOrder readCartOrderBundle(@Nullable Bundle savedInstanceState) {
        CartOrder cartOrder = null;
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_CART_ORDER_STRING)) {
            String json = savedInstanceState.getString(BUNDLE_CART_ORDER_STRING);
            JsonConverter converter = new JsonConverter();
            cartOrder = converter.deserialize(json, CartOrder.class);
        }
        return cartOrder;
    }

    /**
     * DynamicFeatureCallbacks entry, called once a module is ready. For payments, PaymentActivity
     * is resolved by name and started with request code 14, forwarding any "cartOrder" extra; if
     * the class is missing, nothing starts. For customer care, a chosen entry or a single-entry
     * order opens the item screen with code 24, more than one entry opens the picker with code 25,
     * and no entries do nothing.
     */
    @Override
    public void launchFeature(String featureName, Bundle extras) {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if(featureName.equalsIgnoreCase(getString(R.string.feature_payments))) {
            if (extras == null) {
                extras = new Bundle();
            }

            Class paymentActivityClass = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.payments.view.PaymentActivity");
            if (paymentActivityClass != null) {
                Intent intent = new Intent(getActivity(), paymentActivityClass);
                if (extras.getSerializable("cartOrder") != null) {
                    intent.putExtra("cartOrder", extras.getSerializable("cartOrder"));
                }
                intent.putExtra("isOrderPayment", true);
                intent.putExtra("toolbarTitle", "Retry Payment");
                startActivityForResult(intent, 14);
            }
            return;
        }
        if (extras != null) {
            if(extras.containsKey("SELECTED_ENTRY_NO")) {
                Intent intent = new Intent(mActivity, UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.customercare.view.activity.CCItemDetailActivity"));
                extras.putBoolean("FROM_ORDER_DETAIL", true);
                intent.putExtras(extras);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 24);
                return;
            }
            CartOrder order = (CartOrder) extras.getSerializable("params");
            if (order != null) {
                if (order.getEntries().size() == 1) {
                    Intent intent = new Intent(mActivity, UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.customercare.view.activity.CCItemDetailActivity"));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CART_ORDER", order);
                    bundle.putInt("SELECTED_ENTRY_NO", order.getEntries().get(0).getEntryNumber());
                    bundle.putBoolean("FROM_ORDER_DETAIL", true);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 24);
                } else if (order.getEntries().size() > 1) {
                    final Class activityClass = UiUtils.getClassFromName("com.vallelia.ajio.ondemand.customercare.customercare.view.activity.CCAnimActivity");
                    if (activityClass != null) {
                        Intent intent = new Intent(mActivity, activityClass);
                        intent.putExtra("FRAGMENT_TYPE", 1);
                        intent.putExtra("STARTED_FOR_RESULT", true);
                        intent.putExtra("CART_ORDER", order);
                        startActivityForResult(intent, 25);
                    }
                }
            }
        }
    }

    /**
     * Switches to another order and hides the list until the reload's setData shows it again.
     */
    @Override
    public void loadOrderDetails(String orderCode) {
        this.orderCode = orderCode;
        mLvLineItems.setVisibility(View.GONE);
        getOrderDetails(this.orderCode);
    }

    /**
     * Row callback for opening a product. It shares onProductItemClicked's navigation.
     */
    @Override
    public void toPDP(String productCode) {
        onProductItemClicked(productCode);
    }

    /**
     * Asks the host to show the product detail screen for this product code.
     */
    @Override
    public void onProductItemClicked(String productCode) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        mListener.onFragmentInteraction(TAG, GOTO_PRODUCT_DETAIL, bundle);

    }

    /**
     * Sends the same "cartOrder" bundle as the header and floating-button retry paths.
     */
    @Override
    public void onRetryPayment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartOrder", mParams);
        DynamicFeatureHandler.Companion.getInstance(getActivity())
                .loadAndLaunchModule(UiUtils.getString(R.string.feature_payments), this, bundle);
    }


    /**
     * Requests return details for one shipment. The deep copy becomes consignmentdata, and the
     * label resource is formatted with the position plus one, so position 0 passes 1.
     */
    @Override
    public void onReturnExchange(Consignment consignment, int shipmentPos) {

        // Work on a deep copy so the displayed consignment stays untouched
        JsonConverter converter = new JsonConverter();
        String json = converter.serialize(consignment);
        Consignment consignmentObj = converter.deserialize(json, Consignment.class);

        QueryReturnOrderItemDetail queryReturnOrderItemDetail = new QueryReturnOrderItemDetail();
        queryReturnOrderItemDetail.setConsignmentCode(consignmentObj.getCode());
        queryReturnOrderItemDetail.setOrderCode(mParams.getCode());
        this.consignmentdata = consignmentObj;
        selectedShipment = UiUtils.getString(R.string.shipment_number, shipmentPos + 1);
        getReturnOrderItemDetails(queryReturnOrderItemDetail);
    }

    /**
     * Opens the URL in CustomWebViewActivity under the "URL" extra.
     */
    @Override
    public void onWebLink(String url) {
        Intent intent = new Intent(getActivity(), CustomWebViewActivity.class);
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * Passes the order code, the shipment code and both tracking maps to the host. Nothing happens
     * while no listener is attached.
     */
    public void navigateToOrderTracking(String shipmentCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", mParams.getCode() );
        bundle.putString("shipmentCode", shipmentCode);
        bundle.putSerializable("orderTracking", mParams.getOrderTracking());
        bundle.putSerializable("returnOrderTracking", mParams.getReturnTrackingMap());
        if (mListener != null) {
            mListener.onFragmentInteraction(TAG, GOTO_ORDER_TRACKING, bundle);
        }
    }

    /**
     * Relaunches the customer-care module only when the picker's result names an entry.
     * launchFeature then opens the item screen for that entry.
     */
    private void processBundle(final Bundle bundle) {
        if (bundle != null && bundle.containsKey("SELECTED_ENTRY_NO")) {
            DynamicFeatureHandler.Companion.getInstance(getActivity())
                    .loadAndLaunchModule(UiUtils.getString(R.string.feature_customercare), this, bundle);
        }
    }
}
