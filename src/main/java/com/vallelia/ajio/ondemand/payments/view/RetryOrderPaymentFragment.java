/*
 * Runs the screen that lets a user pay again for an order that already exists. onCreate reads the
 * launch arguments into flags, payload strings and the order. onCreateView registers every
 * ViewModel observer, builds an eight-row list, and then does one of two things: it loads the
 * order and its payment options, or it opens one gateway at once. Loading chains three requests: a
 * COD/Paytm availability check for the delivery postal code, an available-credit request and an
 * earn-point request; a credit reply can then lead to a burn-point request. The confirm button
 * goes through confirmOrder, which picks a request by prevPaymentSelectionIndex. Gateway results
 * come back through SDK callbacks, through the activity's Razorpay LiveData, or through the static
 * sydavikCode that onResume reads. They end either in the order confirmation fragment or in a
 * failure path that reloads the order.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sydavik.sdk.PaymentOptions;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioRedirectingProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModelFactory;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionInfo;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.Order.BurnPoint;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.ExtraResponseParams;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.po;
import unnamed.uh;
import unnamed.ui;
import unnamed.uj;

/**
 * Retry-payment screen for an order that already exists. It reloads the order, credit, wallet and
 * COD availability, and lets the user pick a payment mode again. It then either launches a gateway
 * (SydaVik, Razorpay or Paytm) or creates the order directly for COD and credit. ViewModel
 * callbacks report status 0 for success and 1 for failure; every observer here ignores any other
 * status.
 */
public class RetryOrderPaymentFragment extends Fragment implements View.OnClickListener, FragmentTitlesInterface, SydavikHandler, RetryPaymentView {

    public static final String TAG = RetryOrderPaymentFragment.class.getName();
    /**
     * Bundle keys for a prime result passed in by the caller, restored in onCreate and later
     * handed to the order confirmation screen.
     */
    private static final String PRIME_RESPONSE_MSG = "prime_response_msg";
    private static final String PRIME_CODE = "prime_code";
    private static final String RETRY_PAYMENT = "Retry Payment";
    private static final String CREDIT_PAYMENT = "Proceed with Credit Payment";
    /**
     * Indexed by prevPaymentSelectionIndex in setOnCreateOrderSuccess, so its order must follow
     * confirmOrder's mapping and the index must be 0 to 3 whenever an order is created.
     */
    private final String[] PAYMENT_TEXT = {"Pay Online", "Paytm Wallet", "Cash On Delivery", "Paying Through Credit"};
    /**
     * Set only from the "showRazorPay" argument; it is one of the three launch flags that
     * onCreateView checks.
     */
    private boolean showRazorpay;

    /**
     * Unlike the other two launch flags, onResume reads this flag again, clears it and removes its
     * key, so the SDK result is only acted on by a later resume.
     */
    private boolean showSydaVik;
    /**
     * When true, the caller's payload is stored under the "paytmTokenInfo" key instead of
     * "userInfo", and onResume reads it back from that key.
     */
    private boolean showPaytmInfo;
    private View mainView;
    private CartDeliveryAddress address;
    /**
     * Kept so smoothScrollToPosition can find the summary row at adapter position 5 and check what
     * is fully visible.
     */
    private LinearLayoutManager llm;
    private RecyclerView recyclerView;
    private AjioProgressView mProgressBar;
    private Activity mActivity;
    /**
     * JSON payload that onCreateView parses either as SydaVik payment info or as Razorpay order
     * info. The empty default is kept only when the argument is absent.
     */
    private String userInfo = "";
    /**
     * JSON payload that onCreateView parses as Paytm token info when showPaytmInfo is set.
     */
    private String paytmTokenInfo = "";
    /**
     * Static so the SydaVik callback can deliver its result even though it is parcelled into the
     * SDK intent and holds no reference to this fragment. -1 means no pending result; onResume
     * resets it to -1 after acting on 0 or 1.
     */
    private static int sydavikCode = -1;
    /**
     * Replaced by the server copy in setOnLoadOrderSuccess. Most payment requests read its code
     * directly, so they assume an order has already been set from the arguments or from a load.
     */
    private CartOrder mCartOrder = null;
    private AjioTextView orderSummary, confirmPayment;
    /**
     * Holds the eight rows that initViews adds. The various refreshes call notifyItemRangeChanged
     * from position 0, 1, 3 or 4 to cover the rows each result affects.
     */
    ArrayList<Object> mUiItemsList = new ArrayList<>();
    private LinearLayout paymentOrderSummaryButton;
    private View summaryView;
    private AjioRedirectingProgressView mRedirectingProgressBar;
    private RelativeLayout retry_payment_layout;
    /**
     * Taken from the "orderId" argument, and overwritten with the order code when a cart order is
     * present; the adapter reads it through getOrderId.
     */
    private String orderID = null;
    /**
     * Set true by the failure paths just before they reload the order. The credit observer then
     * shows the failed-payment message once the credit reply arrives, whether it succeeds or
     * fails.
     */
    private boolean needToShowFailedMsg;
    /**
     * Copied from the available-credit reply and handed to the adapter through getAbsoluteUrl.
     */
    private String absoluteUrl;
    /**
     * Both values come from the COD part of a successful availability reply and are only read back
     * through isCodRestricted and getCodRestrictedMsg.
     */
    private boolean mIsCODRestricted;
    private String mCODRestrictedMsg;
    /**
     * Copied from the available-credit reply; exposed through getJppResponseCode.
     */
    private String jioPrimeResponseCode;
    /**
     * Prime message and code, either restored from the arguments in onCreate or set by the prime
     * request results. createOrderConfirmation passes them on to the confirmation screen.
     */
    private String primeResponse;
    private String primeCode = "";

    private PaymentViewModel mPaymentViewModel;
    /**
     * -1 means no mode is selected. confirmOrder maps 0 to prepaid (Razorpay or SydaVik), 1 to
     * Paytm, 2 to COD and 3 to credit payment.
     */
    private int prevPaymentSelectionIndex = -1;

    /**
     * Stays null until a successful availability reply arrives while the payment flag is set. It
     * decides between Razorpay and SydaVik and feeds the COD and Paytm flags in setOnCODSuccess.
     */
    private PaytmAvailable paymentOptionAvailable;

    /**
     * With showSydaVik true, onCreateView launches SydaVik at once, parsing userInfo as the
     * payment JSON.
     */
    public static RetryOrderPaymentFragment newInstance(boolean showSydaVik, String userInfo, CartOrder cartOrder, int selectedIndex, String primeCode, String primeResponseMsg) {
        RetryOrderPaymentFragment fragment = new RetryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSydaVik", showSydaVik);
        bundle.putString("userInfo", userInfo);
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putSerializable("cartOrder", cartOrder);
        bundle.putString(PRIME_CODE, primeCode);
        bundle.putString(PRIME_RESPONSE_MSG, primeResponseMsg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the payload under the key that matches showPaytmInfo, so onCreateView parses it as
     * Paytm token info when that flag is true and as SydaVik info otherwise.
     */
    public static RetryOrderPaymentFragment newInstance(boolean showSydaVik, String userInfo, CartOrder cartOrder, int selectedIndex, boolean showPaytmInfo, String primeCode, String primeResponseMsg) {
        RetryOrderPaymentFragment fragment = new RetryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSydaVik", showSydaVik);
        bundle.putBoolean("showPaytmInfo", showPaytmInfo);
        if (showPaytmInfo) {
            bundle.putString("paytmTokenInfo", userInfo);
        } else {
            bundle.putString("userInfo", userInfo);
        }
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putSerializable("cartOrder", cartOrder);
        bundle.putString(PRIME_CODE, primeCode);
        bundle.putString(PRIME_RESPONSE_MSG, primeResponseMsg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries only an order id. recalculateAndSetCartOrder then finds no cart order and fetches
     * the order details from the server by this id.
     */
    public static RetryOrderPaymentFragment newInstance(boolean showSydaVik, String userInfo, String orderid, String primeCode, String primeResponseMsg) {
        RetryOrderPaymentFragment fragment = new RetryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSydaVik", showSydaVik);
        bundle.putString("userInfo", userInfo);
        bundle.putString("orderId", orderid);
        bundle.putString(PRIME_CODE, primeCode);
        bundle.putString(PRIME_RESPONSE_MSG, primeResponseMsg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no launch flag, so onCreateView shows the payment options for this order without
     * opening any gateway.
     */
    public static RetryOrderPaymentFragment newInstance(CartOrder cartOrder) {
        RetryOrderPaymentFragment fragment = new RetryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartOrder", cartOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * showRazorPay makes userInfo be parsed as Razorpay order info, but only when showSydaVik is
     * false, because SydaVik is checked first.
     */
    public static RetryOrderPaymentFragment newInstance(boolean showSydaVik, boolean showRazorPay, String userInfo, CartOrder cartOrder, int selectedIndex, String primeCode, String primeResponseMsg) {
        RetryOrderPaymentFragment fragment = new RetryOrderPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSydaVik", showSydaVik);
        bundle.putBoolean("showRazorPay", showRazorPay);
        bundle.putString("userInfo", userInfo);
        bundle.putInt("selectedIndex", selectedIndex);
        bundle.putSerializable("cartOrder", cartOrder);
        bundle.putString(PRIME_CODE, primeCode);
        bundle.putString(PRIME_RESPONSE_MSG, primeResponseMsg);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RetryOrderPaymentFragment() {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
    }

    /**
     * A gift-wrap charge above zero turns COD off before the availability check. On a successful
     * reply, setOnCODSuccess later assigns isCODAvailable from the response, so this value holds
     * only until that happens.
     */
    private void checkCod(CartDeliveryAddress address2) {
        if (Utility.getNumber(getCartOrder().getGiftWrapCharges().getValue()) > 0.0d) {
            isCODAvailable = false;
        }
        // With a null address the check never runs, paymentOptionAvailable stays null, and a
        // prepaid payment falls back to SydaVik.
        if(address2!=null)
            checkPaymentOptionAvailability(address2.getPostalCode(), true);
    }

    private void checkPaymentOptionAvailability(String pin, boolean isPayment) {
        // The ViewModel keeps this flag, and the availability observer reads it back; only when it
        // is true does the reply update this screen's COD and gateway state.
        mPaymentViewModel.setPayment(isPayment);
        mPaymentViewModel.getPaytmAvailbilityCheck(pin, mCartOrder.getCode());
    }

    /**
     * Called from onCreateView before initViews. LiveData delivers a value only once its owner is
     * started, which comes after the views these observers touch have been assigned. Most
     * observers use the view lifecycle owner. The Razorpay ones use the fragment itself, so they
     * stay registered across view recreation.
     */
    private void initObservables() {
        mPaymentViewModel.getPrimeObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                // On success the user's prime and link flags are updated. On failure only the
                // message and code are kept, for the confirmation screen.
                if (dataCallback.getStatus() == 0) {
                    requestToMakeUserPrimeSuccess(dataCallback.getData());
                } else if (dataCallback.getStatus() == 1) {
                    setPrimeSuccessFailureMsg(dataCallback.getData().getJioPrimeResponse());
                    setPrimeSuccessFailureCode(dataCallback.getData().getResponseCode());
                }
            }
        });

        // A Paytm payment counts as successful only when the server reports a valid checksum and
        // the callback bundle saved by placeOrderForPaytm holds STATUS "TXN_SUCCESS" and RESPCODE
        // "01". Every other outcome goes to the Paytm failure path.
        mPaymentViewModel.getPlaceOrderForPaytmObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                if (dataCallback.getStatus() == 0) {
                    if (dataCallback.getData().isValidCheckSum()) {
                        String status = "";
                        // A missing or null key leaves the value as an empty string, which fails
                        // the success test below instead of throwing.
                        if (mPaymentViewModel.getInResponse().containsKey("STATUS") && mPaymentViewModel.getInResponse().get("STATUS") != null) {
                            status = mPaymentViewModel.getInResponse().get("STATUS").toString();
                        }
                        String responseCode = "";
                        if (mPaymentViewModel.getInResponse().containsKey("RESPCODE") && mPaymentViewModel.getInResponse().get("RESPCODE") != null) {
                            responseCode = mPaymentViewModel.getInResponse().get("RESPCODE").toString();
                        }

                        // Both values are compared as strings, so RESPCODE "1" with STATUS
                        // "TXN_SUCCESS" fails, while "txn_success" with "01" passes because the
                        // test ignores case.
                        if (status.equalsIgnoreCase("TXN_SUCCESS") && responseCode.equalsIgnoreCase("01")) {
                            confirmOrderPayment(true);
                        } else {
                            handlePaytmTransactionFailedCase();
                        }
                    } else {
                        handlePaytmTransactionFailedCase();
                    }
                } else if (dataCallback.getStatus() == 1) {
                    handlePaytmTransactionFailedCase();
                }
            }
        });
        // A loaded order goes through setOnLoadOrderSuccess, which starts the availability, credit
        // and earn-point requests again. A failure restores the options screen and shows a notice.
        mPaymentViewModel.getOrderDetailsObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                mProgressBar.dismiss();
                if (cartOrderDataCallback.getStatus() == 0) {
                    setOnLoadOrderSuccess(cartOrderDataCallback.getData());
                } else if (cartOrderDataCallback.getStatus() == 1) {
                    hideRedirectingView();
                    if (getActivity() != null) {
                        ((PaymentActivity) getActivity()).showNotification("Order details for this order cannot be loaded, try again later");
                    }
                }
            }
        });

