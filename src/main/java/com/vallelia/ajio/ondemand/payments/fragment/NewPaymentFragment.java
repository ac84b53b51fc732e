/*
 * Runs the payment step of checkout. On creation it reads the cart, the transaction payload and
 * display flags from its arguments. Once the activity exists it adds cart totals to the payload's
 * order summary and launches the payment MainActivity for result with request code 39. The
 * returned intent in onActivityResult picks the path: out-of-stock items or listed cart errors are
 * handed to PaymentActivity, which then finishes; an empty response shows the retry screen; any
 * other response goes to the view model to place the order. Two observers react to the retry
 * banner fetch, which restarts payment, and to the place-order result, which shows either
 * confirmation or retry. mCart is the shared working cart, and setCart mirrors it into
 * PaymentActivity.
 */
package com.vallelia.ajio.ondemand.payments.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.ril.core.network.model.DataError;
import com.google.common.reflect.TypeToken;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.cart.CartFragment;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioRedirectingProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.CartApiRepo;
import com.vallelia.ajio.ondemand.payments.ConfirmOrder;
import com.vallelia.ajio.ondemand.payments.activity.OrderConfirmationActivity;
import com.vallelia.ajio.ondemand.payments.adapter.RetryPaymentCartAdapter;
import com.vallelia.ajio.ondemand.payments.view.PaymentActivity;
import com.vallelia.ajio.ondemand.payments.view.PaymentCallBack;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModelFactory;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionInfo;
import com.vallelia.ajio.services.data.Cart.CartStockCheck;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Payment.PlaceOrder;
import com.vallelia.ajio.services.query.QueryDeliveryAddress;
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.RevampUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payment.ril.com.PaymentApplication;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PayNowResponse;
import payment.vallelia.com.ui.base.MainActivity;

import unnamed.ViewModelHelper;
import unnamed.StringHelper;
import unnamed.yi1;

/**
 * Implements FragmentTitlesInterface so the host toolbar shows title-only mode with the payment
 * string; the other title hooks return null.
 */
public class NewPaymentFragment extends Fragment implements FragmentTitlesInterface {
    public static final String TAG = NewPaymentFragment.class.getSimpleName();
    public static int prevPaymentSelectionIndex = -1;
    public final String[] PAYMENT_TEXT = {"Pay Online", "Cash On Delivery", "Paying Through Credit", "Paytm Wallet"};
    /**
     * Built from the application context when the fragment is constructed; placeOrder reads the ad
     * id from it.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());
    public String codMessage;
    /**
     * Stays 0 when the arguments lack "envmode", because Bundle.getInt defaults to 0; it is
     * forwarded unchanged to the payment activity.
     */
    public int envmode = 0;
    public RecyclerView recyclerView;
    public AjioTextView amountPayable;
    public View rlPayment;
    /**
     * Assigned in onAttach by casting the host, so the fragment must be hosted by a
     * PaymentActivity or the cast throws ClassCastException.
     */
    public PaymentActivity mActivity;
    public PaymentViewModel mPaymentViewModel;
    /**
     * Working cart used for totals, the retry list and the confirmation entries; it is replaced by
     * the cart returned when placing the order fails.
     */
    public Cart mCart;
    public boolean isLoyaltyEnable;
    public boolean isCodMessageEnable;
    /**
     * Raw transaction payload from the "paymenttransaction" argument, used for the first payment
     * launch only.
     */
    public String tenantResponse;
    /**
     * Cart taken from the "cartData" argument; onActivityCreated copies it into mCart through
     * setCart.
     */
    public Cart cartdata;
    /**
     * Becomes true once the user taps retry; while true, an empty or missing payment result keeps
     * the activity open on the retry screen instead of finishing it.
     */
    public boolean isRetryMode = false;
    /**
     * Fetched from PaymentActivity in onActivityCreated and null before then, which is why
     * hideRedirectingView checks it.
     */
    public AjioRedirectingProgressView mRedirectingProgressBar;

