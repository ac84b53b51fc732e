/*
 * Shows the order confirmation screen after a payment: it fills the order number, delivery text,
 * order date, item list, summary, prime section and earned wallet amount, and sends purchase
 * analytics events. It follows one of two paths. With the isSydaVik argument set, onCreateView
 * shows progress and asks OrderViewModel to create the order, and the observer added in
 * onActivityCreated builds the UI when the result arrives. Otherwise the order JSON from the
 * arguments is parsed and the UI is built at once. Both paths end by asking CartViewModel to
 * remove the cart ID. A rating view lets the user submit feedback, which can lead to an app-rating
 * dialog; each exit path finishes the host PaymentActivity through onBackClick.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioNonScrollableListView;
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.OrderRepo;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.AjioCashEarnedPoint;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.IntentUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.myaccount.ajiocash.AjioCashActivity;
import com.vallelia.ajio.view.myaccount.jioprime.PrimeDialogActivity;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import unnamed.gw;
import unnamed.rh;

/**
 * Works as the screen's click, rating and back listener. onBackClick is also called from its own
 * rating dialog, continue button and toolbar handlers, so it is the single exit point that
 * finishes the activity.
 */
public class OrderConfirmationFragment extends BaseFragment implements
        View.OnClickListener,
        FragmentTitlesInterface,
        NpsView.OnRatingClickListener, OnBackClickListener {
    public static final String TAG = OrderConfirmationFragment.class.getName();
    private static final String SCREEN_NAME = "Order Confirmation";
    /**
     * Argument keys written by both newInstance methods and read back in onCreateView. A key
     * changed on one side only makes onCreateView read null or false.
     */
    private static String EXTRA_USERNAME = "user_name";
    private static String EXTRA_ORDERNO = "order_no";
    private static String EXTRA_CARTORDER = "cart_order";
    private static String EXTRA_LISTCARTITEMS = "list_cart_items";
    private View rootView;
    private AjioNonScrollableListView cartListView;
    private AjioTextView orderNoView;
    private AjioTextView textview_order_date_value;

    private AjioTextView estimatedDeliveryDateView;
    private AjioCustomExpandablePanel order_confirm_whathappensnext;
    private AjioCustomExpandablePanel order_confirm_ordersummary;
    private AjioProgressView mProgressView;
    private Button mSubmitRatingBtn;
    /**
     * Holds the same list object as cartOrder's entries, cast to CartItem, so changes made through
     * either one show in the other.
     */
    private List<CartItem> cartItemList = null;
    private CartOrder cartOrder = null;
    private PaymentActivity mActivity = null;
    /**
     * Starts as the order number from the arguments. The SydaVik callback replaces it with the
     * created order's code, and it is sent with submitted feedback.
     */
    private String stringOrderNo;
    private OnFragmentInteractionListener mListener;
    private BackButtonHandlerInterface backButtonHandler = null;
    private AjioOrderSummaryView ajioOrderSummaryView;
    private OrderViewModel mOrderViewModel;
    private CartViewModel mCartViewModel;
    private static final String AJIO_TITLE = "Order Confirmation";
    private static final String TOOLBAR_TITLE = "Order Confirmation";
    private NpsView mNpsView;
    /**
     * -1 means no rating has been chosen. onClick submits only for values of 0 or above, and
     * showRatingDialog needs 7 or above.
     */
    private int mSelectedRating = -1;
    /**
     * Set by newInstance instead of the argument bundle. It is read when the transaction and
     * CleverTap events are sent.
     */
    private static String mPaymentType = "";
    private static String PRIME_RESPONSE_MESSAGE = "prime_response_message";
    private static String PRIME_RESPONSE_CODE = "prime_response_code";
    private static String PRIME_ENABLED = "prime_enabled";
    private static String USER_LINKED = "user_linked";
    private static String REDEEM_TEXT = "redeem_text";
    /**
     * Set after feedback is accepted. From then on onBackClick finishes the activity without
     * asking the rating view to collapse.
     */
    private boolean mRatingSubmitted;
    private boolean isPrimeEnabled = false;
    private boolean isUserLinked = false;
    private String primeResponseCode, primeMeesage;
    private LinearLayout primeLayout;
    private LinearLayout ajioWalletEarnedPointsLayout;
    private static String AJIO_CASH_POINT = "ajio_cash_point";
    /**
     * Earned wallet amount from the arguments. setEarnPointsView uses it only when the order has
     * no positive earned amount of its own.
     */
    private float ajioPoint;


    private void initObservables() {
        // Status 0 is a created order and status 1 is a failure; any other status only dismisses
        // the progress view.
        mOrderViewModel.getCreateSydavikOrderObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartOrder>>() {
            @Override
            public void onChanged(DataCallback<CartOrder> cartOrderDataCallback) {
                // Progress is dismissed only for callbacks that pass this check, so callbacks that
                // fail it leave the spinner showing.
                if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                    mProgressView.dismiss();
                    if (cartOrderDataCallback.getStatus() == 0) {
                        cartOrder = cartOrderDataCallback.getData();
                        AppUtils.setTotalSavings(cartOrder);
                        // Java generics won't convert List<CartEntry> to List<CartItem> directly,
                        // so the cast goes through the raw List type; the elements are unchanged.
                        cartItemList = (List<CartItem>) (List) cartOrder.getEntries();
                        // The server's order code becomes the order number shown on screen and
                        // sent with feedback.
                        stringOrderNo = cartOrder.getCode();
                        settingUpUi(cartItemList, cartOrder);
                        GAEcommerceUtil.sendTransactionEvent(cartOrder, mPaymentType);
                        sendCTEvent();
                        // The steps match the non-SydaVik path in onCreateView: UI, transaction
                        // event, CleverTap event, then cart ID removal. Keep both in step.
                        mCartViewModel.removeCartID();

                    } else if (cartOrderDataCallback.getStatus() == 1) {
                        // The failure message is shown only while the fragment is still attached.
                        if (getActivity() != null)
                            mActivity.showNotification(UiUtils.getString(R.string.order_not_success));
                    }
                }
            }
        });

        // Handles the result of the feedback request started from onClick.
        mOrderViewModel.getSubmitFeedbackObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressView.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        // Marked before showRatingDialog, whose exits call onBackClick, so those
                        // calls finish the activity instead of collapsing the rating view.
                        mRatingSubmitted = true;
                        showRatingDialog();
                    } else if (dataCallback.getStatus() == 1) {
                        DataError error = dataCallback.getError();
                        // Only the first error message is shown. A failure with a null or empty
                        // error list just dismisses the progress view.
                        if (error.getErrors() != null && !error.getErrors().isEmpty() && getActivity() != null) {
                            mActivity.showNotification(error.getErrors().get(0).getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * This factory omits the item list, prime flags and redeem text. They read back as false or
     * null, so the prime section stays hidden, and a SydaVik order is created with a null redeem
     * text.
     */
    public static OrderConfirmationFragment newInstance(Activity activity, String userName, String orderNo, String cartOrderJson, boolean isSydaVik, String paymentType, float ajioCashPoint) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        // This static field is written here, not stored in the bundle.
        mPaymentType = paymentType;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USERNAME, userName);
        bundle.putString(EXTRA_ORDERNO, orderNo);
        bundle.putString(EXTRA_CARTORDER, cartOrderJson);
        // The float is read back in onCreateView as the fallback earned wallet amount.
        bundle.putFloat(AJIO_CASH_POINT, ajioCashPoint);
        bundle.putBoolean("isSydaVik", isSydaVik);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full factory: it also carries the prime flags, the prime response code and message, the
     * redeem text used for a SydaVik order, and a serialized item list.
     */
    public static OrderConfirmationFragment newInstance(Activity activity, String userName, String orderNo, String cartOrderJson, boolean isSydaVik, String listCartItems, String paymentype, boolean isPrimeEnabled, boolean isUserLinked,String redeemText,String jioPrimeResponseMessage,String jioPrimeResponseCode, float ajioCashPoint) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        mPaymentType = paymentype;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USERNAME, userName);
        bundle.putString(EXTRA_ORDERNO, orderNo);
        bundle.putString(EXTRA_CARTORDER, cartOrderJson);
        bundle.putString(PRIME_RESPONSE_MESSAGE, jioPrimeResponseMessage);
        bundle.putString(PRIME_RESPONSE_CODE, jioPrimeResponseCode);
        bundle.putBoolean("isSydaVik", isSydaVik);
        bundle.putString(EXTRA_LISTCARTITEMS, listCartItems);
        bundle.putBoolean(PRIME_ENABLED, isPrimeEnabled);
        bundle.putBoolean(USER_LINKED, isUserLinked);
        bundle.putString(REDEEM_TEXT,redeemText);
        bundle.putFloat(AJIO_CASH_POINT, ajioCashPoint);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Records that the user postponed the rating dialog
     */
    private void onRatingDismiss(long ratingDialogClickCount) {
        GTMUtil.pushButtonTapEvent("AppRating_popup", "RemindmeLater", "Order Confirmation");
        // Postponements are counted here. showRatingDialog shows the dialog only while the stored
        // GTM_RATING_LATER_COUNT is greater than this count. For example, with a limit of 3 the
        // dialog can be shown after postponements 0, 1 and 2, and once the count reaches 3 it is
        // skipped.
        AJIOApplication.setSharedPreferenceLong(AJIOApplication.getContext(), "CLICK_RATING_LATER_COUNT", ratingDialogClickCount + 1);
    }

    /**
     * Method for sending the purchase product details to clevertap
     */
    private void sendCTEvent() {
        // With no order nothing is sent. Without entries the order-level data is still sent with
        // an empty product list.
        if (cartOrder != null) {

            ArrayList<HashMap<String, Object>> productList = new ArrayList<HashMap<String, Object>>();

            List<CartEntry> entries = cartOrder.getEntries();
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    CartEntry cartEntry = entries.get(i);
                    Product product = cartEntry.getProduct();
                    if (product == null) {
                        continue;
                    }

                    HashMap<String, Object> productDetails = new HashMap<String, Object>();
                    // Entries without a product are left out of the event.
                    productDetails.put("Name", product.getName());
                    productDetails.put("Brand", product.getBrandName());

                    // Category fields are added only when present, so missing ones are left out of
                    // the map rather than sent as null.
                    if (product.getBrickCategory() != null) {
                        productDetails.put("Category", product.getBrickCategory());
                    }
                    if (product.getBrickSubCategory() != null) {
                        productDetails.put("Vertical", product.getBrickSubCategory());
                    }
                    if (product.getBrickName() != null) {
                        productDetails.put("Brick", product.getBrickName());
                    }

                    try {
                        // The base price string is parsed, so "1299.00" becomes 1299.0. If the
                        // text is not a number, the failure is logged, Final_price is left out and
                        // the item is still added.
                        double finalPrice = Double.parseDouble(cartEntry.getBasePrice().getValue());
                        productDetails.put("Final_price", finalPrice);
                    } catch (NumberFormatException e) {
                        AppUtils.logExceptionInFabric(e);
                    }

                    productDetails.put("Quantity", cartEntry.getQuantity());

                    productList.add(productDetails);
                }
            }

            HashMap<String, Object> data = new HashMap<String, Object>();
            // Item_count is taken from the order total, not from the number of products in the
            // list, which leaves out entries without a product.
            data.put("Item_count", cartOrder.getTotalItems());

            try {
                // If the total does not parse, Amount is left out and the other order fields are
                // still set.
                double amount = Double.parseDouble(cartOrder.getTotalPrice().getValue());
                data.put("Amount", amount);
            } catch (NumberFormatException e) {
                AppUtils.logExceptionInFabric(e);
            }

            // Only the first applied voucher is reported, and Coupon_code is left out when there
            // is none.
            if (cartOrder.getAppliedVouchers() != null && cartOrder.getAppliedVouchers().size() > 0)
                data.put("Coupon_code", cartOrder.getAppliedVouchers().get(0).getVoucherCode());

            data.put("Charged ID", cartOrder.getCode());
            data.put("Payment_mode", mPaymentType);

            AJIOApplication.getCleverTapInstance().a(data, productList);
        }
    }


    private void setEarnPointsView(LinearLayout ajioWalletEarnedPointsLayout, AjioCashEarnedPoint ajioCashEarnedAmt) {
        // The server's earned amount wins when it is positive, otherwise the amount from the
        // arguments is used. For example, with a server value of 0 and 50 from the arguments, 50
        // is shown; if both are 0, the layout is hidden.
        float ajioCashEarnedAmount = 0.0f;
        if (ajioCashEarnedAmt != null && ajioCashEarnedAmt.getValue() > 0) {
            ajioCashEarnedAmount = ajioCashEarnedAmt.getValue();
        } else {
            ajioCashEarnedAmount = ajioPoint;
        }
        if (ajioCashEarnedAmount > 0) {
            ajioWalletEarnedPointsLayout.setVisibility(View.VISIBLE);
            AjioTextView earnedAmountTextView = ajioWalletEarnedPointsLayout.findViewById(R.id.tv_ajio_wallet_earned_amount);
            AjioTextView goToWalletTextView = ajioWalletEarnedPointsLayout.findViewById(R.id.tv_order_confirmation_goto_wallet);
            // The amount is formatted as rupees and put into the earned-amount string resource.
            earnedAmountTextView.setText(UiUtils.getString(R.string.ajio_wallet_earned_amount, (UiUtils.getRsFormattedString(ajioCashEarnedAmount))));
            goToWalletTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GTMUtil.pushButtonTapEvent("AJIOWallet", "Go to wallet screen", GTMUtil.getScreenName());
                    Intent intent = new Intent(getActivity(), AjioCashActivity.class);
                    getActivity().startActivityForResult(intent,34);
                }
            });
        } else {
            ajioWalletEarnedPointsLayout.setVisibility(View.GONE);
        }
    }

    private void setPrimeView(LinearLayout root) {
        int visibility = View.GONE;
        // The prime notification is shown when the response code is "500" (case-insensitive) or
        // when a message is present, whether or not the prime section becomes visible.
        if ((!TextUtils.isEmpty(primeResponseCode) && primeResponseCode.equalsIgnoreCase("500")) || !TextUtils.isEmpty(primeMeesage)) {
            mActivity.showNotification(primeMeesage);
        }

        // The section shows only when prime is enabled and the user is linked. The short factory
        // never sets these flags, so they read as false and the section stays hidden.
        if (isPrimeEnabled && isUserLinked) {
            visibility = View.VISIBLE;
            root.findViewById(R.id.earned_points_value);
            AjioTextView whatAreJioPrimeView = root.findViewById(R.id.what_jio_points);
            whatAreJioPrimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prime info screen is opened with fixed flags that mark the user as prime
                    // and linked.
                    Intent intent = new Intent(mActivity, PrimeDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_prime", true);
                    bundle.putBoolean("is_link", true);
                    bundle.putString("prime_points_desc", "jioprime");
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });

        } else {
            visibility = View.GONE;
        }
        root.setVisibility(visibility);
    }

    /**
     * The cart badge is reset to zero before anything else, even for an order with no entries.
     */
    private void settingUpUi(List<CartItem> cartEntries, CartOrder cartOrder) {

        AJIOApplication.setCartCount(mActivity.getApplicationContext(), 0);
        mActivity.updateCartWishCount();

        // For a null order or an empty entry list, this block is skipped, so only the badge reset
        // and the two panels below run.
        if (cartOrder != null && cartEntries != null && !cartEntries.isEmpty()) {

            String orderno = stringOrderNo;
            if (!TextUtils.isEmpty(orderno)) {
                orderNoView.setText("Order no : " + orderno);
                orderNoView.setVisibility(View.VISIBLE);
            } else {
                orderNoView.setVisibility(View.GONE);
            }

            String edliStatus = cartOrder.getEstimatedDeliveryDate();
            String statusDisplay = cartOrder.getStatusDisplay();
            // Delivery text uses the estimated date first, then the status display text, and is
            // hidden when both are empty.
            if (!TextUtils.isEmpty(edliStatus)) {
                estimatedDeliveryDateView.setText("Expected delivery : " + edliStatus);
                estimatedDeliveryDateView.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(statusDisplay)) {
                estimatedDeliveryDateView.setVisibility(View.GONE);
            } else {
                estimatedDeliveryDateView.setText(statusDisplay);
                estimatedDeliveryDateView.setVisibility(View.VISIBLE);
            }

            String orderedDate = cartOrder.getCreated();
            // The date view comes from the list header and may be absent. A missing creation date
            // clears the text instead of leaving old content.
            if (orderedDate != null && textview_order_date_value != null) {
                orderedDate = Utility.getCurrentDateInSpecificFormat(Utility.getDateForString(orderedDate));
                textview_order_date_value.setText(orderedDate);
            } else {
                if (textview_order_date_value != null) {
                    textview_order_date_value.setText("");
                }
            }

            // Each footer view is optional; if the footer or a view is absent, that section is
            // skipped.
            if (ajioOrderSummaryView != null) {
                ajioOrderSummaryView.configureOrder(cartOrder);
                DataGrinchUtil.setOrderDataGrinchEvents(cartOrder, "OrderConfirmation");
                ajioOrderSummaryView.setOrderAmtPaidViewVisible(false);
            }
            if (primeLayout != null) {
                setPrimeView(primeLayout);
            }
            if (ajioWalletEarnedPointsLayout != null) {
                setEarnPointsView(ajioWalletEarnedPointsLayout, cartOrder.getAjioCashEarnedAmt());
            }
            // Only CartEntry items that are not empty reach the adapter. Product codes are
            // collected from every CartEntry that has a product, including empty ones.
            final ArrayList<CartItem> validEntries = new ArrayList<>();
            List<String> productIdList = new ArrayList<>();
            for (CartItem item : cartEntries) {
                if (item instanceof CartEntry) {
                    CartEntry entry = (CartEntry) item;
                    if (entry.getProduct() != null) {
                        productIdList.add(entry.getProduct().getCode());
                    }
                    if (!entry.isEmpty()) {
                        // Clearing the promotion list changes the entry objects themselves, which
                        // are the same ones held in cartOrder.
                        entry.getCartPotentialPromotionInfoList().clear();
                        validEntries.add(item);
                    }
                }
            }

            // The adapter is set only while the activity is alive and not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                cartListView.setAdapter(new CartAdapter(mActivity, validEntries, true));
            }

            // When a credits-used amount exists, the balance amount is reported instead of the
            // order total.
            Price totalPrice = cartOrder.getCreditsUsedAmount() == null ? cartOrder.getTotalPrice(): cartOrder.getBalanceAmount();
            if (totalPrice != null) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    gw logger = gw.a(getActivity());
                    Bundle parameters = new Bundle();
                    // The product codes go in as the list's toString form, such as "[A1, B2]".
                    parameters.putString("fb_content_id", productIdList.toString());
                    parameters.putString("fb_currency", "INR");
                    parameters.putString("fb_content_type", "product");

                    try {
                        // If the price does not parse, the failure is logged and only this call is
                        // skipped; the tracking event below still runs.
                        logger.a(BigDecimal.valueOf(Double.parseDouble(totalPrice.getValue())), Currency.getInstance("INR"), parameters);
                    } catch (NumberFormatException e) {
                        AppUtils.logExceptionInFabric(e);
                    }

                    AJIOApplication.setTrackerScreenName("Order Confirmation Screen");
                    String couponCode = "";
                    // As in sendCTEvent, only the first voucher code is used, with an empty string
                    // when there is none.
                    if (cartOrder.getAppliedVouchers() != null && cartOrder.getAppliedVouchers().size() > 0) {
                        couponCode = cartOrder.getAppliedVouchers().get(0).getVoucherCode();
                    }
                    AJIOApplication.trackEvents("Product Purchase", "Product Purchase",
                            "Amount: " + totalPrice.getValue() + ",  Payment Mode: " + cartOrder.getPaymentCode() + ", No of items: " + cartOrder.getTotalItems() + ",  Order ID: " + cartOrder.getCode() + ",  Coupon Code: " + couponCode, 1L);
                }
            }
        }

        // Both panels are shown on every call, including when the order had no entries.
        order_confirm_whathappensnext.setVisibility(View.VISIBLE);
        order_confirm_ordersummary.setVisibility(View.VISIBLE);
        order_confirm_ordersummary.showContentContainer();
    }

    /**
     * Method for displaying the rating dialog and managing its flow
     */
    private void showRatingDialog() {
        // The dialog appears only when the later-count limit exceeds the postponement count, the
        // rating is at least 7, GTM_ENABLE_RATING_DIALOG is true and DISABLE_RATING_DIALOG is
        // false. For example, a rating of 6 skips straight to onBackClick, which finishes the
        // activity.
        long gTM_RatingLaterCount = AJIOApplication.getSharedPreferenceLong(AJIOApplication.getContext(), "GTM_RATING_LATER_COUNT");
        final long ratingDialogClickCount = AJIOApplication.getSharedPreferenceLong(AJIOApplication.getContext(), "CLICK_RATING_LATER_COUNT");

        if ((gTM_RatingLaterCount > ratingDialogClickCount) && (mSelectedRating >= 7)) {
            if (AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "GTM_ENABLE_RATING_DIALOG")) {
                if (!AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "DISABLE_RATING_DIALOG")) {
                    GTMUtil.pushPageInteractionEvent("AppRating_popup", "RateUs_Shown", "Order Confirmation");
                    View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rating, null);
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogLayout);
                    // Because the dialog is not cancelable, the back key is handled only by the
                    // key listener below.
                    dialog.setCancelable(false);

                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back counts as "remind me later": it dismisses the dialog, sets
                            // SHOW_RATING_ON_LP and counts a postponement.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                AJIOApplication.setSharedPreferenceBoolean("SHOW_RATING_ON_LP", true);
                                onRatingDismiss(ratingDialogClickCount);
                                return true;
                            }
                            return false;
                        }
                    });

                    AjioButton btnCancel = dialogLayout.findViewById(R.id.dialog_rating_btn_cancel);
                    AjioButton btnOk = dialogLayout.findViewById(R.id.dialog_rating_btn_ok);


                    btnOk.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            GTMUtil.pushButtonTapEvent("AppRating_popup", "Ratenow", "Order Confirmation");
                            // Rating now turns the dialog off for good and clears the flag that
                            // SHOW_RATING_ON_LP sets on the other paths.
                            AJIOApplication.setSharedPreferenceBoolean("DISABLE_RATING_DIALOG", true);
                            AJIOApplication.setSharedPreferenceBoolean("SHOW_RATING_ON_LP", false);
                            dialog.dismiss();
                            IntentUtil.startPlayStoreActivity(getContext());
                            // Each button ends in onBackClick. mRatingSubmitted is already true,
                            // so this finishes the activity.
                            onBackClick();
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRatingDismiss(ratingDialogClickCount);
                            AJIOApplication.setSharedPreferenceBoolean("SHOW_RATING_ON_LP", true);
                            dialog.dismiss();
                            onBackClick();
                        }
                    });

                    dialog.show();
                    UiUtils.setAlertDialogWidth(dialog);
                } else {
                    onBackClick();
                }
            } else {
                onBackClick();
            }
        } else {
            onBackClick();
        }

    }

    @Override
    public void OnRatingSelected(int rating) {
        mSelectedRating = rating;
        mSubmitRatingBtn.setBackgroundColor(UiUtils.getColor(R.color.done_button_color));
        mSubmitRatingBtn.setTextColor(UiUtils.getColor(R.color.white));
        mSubmitRatingBtn.setText(UiUtils.getString(R.string.submit_and_continue));
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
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

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public Boolean hasBackButton() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The SydaVik order request starts in onCreateView, before these observers exist. Its
        // result reaches the screen only because the observable hands its latest value to an
        // observer that subscribes later.
        initObservables();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PaymentActivity, or this cast throws. Attaching also clears the
        // stored cart products and resets the price drop counter.
        mActivity = (PaymentActivity) getActivity();
        CartDaoHelper.getCartDaoHelper().deleteAllProducts();
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "PRICE_DROP_CART_COUNTER", 0);
    }

    @Override
    public boolean onBackClick() {
        UiUtils.hideSoftinput(mActivity);
        if (mRatingSubmitted || mNpsView == null || !mNpsView.collapseRatingView()) {
            PaymentActivity paymentActivity = (PaymentActivity) getActivity();
            paymentActivity.finishThisActivity();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submitrating) {
            // A chosen rating sends the comments, the rating and the current order number. Without
            // one, the button just leaves the screen.
            if (mSelectedRating >= 0) {
                GTMUtil.pushButtonTapEvent("NPS_SUBMIT", "NPS_" + mSelectedRating, "Order Confirmation");
                mProgressView.show();
                mOrderViewModel.submitFeedback(mNpsView.getComments(), mSelectedRating, stringOrderNo);
            } else {
                GTMUtil.pushButtonTapEvent("NPS_CONTINUE", "NPS_" + mSelectedRating, "Order Confirmation");
                onBackClick();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The same factory instance is reused, so each setRepo is placed right before the get it
        // belongs to. Moving the second setRepo before the first get would change what the first
        // get is built with.
        super.onCreate(savedInstanceState);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new OrderRepo());
        mOrderViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderViewModel.class);
        viewModelFactory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(CartViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = View.inflate(mActivity, R.layout.fragment_order_confirmation, null);
        // These views must be looked up before settingUpUi runs later in this method, because it
        // writes to them.
        cartListView = rootView.findViewById(R.id.nonscroll_list);
        orderNoView = rootView.findViewById(R.id.order_no);
        estimatedDeliveryDateView = rootView.findViewById(R.id.exp_del_date);
        order_confirm_whathappensnext = rootView.findViewById(R.id.whathappens_next_panel);
        order_confirm_ordersummary = rootView.findViewById(R.id.expandable_panel);
        mProgressView = rootView.findViewById(R.id.order_confirmation_progress_bar);

        // Both factories set arguments, so the bundle is expected to be non-null here.
        Bundle bundle = getArguments();

        // Keys the short factory leaves out read back as false or null.
        isPrimeEnabled = bundle.getBoolean(PRIME_ENABLED);
        isUserLinked = bundle.getBoolean(USER_LINKED);
        primeResponseCode = bundle.getString(PRIME_RESPONSE_CODE);
        primeMeesage = bundle.getString(PRIME_RESPONSE_MESSAGE);

        bundle.getString(EXTRA_USERNAME);
        stringOrderNo = bundle.getString(EXTRA_ORDERNO);


        String listOrders = bundle.getString(EXTRA_CARTORDER);
        ajioPoint = bundle.getFloat(AJIO_CASH_POINT);

        boolean isSydaVik = bundle.getBoolean("isSydaVik", false);
        // In the SydaVik path, the callback's order replaces this parsed order. Otherwise it must
        // parse to a non-null order, because its entries are read below.
        cartOrder = JsonUtils.fromJson(listOrders, CartOrder.class);

        new rh<ArrayList<CartEntry>>() {}.getType();

        // The date view lives in the list header and the summary, prime and wallet views live in
        // the footer, so they are found through those views instead of rootView.
        View headerView = cartListView.getHeader();
        if (headerView != null) {
            textview_order_date_value = headerView.findViewById(R.id.textview_order_date_value);
        }

        View view1 = cartListView.getFooter();
        if (view1 != null) {
            ajioOrderSummaryView = view1.findViewById(R.id.ajiobillview);
            primeLayout = view1.findViewById(R.id.jio_prime_thank_you_layout);
            ajioWalletEarnedPointsLayout = view1.findViewById(R.id.order_summary_earnpoints_layout_parent);
        }

        GTMUtil.pushOpenScreenEvent("Order Confirmation");
        // The SydaVik path defers the UI to the order observer. The other path fills it now from
        // the parsed order.
        if (isSydaVik) {
            String redeemText = bundle.getString(REDEEM_TEXT);
            mProgressView.show();
            // The redeem text is null when the fragment was built by the short factory.
            mOrderViewModel.createSydavikOrder(redeemText);
        } else {
            cartItemList = (List<CartItem>) (List) cartOrder.getEntries();
            AppUtils.setTotalSavings(cartOrder);
            settingUpUi(cartItemList, cartOrder);
            GAEcommerceUtil.sendTransactionEvent(cartOrder,mPaymentType);
            sendCTEvent();
            mCartViewModel.removeCartID();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // mNpsView is assigned in onViewCreated, so this assumes the view was created.
        mNpsView.setOnRatingClickListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending order requests are cancelled once the fragment leaves its activity.
        mOrderViewModel.cancelRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button follows the same exit path as the back key.
            case android.R.id.home:
                onBackClick();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PaymentActivity) getActivity()).resetIntentData();
        // The rating view and submit button are bound here, after onCreateView, so the immediate
        // settingUpUi call there runs before they exist; it does not use them.
        mNpsView = view.findViewById(R.id.npsview_bottomsheet);
        mNpsView.setOnRatingClickListener(this);
        mSubmitRatingBtn = view.findViewById(R.id.btn_submitrating);
        // The fragment handles the button's clicks in onClick, which checks the view ID.
        mSubmitRatingBtn.setOnClickListener(this);
        ((PaymentActivity)getActivity()).getSupportActionBar().setTitle("Order Confirmation");

    }
}