        mPaymentViewModel.getPaytmAvailableObservable().observe(getViewLifecycleOwner(), paytmAvailableDataCallback -> {
            if (AppUtils.isValidDataCallback(paytmAvailableDataCallback)) {
                if (paytmAvailableDataCallback.getStatus() == 0) {
                    // The reply is applied only for a payment check. A reply whose ViewModel
                    // payment flag is false leaves paymentOptionAvailable and the COD fields
                    // untouched.
                    if (mPaymentViewModel.isPayment()) {
                        paymentOptionAvailable = paytmAvailableDataCallback.getData();
                        mIsCODRestricted = paymentOptionAvailable.getCodPaymentOption().isCODRestricted();
                        mCODRestrictedMsg = paymentOptionAvailable.getCodPaymentOption().getCODRestrictedMsg();
                        // The Razorpay checkout is preloaded only when the server selected
                        // Razorpay as the gateway, which is the same test confirmOrder uses later.
                        if (isRazorPayCheckoutEnabled()) {
                            Checkout.preload(AJIOApplication.getContext());
                        }
                        setOnCODSuccess();
                    }
                } else if (paytmAvailableDataCallback.getStatus() == 1) {
                    if(getActivity()!=null){
                        ((PaymentActivity)getActivity()).showNotification("Cod check failed");
                    }
                    // On failure COD is switched off. setOnCODSuccess then re-reads the flags only
                    // if an earlier reply is stored; otherwise COD stays off and the rows from
                    // position 4 are refreshed.
                    if (mPaymentViewModel.isPayment()) {
                        isCODAvailable = false;
                        setOnCODSuccess();
                    }
                }
            }
        });
        // After a successful credit reply the burn points are fetched only if the ViewModel has
        // none cached, so a reload after a failure reuses the earlier burn-point data.
        mPaymentViewModel.getAvailableCreditObservable().observe(getViewLifecycleOwner(), availableCreditDataCallback -> {
            if (AppUtils.isValidDataCallback(availableCreditDataCallback)) {
                mProgressBar.dismiss();
                if (availableCreditDataCallback.getStatus() == 0) {
                    setOnCreditRequestSuccess(availableCreditDataCallback.getData());
                    if (mPaymentViewModel.getBurnPointData() == null) {
                        getBurnPointData();
                    }
                    // This is where a failure path that set needToShowFailedMsg before reloading
                    // the order finally shows the payment-failed state.
                    if (needToShowFailedMsg) {
                        setPaymentFailedMessage();
                    }
                } else if (availableCreditDataCallback.getStatus() == 1) {
                    if(getActivity()!=null){
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.credit_availability_failed));
                    }
                    if (needToShowFailedMsg) {
                        setPaymentFailedMessage();
                    }
                }
            }
        });
        // A successful redeem needs no action here; only a failure adds a notice after the
        // progress bar is dismissed.
        mPaymentViewModel.getRedeemCreditResultObservable().observe(getViewLifecycleOwner(), redeemCreditResultDataCallback -> {
            if (AppUtils.isValidDataCallback(redeemCreditResultDataCallback)) {
                mProgressBar.dismiss();
                if (redeemCreditResultDataCallback.getStatus() == 1) {
                   if(getActivity()!=null){
                       ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.credit_redeemed_failed));
                   }
                }
            }
        });
        // As with redeem, only a failed credit reset is reported.
        mPaymentViewModel.getResetCreditObservable().observe(getViewLifecycleOwner(), noModelDataCallback -> {
            if (AppUtils.isValidDataCallback(noModelDataCallback)) {
                mProgressBar.dismiss();
                if (noModelDataCallback.getStatus() == 1) {
                    if(getActivity()!=null){
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });
        mPaymentViewModel.getReInitiateSydavikTokenObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                // A fresh SydaVik token goes straight to setPayment, which launches the SDK
                // activity.
                if (dataCallback.getStatus() == 0) {
                    setPayment(dataCallback.getData());
                } else if (dataCallback.getStatus() == 1) {
                    hideRedirectingView();
                    if(getActivity()!=null){
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                    }
                }
            }
        });
        // A fresh Paytm token opens the Paytm flow. When the base URL lacks the expected host, a
        // non-cancelable dialog must be acknowledged first.
        mPaymentViewModel.getReInitiatePaytmTokensObservable().observe(getViewLifecycleOwner(), paytmTokenInfoDataCallback -> {
            if (AppUtils.isValidDataCallback(paytmTokenInfoDataCallback)) {
                if (paytmTokenInfoDataCallback.getStatus() == 0) {

                            String absUrl  = UrlHelper.getBaseUrl();
                            if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                                setPaytmPayment(paytmTokenInfoDataCallback.getData());
                            } else {
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("Please Change to network other than Reliance Network")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                setPaytmPayment(paytmTokenInfoDataCallback.getData());
                                            }
                                        })
                                        .setCancelable(false)
                                        .create()
                                        .show();
                            }
                } else if (paytmTokenInfoDataCallback.getStatus() == 1) {
                    hideRedirectingView();
                    if(getActivity()!=null)
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                }
            }
        });
        // A created COD order goes to the confirmation screen with fromPaytm false. The
        // PAYMENT_TEXT label is taken from the current selection index.
        mPaymentViewModel.getCreateCODOrderObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                mProgressBar.dismiss();
                if (cartOrderDataCallback.getStatus() == 0) {
                    setOnCreateOrderSuccess(cartOrderDataCallback.getData(), false);
                } else if (cartOrderDataCallback.getStatus() == 1) {
                    if(getActivity()!=null)
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.order_not_success));
                }
            }
        });
        // A confirmed payment succeeds only when the returned order's status is CREATED or
        // CONFIRMED, ignoring case. Otherwise the isFromPaytm flag stored by confirmOrderPayment
        // picks which failure path runs.
        mPaymentViewModel.getConfirmOrderPaymentObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                if (cartOrderDataCallback.getStatus() == 0) {
                    CartOrder order = cartOrderDataCallback.getData();
                    if (order != null && order.getStatus() != null && (order.getStatus().equalsIgnoreCase("CREATED") || order.getStatus().equalsIgnoreCase("CONFIRMED"))) {
                        setOnCreateOrderSuccess(order, mPaymentViewModel.isFromPaytm());
                    } else {
                        if (mPaymentViewModel.isFromPaytm()) {
                            handlePaytmTransactionFailedCase();
                        } else {
                            setPaymentFailedMessage();
                        }
                    }
                } else if (cartOrderDataCallback.getStatus() == 1) {
                    setPaymentFailedMessage();
                }
            }
        });

        // Credit-note orders paid from AJIO credits end the same way as COD orders.
        mPaymentViewModel.getCreateCreditNotesObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                mProgressBar.dismiss();
                if (cartOrderDataCallback.getStatus() == 0) {
                    setOnCreateOrderSuccess(cartOrderDataCallback.getData(), false);
                } else if (cartOrderDataCallback.getStatus() == 1) {
                    if(getActivity()!=null)
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.order_not_success));
                }
            }
        });

        // Credit-note orders paid from Jio points end the same way as COD orders.
        mPaymentViewModel.getCreateJioPrimeCreditNotesObservable().observe(getViewLifecycleOwner(), cartOrderDataCallback -> {
            if (AppUtils.isValidDataCallback(cartOrderDataCallback)) {
                mProgressBar.dismiss();
                if (cartOrderDataCallback.getStatus() == 0) {
                    setOnCreateOrderSuccess(cartOrderDataCallback.getData(), false);
                } else if (cartOrderDataCallback.getStatus() == 1) {
                    if(getActivity()!=null)
                        ((PaymentActivity)getActivity()).showNotification(UiUtils.getString(R.string.order_not_success));
                }
            }
        });

        // Unlike the other observers, this one treats an invalid callback as a failure too, so any
        // unusable reply after a Razorpay payment reloads the order.
        mPaymentViewModel.getConfirmRazorPayOrderObservable().observe(this, dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                switch (dataCallback.getStatus()) {
                    case 0:
                      // The order is confirmed only if the server validated the Razorpay checksum;
                      // fromPaytm false sends any later failure to the generic message.
                      if (dataCallback.getData().getValidCheckSum()) {
                          confirmOrderPayment(false);
                        } else {
                            handleRazorPayPaymentFailure();
                        }
                        break;
                    case 1:
                        handleRazorPayPaymentFailure();
                        break;
                }
            } else {
                handleRazorPayPaymentFailure();
            }
        });

        // The redirecting view is hidden on every change, before the callback is checked. A new
        // Razorpay order then opens the checkout, and a failure shows the token-failure notice.
        mPaymentViewModel.getReInitiateRazorPayOrderObservable().observe(this, new Observer<DataCallback<RazorPayOrderInfo>>() {
            @Override
            public void onChanged(DataCallback<RazorPayOrderInfo> dataCallback) {
                hideRedirectingView();
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    switch (dataCallback.getStatus()) {
                        case 0:
                            setRazorPayPayment(dataCallback.getData());
                            break;
                        case 1:
                           ((PaymentActivity)mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                            break;                    }
                }
            }
        });

        // The Razorpay SDK reports to the activity, which republishes the result through this
        // LiveData. The observer is registered only while the activity is not finishing.
        if(getActivity()!=null && !getActivity().isFinishing()) {
            ((PaymentActivity) getActivity()).getRazorPayObservable().observe(this, new Observer<DataCallback<PaymentData>>() {
                @Override
                public void onChanged(DataCallback<PaymentData> dataCallback) {
                    // The progress bar is dismissed even when the callback turns out to be
                    // invalid.
                    mProgressBar.dismiss();
                    if (AppUtils.isValidDataCallback(dataCallback)) {
                        switch (dataCallback.getStatus()) {
                            case 0:
                                onRazorPaySuccess(dataCallback.getData());
                                break;
                            case 1:
                                onRazorPayFailure();
                                break;
                        }

                    }
                }
            });
        }

        // A failed burn-point reply sets the available credits to zero, refreshes the rows from
        // position 1 and recomputes the balance with a null price.
        mPaymentViewModel.getBurnPointsObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                mProgressBar.dismiss();
                hideRedirectingView();
                if (dataCallback.getStatus() == 0) {
                    setAjioWallet(dataCallback.getData());
                } else {
                    mPaymentViewModel.setAvailableCreditsData(0.0F);
                    recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
                    // With AJIO credits redeemed and a total of 500 against credits now 0, the
                    // balance becomes 500 and the credits-used amount is set to null.
                    calculateBalanceAmount(null);
                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(com.vallelia.ajio.ondemand.payments.R.string.ajio_wallet_error_response));
                }
            }
        });
        // The cash-points row is shown only when the eligible earn amount is above zero, a status
        // is present and its code is not 2. Any other reply hides the row.
        mPaymentViewModel.getEarnPointsObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                mProgressBar.dismiss();
                hideRedirectingView();
                if (dataCallback.getStatus() == 0) {
                    mPaymentViewModel.setEarnPointData(dataCallback.getData());
                    // The row is looked up through the activity's view hierarchy, not through
                    // mainView.
                    LinearLayout cashPointsSummaryLayout = getActivity().findViewById(R.id.row_cashpoint_summary_layout);

                    if (mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount() > 0d
                            && mPaymentViewModel.getEarnPointData().getStatus() != null
                            && mPaymentViewModel.getEarnPointData().getStatus().getStatusCode() != 2) {
                        cashPointsSummaryLayout.setVisibility(View.VISIBLE);
                        displayEarnPointsView(mPaymentViewModel.getEarnPointData());
                    } else {
                        cashPointsSummaryLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns false until the availability response arrives, so a prepaid payment uses SydaVik in
     * that window. The gateway name is compared case-insensitively.
     */
    private boolean isRazorPayCheckoutEnabled() {
        return (paymentOptionAvailable != null
                && paymentOptionAvailable.getPaymentGatewaySelected() != null
                && paymentOptionAvailable.getPaymentGatewaySelected().equalsIgnoreCase("razorpay"));
    }

    /**
     * Both loaders show the shared progress bar; the matching observers dismiss it.
     */
    private void getBurnPointData() {
        mProgressBar.show();
        mPaymentViewModel.getBurnPoints(getCartOrder().getCode());
    }

    private void getEarnPointData() {
        mProgressBar.show();
        mPaymentViewModel.getEarnPoint(getCartOrder().getCode());
    }

    /**
     * The redirecting view is shown only when isRetry is false and the last mode was prepaid (0)
     * or credit (3). Every call shown here passes false. The order code is stored in the ViewModel
     * before the fetch.
     */
    private void getOrderDetails(String orderId, boolean isRetry) {
        if (!isRetry && (prevPaymentSelectionIndex == 0 || prevPaymentSelectionIndex == 3)) {
            displayRedirectingView();
        }
        mPaymentViewModel.setOrderCode(orderId);
        mProgressBar.show();
        mPaymentViewModel.getOrderDetails(orderId);
    }

    private void onRazorPaySuccess(PaymentData data) {
        // The selection is set to prepaid, and the failed flag is cleared, before the order is
        // placed, so a later reload does not show the failure message.
        prevPaymentSelectionIndex = 0;
        displayRedirectingView();
        needToShowFailedMsg = false;

        // Outside the production host the user is asked to switch networks first
        String absUrl  = UrlHelper.getBaseUrl();
        if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
            mPaymentViewModel.placeOrderForRazorPay(data);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Please Change to Reliance Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPaymentViewModel.placeOrderForRazorPay(data);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * A Razorpay failure reported by the activity takes the same path as a failed or unchecked
     * confirmation.
     */
    private void onRazorPayFailure() {
        handleRazorPayPaymentFailure();
    }

    private void handleRazorPayPaymentFailure() {
        // The prepaid selection and the failed flag are set before the reload. The credit observer
        // then shows the failed message once the reloaded order's credits arrive.
        prevPaymentSelectionIndex = 0;
        hideRedirectingView();
        needToShowFailedMsg = true;

        String absUrl  = UrlHelper.getBaseUrl();
        if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
            getOrderDetails(mCartOrder.getCode(), false);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Please Change to Reliance Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getOrderDetails(mCartOrder.getCode(), false);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * The redeem text tells the server which credit source to deduct when it creates the new
     * Razorpay order.
     */
    private void reCreateRazorPayOrder() {
        displayRedirectingView();
        mPaymentViewModel.reCreateRazorPayOrder(mCartOrder.getCode(), getRedeemText());
    }

    /**
     * The token request carries the price, the order code and the redeem text. Its observer then
     * launches SydaVik.
     */
    private void getSydavikToken(String totalPrice) {
        displayRedirectingView();
        mPaymentViewModel.reInitiateSydavikToken(totalPrice, mCartOrder.getCode(), getRedeemText());
    }

    /**
     * Mirrors getSydavikToken for Paytm. Its observer opens the Paytm flow.
     */
    private void getPayTmTokens(String totalPrice) {
        displayRedirectingView();
        mPaymentViewModel.reInitiatePaytmTokens(totalPrice, mCartOrder.getCode(), getRedeemText());
    }

    /**
     * Its observer also decides whether burn points must be fetched and whether to show the failed
     * message.
     */
    private void getAvailableCredit() {
        mProgressBar.show();
        mPaymentViewModel.getAvailableCredit();
    }


    /**
     * Builds the confirmation screen. It removes the cart list fragment if one is present, and
     * attaches order-level promotions to the given order. It then gathers the entries with
     * product-level promotions, serialises the order and the entries to JSON with po, and passes
     * both plus the prime and redeem state to OrderConfirmationFragment.
     */
    private void createOrderConfirmation(CartOrder cartOrder, String paymentMode, boolean fromPaytm) {
        Fragment orderConfirmation;
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG) != null) {
            ((CartFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG)).removeFragments("cart_list");
        }
        // processCartOrderForAppliedPromotions and updateCartEntries write the same per-entry
        // promotion list. When cartOrder and mCartOrder are the same object, the product-level
        // lists set later replace these.
        cartOrder = processCartOrderForAppliedPromotions(cartOrder);
        List<CartItem> items = new ArrayList<>();
        updateCartEntries(items);
        po orderJsonHelper = new po();
        String orderInfo = orderJsonHelper.a(cartOrder);

        String entriesJSON = orderJsonHelper.a(items);
        hideRedirectingView();
        // Defaults to zero when no earn-point data, or no eligible amount, has arrived.
        Float eligibleEarnAmount = 0f;
        if (mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount() != null) {
            eligibleEarnAmount = mPaymentViewModel.getEarnPointData().getEligibleEarnAmount().floatValue();
        }
        orderConfirmation = OrderConfirmationFragment.newInstance(mActivity, cartOrder.getDeliveryAddress().getFirstName(), cartOrder.getCode(), orderInfo, false, entriesJSON, paymentMode, isPrimeEnabled(), isUserLinked(), getRedeemText(), getPrimeSuccessFailureMsg(), getPrimeSuccessFailureCode(), eligibleEarnAmount.floatValue());

        showOrderConfirmation(orderConfirmation);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * mActivity is captured only once, on the first attach where it is still null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mActivity == null) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The ViewModel is scoped to this fragment; the factory is a shared instance whose repo is
     * replaced with a new CartRepo on each creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance(getActivity());
        factory.setRepo(new CartRepo());
        mPaymentViewModel = ViewModelProviders.of(this, factory).get(PaymentViewModel.class);
        setHasOptionsMenu(true);
        // Each key is read only if present, so a missing argument keeps the field's default.
        if (getArguments() != null) {
            if (getArguments().containsKey("showRazorPay")) {
                showRazorpay = getArguments().getBoolean("showRazorPay");
            }
            if (getArguments().containsKey("showSydaVik")) {
                showSydaVik = getArguments().getBoolean("showSydaVik");
            }
            if (getArguments().containsKey("showPaytmInfo")) {
                showPaytmInfo = getArguments().getBoolean("showPaytmInfo");
            }
            if (getArguments().containsKey("userInfo")) {
                userInfo = getArguments().getString("userInfo");
            }
            if (getArguments().containsKey("paytmTokenInfo")) {
                paytmTokenInfo = getArguments().getString("paytmTokenInfo");
            }
            if (getArguments().containsKey("orderId")) {
                orderID = getArguments().getString("orderId");
            }
            if (getArguments().containsKey("cartOrder")) {
                this.mCartOrder = (CartOrder) getArguments().getSerializable("cartOrder");
                if (this.mCartOrder != null) {
                    // The cart value is pushed to analytics only when a formatted total with tax
                    // exists.
                    if (this.mCartOrder.getTotalPriceWithTax() != null && !TextUtils.isEmpty(this.mCartOrder.getTotalPriceWithTax().getFormattedValue())) {
                        GTMUtil.pushScreenInteractionEvent(this.mCartOrder.getTotalPriceWithTax().getFormattedValue(), "cartValue", GTMUtil.getScreenName());
                    }
                }
            }
        }
        // The prime result is restored only when a non-empty code was passed in.
        if (getArguments().containsKey(PRIME_CODE) && !TextUtils.isEmpty(getArguments().getString(PRIME_CODE))) {
            setPrimeSuccessFailureCode(getArguments().getString(PRIME_CODE));
            setPrimeSuccessFailureMsg(getArguments().getString(PRIME_RESPONSE_MSG));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Observers are registered before initViews, and the launch decision below comes after
        // both, because the launch methods use views and the ViewModel.
        mainView = layoutInflater.inflate(R.layout.retry_payment_layout, viewGroup, false);
        initObservables();
        initViews();

        // With no gateway payload, the order is loaded and the options are shown. Otherwise
        // exactly one gateway launches, checked in the order SydaVik, Paytm, Razorpay, with the
        // screen hidden behind the redirecting view.
        if (!showSydaVik&&!showPaytmInfo&&!showRazorpay) {
            hideRedirectingView();
            recalculateAndSetCartOrder();
        } else {
            displayRedirectingView();
            if (showSydaVik)
                setPayment(JsonUtils.fromJson(userInfo, UserPaymentInfo.class));

            else if (showPaytmInfo)
                setPaytmPayment(JsonUtils.fromJson(paytmTokenInfo, PaytmTokenInfo.class));
            else if(showRazorpay){
                setRazorPayPayment(JsonUtils.fromJson(userInfo, RazorPayOrderInfo.class));
            }

        }

        return mainView;
    }

    /**
     * Re-reads the arguments on each call. onResume removes "orderId", so if the view is created
     * again only a cart order passed as an argument can be shown; an order given only by id is not
     * fetched again.
     */
    private void recalculateAndSetCartOrder() {
        mCartOrder = (CartOrder) getArguments().getSerializable("cartOrder");
        orderID = getArguments().getString("orderId");
        if (mCartOrder != null) {
            // The order code becomes the order id, and the passed order is shown at once without a
            // server fetch.
            orderID = mCartOrder.getCode();

            setOnLoadOrderSuccess(mCartOrder);
        }
        else if(orderID !=null){
            getOrderDetails(orderID,false);
        }

    }

    /**
     * The first branch runs only when burnPoint is non-null and its status is missing or has a
     * code other than 2. Otherwise any non-null burnPoint is still cached, and available credit is
     * loaded instead.
     */
    private void setAjioWallet(BurnPoint burnPoint) {
        if (burnPoint != null && (burnPoint == null || burnPoint.getStatus() == null || burnPoint.getStatus().getStatusCode() != 2)) {
            mPaymentViewModel.setBurnPointData(burnPoint);
        } else {
            if (burnPoint != null) {
                mPaymentViewModel.setBurnPointData(burnPoint);
            }
            getAvailableCredit();
            return;
        }
        // The rest touches resources and views, so it runs only while the fragment is attached.
        if (isAdded()) {
            isRedeemed = false;
            mPaymentViewModel.setAvailableCreditsData(burnPoint.getTotalEligibleAmount());
            redeemedValue = 0.0F;
            redeemMode = RedeemMode.FIRST_TIME;
            // An order that already used AJIO credits starts in that redeem mode. A Jio-points
            // amount checked afterwards overrides it, so the Jio mode wins when both are present.
            if (getCartOrder().getCreditsUsedAmount() != null && Float.valueOf(getCartOrder().getCreditsUsedAmount().getValue()) > 0.0F) {
                redeemedValue = Float.valueOf(getCartOrder().getCreditsUsedAmount().getValue());
                redeemMode = RedeemMode.AJIO_CREDITS_REDEEMED;
            }
            if (getCartOrder().getJioPrimePointsUsedAmount() != null && Float.valueOf(getCartOrder().getJioPrimePointsUsedAmount().getValue()) > 0.0F) {
                jioRedeemedValue = Float.valueOf(getCartOrder().getJioPrimePointsUsedAmount().getValue());
                redeemMode = RedeemMode.JIO_CREDITS_REDEEMED;
            }
            // The Price carries the formatted amount and the raw number as a string;
            // calculateBalanceAmount stores it as the credits-used amount when credits do not
            // cover the total.
            Price availableCredit = new Price("", UiUtils.getRsFormattedString(mPaymentViewModel.getAvailableCreditsData()), "", String.valueOf(mPaymentViewModel.getAvailableCreditsData()));
            Price jioCredit = new Price("", UiUtils.getRsFormattedString(availableJioCredit.floatValue()), "", String.valueOf(availableJioCredit));
            if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
                calculateBalanceAmount(jioCredit);
            } else if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
                calculateBalanceAmount(availableCredit);
            }
            // With no AJIO or Jio credit, the summary shows the current balanceAmount, which
            // calculateBalanceAmount may have set earlier.
            if (mPaymentViewModel.getAvailableCreditsData() <= 0f && availableJioCredit <= 0f) {
                orderSummary.setText(UiUtils.getRsSymbolFormattedString(getBalanceAmount()));
            }
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
        }
    }

    private void displayEarnPointsView(EarnPoint earnPoint) {
        // Both views are found through the activity, and the message is filled with the eligible
        // earn amount.
        AjioTextView earnPointsTextView = getActivity().findViewById(R.id.tv_ajiocash_earnpoints_message);
        AjioTextView ajioCashInfo = getActivity().findViewById(R.id.tv_ajiocash_info);
        earnPointsTextView.setText(UiUtils.getString(R.string.ajioearn, earnPoint.getEligibleEarnAmount()));

        ajioCashInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("AJIOWallet", "What is Ajio Wallet ", GTMUtil.getScreenName());
                if (earnPoint.getExtraResponseParams() != null) {
                    // Scans the extra parameters for a "walletInfo" key, ignoring case, and opens
                    // the info dialog with each matching value that is present.
                    for (int index = 0; index < earnPoint.getExtraResponseParams().size(); index++) {
                        ExtraResponseParams extraResponseParams = (ExtraResponseParams) earnPoint.getExtraResponseParams().get(index);
                        if (extraResponseParams.getKey() != null && !TextUtils.isEmpty(extraResponseParams.getKey().getValue())
                                && extraResponseParams.getKey().getValue().equalsIgnoreCase("walletInfo")) {
                            if (extraResponseParams.getValue() != null) {
                                displayAJIOWalletInfoDialog(extraResponseParams.getValue().getValue());
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * The close icon is hidden, so the footer's click is the way to dismiss the dialog from within
     * its content.
     */
    void displayAJIOWalletInfoDialog(String info) {
        final Dialog infoDialog = new Dialog(getContext());
        infoDialog.setContentView(R.layout.acash_dialog);
        AjioTextView pendingText = infoDialog.findViewById(R.id.pending_text);
        AjioTextView description = infoDialog.findViewById(R.id.description);
        AjioTextView footer = infoDialog.findViewById(R.id.footer);
        ImageView dismiss = infoDialog.findViewById(R.id.dismiss);
        dismiss.setVisibility(View.GONE);
        pendingText.setText(UiUtils.getString(R.string.ajiowallet_message));
        description.setText(info);
        footer.setText(UiUtils.getString(R.string.okay_got_it));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = "Payment Retry Screen";
        GTMUtil.pushOpenScreenEvent(screenName);
        // The launch flags and payloads are read and their keys removed, so neither a later resume
        // nor a recreated view launches the gateway again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showSydaVik = bundle.getBoolean("showSydaVik");
            showPaytmInfo = bundle.getBoolean("showPaytmInfo");
            if (showPaytmInfo) {
                paytmTokenInfo = bundle.getString("paytmTokenInfo");
            } else {
                userInfo = bundle.getString("userInfo");
            }
            bundle.remove("showSydaVik");
            bundle.remove("showPaytmInfo");
            bundle.remove("userInfo");
            bundle.remove("paytmTokenInfo");
            bundle.remove("orderId");
        }
        // On the resume right after a gateway launch, only the flag is cleared. The SDK result is
        // read on a later resume, once the SDK activity has returned.
        if (showSydaVik) {
            showSydaVik = false;
        } else if (showPaytmInfo) {
            showPaytmInfo = false;
        } else if (mActivity != null && !mActivity.isFinishing() && !showPaytmInfo) {
            StringBuilder sb = new StringBuilder();
            sb.append(" d");
            sb.append(sydavikCode);
            // sydavikCode is written by the SydaVik callback: 0 success, 1 failure
            if (sydavikCode == 0) {
                // On success the selection becomes prepaid, the code is reset to -1 so the result
                // is handled once, and the order payment is confirmed.
                prevPaymentSelectionIndex = 0;
                displayRedirectingView();
                needToShowFailedMsg = false;
                sydavikCode = -1;
                confirmOrderPayment(false);
            } else if (sydavikCode == 1) {
                // On failure the code is also reset. The activity is marked as failed, and the
                // order is reloaded with the failed flag set, so the credit observer shows the
                // message.
                prevPaymentSelectionIndex = 0;
                hideRedirectingView();
                needToShowFailedMsg = true;
                sydavikCode = -1;
                ((PaymentActivity)getActivity()).setPaymentFailed(true);
                String absUrl = UrlHelper.getBaseUrl();
                if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                    getOrderDetails(mCartOrder.getCode(), false);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Please Change to Reliance Network")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getOrderDetails(mCartOrder.getCode(), false);
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }

            }
        }
    }

    /**
     * Tells the activity to reset its intent data once this fragment's view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((PaymentActivity)getActivity()).resetIntentData();
    }

    // Callback handed to the SydaVik SDK; stores the payment result for onResume
    public static class OrderPaymentSydavik implements Parcelable {
        /**
         * Required by Parcelable; each parcel creates a new, stateless instance.
         */
        public static final Creator<OrderPaymentSydavik> CREATOR = new Creator<OrderPaymentSydavik>() {
            public final OrderPaymentSydavik createFromParcel(Parcel parcel) {
                return new OrderPaymentSydavik(parcel);
            }

            public final OrderPaymentSydavik[] newArray(int i) {
                return new OrderPaymentSydavik[i];
            }
        };

        /**
         * No file descriptors are carried, so the contents flag is 0.
         */
        public int describeContents() {
            return 0;
        }

        public OrderPaymentSydavik() {
        }


        /**
         * Records the SDK's status for onResume to read; only 0 and 1 trigger any action there.
         */
        public void handlePaymentStatus(int i) {
            RetryOrderPaymentFragment.sydavikCode = i;
        }

        /**
         * Nothing is written to the parcel because the object has no state. Its result goes to the
         * static sydavikCode, so any copy the SDK recreates still reports here.
         */
        public void writeToParcel(Parcel parcel, int i) {
        }


        /**
         * Reads nothing, which matches the empty writeToParcel.
         */
        protected OrderPaymentSydavik(Parcel parcel) {
        }
    }

    /**
     * Clears the given list and refills it with every entry of mCartOrder after product-level
     * promotions are attached. Product details are populated where a product exists. With no order
     * or no entries the list stays empty.
     */
    private void updateCartEntries(List<CartItem> list) {
        list.clear();
        if (!(mCartOrder == null || mCartOrder.getEntries() == null)) {
            mCartOrder = processCartForAppliedPromotions(mCartOrder);
            for (CartEntry cartEntry : mCartOrder.getEntries()) {
                if (cartEntry.getProduct() != null) {
                    cartEntry.getProduct().populate();
                }
                list.add(cartEntry);
            }
        }
    }

    /**
     * Clears the activity's failed state and adds the confirmation fragment under its tag, passing
     * true to addFragment.
     */
    private void showOrderConfirmation(Fragment fragment) {
        ((PaymentActivity) getActivity()).setPaymentFailed(false);
        ((PaymentActivity) mActivity).addFragment(fragment, "order_confirmation_tag", true);
    }

    @Override
    public void dismissProgress() {
        mProgressBar.dismiss();
    }

    @Override
    public void showProgress() {
        mProgressBar.show();
    }

    /**
     * The adapter and the price helpers read the order through this accessor.
     */
    @Override
    public CartOrder getCartOrder() {
        return mCartOrder;
    }

    @Override
    public String getToolbarTitle() {
        return "AJIO";
    }

    @Override
    public String getAjioTitle() {
        return "AJIO";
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
    public Boolean hasBackButton() {
        return Boolean.valueOf(false);
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    /**
     * Writes the same static slot as OrderPaymentSydavik.handlePaymentStatus.
     */
    @Override
    public void handlePaymentStatus(int i) {
        sydavikCode = i;
    }


    /**
     * Groups the consumed entries of every applied product promotion by order entry number. It
     * then gives each entry its group, or null when none matched. For example, promotion P
     * consuming entries 0 and 2 gives entries 0 and 2 a one-item list each and entry 1 null.
     */
    private static CartOrder processCartForAppliedPromotions(CartOrder cartOrder) {
        HashMap hashMap = new HashMap();
        if (cartOrder != null) {
            List<CartPromotion> appliedProductPromotions = cartOrder.getAppliedProductPromotions();
            int size2 = appliedProductPromotions != null ? appliedProductPromotions.size() : 0;
            for (int i = 0; i < size2; i++) {
                CartPromotion cartPromotion = (CartPromotion) appliedProductPromotions.get(i);
                // Null promotions and promotions with no consumed entries are skipped.
                if (!(cartPromotion == null || cartPromotion.getConsumedEntires() == null || cartPromotion.getConsumedEntires().isEmpty())) {
                    for (int i2 = 0; i2 < cartPromotion.getConsumedEntires().size(); i2++) {
                        CartConsumedEntry cartConsumedEntry = (CartConsumedEntry) cartPromotion.getConsumedEntires().get(i2);
                        int orderEntryNumber = cartConsumedEntry.getOrderEntryNumber();
                        // Gets or creates the list for this entry number; putting it back
                        // re-stores the same list, so a second promotion consuming that entry adds
                        // to it.
                        List list2 = (List) hashMap.get(Integer.valueOf(orderEntryNumber));
                        if (list2 == null) {
                            list2 = new ArrayList();
                        }
                        list2.add(new CartPromotionInfo(cartPromotion, cartConsumedEntry));
                        hashMap.put(Integer.valueOf(orderEntryNumber), list2);
                    }
                }
            }
        }
        List entries = cartOrder != null ? cartOrder.getEntries() : null;
        if (entries != null) {
            for (int i3 = 0; i3 < entries.size(); i3++) {
                // Null entries are skipped; they get no list.
                if (entries.get(i3) != null) {
                    ((CartEntry) entries.get(i3)).setCartPromotionInfoList((List) hashMap.get(((CartEntry) entries.get(i3)).getEntryNumber()));
                }
            }
        }
        return cartOrder;
    }

    /**
     * Same grouping as processCartForAppliedPromotions, applied to order-level promotions instead.
     * It writes the same per-entry list, so whichever of the two runs last on a shared order
     * decides what each entry holds.
     */
    private static CartOrder processCartOrderForAppliedPromotions(CartOrder cartOrder) {
        HashMap hashMap = new HashMap();
        if (cartOrder != null) {
            List<CartPromotion> appliedOrderPromotions = cartOrder.getAppliedOrderPromotions();
            int size2 = appliedOrderPromotions != null ? appliedOrderPromotions.size() : 0;
            for (int i = 0; i < size2; i++) {
                CartPromotion cartPromotion = (CartPromotion) appliedOrderPromotions.get(i);
                if (!(cartPromotion == null || cartPromotion.getConsumedEntires() == null || cartPromotion.getConsumedEntires().isEmpty())) {
                    for (int i2 = 0; i2 < cartPromotion.getConsumedEntires().size(); i2++) {
                        CartConsumedEntry cartConsumedEntry = (CartConsumedEntry) cartPromotion.getConsumedEntires().get(i2);
                        int orderEntryNumber = cartConsumedEntry.getOrderEntryNumber();
                        List list2 = (List) hashMap.get(Integer.valueOf(orderEntryNumber));
                        if (list2 == null) {
                            list2 = new ArrayList();
                        }
                        list2.add(new CartPromotionInfo(cartPromotion, cartConsumedEntry));
                        hashMap.put(Integer.valueOf(orderEntryNumber), list2);
                    }
                }
            }
        }
        List entries = cartOrder != null ? cartOrder.getEntries() : null;
        if (entries != null) {
            for (int i3 = 0; i3 < entries.size(); i3++) {
                ((CartEntry) cartOrder.getEntries().get(i3)).setCartPromotionInfoList((List) hashMap.get(((CartEntry) cartOrder.getEntries().get(i3)).getEntryNumber()));
            }
        }
        return cartOrder;
    }

    /**
     * Brings the order summary row, at position 5, into view. If that row is not laid out, the
     * list first jumps to its last row. After 200 ms the row is found again, its panel is expanded
     * if the toggle is unchecked, and then the list either scrolls to it or, if it is already
     * fully visible, makes it blink.
     */
    public void smoothScrollToPosition(){
        if(llm==null || recyclerView.getAdapter()==null) {
            return;
        }
        final Handler handler = new Handler();
        summaryView = llm.findViewByPosition(5);
        if (summaryView == null) {
            recyclerView.scrollToPosition(mUiItemsList.size()-1);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lookup is repeated after the delay because the earlier jump may only then
                // have laid the row out; it is still null if it was not laid out by then.
                summaryView = llm.findViewByPosition(5);
                if (summaryView == null) {
                    return;
                }
                LinearLayout summaryLayout = summaryView.findViewById(R.id.summary_layout);
                AjioCustomExpandablePanel panel = summaryView.findViewById(R.id.panel);
                AjioToggleButton button = summaryView.findViewById(R.id.order_summary_header);
                if (!button.isChecked()) {
                    panel.showContentContainer();
                }
                // For example, if the last fully visible position is 4, the list scrolls to 5; at
                // 5 or later, the summary blinks instead.
                if (llm.findLastCompletelyVisibleItemPosition() < 5) {
                    llm.scrollToPosition(5);
                } else {
                    UiUtils.manageBlinkEffect(summaryLayout);
                }
            }
        }, 200);
    }

    /**
     * Binds the layout views and borrows the activity's two progress views. It builds the
     * eight-row adapter and wires the confirm and summary buttons. It must run before any observer
     * that calls mProgressBar or recyclerView does its work.
     */
    public void initViews() {

        retry_payment_layout = mainView.findViewById(R.id.retry_payment_layout);
        recyclerView = mainView.findViewById(R.id.recyler_view);

        llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Without an item animator, the many range refreshes redraw rows with no change animation.
        recyclerView.setItemAnimator(null);

        // Both progress views belong to the activity, so showing or dismissing them affects the
        // whole screen.
        mProgressBar = ((PaymentActivity) getActivity()).getProgressbar();
        mRedirectingProgressBar = ((PaymentActivity) getActivity()).getRedirectingProgressbar();

        orderSummary = mainView.findViewById(R.id.fragment_retry_payment_list_tv_price);
        confirmPayment = mainView.findViewById(R.id.fragment_retry_payment_list_tv_proceed);
        paymentOrderSummaryButton = mainView.findViewById(R.id.fragment_retry_payment_list_layout_detail);


        // The rows are given types 0 through 7; only row 3 carries text, the select-payment-type
        // prompt.
        mUiItemsList.add(new UIRetryPaymentComponent(0, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(1, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(2, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(3, getResources().getString(R.string.select_payment_type)));
        mUiItemsList.add(new UIRetryPaymentComponent(4, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(5, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(6, ""));
        mUiItemsList.add(new UIRetryPaymentComponent(7, ""));
        // The adapter receives this fragment as its view interface and the shared ViewModel,
        // through which it reads the flags and amounts kept here.
        RetryPaymentAdapter paymentAdapter = new RetryPaymentAdapter(mUiItemsList, this, mActivity, mPaymentViewModel);
        recyclerView.setAdapter(paymentAdapter);

        confirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no mode selected, a toast asks for one and nothing is sent.
                if (prevPaymentSelectionIndex == -1) {
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.select_payment_mode), Toast.LENGTH_LONG).show();
                } else {
                    if(mCartOrder!=null){
                        // A retry goes ahead when the status is PENDING_PAYMENT, ignoring case, or
                        // when the order reports that its payment did not succeed. An already paid
                        // or missing order gets the error notice.
                        if(mCartOrder.getStatus()!=null && mCartOrder.getStatus().equalsIgnoreCase("PENDING_PAYMENT")){
                            reInitiatePayment();
                        }else if (!mCartOrder.isPaymentSuccessful()) {
                            reInitiatePayment();
                        } else {
                            dsplayErrorMessage();
                        }
                    }else{
                        dsplayErrorMessage();
                    }
                }
            }
        });
        paymentOrderSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollToPosition();
            }
        });

    }

    private void dsplayErrorMessage() {
        String message = UiUtils.getString(R.string.paymentfailed_notification_2);
        showNotification(message);
    }

    /**
     * When prime is enabled and a Jio mode is pending, the prime request runs first. Its success
     * continues to confirmOrder only in the PRIME_REG mode.
     */
    private void reInitiatePayment() {
        if (isJioPrimeEnabled) {
            if (jioCurrentMode != JioPrimeMode.NONE) {
                requestToMakeUserPrime();
            } else {
                confirmOrder();
            }
        } else {
            confirmOrder();
        }
    }


    /**
     * Available AJIO credit as text, copied from the credit reply.
     */
    private String balanceAvailable;
    /**
     * Decides which credits cover the order. setOnCreditRequestSuccess and setAjioWallet derive it
     * from the order's used amounts, and the adapter can set it.
     */
    private RedeemMode redeemMode = RedeemMode.FIRST_TIME;
    private float redeemedValue = 0.0F;
    private float jioRedeemedValue = 0.0F;
    /**
     * Amount left to pay after credits, set by calculateBalanceAmount. getTotalPrice uses it
     * whenever a credit mode is active.
     */
    private float balanceAmount = 0.0F;
    /**
     * Starts true. It is turned off by a gift-wrap charge or a failed availability check, and
     * assigned from a successful availability reply.
     */
    private boolean isCODAvailable = true;
    private boolean isFwdServiceAvailable = true;
    private boolean isReverseServiceAvailable = true;
    private boolean isPaytmPaymentOptionAvailable = false;
    private boolean isRedeemed = false;
    private boolean isJioRedeemed = false;
    /**
     * Redeemable Jio credit, reset to 0 on each credit reply and parsed from its redeemable
     * amount.
     */
    private Float availableJioCredit = 0.0F;
    private String jioBalanceAvailable;
    private boolean isStockAvailable = true;
    /**
     * Starts true and is replaced by the credit reply; with it false, reInitiatePayment skips the
     * prime request.
     */
    private boolean isJioPrimeEnabled = true;
    private boolean isPrime = false;
    private boolean isLinked = false;
    /**
     * Set by the adapter through setCurrentJioMode and reset to NONE after a successful prime
     * request.
     */
    private JioPrimeMode jioCurrentMode = JioPrimeMode.NONE;


    /**
     * Subtracts the chosen credit from the total with tax and records what was used. For example,
     * a total of 1000 with 300 AJIO credits gives a balance of 700, with price as the credits
     * used. A total of 250 gives 0, with the whole total as the credits used. Other modes leave
     * the balance as it is and only refresh the summary.
     */
    @Override
    public void calculateBalanceAmount(Price price) {
        float cartTotalPriceWithTax = Float.valueOf(getCartOrder().getTotalPriceWithTax().getValue());
        if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
            isJioRedeemed = true;
            if (cartTotalPriceWithTax > availableJioCredit) {
                setBalanceAmount(cartTotalPriceWithTax - availableJioCredit);
                getCartOrder().setJioPrimePointsUsedAmount(price);
            } else {
                setBalanceAmount(0);
                getCartOrder().setJioPrimePointsUsedAmount(getCartOrder().getTotalPriceWithTax());
            }
            // Each credit branch clears the other source's used amount, so the order records only
            // one credit type.
            getCartOrder().setCreditsUsedAmount(null);
        } else if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
            isRedeemed = true;
            if (cartTotalPriceWithTax > mPaymentViewModel.getAvailableCreditsData()) {
                setBalanceAmount(cartTotalPriceWithTax - mPaymentViewModel.getAvailableCreditsData());
                getCartOrder().setCreditsUsedAmount(price);
            } else {
                setBalanceAmount(0);
                getCartOrder().setCreditsUsedAmount(getCartOrder().getTotalPriceWithTax());
            }
            getCartOrder().setJioPrimePointsUsedAmount(null);
        }
        orderSummary.setText(UiUtils.getRsSymbolFormattedString(getBalanceAmount()));
    }

    @Override
    public void confirmOrderPayment(boolean fromPaytm) {
        // The flag is stored first so the confirm-payment observer can route a failure to the
        // Paytm path or to the generic one.
        mPaymentViewModel.setFromPaytm(fromPaytm);
        mPaymentViewModel.confirmOrderPayment(mCartOrder.getCode());
    }

    /**
     * Returns the total without tax unless a credit mode is active, in which case it returns the
     * balance. For example, with AJIO credits redeemed and a balance of 700, it returns 700
     * whatever the total is.
     */
    private float getTotalPrice() {
        String value = getCartOrder().getTotalPrice().getValue();
        if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED || redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
            value = String.valueOf(getBalanceAmount());
        }
        return Float.parseFloat(value);
    }

    private void createCODOrders() {
        mProgressBar.show();
        // The redeem text tells the server which credits to deduct; the observer shows the
        // confirmation on success.
        mPaymentViewModel.createCODOrders(mCartOrder.getCode(), getRedeemText());
    }

    private void createCreditNotesOrders(String redeemCode) {
        mProgressBar.show();
        // Pays the order with AJIO credits; the redeem code comes from getRedeemText.
        mPaymentViewModel.createCreditNotesOrders(mCartOrder.getCode(), redeemCode);
    }

    private void createJioCreditNotesOrders() {
        mProgressBar.show();
        // Pays the order with Jio points.
        mPaymentViewModel.createJioPrimeCreditNotesOrders(mCartOrder.getCode());
    }

    /**
     * Sends one confirm_payment event and then dispatches by the selected mode: credit orders,
     * COD, a prepaid gateway or Paytm. A null order returns at once. With index 3 and neither
     * credit mode active, only the event is sent.
     */
    @Override
    public void confirmOrder() {

        if (mCartOrder == null) return;
        GTMUtil.pushButtonTapEvent("Place Order", "Confirm Order Button", "Payment Retry Screen");
        Bundle bundle = new Bundle();

        // The analytics fields are filled only for an order with entries. Vouchers and promotions
        // count as applied whenever their list is non-null, even if it is empty.
        if (mCartOrder != null && mCartOrder.getEntries() != null && mCartOrder.getEntries().size() > 0) {
            bundle.putDouble("order_total", Double.valueOf(mCartOrder.getTotalPrice().getValue()));
            bundle.putString("coupon_applied", mCartOrder.getAppliedVouchers() == null ? "N" : "Y");
            bundle.putString("promo_applied", mCartOrder.getAppliedProductPromotions() == null ? "N" : "Y");
        }

        if (prevPaymentSelectionIndex == 3) {
            bundle.putString("mop", "credit");

            Firebase.getInstance().sendEvent("confirm_payment", bundle);

            if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
                createCreditNotesOrders(getRedeemText());
                GTMUtil.pushButtonTapEvent("AJIOWallet", "Pay Through AJIO Wallet", "Payment Screen");
            } else if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
                createJioCreditNotesOrders();
                GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through jio Credits", "Payment Screen");
            }
        } else if (prevPaymentSelectionIndex == 2) {
            bundle.putString("mop", "cod");

            Firebase.getInstance().sendEvent("confirm_payment", bundle);

            GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through COD", "Payment Retry Screen");
            createCODOrders();
        } else if (prevPaymentSelectionIndex == 0) {
            bundle.putString("mop", "pre-paid");

            Firebase.getInstance().sendEvent("confirm_payment", bundle);

            GTMUtil.pushButtonTapEvent("paymentmode", "Pay Through Sydavik", "Payment Retry Screen");
            // The price string is taken before the gateway choice, but only SydaVik uses it; the
            // Razorpay path sends the order code and the redeem text.
            String price = String.valueOf(getTotalPrice()).trim();
            // Razorpay is used only when the server chose it; otherwise SydaVik gets a token for
            // the computed price.
            if (isRazorPayCheckoutEnabled()) {
                reCreateRazorPayOrder();
            }else{
                getSydavikToken(price);
            }
        } else if (prevPaymentSelectionIndex == 1) {
            bundle.putString("mop", "paytm");

            Firebase.getInstance().sendEvent("confirm_payment", bundle);

            // Paytm also gets its token for the price from getTotalPrice.
            getPayTmTokens(String.valueOf(getTotalPrice()));
        }
    }

    @Override
    public void setDefaultPaymentText() {
        // Only a credit selection is cleared; a selected gateway or COD mode is kept while the
        // texts are reset.
        if (prevPaymentSelectionIndex == 3) {
            prevPaymentSelectionIndex = -1;
        }
        confirmPayment.setText(getResources().getString(R.string.confirm_order));
        // The summary shows the full total with tax, without any credit deduction.
        orderSummary.setText(UiUtils.getRsSymbolFormattedString(Float.valueOf(getCartOrder().getTotalPriceWithTax().getValue()).floatValue()));
    }

    /**
     * An order with a code opens the confirmation screen. Without a code, the order's status is
     * shown as the notice and the order is reloaded, but only when the status is non-empty and the
     * activity is a PaymentActivity.
     */
    @Override
    public void setOnCreateOrderSuccess(CartOrder cartOrder, boolean fromPaytm) {
        if (cartOrder.getCode() != null) {
            createOrderConfirmation(cartOrder, PAYMENT_TEXT[prevPaymentSelectionIndex], fromPaytm);
        } else {
            hideRedirectingView();
            String msg = cartOrder.getStatus();
            if (msg != null && !msg.isEmpty()) {
                if(mActivity!=null &&  mActivity instanceof PaymentActivity){
                    ((PaymentActivity) mActivity).showNotification(msg);
                    getOrderDetails(mCartOrder.getCode(), false);
                }
            }

        }
    }

    @Override
    public void setOnCODSuccess() {
        // Without a stored reply, the current flags stay as they are and only the rows are
        // refreshed.
        if (paymentOptionAvailable != null) {
            isCODAvailable = paymentOptionAvailable.getCodPaymentOption().isCodAvailable();
            isFwdServiceAvailable = paymentOptionAvailable.getCodPaymentOption().isHasFwdService();
            isReverseServiceAvailable = paymentOptionAvailable.getCodPaymentOption().isHasReverseService();
            // A missing forward service is reported with the server's message; the flag is also
            // passed to the adapter through isFwdServicePossible.
            if (!isFwdServiceAvailable) {
                ((PaymentActivity) getActivity()).showNotification(paymentOptionAvailable.getCodPaymentOption().getMsg());
            }
            // Paytm counts as available only if the reply includes a Paytm option that is enabled.
            isPaytmPaymentOptionAvailable = paymentOptionAvailable.getPaytmPaymentOption() != null ? paymentOptionAvailable.getPaytmPaymentOption().isPaytmEnabled(): false;
        }
        recyclerView.getAdapter().notifyItemRangeChanged(4, mUiItemsList.size());
    }

    /**
     * Resets the redeem state from the credit reply and the order, recomputes the balance for any
     * credit already used, and stores the prime and link flags. The amounts are parsed with
     * Float.valueOf, so a non-numeric amount throws NumberFormatException.
     */
    @Override
    public void setOnCreditRequestSuccess(AvailableCredit credit) {
        if (isAdded()) {
            isRedeemed = false;
            balanceAvailable = credit.getAvailableAmount();
            mPaymentViewModel.setAvailableCreditsData(Float.valueOf(credit.getAvailableAmount()));
            absoluteUrl = credit.getAbsoluteUrl();
            jioPrimeResponseCode = credit.getJioPrimeResponseCode();

            availableJioCredit = 0.0F;
            // An empty redeemable amount, or the literal text "null", leaves the Jio credit at 0;
            // a value such as "150.5" becomes 150.5.
            if (!TextUtils.isEmpty(credit.getRedeemableAmount()) && !credit.getRedeemableAmount().equals("null")) {
                availableJioCredit = Float.valueOf(credit.getRedeemableAmount());
            }

            redeemedValue = 0.0F;
            redeemMode = RedeemMode.FIRST_TIME;
            if (getCartOrder().getCreditsUsedAmount() != null && Float.valueOf(getCartOrder().getCreditsUsedAmount().getValue()) > 0.0F) {
                redeemedValue = Float.valueOf(getCartOrder().getCreditsUsedAmount().getValue());
                redeemMode = RedeemMode.AJIO_CREDITS_REDEEMED;
            }
            if (getCartOrder().getJioPrimePointsUsedAmount() != null && Float.valueOf(getCartOrder().getJioPrimePointsUsedAmount().getValue()) > 0.0F) {
                jioRedeemedValue = Float.valueOf(getCartOrder().getJioPrimePointsUsedAmount().getValue());
                redeemMode = RedeemMode.JIO_CREDITS_REDEEMED;
            }

            Price availableCredit = new Price("", UiUtils.getRsFormattedString(mPaymentViewModel.getAvailableCreditsData()), "", String.valueOf(mPaymentViewModel.getAvailableCreditsData()));

            Price jioCredit = new Price("", UiUtils.getRsFormattedString(availableJioCredit.floatValue()), "", String.valueOf(availableJioCredit));

            if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
                calculateBalanceAmount(jioCredit);
            } else if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
                calculateBalanceAmount(availableCredit);
            }
            isJioPrimeEnabled = credit.isJioPrimeEnabled();
            isPrime = credit.isRegisterdJio();
            isLinked = credit.isLinkedToAjio();
            // With no credit of either kind, the summary shows the full total with tax.
            if (mPaymentViewModel.getAvailableCreditsData() <= 0f && availableJioCredit <= 0f) {
                orderSummary.setText(UiUtils.getRsSymbolFormattedString(Float.valueOf(getCartOrder().getTotalPriceWithTax().getValue()).floatValue()));
            }
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
        }
    }

    @Override
    public void setOnLoadOrderSuccess(CartOrder cartOrder) {
        // Savings are computed and the order is stored before the summary is read. The follow-up
        // requests run only while the fragment is attached to an activity.
        AppUtils.setTotalSavings(cartOrder);
        setCartOrder(cartOrder);
        orderSummary.setText(UiUtils.getRsSymbolFormattedString(Float.valueOf(getCartOrder().getTotalPriceWithTax().getValue()).floatValue()));
        if (isAdded() && mActivity != null) {
            // Updating the address starts the availability check. The credit and earn-point
            // requests follow and update the list as their replies arrive.
            updateAddress(getCartOrder().getDeliveryAddress());
            getAvailableCredit();
            getEarnPointData();
        }
    }

    @Override
    public void setPayment(UserPaymentInfo userPaymentInfo) {
        // The code is set to failure before launch, so if the SDK returns without calling back,
        // the next onResume takes the failure path.
        sydavikCode = 1;
        if (isAdded()) {
            final Intent intent = new Intent(mActivity, PaymentOptions.class);
            intent.putExtra("msg", userPaymentInfo.getMsg());
            userPaymentInfo.getMsg();
            intent.putExtra("user-email", userPaymentInfo.getUserEmail());
            intent.putExtra("user-mobile", userPaymentInfo.getPhone());
            // The amount from the payment info is used if present; otherwise the amount is the
            // computed total, boxed as a Float.
            intent.putExtra("amount", userPaymentInfo.getAmount() != null ? (Serializable) userPaymentInfo.getAmount() : (Serializable) Float.valueOf(getTotalPrice()));

            // This callback object routes the SDK result into the static sydavikCode.
            intent.putExtra("callback", new SydaVikCallBack(mCartOrder.getDeliveryAddress().getFirstName(), new OrderPaymentSydavik()));
            String absUrl  = UrlHelper.getBaseUrl();
            if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                startActivity(intent);
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Please Change to Out side network Network")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(intent);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Shows the failure state: the options screen comes back, all rows refresh, the action bar
     * title changes, a notice appears and the activity is marked as failed.
     */
    @Override
    public void setPaymentFailedMessage() {
        hideRedirectingView();
        recyclerView.getAdapter().notifyItemRangeChanged(0, mUiItemsList.size());
        ((PaymentActivity) getActivity()).getSupportActionBar().setTitle(UiUtils.getString(R.string.payment_unsuccessful));
        ((PaymentActivity) getActivity()).showNotification(UiUtils.getString(R.string.paymentfailed_notification_1));
        ((PaymentActivity) getActivity()).setPaymentFailed(true);
    }

    /**
     * Builds the Paytm request from the token's fields and starts the transaction through the
     * service object, which is picked by the base URL. Both a response and a cancel place the
     * order through placeOrderForPaytm, so the server check decides the result. Auth, page-load
     * and back-press errors take the failure path, while network and UI errors only show a toast.
     */
    @Override
    public void setPaytmPayment(PaytmTokenInfo paytmTokenInfo) {
        if (isAdded()) {
            ui service = ui.b();
            String absUrl  = UrlHelper.getBaseUrl();
            if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                service = ui.c();
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("MID", paytmTokenInfo.getPaytmRequest().getMid());
            params.put("ORDER_ID", paytmTokenInfo.getPaytmRequest().getOrderId());
            params.put("CUST_ID", paytmTokenInfo.getPaytmRequest().getCustId());
            params.put("EMAIL", paytmTokenInfo.getPaytmRequest().getEmail());
            params.put("INDUSTRY_TYPE_ID", paytmTokenInfo.getPaytmRequest().getIndustryTypeId());
            params.put("CHANNEL_ID", paytmTokenInfo.getPaytmRequest().getChannelId());
            params.put("MOBILE_NO", paytmTokenInfo.getPaytmRequest().getMobileNo());
            params.put("TXN_AMOUNT", paytmTokenInfo.getPaytmRequest().getTxnAmount());
            params.put("REQUEST_TYPE", paytmTokenInfo.getPaytmRequest().getRequestType());
            params.put("WEBSITE", paytmTokenInfo.getPaytmRequest().getWebsite());
            params.put("CALLBACK_URL", paytmTokenInfo.getPaytmRequest().getCallBackUrl());
            params.put("CHECKSUMHASH", paytmTokenInfo.getPaytmRequest().getCheckSumHash());

            uh requestParams = new uh(params);


            service.a(requestParams);

            service.a(getActivity(), new uj() {
                // A cancel still sends the bundle to the server, and the STATUS and RESPCODE test
                // in the observer then rejects it unless it reports success.
                public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {

                    String absUrl  = UrlHelper.getBaseUrl();
                    if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                        prevPaymentSelectionIndex = 1;
                        needToShowFailedMsg = false;
                        placeOrderForPaytm(inResponse);
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Please Change to Reliance Network")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        prevPaymentSelectionIndex = 1;
                                        needToShowFailedMsg = false;
                                        placeOrderForPaytm(inResponse);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }

                @Override
                public void onTransactionResponse(Bundle inResponse) {

                    String absUrl  = UrlHelper.getBaseUrl();
                    if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                        prevPaymentSelectionIndex = 1;
                        needToShowFailedMsg = false;
                        placeOrderForPaytm(inResponse);
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Please Change to Reliance Network")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        prevPaymentSelectionIndex = 1;
                                        needToShowFailedMsg = false;
                                        placeOrderForPaytm(inResponse);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                }

                @Override
                public void networkNotAvailable() {
                    Toast.makeText(AJIOApplication.getContext(), "No Network", Toast.LENGTH_LONG).show();
                }

                @Override
                public void clientAuthenticationFailed(String inErrorMessage) {
                    handlePaytmTransactionFailedCase();
                }

                @Override
                public void someUIErrorOccurred(String inErrorMessage) {
                    Toast.makeText(AJIOApplication.getContext(), inErrorMessage, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                    handlePaytmTransactionFailedCase();
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    handlePaytmTransactionFailedCase();
                }
            });
        }
    }

    /**
     * Opens the Razorpay checkout with the server's amount and Razorpay order id, with the order
     * id repeated in the notes. Any exception from building the options, or from opening the
     * checkout directly, hides the redirecting view and shows the token-failure notice.
     */
    private void setRazorPayPayment(RazorPayOrderInfo orderInfo) {

        final Checkout checkout = new Checkout();
        try {
            final JSONObject options = new JSONObject();
            JSONObject payloadOf = new JSONObject();
            payloadOf.put("email", "xyz@abc.com");
            payloadOf.put("contact", "9999999999");
            payloadOf.put("transaction_id", orderInfo.getOrderId());

            options.put("name", "AJIO");
            options.put("description", "Order #" + orderInfo.getOrderId());
            options.put("currency", "INR");
            options.put("amount", orderInfo.getAmount());
            options.put("order_id", orderInfo.getRazorPayOrderId());
            options.put("notes",payloadOf);

            String absUrl  = UrlHelper.getBaseUrl();
            if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
                checkout.open(getActivity(), options);
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Please Change to Out side network Network")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkout.open(getActivity(), options);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

        } catch (Exception e) {
            hideRedirectingView();
            showNotification(UiUtils.getString(R.string.sydavik_token_failure));
        }
    }

    private void placeOrderForPaytm(Bundle inResponse) {
        // A null bundle is dropped without any notice. Otherwise it is saved in the ViewModel so
        // the observer can read STATUS and RESPCODE after the server reply.
        if (inResponse == null) return;
        mPaymentViewModel.setInResponse(inResponse);
        mPaymentViewModel.placeOrderForPaytm(inResponse);
    }

    /**
     * Marks the activity as failed, then sets the Paytm selection and the failed flag and reloads
     * the order. When the base URL lacks the expected host, a dialog must be acknowledged first.
     * The credit observer shows the message after the reload.
     */
    @Override
    public void handlePaytmTransactionFailedCase() {

        ((PaymentActivity)getActivity()).setPaymentFailed(true);

        String absUrl = UrlHelper.getBaseUrl();
        if (absUrl != null && !absUrl.isEmpty() && absUrl.contains("www.drarorel.com")) {
            prevPaymentSelectionIndex = 1;
            hideRedirectingView();
            needToShowFailedMsg = true;
            getOrderDetails(mCartOrder.getCode(), false);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Please Change to Reliance Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prevPaymentSelectionIndex = 1;
                            hideRedirectingView();
                            needToShowFailedMsg = true;
                            getOrderDetails(mCartOrder.getCode(), false);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

    }

    private void updateAddress(CartDeliveryAddress cartDeliveryAddress) {
        // Keeps the address for the adapter and starts the COD and gateway availability check for
        // its postal code.
        address = cartDeliveryAddress;
        checkCod(address);
    }

    /**
     * Records the selection and sets the button text. Case 0 falls through to case 1, so both
     * gateways show the proceed text. Case 2 shows the confirm text. Case 3 sets the confirm text
     * itself and then leaves through default, and any other value leaves the text unchanged.
     */
    @Override
    public void setSelectIcon(int position) {
        prevPaymentSelectionIndex = position;
        AjioTextView textView;
        String text;
        switch (position) {
            case 0:

            case 1:
                textView = confirmPayment;
                text = UiUtils.getString(R.string.proceed_to_payment);
                break;
            case 2:
                textView = confirmPayment;
                text = UiUtils.getString(R.string.confirm_order);
                break;
            case 3:
                confirmPayment.setText(UiUtils.getString(R.string.confirm_order));
            default:
                return;
        }
        textView.setText(text);
    }

    /**
     * If the list is computing a layout, the refresh from row 3 is deferred to the next global
     * layout, and the listener removes itself after running once.
     */
    @Override
    public void refreshScreen() {

        if (recyclerView == null || recyclerView.isComputingLayout()) {
            ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    recyclerView.getAdapter().notifyItemRangeChanged(3, mUiItemsList.size());
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            return;
        }

        recyclerView.getAdapter().notifyItemRangeChanged(3, mUiItemsList.size());
    }

    @Override
    public void requestToMakeUserPrime() {
        // The result arrives through the prime observer, which either continues the flow or stores
        // the failure message.
        mPaymentViewModel.primeRegRequest(jioCurrentMode);
    }

    /**
     * Stores the new prime and link flags. A PRIME_LINK result is shown as a notice; other modes
     * keep the message and code for the confirmation screen. PRIME_REG refreshes the rows and goes
     * on to confirmOrder, BOTH and PRIME_LINK only refresh, and the mode is then reset to NONE.
     */
    @Override
    public void requestToMakeUserPrimeSuccess(JioPrimeSuccessPojo primeSuccess) {
        isPrime = primeSuccess.isRegisterdJio();
        isLinked = primeSuccess.isLinkedToAjio();
        if (jioCurrentMode == JioPrimeMode.PRIME_LINK) {
            ((PaymentActivity) mActivity).showNotification(primeSuccess.getJioPrimeResponse());
        } else {
            setPrimeSuccessFailureMsg(primeSuccess.getJioPrimeResponse());
            setPrimeSuccessFailureCode(primeSuccess.getResponseCode());
        }
        if (jioCurrentMode == JioPrimeMode.PRIME_REG) {
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
            confirmOrder();
        } else if (jioCurrentMode == JioPrimeMode.BOTH || jioCurrentMode == JioPrimeMode.PRIME_LINK) {
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
        }
        jioCurrentMode = JioPrimeMode.NONE;
    }


    @Override
    public float getBalanceAmount() {
        return balanceAmount;
    }

    @Override
    public void setBalanceAmount(float value) {
        balanceAmount = value;
    }

    @Override
    public boolean isCodPossible() {
        return isCODAvailable;
    }

    @Override
    public boolean isFwdServicePossible() {
        return isFwdServiceAvailable;
    }

    @Override
    public boolean isReverseServicePossible() {
        return isReverseServiceAvailable;
    }

    @Override
    public boolean isPaytmAvailable() {
        return isPaytmPaymentOptionAvailable;
    }

    @Override
    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    @Override
    public CartDeliveryAddress getAddress() {
        return address;
    }

    @Override
    public void setRedeemMode(RedeemMode mode) {
        redeemMode = mode;
    }

    @Override
    public RedeemMode getRedeemMode() {
        return redeemMode;
    }

    /**
     * Returns the amount already used by the current credit mode, or 0 when neither credit mode is
     * active.
     */
    @Override
    public float getRedeemedValue() {
        float value = 0.0F;
        if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
            value = redeemedValue;
        } else if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
            value = jioRedeemedValue;
        }
        return value;
    }

    /**
     * Returns an empty string for NONE_REDEEMED and FIRST_TIME, and "JP" for Jio credits. For AJIO
     * credits it returns "AC" when cached burn-point data has a status whose code is not 2, and
     * "RCS" otherwise.
     */
    @Override
    public String getRedeemText() {
        String redeemText = "";
        if (getRedeemMode() != RedeemMode.NONE_REDEEMED && getRedeemMode() != RedeemMode.FIRST_TIME) {
            redeemText = getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED ? mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getStatus() != null && mPaymentViewModel.getBurnPointData().getStatus().getStatusCode() != 2 ? "AC" : "RCS" : "JP";
        }
        return redeemText;
    }

    @Override
    public void setCodAvailable(boolean value) {
        isCODAvailable = value;
    }

    private void setCartOrder(CartOrder cartOrder) {
        mCartOrder = cartOrder;
    }

    @Override
    public boolean isCodRestricted() {
        return mIsCODRestricted;
    }

    @Override
    public String getCodRestrictedMsg() {
        return mCODRestrictedMsg;
    }



    @Override
    public boolean isPrimeEnabled() {
        return isJioPrimeEnabled;
    }

    @Override
    public String getJppResponseCode() {
        return jioPrimeResponseCode;
    }

    @Override
    public String getOrderId() {
        return orderID;
    }

    @Override
    public String getPrimeSuccessFailureMsg() {
        return primeResponse;
    }

    @Override
    public void setPrimeSuccessFailureMsg(String primeMsg) {
        primeResponse = primeMsg;
    }


    @Override
    public String getPrimeSuccessFailureCode() {
        return primeCode;
    }


    @Override
    public void setPrimeSuccessFailureCode(String primeCode) {
        this.primeCode = primeCode;
    }


    @Override
    public int getPrevPaymentIndex() {
        return prevPaymentSelectionIndex;
    }

    @Override
    public boolean getShouldShowFailedMsg() {
        return needToShowFailedMsg;
    }

    @Override
    public void setShouldShowFailedMsg(boolean shouldShow) {
        needToShowFailedMsg = shouldShow;
    }

    @Override
    public boolean isUserPrime() {
        return isPrime;
    }

    @Override
    public void setUserPrime(boolean isUserPrime) {
        isPrime = isUserPrime;
    }

    @Override
    public boolean isUserLinked() {
        return isLinked;
    }

    @Override
    public void setUserLinked(boolean isUserAccountLinked) {
        isLinked = isUserAccountLinked;
    }

    @Override
    public void setCurrentJioMode(JioPrimeMode mode) {
        jioCurrentMode = mode;
    }


    @Override
    public float getAvailableJioCredit() {
        return availableJioCredit;
    }


    @Override
    public void setPaymentOptionAvailable(PaytmAvailable value) {
        paymentOptionAvailable = value;
    }

    @Override
    public PaytmAvailable getPaymentOptionAvailable() {
        return paymentOptionAvailable;
    }

    @Override
    public void showNotification(String msg) {
        // Null, finishing and empty cases are ignored. Otherwise the message goes to whichever of
        // the three activity types hosts the fragment, and any other host gets nothing.
        if (mActivity != null && !mActivity.isFinishing() && !TextUtils.isEmpty(msg)) {
            if(mActivity instanceof MyAccountActivity) {
                ((MyAccountActivity)mActivity).showNotification(msg);
            }else if(mActivity instanceof HomeActivity) {
                ((HomeActivity)mActivity).showNotification(msg);
            }else if(mActivity instanceof PaymentActivity){
                ((PaymentActivity)mActivity).showNotification(msg);
            }

        }
    }

    @Override
    public void setPrevPaymentIndex(int value) {
        prevPaymentSelectionIndex = value;
    }

    @Override
    public void displayRedirectingView() {
        // Hides the options layout behind the activity's redirecting progress view while a gateway
        // or order request runs.
        retry_payment_layout.setVisibility(View.GONE);
        mRedirectingProgressBar.show();
    }

    @Override
    public void hideRedirectingView() {
        // Both views are null-checked, because failure paths can run before initViews has assigned
        // them.
        if (mRedirectingProgressBar != null) {
            mRedirectingProgressBar.dismiss();
        }
        if (retry_payment_layout != null) {
            retry_payment_layout.setVisibility(View.VISIBLE);
        }
    }

}