    /**
     * Each id in this array is cancelled on the content service helper in onDetach.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public String [] requestIds = {"RecalculateCart", "GetCartListNewPaymentFragment", "CartCodCheckNewPaymentFragment",
            "UserCreditsNewPaymentFragment", "RedeemCreditsNewPaymentFragment", "ResetCreditsNewPaymentFragment",
            "SydavikTokenNewPaymentFragment", "CerateCODOrdersNewPaymentFragment", "CreditNotOrdersNewPaymentFragment",
            "CheckOOSNewPaymentFragment", "UpdateAddressNewPaymentFragment", "OrderDetailsNewPaymentFragment",
            "CheckPostalCodeNewPaymentFragment"};

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     */
    public static NewPaymentFragment newInstance() {
        // The bundle is empty, so values read in onCreate need to be put into the arguments before
        // the fragment is created; missing keys read as 0, false or null.
        NewPaymentFragment fragment = new NewPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flags PaymentActivity to drop the shipping and payment pages, then goes back. It does
     * nothing when the activity is gone or already finishing.
     */
    private void goToCartPage() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.setRemoveShipPaymentPages(true);
            mActivity.onBackPressed();
        }
    }

    /**
     * Both observers use the view lifecycle owner, so this has to run after the view exists;
     * onActivityCreated meets that. Without a view model nothing is observed.
     */
    private void initObservables() {
        if (mPaymentViewModel == null) {
            return;
        }

        // Receives the result of getPaymentBanner, which retry starts. On status 0 the data is a
        // payload string passed to the one-argument proceedToPayment, which keeps the current
        // mCart.
        mPaymentViewModel.getPaymentBannerObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            // Invalid callbacks are dropped here, before the progress bar is dismissed.
            if (!AppUtils.getInstance().isValidDataCallback(cartOrderDataCallback)) return;
            if (mActivity != null) {
                mActivity.dismissProgressBar();
            }
            if (cartOrderDataCallback.getStatus() == 0) {
                proceedToPayment(cartOrderDataCallback.getData());
            } else if (cartOrderDataCallback.getStatus() == 1) {
                // Messages are joined with a trailing space each, so errors "A" and "B" give "A B
                // ". A cart-not-found error (type CartError, subject cart, reason notFound,
                // compared without case) stops the loop and returns to the cart, and no
                // notification is shown.
                String errorMessage = "";
                for (DataError.ErrorMessage error : cartOrderDataCallback.getError().getErrors()) {
                    errorMessage += error.getMessage() + " ";
                    if (error.getType() != null && error.getType().equalsIgnoreCase("CartError")
                            && error.getSubjectType() != null && error.getSubjectType().equalsIgnoreCase("cart")
                            && error.getReason() != null && error.getReason().equalsIgnoreCase("notFound")) {
                        goToCartPage();
                        return;
                    }
                }

                ((PaymentActivity) getActivity()).showNotification(errorMessage);
            }
        });

        // Reports the place-order call started in placeOrder. The progress bar is dismissed before
        // the validity check, so it closes even for invalid callbacks.
        mPaymentViewModel.getPlaceOrderObservble().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (mActivity != null) {
                mActivity.dismissProgressBar();
            }
            if (!AppUtils.getInstance().isValidDataCallback(cartOrderDataCallback)) return;
            if (cartOrderDataCallback.getStatus() == 0) {
                PlaceOrder placeOrder = cartOrderDataCallback.getData();
                // The order counts as done only when both the order status and the payment status
                // are true. In every other case the returned cart, if present, becomes mCart and
                // the retry screen is shown; with no cart nothing changes on screen.
                if (placeOrder.isOrderStatus() && placeOrder.isPaymentStatus()) {
                    createOrderConfirmation(placeOrder.getOrderData());
                } else {
                    Cart cart = placeOrder.getCartData();
                    if (cart != null) {
                        setCart(cart);
                        setPaymentFailedScreen();
                    }
                }
            } else if (cartOrderDataCallback.getStatus() == 1) {
                // The notification shows the generic something_wrong_msg string, and the retry
                // screen follows.
                String errorMessage = "";
                for (DataError.ErrorMessage error : cartOrderDataCallback.getError().getErrors()) {
                    errorMessage += error.getMessage() + " ";
                }
                ((PaymentActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                setPaymentFailedScreen();
            }
        });
    }

    /**
     * Hides the retry panel and footer while the order is being placed. The title wording depends
     * on the after-cart lux flag.
     */
    private void setOrderPlaceScreen() {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            ((PaymentActivity) getActivity()).setTitle("PAYMENT");
        } else {
            ((PaymentActivity) getActivity()).setTitle("Payment Details");
        }
        rlPayment.setVisibility(View.GONE);
        if (mActivity != null) {
            mActivity.setFooterBtnVisibility(View.GONE);
        }
    }

    /**
     * Clears the cart_list entries of a CartFragment if one is present, attaches promotion info to
     * the order and cart entries, and starts OrderConfirmationActivity. It then finishes the
     * payment activity.
     */
    private void createOrderConfirmation(final CartOrder cartOrder) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName()) != null) {
            ((CartFragment) getActivity().getSupportFragmentManager().
                    findFragmentByTag(CartFragment.class.getSimpleName())).removeFragments("cart_list");
        }

        // Attaches the order's applied-promotion info to its entries before the order is turned
        // into a string for ConfirmOrder.
        final CartOrder updateCartOrder = processCartOrderForAppliedPromotions(cartOrder);
        List<CartItem> cartEntryList = new ArrayList<>();
        // Fills the list from mCart; it stays empty when mCart or its entries are null.
        updateCartEntries(cartEntryList);
        yi1 serializer = new yi1();
        String orderDetailsJson = serializer.l(updateCartOrder);
        String cartItemEntryListJson = serializer.l(cartEntryList);

        // Stays 0 unless earn-point data with an eligible amount is present; an eligible amount of
        // 150 gives 150.0f.
        float loyaltyAmount = 0f;
        if(mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount() != null) {
            loyaltyAmount = mPaymentViewModel.getEarnPointData().getEligibleEarnAmount().floatValue();
        }
        // Resets the activity's intent data and refreshes the cart and wishlist counts before the
        // confirmation screen opens.
        mActivity.resetIntentData();
        mActivity.updateCartWishCount();
        // Arguments are positional: the several empty strings, Boolean.FALSE and the two
        // prime/link helpers, which always return false, fill fixed slots of the ConfirmOrder
        // constructor.
        ConfirmOrder confirmOrderData = new ConfirmOrder("", updateCartOrder.getCode(), orderDetailsJson,
                Boolean.FALSE, cartItemEntryListJson, "", isPrimeEnabled(), isUserLinked(), "",
                "", "", loyaltyAmount, mActivity.getEddHashMap(), mActivity.getEstimateDeliveryDate());
        Intent intent = new Intent(mActivity, OrderConfirmationActivity.class);
        intent.putExtra("ORDER_DATA", confirmOrderData);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    private boolean isPrimeEnabled() {
        return false;
    }

    private boolean isUserLinked() {
        return false;
    }

    /**
     * Acts only on a non-empty modification list. The list is serialized with its full generic
     * type through the TypeToken, stored on the activity, and the activity finishes. With an empty
     * list the user stays on the payment screen.
     */
    private void setOnOOSCheckSuccess(final CartStockCheck cartStockCheck) {
        List<CartModification> modificationList = cartStockCheck.getCartModifications();
        if (modificationList != null && modificationList.size() > 0) {
            hideRedirectingView();
            final String outOfStockString = new yi1().m(modificationList, new TypeToken<List<CartModification>>() {
            }.getType());
            mActivity.setOosData(outOfStockString);
            mActivity.finishThisActivity();
        }
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return UiUtils.getString(R.string.payment);
    }

    @Override
    public String getAjioTitle() {
        return null;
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
     * Returns a null Boolean, not true or false; unboxing it to a primitive boolean would throw
     * NullPointerException.
     */
    @Override
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * The order matters: intent data is reset, the redirect view is fetched, the observers are
     * registered, and only then is the payment screen launched with the argument cart and payload.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PaymentActivity) getActivity()).resetIntentData();
        mRedirectingProgressBar = ((PaymentActivity) getActivity()).getRedirectingProgressbar();
        initObservables();
        proceedToPayment(cartdata, tenantResponse);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 39 is the request code used when the payment activity is launched in proceedToPayment;
        // other codes are ignored.
        if (39 == requestCode) {
            if (data != null && data.getExtras() != null) {
                // Defaults to false when the extra is absent, so a missing flag counts as not
                // failed.
                Boolean paymentFailedStatus = data.getBooleanExtra("paymentfailedstatus", false);
                String responseJson = (String) data.getExtras().getSerializable(ConstantUtils.TRANSACTION_RSPONSE);
                boolean isBackendError = data.getBooleanExtra("backendCartError", false);
                // With the backendCartError flag set, the response is parsed as a payment Error
                // and handled by setBackendCartError without any further checks.
                if (isBackendError) {
                    payment.ril.com.model.Error error = JsonUtils.fromJson(responseJson, payment.ril.com.model.Error.class);
                    setBackendCartError(error);
                } else {
                    PayNowResponse payNowResponse = JsonUtils.fromJson(responseJson, PayNowResponse.class);
                    // Out-of-stock products with at least one modification take priority. They are
                    // converted to CartStockCheck by a round trip through JSON and passed to
                    // setOnOOSCheckSuccess.
                    if (payNowResponse != null && payNowResponse.getError() != null && payNowResponse.getError().getProductsOutOfStock() != null &&
                            payNowResponse.getError().getProductsOutOfStock().getCartModifications() != null && payNowResponse.getError().getProductsOutOfStock().getCartModifications().size() > 0) {
                        hideRedirectingView();
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Out of Stock", "Products out of stock", "payment screen");
                        final String oos = JsonUtils.toJson(payNowResponse.getError().getProductsOutOfStock());
                        CartStockCheck cartStockCheck = JsonUtils.fromJson(oos, CartStockCheck.class);
                        setOnOOSCheckSuccess(cartStockCheck);
                    } else if (payNowResponse != null && payNowResponse.getError() != null && payNowResponse.getError().getCode() != null && (payNowResponse.getError().getCode().equalsIgnoreCase("PRICE_CALCULATION_EXCEPTION") ||
                            payNowResponse.getError().getCode().equalsIgnoreCase("CART_AMOUNT_MISS_MATCH_EXCEPTION") || payNowResponse.getError().getCode().equalsIgnoreCase("CART_AMOUNT_NULL_EXCEPTION") ||
                            payNowResponse.getError().getCode().equalsIgnoreCase("CART_EXCEPTION") || payNowResponse.getError().getCode().equalsIgnoreCase("CART_NOT_FOUND_EXCEPTION") ||
                            payNowResponse.getError().getCode().equalsIgnoreCase("CART_EMPTY_EXCEPTION"))) {
                        // Any of the listed cart and price error codes, compared without case,
                        // sends the error back to PaymentActivity.
                        setBackendCartError(payNowResponse.getError());
                    } else if (responseJson == null || TextUtils.isEmpty(responseJson) || responseJson.equalsIgnoreCase("null")) {
                        if (!paymentFailedStatus && !isRetryMode) {
                            getActivity().finish();
                        }
                        setPaymentFailedScreen();
                    } else {
                        // Any other response is treated as the transaction result and used to
                        // place the order.
                        placeOrder(responseJson);
                    }
                }
            } else {
                // With no data or extras, the activity finishes unless the user is already
                // retrying.
                if (!isRetryMode) {
                    getActivity().finish();
                }
                setPaymentFailedScreen();
            }
        }
    }

    /**
     * The redirect view is always hidden, but an error without a code leaves the user on this
     * screen. Otherwise the activity is flagged, given the description or a fallback string
     * resource, and finished.
     */
    private void setBackendCartError(final payment.ril.com.model.Error error) {
        hideRedirectingView();
        if (error == null || error.getCode() == null) {
            return;
        }
        mActivity.setBackendCartError(true);
        mActivity.setCartErrorDesc(error.getDescription() != null ? error.getDescription() : getString(R.string.review_bag_cart_error_msg));
        mActivity.finishThisActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (PaymentActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The factory is a shared instance, and each creation gives it a new CartApiRepo before
        // the view model is obtained.
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new CartApiRepo());
        mPaymentViewModel = ViewModelHelper.of(this, factory)
                .a(PaymentViewModel.class);
        if (getArguments() != null) {
            this.envmode = getArguments().getInt("envmode");
            isLoyaltyEnable = getArguments().getBoolean("isLoyaltyEnable");
            isCodMessageEnable = getArguments().getBoolean("isCodMessageEnable");
            codMessage = getArguments().getString("codMessage");
            tenantResponse = getArguments().getString("paymenttransaction");
            cartdata = (Cart) getArguments().getSerializable("cartData");
            // Earn-point data is set only when the key is present, so the loyalty amount in
            // createOrderConfirmation otherwise stays 0.
            if(mPaymentViewModel != null && getArguments().containsKey("earnPointData")) {
                EarnPoint earnPoint = (EarnPoint) getArguments().getSerializable("earnPointData");
                mPaymentViewModel.setEarnPointData(earnPoint);
            }
            // Clearing the arguments means later reads see none, so the values live only in these
            // fields from here on.
            setArguments(null);
        }
        StringHelper.trackScreen("payment screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            // The lux layout wins over the revamp layout, which wins over the legacy one. Each
            // must contain cart_rv, amount_payable and rl_payment, because onViewCreated
            // dereferences them; the proceed button may be absent.
            return inflater.inflate(R.layout.fragment_payment_lux, container, false);
        } else if (RevampUtils.isRevampEnabled()) {
            return inflater.inflate(R.layout.fragment_payment, container, false);
        } else {
            return inflater.inflate(R.layout.payment_fragment_layout, container, false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels every request id in requestIds on the content service helper as the fragment
        // leaves its activity.
        for (String requestId : requestIds) {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(requestId);
        }
    }

    /**
     * Sets retry mode before fetching, so an empty result from the relaunched payment keeps the
     * retry screen instead of finishing.
     */
    public void onRetryPaymentClick() {
        StringHelper.trackButtonTap("Retry Payment clicked", "Go to payment screen", "payment screen");
        isRetryMode = true;
        getPaymentTransactionInfo();
    }

    /**
     * Shows progress and asks the view model for the payment banner with a new, empty
     * delivery-address query; the banner observer then relaunches payment.
     */
    private void getPaymentTransactionInfo () {
        if (mActivity != null) {
            mActivity.showProgressBar();
        }
        QueryDeliveryAddress savedDeliveryAddress = new QueryDeliveryAddress();
        mPaymentViewModel.getPaymentBanner(savedDeliveryAddress);
    }

    /**
     * Stores the cart in the fragment and activity first, because the payload step reads totals
     * from mCart.
     */
    private void proceedToPayment(Cart cart, String paymentTransaction) {
        setCart(cart);
        proceedToPayment(paymentTransaction);
    }

    /**
     * Needs mCart with a total price and the views bound in onViewCreated. It lists the cart
     * entries, shows the payable amount, sets the failed title and reveals the retry panel and
     * footer.
     */
    private void setPaymentFailedScreen() {
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("payment retry screen");
        LinearLayoutManager simpleVerticalLayout = new LinearLayoutManager(getActivity());
        simpleVerticalLayout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(simpleVerticalLayout);
        // The adapter is given mCart's own entry list.
        RetryPaymentCartAdapter cartAdapter = new RetryPaymentCartAdapter(mCart.getEntries());
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            amountPayable.setText(UiUtils.getString(R.string.retry_amount_payable, mCart.getTotalPrice().getValue()));
        } else {
            amountPayable.setText(UiUtils.getString(R.string.amount_payable, mCart.getTotalPrice().getValue()));
        }
        recyclerView.setAdapter(cartAdapter);
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            ((PaymentActivity) getActivity()).setTitle("PAYMENT FAILED");
        } else {
            ((PaymentActivity) getActivity()).setTitle("Payment Failed");
        }
        rlPayment.setVisibility(View.VISIBLE);
        if (mActivity != null) {
            mActivity.setFooterBtnVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the list, then adds every cart entry after promotion mapping, including entries
     * without a product, which are just not populated.
     */
    private void updateCartEntries(List<CartItem> cartEntries) {
        cartEntries.clear();
        if (mCart != null && mCart.getEntries() != null) {
            mCart = processCartForAppliedPromotions(mCart);
            for (CartEntry cartEntry : mCart.getEntries()) {
                if (cartEntry.getProduct() != null) {
                    cartEntry.getProduct().populate();
                }
                cartEntries.add(cartEntry);
            }
        }
    }

    /**
     * Works in two passes. First it maps each consumed entry's order entry number to the
     * promotions that consumed it; then it gives each cart entry the list for its entry number.
     * Promotions P on entries 0 and 2 and Q on entry 2, with entries 0, 1 and 2, give lists [P],
     * null and [P, Q].
     */
    private Cart processCartForAppliedPromotions(Cart cart){
        final HashMap<Integer, List<CartPromotionInfo>> promotionInfoListMap = new HashMap<>();
        final List<CartPromotion> appliedProductPromotions = cart != null ? cart.getAppliedProductPromotions() : null;
        final int promotionSize = appliedProductPromotions != null ? appliedProductPromotions.size() : 0;

        for (int i = 0; i < promotionSize; i++) {
            final CartPromotion cartPromotion = appliedProductPromotions.get(i);
            if (cartPromotion != null) {
                final List<CartConsumedEntry> consumedEntries = cartPromotion.getConsumedEntires();
                // Promotions with no consumed entries add nothing to the map.
                if (consumedEntries == null || consumedEntries.isEmpty()) continue;

                for (int j = 0; j < consumedEntries.size(); j++) {
                    final CartConsumedEntry consumedEntry = consumedEntries.get(j);
                    final int orderEntryNumber = consumedEntry.getOrderEntryNumber();
                    List<CartPromotionInfo> cartPromotionInfoList = promotionInfoListMap.get(orderEntryNumber);
                    if (cartPromotionInfoList == null) {
                        cartPromotionInfoList = new ArrayList<>();
                    }
                    cartPromotionInfoList.add(new CartPromotionInfo(cartPromotion, consumedEntry));
                    promotionInfoListMap.put(orderEntryNumber, cartPromotionInfoList);
                }
            }
        }

        final List<CartEntry> entries = cart != null ? cart.getEntries() : null;
        if (entries != null) {
            final int entriesSize = entries.size();
            for (int i = 0; i < entriesSize; i++) {
                // Entries without a match are set to null, replacing any list they held before.
                // The cart is changed in place and the same object is returned.
                final List<CartPromotionInfo> cartPromotionInfoList = promotionInfoListMap.get(cart.getEntries().get(i).getEntryNumber());
                cart.getEntries().get(i).setCartPromotionInfoList(cartPromotionInfoList);
            }
        }

        return cart;
    }

    /**
     * Same two-pass mapping as processCartForAppliedPromotions, but for a CartOrder and its
     * applied order promotions; it is static because it reads no fragment state.
     */
    public static CartOrder processCartOrderForAppliedPromotions(CartOrder cart){
        final HashMap<Integer, List<CartPromotionInfo>> promotionInfoListMap = new HashMap<>();
        final List<CartPromotion> appliedProductPromotions = cart != null ? cart.getAppliedOrderPromotions() : null;
        final int promotionSize = appliedProductPromotions != null ? appliedProductPromotions.size() : 0;

        for (int i = 0; i < promotionSize; i++) {
            final CartPromotion appliedOrderPromotion = appliedProductPromotions.get(i);
            if (appliedOrderPromotion != null) {
                final List<CartConsumedEntry> consumedEntries = appliedOrderPromotion.getConsumedEntires();
                if (consumedEntries == null || consumedEntries.isEmpty()) continue;

                for (int j = 0; j < consumedEntries.size(); j++) {
                    final CartConsumedEntry consumedEntry = consumedEntries.get(j);
                    final int orderEntryNumber = consumedEntry.getOrderEntryNumber();
                    List<CartPromotionInfo> cartPromotionInfoList = promotionInfoListMap.get(orderEntryNumber);
                    if (cartPromotionInfoList == null) {
                        cartPromotionInfoList = new ArrayList<>();
                    }
                    cartPromotionInfoList.add(new CartPromotionInfo(appliedOrderPromotion, consumedEntry));
                    promotionInfoListMap.put(orderEntryNumber, cartPromotionInfoList);
                }
            }
        }

        final List<CartEntry> entries = cart == null ? null : cart.getEntries();
        if (entries != null) {
            final int entriesSize = entries.size();
            for (int i = 0; i < entriesSize; i++) {
                final List<CartPromotionInfo> cartPromotionInfoList = promotionInfoListMap.get(cart.getEntries().get(i).getEntryNumber());
                cart.getEntries().get(i).setCartPromotionInfoList(cartPromotionInfoList);
            }
        }

        return cart;
    }

    public boolean isRetryMode() {
        return isRetryMode;
    }

    public void setRetryMode(boolean retryMode) {
        isRetryMode = retryMode;
    }

    /**
     * Safe to call before onActivityCreated, when the redirect view is still null.
     */
    private void hideRedirectingView() {
        if (mRedirectingProgressBar != null) {
            mRedirectingProgressBar.dismiss();
        }
    }

    /**
     * Keeps the fragment's cart and PaymentActivity's cart on the same object.
     */
    private void setCart(Cart cart) {
        mCart = cart;
        setParentCart(cart);
    }

    private void setParentCart(Cart cart) {
        // A missing or finishing activity is skipped, so only the fragment's copy changes.
        if (mActivity == null || mActivity.isFinishing()) return;

        mActivity.setSetCart(true);
        mActivity.setCartData(cart);
    }

    /**
     * Records the total savings for mCart, then writes bagTotal, bagSaving and promoDiscount from
     * mCart into the payload's orderSummary object. Any exception, such as a null payload, a
     * missing orderSummary or a null mCart, leaves the payload unchanged.
     */
    private void proceedToPayment(String paymentTransaction) {
        AppUtils.getInstance().setTotalSavings(mCart);
        try {
            com.google.gson.JsonObject transactionJson = payment.ril.com.services.utils.JsonUtils.fromJson(paymentTransaction, com.google.gson.JsonObject.class);
            transactionJson.getAsJsonObject("orderSummary").add("bagTotal", payment.ril.com.services.utils.JsonUtils.gson.toJsonTree(mCart.getBagTotal()));
            transactionJson.getAsJsonObject("orderSummary").add("bagSaving", payment.ril.com.services.utils.JsonUtils.gson.toJsonTree(mCart.getTotalBagSaving()));
            transactionJson.getAsJsonObject("orderSummary").add("promoDiscount", payment.ril.com.services.utils.JsonUtils.gson.toJsonTree(AppUtils.getInstance().getPromoSaving(mCart)));
            paymentTransaction = JsonUtils.toJson(transactionJson);
        } catch (Exception e) {
            // the unmodified transaction payload is passed on
        }

        // The payment module is initialised with the application context before its MainActivity
        // is started.
        PaymentApplication.init(AJIOApplication.getContext());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The possibly updated payload travels under the "banner" key along with the display
        // flags.
        Bundle bundle = StringHelper.createBundle("banner", paymentTransaction);
        bundle.putInt("envmode", envmode);
        bundle.putBoolean("isRevamp", RevampUtils.isRevampEnabled());
        bundle.putBoolean("isLux", LuxeUtil.isAfterCartLuxEnabled());
        bundle.putBoolean("isLoyaltyEnable", isLoyaltyEnable);
        bundle.putBoolean("isCodMessageEnable", isCodMessageEnable);
        bundle.putString("codMessage", codMessage);
        bundle.putBoolean("isR1Enabled", ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("enableR1Points"));

        // CART_SIZE is added only when mCart and its entries exist.
        if (mCart != null && mCart.getEntries() != null) {
            bundle.putInt("CART_SIZE", mCart.getEntries().size());
        }

        // The trust marker and bottom message extras are added only under this A/B flag. Each
        // enabled flag is forced to false when its message is empty, so the receiver never gets an
        // enabled flag without text.
        boolean optionsUiAb = ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("payment_options_ui_ab");
        if (optionsUiAb) {

            boolean isTrustMarkerEnabled = ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("payment_trust_marker_enabled");

            if (isTrustMarkerEnabled) {
                String trustMarkerMsg = ConfigManager.getInstance(getContext()).getConfigProvider().getString("payment_trust_marker_message");
                if (TextUtils.isEmpty(trustMarkerMsg))
                    isTrustMarkerEnabled = false;
                else
                    bundle.putString("TRUST_MARKER_MSG", trustMarkerMsg);
            }
            bundle.putBoolean("TRUST_MARKER_ENABLED", isTrustMarkerEnabled);

            boolean isBottomMessageFlag = ConfigManager.getInstance(getContext()).getConfigProvider().getBoolean("payment_bottom_message_enabled");

            if (isBottomMessageFlag) {
                String bottomMessage = ConfigManager.getInstance(getContext()).getConfigProvider().getString("payment_bottom_message");
                if (TextUtils.isEmpty(bottomMessage))
                    isBottomMessageFlag = false;
                else
                    bundle.putString("BOTTOM_MSG", bottomMessage);
            }

            bundle.putBoolean("BOTTOM_MESSAGE_ENABLED", isBottomMessageFlag);

        }

        // Always sent, so the receiver knows whether the A/B extras apply.
        bundle.putBoolean("PAYMENT_OPTIONS_UI_AB", optionsUiAb);

        bundle.putBoolean("ENABLE_OKHTTP", ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("ENABLE_OKHTTP"));

        bundle.putParcelable("callback", new PaymentCallBack());

        intent.putExtras(bundle);
        // The result comes back to onActivityResult under request code 39.
        startActivityForResult(intent, 39);
    }


    /**
     * Switches to the order-placing screen and shows progress. The ad id is sent as an empty
     * string when none is stored, and the place-order observer handles the outcome.
     */
    private void placeOrder(String paymentTransaction) {
        setOrderPlaceScreen();
        if (mActivity != null) {
            mActivity.showProgressBar();
        }
        String adId = "";
        if (this.appPreferences != null && !TextUtils.isEmpty(this.appPreferences.getAdId())) {
            adId = this.appPreferences.getAdId();
        }
        mPaymentViewModel.placeOrder(paymentTransaction, adId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.cart_rv);
        amountPayable = view.findViewById(R.id.amount_payable);
        rlPayment = view.findViewById(R.id.rl_payment);
        View paymentFailedProceedBtn = view.findViewById(R.id.fragment_retry_payment_tv_proceed);
        // A null item animator turns off RecyclerView change animations for the retry list.
        recyclerView.setItemAnimator(null);

        // Starts with the retry panel and footer hidden; only setPaymentFailedScreen reveals them.
        rlPayment.setVisibility(View.GONE);
        if (mActivity != null) {
            mActivity.setFooterBtnVisibility(View.GONE);
        }
        // Some layouts have no proceed button, so the click handler is attached only when one is
        // found.
        if (paymentFailedProceedBtn != null) {
            paymentFailedProceedBtn.setOnClickListener(view1 -> {
                onRetryPaymentClick();
            });
        }
    }
}
