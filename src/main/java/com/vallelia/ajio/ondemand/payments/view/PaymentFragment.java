/*
 * Runs the checkout payment screen. It recalculates and loads the cart, checks COD, Paytm and
 * gateway options for the delivery pincode, fetches AJIO and Jio credit balances with wallet burn
 * and earn points, and places the order by the selected mode. Each remote action is a small
 * private method that shows a progress view and calls PaymentViewModel. The reply comes back on a
 * LiveData observer registered in initObservables, which dismisses the progress view, stores the
 * result in fields and refreshes fixed rows of the RecyclerView built in onActivityCreated. A
 * confirm tap runs a pending Jio Prime registration first, then an out-of-stock check, and only
 * then confirmOrder, which branches on the static prevPaymentSelectionIndex and on redeemMode. The
 * host activity is cast to PaymentActivity throughout, so it must be one.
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
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydavik.sdk.PaymentOptions;
import com.google.common.reflect.TypeToken;
import com.razorpay.Checkout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioRedirectingProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModelFactory;
import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Cart.AvailableCredit;
import com.vallelia.ajio.services.data.Cart.CODAvailable;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionInfo;
import com.vallelia.ajio.services.data.Cart.CartStockCheck;
import com.vallelia.ajio.services.data.Cart.PaytmAvailable;
import com.vallelia.ajio.services.data.Cart.PaytmTokenInfo;
import com.vallelia.ajio.services.data.Cart.RedeemCreditResult;
import com.vallelia.ajio.services.data.Cart.UserPaymentInfo;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Order.BurnPoint;
import com.vallelia.ajio.services.data.Order.CartOrder;
import com.vallelia.ajio.services.data.Order.EarnPoint;
import com.vallelia.ajio.services.data.Order.ExtraResponseParams;
import com.vallelia.ajio.services.data.Order.RazorPayOrderInfo;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.myaccount.MyAccountActivity;
import com.vallelia.ajio.view.myaccount.jioprime.JioPrimeMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ObjectSerializer;

/**
 * Setup runs in lifecycle order. onAttach caches mActivity, onCreate obtains the view model, and
 * onCreateView inflates the list and wires the confirm button. onActivityCreated then builds the
 * rows and the adapter, starts the cart recalculation and registers the observers.
 * PaymentRecylerAdapter receives this fragment as its PaymentView together with the same view
 * model, so the getters and setters below are the state it shares with the fragment.
 */
public class PaymentFragment extends Fragment implements FragmentTitlesInterface, PaymentView {

    public static final String TAG = PaymentFragment.class.getCanonicalName();

    /**
     * Values held in prevPaymentSelectionIndex. The four non-negative values also index
     * PAYMENT_TEXT, so DEFAULT_PAYMENT_INDEX (-1) must never reach a PAYMENT_TEXT lookup. The
     * confirm button stops at -1 for that reason.
     */
    public static final int DEFAULT_PAYMENT_INDEX = -1;
    public static final int SYDAVIK_PAYMENT_INDEX = 0;
    public static final int PAYTM_PAYMENT_INDEX = 1;
    public static final int COD_PAYMENT_INDEX = 2;
    public static final int CREDIT_PAYMENT_INDEX = 3;
    private static final String CREDIT_PAYMENT = "Proceed with Credit Payment";
    private static final int[] PAYMENT_VIEWS = { R.id.banking, R.id.cod, R.id.credit_payment, R.id.paytm};
    /**
     * Static so the SydaVik result written by CartPaymentSydavik survives until onResume picks
     * it up; -1 means no pending result, and onResume resets it to -1 after handling 0 or 1 so the
     * outcome is shown once.
     */
    private static int sydavikCode = -1;
    /**
     * Static, so the chosen payment mode is shared by every instance and survives recreating this
     * fragment. -1 means nothing is chosen. setSelectIcon and setPrevPaymentSelectionIndex write
     * it. confirmOrder, the analytics events, onResume and the confirmation and retry screens read
     * it.
     */
    private static int prevPaymentSelectionIndex = -1;
    /**
     * Eight row descriptors at positions 0 to 7, filled in onActivityCreated. Every
     * notifyItemRangeChanged call below starts at a fixed position of this list (1, 3, 4, 5 or 6)
     * and passes its size as the count.
     */
    ArrayList<Object> mUiItemsList = new ArrayList<>();
    AjioCheckBox cod_agreement_checkbox;
    LinearLayout cod_terms_layout;
    private Activity mActivity;
    private CODAvailable codAvailable;
    private Dialog dialog;
    private LinearLayoutManager llm;
    private View mainView;
    private PaymentViewModel mPaymentViewModel;
    private RecyclerView recyclerView;
    private boolean payThroughCreditEnabled = false;
    private boolean payThroughJioCreditEnabled = false;
    // Indexed by the *_PAYMENT_INDEX constants
    private final String[] PAYMENT_TEXT = {"Pay Online", "Paytm Wallet", "Cash On Delivery", "Paying Through Credit"};
    private String balanceAvailable;
    private String absoluteUrl;
    private String jioBalanceAvailable;
    private String jioPrimeResponseCode;
    private String mCODRestrictedMsg;
    private boolean mIsCODRestricted;
    /**
     * Amount still to pay after credits, written only through setBalanceAmount. When either kind
     * of credit is redeemed, getTotalPrice returns this value instead of the cart total, and
     * calculateBalanceAmount shows it in the footer.
     */
    private float balanceAmount = 0f;
    private boolean isJioPrimeEnabled = false;
    private boolean isPrime = false;
    private boolean isLinked = false;
    private JioPrimeMode jioCurrentMode = JioPrimeMode.NONE;
    /**
     * Credit redemption state. It starts as FIRST_TIME, becomes NONE_REDEEMED after a reset, and
     * becomes one of the two REDEEMED modes after a redeem or when the loaded cart already carries
     * used credits. It decides getRedeemText, getTotalPrice, getRedeemedValue and which
     * credit-note order confirmOrder creates.
     */
    private RedeemMode redeemMode = RedeemMode.FIRST_TIME;
    private String primeMessage = "";
    private String primeCodde = "";
    private String redeemText = "";
    /**
     * Jio credit balance parsed in setOnCreditRequestSuccess. A reset adds back jioRedeemedValue,
     * and calculateBalanceAmount subtracts the whole balance from the total.
     */
    private Float availableJioCredit = 0f;
    private boolean isCODAvailable = true;
    private boolean isFwdServiceAvailable = true;
    private boolean isReverseServiceAvailable = true;
    private boolean isStockAvailable =true;

    private FormValidator formValidator;

    private TextInputLayout mStateInputLayout;
    private TextInputLayout mCityInputLayout;
    private AjioEditText mAreaLocalityEt;
    private EditText mFlatBuildingEt;
    private EditText mLandmarkEt;
    private AjioEditText mCityEt;
    private AjioEditText mStateEt;
    private AjioEditText mFirstNameEt;
    private AjioEditText mLastNameEt;
    private EditText mMobileEt;
    private CheckBox mCheckBox;
    private AjioEditText mPincodeEt;
    private TextInputLayout mPincodeInputLayout;
    private AjioButton confirmOrder;
    private AjioProgressView mProgressBar;
    private AjioRedirectingProgressView mRedirectingProgressBar;
    private Cart mCart;
    /**
     * isRedeemed and isJioRedeemed mark that a redeem succeeded. The two values beside them hold
     * the amount redeemed for each kind, which getRedeemedValue picks by redeemMode and which the
     * reset handlers add back to the available balance.
     */
    private boolean isRedeemed = false;
    private boolean isJioRedeemed = false;
    private float redeemedValue = 0f;
    private float jioRedeemedValue = 0f;
    private AjioTextView orderSummary;
    private LinearLayout paymentOrderSummaryButton;
    private List<String> orderValues = new ArrayList<>();
    private PaytmAvailable paymentOptionAvailable;
    private boolean isPaytmPaymentOptionAvailable;
    private String mPaymentType;
    private CartDeliveryAddress address;
    private TextView pincode_error;
    private EditText city_district;
    private EditText state;
    /**
     * One flag per scroll bucket, with indexes 0 to 4 for 20, 40, 60, 80 and 100 percent. Each
     * bucket's event is pushed once until onResume clears all five flags.
     */
    private boolean[] mScrollEventStatus = new boolean[5];

    /**
     * Request tags passed to the content service helper's cancel in onDetach. Every tag except the
     * first carries TAG as a suffix.
     */
    private String[] requestIds = {
            "RecalculateCart",
            "GetCartList" + TAG,
            "CartCodCheck" + TAG,
            "UserCredits" + TAG,
            "RedeemCredits" + TAG,
            "ResetCredits" + TAG,
            "SydavikToken" + TAG,
            "CerateCODOrders" + TAG,
            "CreditNotOrders" + TAG,
            "CheckOOS" + TAG,
            "UpdateAddress" + TAG,
            "OrderDetails" + TAG,
            "CheckPostalCode" + TAG
    };
    private AjioTextView confirmPayment;
    /**
     * Payment reply JSON stored by getOrderDetails until the order-details observer passes it to
     * the retry screen, on success or on failure.
     */
    private String userInfo = "";

    /**
     * The argument bundle is empty; the fragment gets all its data from the view model and the
     * host activity.
     */
    public static PaymentFragment newInstance() {
        PaymentFragment fragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void calculateScrollPercent(int scrolledYDistance) {
        // The total scroll offset is divided by the scrollable height. Example: scrollable height
        // 1000 and offset 250 give 25.0, then 25.5, which lands in the 20% bucket. A scrollable
        // height of 0 makes the factor infinite.
        int scrollableHeight = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        double scroolYPercent = (scrolledYDistance * (100.0f / scrollableHeight));       // calculating scrolled y percentage
        float perc = (float) (scroolYPercent + 0.5);
        sendScrollEvent(perc);
    }

    /**
     * A gift recipient name on the cart turns COD off and refreshes the payment rows before any
     * reply arrives. A non-null address then sends its pincode to the combined options check,
     * whose observer sets the COD, service and Paytm flags from the reply. getCart must be
     * non-null here.
     */
    private void checkCod(CartDeliveryAddress address) {

        if (getCart().getGiftRecepientName() != null) {
            isCODAvailable = false;
            setPaymentViews(mainView);
        }

        // With no delivery address, no options request is sent, so the COD and Paytm flags keep
        // their defaults or earlier values.
        if (address != null) {
            checkPaymentOptionAvailbility(address.getPostalCode(), true);
        }
    }


    /**
     * isPayment is stored on the view model because one COD observer serves two flows: true for
     * the payment list and false for the edit-address dialog. The only caller in this class is the
     * dialog's save button, which passes false.
     */
    private void checkCodAvailbility(String postalCode, boolean isPayment) {
        mPaymentViewModel.setPayment(isPayment);
        mProgressBar.show();
        mPaymentViewModel.getCODAvailbilityCheck(postalCode);
    }

    private void checkOOS() {
        checkOutOfStock();
    }

    private void checkOutOfStock() {
        mProgressBar.show();
        mPaymentViewModel.checkOutOfStock();
    }

    /**
     * One request covers COD, Paytm and gateway selection for the pincode. The reply lands in the
     * Paytm-availability observer, which stores it in paymentOptionAvailable and calls
     * setOnCODSuccess.
     */
    private void checkPaymentOptionAvailbility(String postalCode, boolean isPayment) {
        mProgressBar.show();
        mPaymentViewModel.getPaytmAvailbilityCheck(postalCode,"");
    }

    /**
     * Sent from the dialog's pincode watcher. The reply fills the city and state fields through
     * setPostalData, and a failure shows the no-details message on whichever activity hosts the
     * fragment.
     */
    private void checkPostalCode(String postalCode) {
        mProgressBar.show();
        mPaymentViewModel.checkPostalCode(postalCode);
    }

    /**
     * Re-arms all five scroll events. onResume calls this each time the activity is not finishing,
     * so each visit reports its buckets again.
     */
    private void clearScrollFlags(){
        for(int i=0;i<mScrollEventStatus.length;i++){
            mScrollEventStatus[i] = false;
        }
    }

    /**
     * Reached only from setOnOOSCheckSuccess when the stock check returns no cart changes. It
     * pushes analytics, then dispatches on prevPaymentSelectionIndex: the credit, COD and Paytm
     * modes send the Firebase event with their mop value, and the prepaid mode sends it too. The
     * credit mode creates an order only when redeemMode is one of the two REDEEMED values; any
     * other mode leaves the tap with analytics sent and no order.
     */
    private void confirmOrder() {

        GTMUtil.pushButtonTapEvent("Place Order","Confirm Order Button","Payment Screen");

        // Needs a loaded cart. The total string is parsed as a double, and the mode label comes
        // from PAYMENT_TEXT, which the confirm button's -1 guard keeps in range.
        sendClevertapPaymentEvent(getCart().getTotalPrice().getValue());

        Bundle bundle = new Bundle();
        // These extras are added only for a non-empty cart. A null voucher or promotion list
        // reports N, while any non-null list, even an empty one, reports Y.
        if (mCart != null && mCart.getEntries() != null && mCart.getEntries().size() > 0) {
            bundle.putDouble("order_total", Double.valueOf(mCart.getTotalPrice().getValue()));
            bundle.putString("coupon_applied", mCart.getAppliedVouchers() == null ? "N" : "Y");
            bundle.putString("promo_applied", mCart.getAppliedProductPromotions() == null ? "N" : "Y");
        }
        // Credit orders: AJIO credits send their redeem text (AC or RCS), and Jio credits use a
        // separate request with no redeem text.
        if (prevPaymentSelectionIndex == CREDIT_PAYMENT_INDEX) {
            bundle.putString("mop", "credit");
            Firebase.getInstance().sendEvent("confirm_payment", bundle);
            if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
                createCreditNotesOrders(getRedeemText());
                GTMUtil.pushButtonTapEvent("AJIOWallet","payment mode","Payment Screen");
            } else if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
                createJioPrimeCreditNotesOrders();
                GTMUtil.pushButtonTapEvent("paymentmode","Pay Through jio Credits","Payment Screen");
            }
        } else if (prevPaymentSelectionIndex == COD_PAYMENT_INDEX) {
            bundle.putString("mop", "cod");
            Firebase.getInstance().sendEvent("confirm_payment", bundle);
            GTMUtil.pushButtonTapEvent("paymentmode","Pay Through COD","Payment Screen");
            createCODOrders(getRedeemText());
        } else if (prevPaymentSelectionIndex == SYDAVIK_PAYMENT_INDEX) {
            GTMUtil.pushButtonTapEvent("paymentmode","Pay Through Sydavik","Payment Screen");
            sendAppsflyerEvent();
            bundle.putString("mop", "pre-paid");
            Firebase.getInstance().sendEvent("confirm_payment", bundle);
            // Only the SydaVik path uses this amount; the Razorpay order is created from the
            // redeem text alone.
            String amount = String.valueOf(getTotalPrice()).trim();
            // paymentOptionAvailable comes from the options reply; without that reply, or with any
            // other gateway name, the SydaVik token request is used.
            if(isRazorPayCheckoutEnabled()){
                createRazorPayOrder();
            } else {
                getSydavikToken(amount, getRedeemText());
            }
        } else if (prevPaymentSelectionIndex == PAYTM_PAYMENT_INDEX) {
            bundle.putString("mop", "paytm");
            Firebase.getInstance().sendEvent("confirm_payment", bundle);
            // The amount is the balance after credits, or the plain cart total when nothing is
            // redeemed, as computed by getTotalPrice.
            getPayTmTokens(String.valueOf(getTotalPrice()), getRedeemText());
        }
    }

    /**
     * The first view-model argument is always empty in this class. The reply goes to the
     * create-COD observer, and its success path is createCODOrdersSuccess.
     */
    private void createCODOrders(String redeemText) {
        mProgressBar.show();
        mPaymentViewModel.createCODOrders("", redeemText);
    }

    /**
     * AJIO credit-note order. Its reply goes to the credit-notes observer, which calls
     * createCreditNotesSuccess on success.
     */
    private void createCreditNotesOrders(String redeemText) {
        mProgressBar.show();
        mPaymentViewModel.createCreditNotesOrders("", redeemText);
    }

    /**
     * The Jio credit-note reply has its own observer, but success uses the same
     * createCreditNotesSuccess path as the AJIO credit notes.
     */
    private void createJioPrimeCreditNotesOrders() {
        mProgressBar.show();
        mPaymentViewModel.createJioPrimeCreditNotesOrders("");
    }

    /**
     * Opens the confirmation screen for an order that has a code. It first removes the cart list
     * from any CartFragment in the activity, then attaches per-entry order promotions, serializes
     * the order and the current cart entries, and adds OrderConfirmationFragment. It needs address
     * and a selection index from 0 to 3.
     */
    private void createOrderConfirmation(CartOrder order) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG) != null)
            ((CartFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG)).removeFragments("cart_list");
        // The returned object is the same order, with each entry's promotion list set in place.
        CartOrder cartOrder = processCartOrderForAppliedPromotions(order);
        List<CartItem> cartItems = new ArrayList<>();
        // The item list is rebuilt from mCart, not from the order; updateCartEntries also re-maps
        // the cart promotions and populates each product.
        updateCartEntries(cartItems);
        ObjectSerializer serializer = new ObjectSerializer();
        String response = serializer.serialize(cartOrder);
        String gtmProducts = serializer.serialize(cartItems);
        // Earn points default to 0 when no earn data was loaded or the eligible amount is null.
        Float earnPointValue = 0f;
        if (mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount() != null) {
            earnPointValue = mPaymentViewModel.getEarnPointData().getEligibleEarnAmount().floatValue();
        }
        OrderConfirmationFragment orderSuccessFragment = OrderConfirmationFragment.newInstance(mActivity, address.getFirstName(), cartOrder.getCode(), response, false, gtmProducts, PAYMENT_TEXT[prevPaymentSelectionIndex], isPrimeEnabled(), isUserLinked(), getRedeemText(),getPrimeSuccessFailureMsg(),getPrimeSuccessFailureCode(),earnPointValue);
        ((PaymentActivity) mActivity).addFragment(orderSuccessFragment, "order_confirmation_tag", true);
    }

    /**
     * Shows the redirect overlay and sends only the redeem text. A reply with a non-empty order id
     * clears the local cart and leads through getOrderDetails to showOrderPaymentScreen.
     */
    private void createRazorPayOrder(){
        displayRedirectingView();
        mPaymentViewModel.createRazorPayOrder(getRedeemText());
    }

    /**
     * Fills the earn-points row. The message is passed through setRsAmountBold to style the rupee
     * amount, and the info link opens the wallet dialog.
     */
    private void displayEarnPointsView(final EarnPoint earnPoints) {
        // Both views are found through the activity rather than mainView, so the row holding them
        // must already be laid out when the earn reply arrives.
        AjioTextView earnPoints_msgView = (AjioTextView) getActivity().findViewById(R.id.tv_ajiocash_earnpoints_message);
        AjioTextView earn_point_info = (AjioTextView) getActivity().findViewById(R.id.tv_ajiocash_info);
        setRsAmountBold(earnPoints_msgView, UiUtils.getString(R.string.ajioearn, earnPoints.getEligibleEarnAmount()));

        earn_point_info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("AJIOWallet","What is Ajio Wallet ",GTMUtil.getScreenName());
                // Each extra parameter whose key is walletInfo, ignoring case, and whose value is
                // non-null opens its own dialog, so repeated keys open several dialogs.
                if (earnPoints.getExtraResponseParams() != null) {
                    for (int i = 0; i < earnPoints.getExtraResponseParams().size(); i++) {
                        ExtraResponseParams responseParam = (ExtraResponseParams) earnPoints.getExtraResponseParams().get(i);
                        if (responseParam.getKey() != null && !TextUtils.isEmpty(responseParam.getKey().getValue()) && responseParam.getKey().getValue().equalsIgnoreCase("walletInfo") && responseParam.getValue() != null) {
                            displayAJIOWalletInfoDialog(responseParam.getValue().getValue());
                        }
                    }
                }

            }
        });
    }

    /**
     * The reply goes to setOnCreditRequestSuccess. After that, burn points are requested once if
     * the view model holds none yet.
     */
    private void getAvailableCredit() {
        mProgressBar.show();
        mPaymentViewModel.getAvailableCredit();
    }


    /**
     * cartOrderCCE carries the text from getRedeemText. The reply either holds a cart order id,
     * which leads to order details, or payment info that setPayment uses to launch the SDK.
     */
    private void getSydavikToken(String amount, String cartOrderCCE) {
        displayRedirectingView();
        mPaymentViewModel.getSydavikToken(amount, "", cartOrderCCE);
    }

    /**
     * The reply reaches setAjioWallet on success. Any other status zeroes the available credits
     * and shows the wallet error.
     */
    private void getBurnPointData() {
        mProgressBar.show();
        mPaymentViewModel.getBurnPoints("");
    }

    /**
     * The reply is cached on the view model and decides whether the earn-points row is shown.
     */
    private void getEarnPointData() {
        mProgressBar.show();
        mPaymentViewModel.getEarnPoint("");
    }

    /**
     * The order code is kept on the view model so the failure branch of the details observer can
     * still open the retry screen by code. userInfo carries the payment reply to both branches.
     */
    private void getOrderDetails(String orderCode, String paymentResponse) {
        mPaymentViewModel.setOrderCode(orderCode);
        userInfo = paymentResponse;
        mProgressBar.show();
        mPaymentViewModel.getOrderDetails(orderCode);
    }

    /**
     * Shows the redirect overlay. A reply with a Paytm order id leads to order details; any other
     * reply hides the overlay and shows the failure text.
     */
    private void getPayTmTokens(String amount, String cartOrderCCE) {
        displayRedirectingView();
        mPaymentViewModel.getPayTmTokens(amount, cartOrderCCE);
    }

    /**
     * Maps redeemMode to the code sent with each order request. FIRST_TIME and NONE_REDEEMED give
     * an empty string, and JIO_CREDITS_REDEEMED or any other mode gives JP. AJIO_CREDITS_REDEEMED
     * gives AC when burn-point data with a status exists and its code is not 2, and RCS otherwise,
     * including when no burn data was loaded.
     */
    private String getRedeemText() {
        String redeemText = "";
        if (getRedeemMode() == RedeemMode.NONE_REDEEMED || getRedeemMode() == RedeemMode.FIRST_TIME) {
            redeemText = "";
        } else if (getRedeemMode() == RedeemMode.AJIO_CREDITS_REDEEMED) {
            if (mPaymentViewModel.getBurnPointData() != null && mPaymentViewModel.getBurnPointData().getStatus() != null && mPaymentViewModel.getBurnPointData().getStatus().getStatusCode() != 2) {
                redeemText = "AC";
            } else {
                redeemText = "RCS";
            }
        } else {
            redeemText = "JP";
        }
        return redeemText;
    }

    /**
     * With either kind of credit redeemed, the balance from calculateBalanceAmount is returned;
     * otherwise the cart's total price string is parsed. Example: a taxed total of 1499 and 500
     * available AJIO credits give a balance of 999.0, so 999.0 is charged online.
     */
    private float getTotalPrice() {
        float totalPrice = 0.0f;
        if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED || redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
            totalPrice = Float.parseFloat(String.valueOf(getBalanceAmount()));
        } else {
            totalPrice = Float.parseFloat(getCart().getTotalPrice().getValue());
        }
        return totalPrice;
    }

    /**
     * Sets PaymentActivity's remove-ship-payment flag before triggering back. This path is used
     * for an empty cart and for every InvalidCartError reply.
     */
    private void goToCartPage() {
        ((PaymentActivity) getActivity()).setRemoveShipPaymentPages(true);
        ((PaymentActivity) getActivity()).onBackPressed();
    }

    /**
     * Registers one observer per view-model LiveData, bound to the view lifecycle, so it must run
     * after onCreateView. Each observer ignores callbacks that AppUtils.isValidDataCallback
     * rejects, treats status 0 as success and status 1 as failure, and does nothing for other
     * statuses unless stated.
     */
    private void initObservables() {

        mPaymentViewModel.getPrimeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JioPrimeSuccessPojo>>() {
            @Override
            public void onChanged(DataCallback<JioPrimeSuccessPojo> dataCallback) {

                // This observer dismisses the progress view before the validity check; most of the
                // others dismiss it only for valid callbacks.
                mProgressBar.dismiss();

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == 0) {
                        JioPrimeSuccessPojo data = dataCallback.getData();
                        // A link-only request just shows the server text. Registration stores the
                        // message and code so the confirmation and retry screens can show them.
                        if (jioCurrentMode == JioPrimeMode.PRIME_LINK) {
                            ((PaymentActivity) mActivity).showNotification(data.getJioPrimeResponse());
                        } else {
                            setPrimeSuccessFailureMsg(data.getJioPrimeResponse());
                            setPrimeSuccessFailureCode(data.getResponseCode());
                        }
                        setUserPrime(data.isRegisterdJio());
                        setUserLinked(data.isLinkedToAjio());
                        // For PRIME_REG and BOTH this continues to the out-of-stock check, which
                        // is how a confirm tap resumes after registration. The mode is then reset
                        // to NONE.
                        requestToMakeUserPrimeSuccess(data.isLinkedToAjio());
                    } else if (dataCallback.getStatus() == 1) {
                        DataError error = dataCallback.getError();
                        if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                            setPrimeSuccessFailureMsg(error.getErrors().get(0).getMessage());
                        }

                    }
                }

            }
        });


        mPaymentViewModel.getUpdateAddressObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        // A saved address changes the delivery details, so the cart is reloaded;
                        // setOnLoadCartSuccess then re-runs the options, credit and earn requests.
                        loadCart();
                    } else if (dataCallback.getStatus() == 1) {
                        String message = "";
                        // Joins every error message, each followed by a space, into one notice.
                        for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                            message = message + errorMessage.getMessage() + " ";
                        }
                        ((PaymentActivity) getActivity()).showNotification(message);
                    }
                }


            }
        });


        mPaymentViewModel.getCheckPostalCodeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PostalCheck>>() {
            @Override
            public void onChanged(DataCallback<PostalCheck> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        PostalCheck data = dataCallback.getData();
                        setPostalData(data);
                    } else if (dataCallback.getStatus() == 1) {
                        String message = UiUtils.getString(R.string.no_details_for_postalcode);
                        // The failure notice goes to whichever of the two activity types hosts the
                        // fragment; any other host shows nothing.
                        if (mActivity instanceof MyAccountActivity) {
                            ((MyAccountActivity) mActivity).showNotification(message);
                        } else if (mActivity instanceof PaymentActivity) {
                            ((PaymentActivity) mActivity).showNotification(message);
                        }
                    }
                }
            }
        });


        mPaymentViewModel.getReCalculateCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        // Recalculation succeeded, so loading the cart starts the chain:
                        // setOnLoadCartSuccess, then the address, options, credit and earn-point
                        // requests.
                        loadCart();
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        // A recalculation failure leaves the payment page by popping the parent
                        // fragment's child back stack, so a parent fragment is required.
                        getParentFragment().getChildFragmentManager().popBackStack();
                    }
                }


            }
        });

        mPaymentViewModel.getCartDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Cart>>() {
            @Override
            public void onChanged(DataCallback<Cart> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        setOnLoadCartSuccess(dataCallback.getData());
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        getParentFragment().getChildFragmentManager().popBackStack();
                    }
                }


            }
        });


        mPaymentViewModel.getCodAvailableObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CODAvailable>>() {
            @Override
            public void onChanged(DataCallback<CODAvailable> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        // isPayment was set on the view model before the request. False means the
                        // reply belongs to the edit-address dialog, which may save the address.
                        if (mPaymentViewModel.isPayment()) {
                            codAvailable = dataCallback.getData();
                            setOnCODSuccess();
                        } else {
                            setOnCODSuccessForUpdateAddress(dataCallback.getData());
                        }
                        // Refreshes the same range that updateAddress refreshes, for both flows.
                        recyclerView.getAdapter().notifyItemRangeChanged(6, mUiItemsList.size());
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification("Cod check failed");
                        // On failure COD is turned off only for the payment flow; the edit-address
                        // dialog stays open with nothing saved.
                        if (mPaymentViewModel.isPayment()) {
                            isCODAvailable = false;
                            setOnCODSuccess();
                        }

                    }
                }


            }
        });

        mPaymentViewModel.getPaytmAvailableObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PaytmAvailable>>() {
            @Override
            public void onChanged(DataCallback<PaytmAvailable> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        paymentOptionAvailable = dataCallback.getData();
                        // The restriction flag and message are read from the COD part of every
                        // successful reply, before setOnCODSuccess reads the rest.
                        mIsCODRestricted = paymentOptionAvailable.getCodPaymentOption().isCODRestricted();
                        mCODRestrictedMsg = paymentOptionAvailable.getCodPaymentOption().getCODRestrictedMsg();
                        // The gateway is known from this reply, so Razorpay's Checkout is
                        // preloaded before the user confirms.
                        if(isRazorPayCheckoutEnabled()){
                            Checkout.preload(AJIOApplication.getContext());
                        }
                        setOnCODSuccess();
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification("Cod check failed");
                        // The failure branch reads the isPayment flag left by the last COD check;
                        // checkPaymentOptionAvailbility does not set it.
                        if (mPaymentViewModel.isPayment()) {
                            isCODAvailable = false;
                            setPaymentViews(mainView);
                        }

                    }
                }


            }
        });

        mPaymentViewModel.getAvailableCreditObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<AvailableCredit>>() {
            @Override
            public void onChanged(DataCallback<AvailableCredit> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        AvailableCredit pojo = dataCallback.getData();
                        // Once burn data is stored, later credit replies skip the burn request.
                        // setAjioWallet itself calls getAvailableCredit when the burn reply is
                        // null or has status code 2.
                        setOnCreditRequestSuccess(pojo);

                        //now get the ajio wallet info
                        if (mPaymentViewModel.getBurnPointData() == null)
                            getBurnPointData();

                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.credit_availability_failed));
                    }
                }


            }
        });


        mPaymentViewModel.getRedeemCreditResultObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<RedeemCreditResult>>() {
            @Override
            public void onChanged(DataCallback<RedeemCreditResult> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        RedeemCreditResult pojo = dataCallback.getData();
                        // The amount sent by redeemCredit is read back from the view model so the
                        // handler can compare it with what the server redeemed.
                        setOnRedeemCreditSuccess(pojo, mPaymentViewModel.getRedeemAmount());
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.credit_redeemed_failed));
                    }
                }


            }
        });


        mPaymentViewModel.getResetCreditObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        setOnCreditResetSuccess();
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }


            }
        });


        mPaymentViewModel.getOrderDetailsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartOrder>>() {
            @Override
            public void onChanged(DataCallback<CartOrder> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        CartOrder pojo = dataCallback.getData();
                        showOrderPaymentScreen(pojo, userInfo);
                    } else if (dataCallback.getStatus() == 1) {
                        // Without order details the retry screen is still opened, keyed by the
                        // order code stored in getOrderDetails, and a notice follows when
                        // mActivity is set.
                        hideRedirectingView();
                        showOrderPaymentScreen(mPaymentViewModel.getOrderCode(), userInfo);
                        if (mActivity != null) {
                            ((PaymentActivity) mActivity).showNotification("Order details for this order cannot be loaded, try again later");
                        }
                    }
                }


            }
        });


        mPaymentViewModel.getSydavikTokenObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<UserPaymentInfo>>() {
            @Override
            public void onChanged(DataCallback<UserPaymentInfo> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {

                    if (dataCallback.getStatus() == 0) {

                        // A cart order id in the reply clears the local cart and continues with
                        // order details. Without one, the SydaVik SDK is launched with the
                        // returned payment info.
                        if (dataCallback.getData() != null && dataCallback.getData().getCartOrderId() != null && dataCallback.getData().getCartOrderId().length() > 0) {
                            mPaymentViewModel.removeCartID();
                            AJIOApplication.setCartCount(mActivity, 0);
                            ((PaymentActivity) mActivity).updateCartWishCount();
                            // The whole token reply is serialized to JSON and later handed to the
                            // retry screen as the payment response.
                            String paymentResponse = JsonUtils.toJson(dataCallback.getData());
                            getOrderDetails(dataCallback.getData().getCartOrderId(), paymentResponse);
                        } else {
                            if (dataCallback.getData() != null) {
                                setPayment(dataCallback.getData());
                            }
                        }
                    } else if (dataCallback.getStatus() == 1) {

                        hideRedirectingView();

                        if (dataCallback.getError() != null) {
                            // Each error is handled in turn. InvalidCartError returns to the cart
                            // and any other type shows the token-failure text, so a reply with
                            // several errors can raise several notices.
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                } else
                                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                            }
                        } else
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                    }
                }


            }
        });

        mPaymentViewModel.getPaytmTokenObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PaytmTokenInfo>>() {
            @Override
            public void onChanged(DataCallback<PaytmTokenInfo> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {

                    if (dataCallback.getStatus() == 0) {
                        // A non-null Paytm request with a non-empty order id counts as an order.
                        // Anything else hides the overlay and shows the token-failure text.
                        if (dataCallback.getData() != null && dataCallback.getData().getPaytmRequest() != null && dataCallback.getData().getPaytmRequest().getOrderId().length() > 0) {
                            String orderID = "";
                            mPaymentViewModel.removeCartID();
                            AJIOApplication.setCartCount(mActivity, 0);
                            ((PaymentActivity) mActivity).updateCartWishCount();
                            String orderCode = dataCallback.getData().getPaytmRequest().getOrderId();
                            // Only the part before the first underscore is used as the order code.
                            // Example: the id A1_B2 gives A1, and an id with no underscore is used
                            // whole.
                            String[] orderCodeTokens = orderCode.split("_");
                            if (orderCodeTokens.length > 0) {
                                orderID = orderCodeTokens[0];
                            }
                            String paymentResponse = JsonUtils.toJson(dataCallback.getData());
                            getOrderDetails(orderID, paymentResponse);
                        } else {
                            hideRedirectingView();
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                        }
                    } else if (dataCallback.getStatus() == 1) {
                        hideRedirectingView();
                        if (dataCallback.getError() != null) {
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                } else
                                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                            }
                        } else
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                    }
                }
            }
        });


        mPaymentViewModel.getCreateCODOrderObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartOrder>>() {
            @Override
            public void onChanged(DataCallback<CartOrder> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        CartOrder pojo = dataCallback.getData();
                        createCODOrdersSuccess(pojo);
                    } else if (dataCallback.getStatus() == 1) {
                        // Marks the payment as failed on the activity. A CODCartCheckError reloads
                        // the cart and replaces the message with the server's; InvalidCartError
                        // returns to the cart. A single notice is shown after the loop, with the
                        // generic order-failure text unless replaced.
                        hideRedirectingView();
                        ((PaymentActivity) getActivity()).setPaymentFailed(true);

                        String message = UiUtils.getString(R.string.order_not_success);
                        if (dataCallback.getError() != null) {
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("CODCartCheckError")) {
                                    loadCart();
                                    message = errorMessage.getMessage();
                                } else if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                }
                            }
                        }

                        ((PaymentActivity) mActivity).showNotification(message);

                    }
                }


            }
        });

        mPaymentViewModel.getCreateCreditNotesObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartOrder>>() {
            @Override
            public void onChanged(DataCallback<CartOrder> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        CartOrder pojo = dataCallback.getData();
                        createCreditNotesSuccess(pojo);
                    } else if (dataCallback.getStatus() == 1) {
                        hideRedirectingView();
                        if (dataCallback.getError() != null) {
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                } else
                                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.order_not_success));
                            }
                        } else
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.order_not_success));
                    }
                }
            }
        });


        mPaymentViewModel.getCreateJioPrimeCreditNotesObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartOrder>>() {
            @Override
            public void onChanged(DataCallback<CartOrder> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        CartOrder pojo = dataCallback.getData();
                        createCreditNotesSuccess(pojo);
                    } else if (dataCallback.getStatus() == 1) {
                        hideRedirectingView();
                        if (dataCallback.getError() != null) {
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                } else
                                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.order_not_success));
                            }
                        } else
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.order_not_success));
                    }
                }


            }
        });


        mPaymentViewModel.getOutOfStockObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartStockCheck>>() {
            @Override
            public void onChanged(DataCallback<CartStockCheck> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();

                    if (dataCallback.getStatus() == 0) {
                        // The reply goes to setOnOOSCheckSuccess, which either sends the changes
                        // back to the previous screen or continues to confirmOrder.
                        CartStockCheck check = dataCallback.getData();
                        setOnOOSCheckSuccess(check);
                    } else if (dataCallback.getStatus() == 1) {
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                        hideRedirectingView();
                    }
                }
            }
        });


        mPaymentViewModel.getRazorPayOrderObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<RazorPayOrderInfo>>() {
            @Override
            public void onChanged(DataCallback<RazorPayOrderInfo> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {

                    if (dataCallback.getStatus() == 0) {

                        if (dataCallback.getData() != null && dataCallback.getData().getOrderId().length() > 0) {
                            // Here the cart id is cleared through the application's content
                            // service helper; the SydaVik and Paytm paths use the view model's
                            // removeCartID.
                            AJIOApplication.getContentServiceHelper().removeCartID();
                            AJIOApplication.setCartCount(mActivity, 0);
                            ((PaymentActivity) mActivity).updateCartWishCount();
                            String paymentResponse = JsonUtils.toJson(dataCallback.getData());
                            getOrderDetails(dataCallback.getData().getOrderId(), paymentResponse);
                        } else {
                            hideRedirectingView();
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                        }
                    } else if (dataCallback.getStatus() == 1) {
                        hideRedirectingView();
                        if (dataCallback.getError() != null) {
                            for (DataError.ErrorMessage errorMessage : dataCallback.getError().getErrors()) {
                                if (errorMessage.getType().equalsIgnoreCase("InvalidCartError")) {
                                    goToCartPage();
                                } else
                                    ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                            }
                        } else
                            ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.sydavik_token_failure));
                    }
                }
            }
        });


        mPaymentViewModel.getBurnPointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<BurnPoint>>() {
            @Override
            public void onChanged(DataCallback<BurnPoint> dataCallback) {

                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();
                    // The burn reply also hides the redirect overlay, whatever its status.
                    hideRedirectingView();
                    if (dataCallback.getStatus() == 0) {
                        BurnPoint pojo = dataCallback.getData();
                        setAjioWallet(pojo);
                    } else {
                        // Any status other than 0 zeroes the available credits, refreshes rows
                        // from position 1 and recomputes the balance with a null price.
                        mPaymentViewModel.setAvailableCreditsData(0);
                        recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
                        calculateBalanceAmount(null);
                        ((PaymentActivity) mActivity).showNotification(UiUtils.getString(com.vallelia.ajio.ondemand.payments.R.string.ajio_wallet_error_response));
                    }
                }
            }
        });


        mPaymentViewModel.getEarnPointsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<EarnPoint>>() {
            @Override
            public void onChanged(DataCallback<EarnPoint> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mProgressBar.dismiss();
                    hideRedirectingView();
                    if (dataCallback.getStatus() == 0) {
                        EarnPoint pojo = dataCallback.getData();
                        mPaymentViewModel.setEarnPointData(pojo);
                        LinearLayout lRelLayout = getActivity().findViewById(R.id.row_cashpoint_summary_layout);

                        // The earn row is shown only for a positive eligible amount whose status
                        // exists and has a code other than 2. getEligibleEarnAmount must be
                        // non-null here.
                        if (mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount().doubleValue() > 0 && mPaymentViewModel.getEarnPointData().getStatus() != null && mPaymentViewModel.getEarnPointData().getStatus().getStatusCode() != 2) {
                            lRelLayout.setVisibility(View.VISIBLE);
                            displayEarnPointsView(mPaymentViewModel.getEarnPointData());
                        } else {
                            lRelLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

    }

    /**
     * False until an options reply arrives, and for any gateway name other than razorpay, compared
     * ignoring case.
     */
    private boolean isRazorPayCheckoutEnabled() {
        return (paymentOptionAvailable !=null && paymentOptionAvailable.getPaymentGatewaySelected() != null && paymentOptionAvailable.getPaymentGatewaySelected().equalsIgnoreCase("razorpay"));
    }

    /**
     * The reply goes through the cart observer to setOnLoadCartSuccess; a failure pops the payment
     * page.
     */
    private void loadCart() {
        mProgressBar.show();
        mPaymentViewModel.getCartData();
    }

    /**
     * Groups each applied product promotion under the order entry numbers it consumed, then stores
     * the matching list on each cart entry. Entries that no promotion touched get null. Example:
     * one promotion consuming entries 0 and 2 and another consuming entry 2 give entry 0 one info
     * and entry 2 two infos, in promotion order. The cart is changed in place and returned.
     */
    private Cart processCartForAppliedPromotions(Cart cart) {
        Map<Integer, List<CartPromotionInfo>> entryPromotionCombo = new HashMap<>();
        if (cart != null) {
            List<CartPromotion> list = cart.getAppliedProductPromotions();
            int appliedPromotionSize = list != null ? list.size() : 0;
            for (int index = 0; index < appliedPromotionSize; index++) {
                CartPromotion promotion = list.get(index);
                if (promotion != null) {
                    List<CartConsumedEntry> cartConsumedEntryList = promotion.getConsumedEntires();
                    if (cartConsumedEntryList != null && !cartConsumedEntryList.isEmpty()) {
                        for (int cConsumedCartEntryIndex = 0; cConsumedCartEntryIndex < cartConsumedEntryList.size(); cConsumedCartEntryIndex++) {
                            CartConsumedEntry cartConsumedEntry = cartConsumedEntryList.get(cConsumedCartEntryIndex);
                            int entryNumber = cartConsumedEntry.getOrderEntryNumber();
                            List<CartPromotionInfo> promotionInfoList = entryPromotionCombo.get(entryNumber);
                            if (promotionInfoList == null) {
                                promotionInfoList = new ArrayList<>();
                            }
                            promotionInfoList.add(new CartPromotionInfo(promotion, cartConsumedEntry));
                            entryPromotionCombo.put(entryNumber, promotionInfoList);
                        }
                    }
                }
            }
        }
        // A null cart skips both passes and returns null.
        List<CartEntry> cartEntries = cart != null ? cart.getEntries() : null;
        if (cartEntries != null) {
            for (int index = 0; index < cartEntries.size(); index++) {
                Integer cartEntryNumber = cart.getEntries().get(index).getEntryNumber();
                cart.getEntries().get(index).setCartPromotionInfoList(entryPromotionCombo.get(cartEntryNumber));
            }
        }
        return cart;
    }

    /**
     * Same grouping as processCartForAppliedPromotions, but it reads the order-level applied
     * promotions of a CartOrder. It is static because it uses no fragment state.
     */
    private static CartOrder processCartOrderForAppliedPromotions(CartOrder cartOrder) {
        Map<Integer, List<CartPromotionInfo>> entryPromotionCombo = new HashMap<>();
        if (cartOrder != null) {
            List<CartPromotion> list = cartOrder.getAppliedOrderPromotions();
            int appliedPromotionSize = list != null ? list.size() : 0;
            for (int index = 0; index < appliedPromotionSize; index++) {
                CartPromotion promotion = list.get(index);
                if (promotion != null) {
                    List<CartConsumedEntry> cartConsumedEntryList = promotion.getConsumedEntires();
                    if (cartConsumedEntryList != null && !cartConsumedEntryList.isEmpty()) {
                        for (int cConsumedCartEntryIndex = 0; cConsumedCartEntryIndex < cartConsumedEntryList.size(); cConsumedCartEntryIndex++) {
                            CartConsumedEntry cartConsumedEntry = cartConsumedEntryList.get(cConsumedCartEntryIndex);
                            int entryNumber = cartConsumedEntry.getOrderEntryNumber();
                            List<CartPromotionInfo> promotionInfoList = entryPromotionCombo.get(entryNumber);
                            if (promotionInfoList == null) {
                                promotionInfoList = new ArrayList<>();
                            }
                            promotionInfoList.add(new CartPromotionInfo(promotion, cartConsumedEntry));
                            entryPromotionCombo.put(entryNumber, promotionInfoList);
                        }
                    }
                }
            }
        }
        List<CartEntry> cartEntries = cartOrder == null ? null : cartOrder.getEntries();
        if (cartEntries != null) {
            for (int index = 0; index < cartEntries.size(); index++) {
                Integer cartEntryNumber = cartOrder.getEntries().get(index).getEntryNumber();
                cartOrder.getEntries().get(index).setCartPromotionInfoList(entryPromotionCombo.get(cartEntryNumber));
            }
        }
        return cartOrder;
    }

    /**
     * The first request of the screen, sent from onActivityCreated. Success loads the cart, and
     * failure shows an error and leaves the payment page.
     */
    private void reCalculateCart() {
        mProgressBar.show();
        mPaymentViewModel.reCalculateCart();
    }

    /**
     * Sends checkout step 2 with COD as the type, prefixed with Redeem when AJIO credits were
     * applied. createCODOrdersSuccess is its only caller.
     */
    private void sendCheckoutEvent(List<CartEntry> cartEntries) {
        mPaymentType = isRedeemed ? "Redeem, COD" : "COD";
        if (cartEntries != null) {
            GAEcommerceUtil.sendCheckoutOptions(2, mPaymentType, new ArrayList<>(cartEntries), GTMUtil.getScreenName());
        }
    }


    /**
     * The total is parsed as a double, so a non-numeric string throws. The mode label needs a
     * selection index from 0 to 3.
     */
    private void sendClevertapPaymentEvent(String totalPrice){
        HashMap<String, Object> paymentEvent = new HashMap<>();
        paymentEvent.put("Payment_mode", PAYMENT_TEXT[prevPaymentSelectionIndex]);
        paymentEvent.put("Cart_value", Double.parseDouble(totalPrice));
        AJIOApplication.getCleverTapInstance().a("Payment_initiated", paymentEvent);

    }

    /**
     * Only the highest bucket reached is checked on each call. Example: a first jump to 85 pushes
     * 80% only; 20%, 40% and 60% are pushed later only if the user scrolls back through them.
     */
    private void sendScrollEvent(float perc) {
        if(perc >= 100){
            if(!mScrollEventStatus[4]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "Payment Screen");
                mScrollEventStatus[4] = true;
            }
        }else if(perc >= 80){
            if(!mScrollEventStatus[3]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "Payment Screen");
                mScrollEventStatus[3] = true;
            }
        }else if(perc >= 60){
            if(!mScrollEventStatus[2]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "Payment Screen");
                mScrollEventStatus[2] = true;
            }
        }else if(perc >= 40){
            if(!mScrollEventStatus[1]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "Payment Screen");
                mScrollEventStatus[1] = true;
            }
        }else if(perc >= 20){
            if(!mScrollEventStatus[0]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "Payment Screen");
                mScrollEventStatus[0] = true;
            }
        }

    }

    /**
     * Applies the wallet burn reply. A usable reply is non-null with a status code other than 2.
     * It sets the available credits to the eligible amount and restores AJIO redemption when the
     * cart already shows used credits. Any other reply is cached if non-null, and the plain credit
     * request runs instead.
     */
    private void setAjioWallet(BurnPoint pojo) {

        // A null reply, or one with status code 2, goes to the else branch.
        if (pojo != null && !(pojo != null && pojo.getStatus() != null && pojo.getStatus().getStatusCode() == 2)) {

            mPaymentViewModel.setBurnPointData(pojo);

            if (isAdded()) {
                isRedeemed = false;
                mPaymentViewModel.setAvailableCreditsData(pojo.getTotalEligibleAmount());
                redeemedValue = 0f;
                // Any mode other than the three named ones becomes FIRST_TIME; the named modes are
                // kept.
                redeemMode = redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED || redeemMode == RedeemMode.JIO_CREDITS_REDEEMED ||
                        redeemMode == RedeemMode.NONE_REDEEMED ? redeemMode : RedeemMode.FIRST_TIME;


                // Credits already applied on the server cart, for example after a reload, restore
                // AJIO redemption. Example: 200.0 used gives redeemedValue 200 and the AJIO mode.
                if (getCart().getCreditsUsedAmount() != null && Float.valueOf(getCart().getCreditsUsedAmount().getValue()) > 0) {
                    redeemedValue = Float.valueOf(getCart().getCreditsUsedAmount().getValue());
                    redeemMode = RedeemMode.AJIO_CREDITS_REDEEMED;
                }
                // Wraps the available credits as a formatted string and a raw string;
                // calculateBalanceAmount stores it as the credits used when they do not cover the
                // total.
                Price price = new Price("", UiUtils.getRsFormattedString(mPaymentViewModel.getAvailableCreditsData()), "", String.valueOf(mPaymentViewModel.getAvailableCreditsData()));
                if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED)
                    calculateBalanceAmount(price);
                // With no credits of either kind, the footer shows the full taxed total as
                // formatted by the server.
                if (mPaymentViewModel.getAvailableCreditsData() <= 0 && availableJioCredit <= 0) {
                    orderSummary.setText(getCart().getTotalPriceWithTax().getFormattedValue());
                }
                recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
            }

        } else {
            // The cached reply makes later credit replies skip the burn request, so the two
            // requests do not repeat each other.
            if (pojo != null) {
                mPaymentViewModel.setBurnPointData(pojo);
            }
            //call total available credits observable
            getAvailableCredit();
        }
    }

    /**
     * Keeps the fragment's copy and the activity's copy of the cart in step.
     */
    private void setCart(Cart cartData) {
        mCart = cartData;
        setParentCart(cartData);
    }

    /**
     * Reads COD, forward and reverse service and Paytm flags from the last options reply. It
     * refreshes the payment rows every time, even when no reply is stored yet.
     */
    private void setOnCODSuccess() {

        if (paymentOptionAvailable != null) {
            isCODAvailable = paymentOptionAvailable.getCodPaymentOption().isCodAvailable();
            isFwdServiceAvailable = paymentOptionAvailable.getCodPaymentOption().isHasFwdService();
            isReverseServiceAvailable = paymentOptionAvailable.getCodPaymentOption().isHasReverseService();
            // Without forward service for the pincode, the server message is shown and the payment
            // page is popped.
            if (!isFwdServiceAvailable) {
                ((PaymentActivity) getActivity()).showNotification(paymentOptionAvailable.getCodPaymentOption().getMsg());
                getParentFragment().getChildFragmentManager().popBackStack();
            }
            // Paytm is offered only when the reply has a Paytm option and that option is enabled.
            isPaytmPaymentOptionAvailable = paymentOptionAvailable.getPaytmPaymentOption() != null && paymentOptionAvailable.getPaytmPaymentOption().isPaytmEnabled();
        }
        setPaymentViews(mainView);
    }

    private void setParentCart(Cart cart) {
        ((PaymentActivity) getActivity()).setSetCart(true);
        ((PaymentActivity) getActivity()).setCartData(cart);
    }

    /**
     * Refreshes rows from position 4 onward. The COD and Paytm paths call it whenever availability
     * changes.
     */
    private void setPaymentViews(View mainView) {

        recyclerView.getAdapter().notifyItemRangeChanged(4, mUiItemsList.size());
    }


    /**
     * Applies the typeface that Utility.getTypeFace returns for 11 from the first rupee sign up to
     * the next space. Example: in "Earn ₹120 cash" the start is 5 and the end is 9, so ₹120 is
     * styled. A rupee sign at index 0, no rupee sign, or no space after it leaves plain text.
     */
    private void setRsAmountBold(AjioTextView earnPoints_msgView, String text) {

        Typeface typeface = Utility.getTypeFace(AJIOApplication.getContext(), 11);

        AjioCustomTypefaceSpan span = new AjioCustomTypefaceSpan("", typeface);
        boolean applied = false;
        int start = text.indexOf("\u20b9");
        // start must be above 0, so a rupee sign at the very start of the text is not styled.
        if (start > 0) {
            int end = text.indexOf(" ", start);
            if (end > 0) {
                applied = true;

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                earnPoints_msgView.setText(spannable);
            }

        }
        if (!applied) {
            earnPoints_msgView.setText(text);
        }

    }

    /**
     * Binds the edit-address dialog. It finds the fields, keeps those that
     * setOnCODSuccessForUpdateAddress and setPostalData use later in fields, registers the
     * validation rules and pre-fills the form from the address.
     */
    private void setView(View mainView, CartDeliveryAddress address, final Dialog dialog) {
        TextInputLayout mMobileInputLayout = mainView.findViewById(R.id.mobile_text_input);
        TextInputLayout mFirstNameInputLayout = mainView.findViewById(R.id.first_name_text_input);
        TextInputLayout mLastNameInputLayout = mainView.findViewById(R.id.last_name_text_input);
        mStateInputLayout = mainView.findViewById(R.id.state_text_input);
        mCityInputLayout = mainView.findViewById(R.id.city_text_input);
        TextInputLayout mAreaLocalityInputLayout = mainView.findViewById(R.id.area_locality_text_input);
        TextInputLayout mFlatBuildingInputLayout = mainView.findViewById(R.id.flat_building_text_input);
        mPincodeInputLayout = mainView.findViewById(R.id.pincode_text_input);
        mAreaLocalityEt = mainView.findViewById(R.id.area_locality_et);
        mFlatBuildingEt = mainView.findViewById(R.id.flat_building_et);
        mLandmarkEt = mainView.findViewById(R.id.landmark_et);
        mCityEt = mainView.findViewById(R.id.city_et);
        mStateEt = mainView.findViewById(R.id.state_et);
        mFirstNameEt = mainView.findViewById(R.id.first_name_et);
        mLastNameEt = mainView.findViewById(R.id.last_name_et);
        mMobileEt = mainView.findViewById(R.id.mobile_et);
        mPincodeEt = mainView.findViewById(R.id.pincode_et);
        mCheckBox = mainView.findViewById(R.id.checkBox);
        // The fields that a pincode lookup fills (setPostalData) and its error.
        city_district = mCityEt;
        state = mStateEt;
        pincode_error = mainView.findViewById(R.id.pincode_error);

        // A new validator per dialog replaces the one made in onAttach, so validate covers only
        // this dialog's fields. The flat and locality rules accept ASCII characters only.
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
        formValidator.addValidation(mFlatBuildingEt, mFlatBuildingInputLayout, "^[\\x00-\\x7F]+$", UiUtils.getString(R.string.flat_error_msg), true, 0);
        formValidator.addValidation(mAreaLocalityEt, mAreaLocalityInputLayout, "^[\\x00-\\x7F]+$", UiUtils.getString(R.string.Locality_area_error_msg), true, 0);
        formValidator.addValidation(mPincodeEt, mPincodeInputLayout, "", UiUtils.getString(R.string.pin_code_error_msg), false, 6);
        formValidator.addValidation(mCityEt, mCityInputLayout, UiUtils.getString(R.string.city_error_msg));
        formValidator.addValidation(mStateEt, mStateInputLayout, UiUtils.getString(R.string.state_error_msg));
        formValidator.addValidation(mFirstNameEt, mFirstNameInputLayout, UiUtils.getString(R.string.first_name_error_msg));
        formValidator.addValidation(mLastNameEt, mLastNameInputLayout, UiUtils.getString(R.string.last_name_error_msg));
        formValidator.addValidation(mMobileEt, mMobileInputLayout, "", UiUtils.getString(R.string.phone_error_msg), false, 10);

        mFirstNameEt.setText(!TextUtils.isEmpty(address.getFirstName()) ? address.getFirstName() : "");
        mLastNameEt.setText(!TextUtils.isEmpty(address.getLastName()) ? address.getLastName() : "");
        String line1 = !TextUtils.isEmpty(address.getLine1()) ? address.getLine1() : "";
        mFlatBuildingEt.setText(line1);
        String line2 = !TextUtils.isEmpty(address.getLine2()) ? address.getLine2() : "";
        line2 += !TextUtils.isEmpty(address.getTown()) ? " " + address.getTown() : "";
        mAreaLocalityEt.setText(line2);
        mLandmarkEt.setText(!TextUtils.isEmpty(address.getLandmark()) ? address.getLandmark() : "");
        mCityEt.setText(!TextUtils.isEmpty(address.getDistrict()) ? address.getDistrict() : "");
        mStateEt.setText(!TextUtils.isEmpty(address.getState()) ? address.getState() : "");
        mPincodeEt.setText(!TextUtils.isEmpty(address.getPostalCode()) ? address.getPostalCode() : "");
        mMobileEt.setText(!TextUtils.isEmpty(address.getPhone()) ? address.getPhone() : "");
        mCheckBox.setChecked(address.isDefaultAddress());

        mPincodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pincode is looked up each time the text reaches exactly six characters. The
                // pre-fill above does not trigger it because the watcher is added after setText.
                if (s.length() == 6) {
                    checkPostalCode(s.toString());
                }
            }
        });

        Button save = mainView.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid form first checks COD for the entered pincode with isPayment false. The
                // address is saved only in setOnCODSuccessForUpdateAddress, after that reply.
                if (formValidator.validate()) {
                    checkCodAvailbility(mPincodeEt.getText().toString(), false);
                }
            }
        });

        Button cancel = mainView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Stores the cart's delivery address, refreshes the rows from position 6 and starts the
     * options check for its pincode.
     */
    private void updateAddress(CartDeliveryAddress address) {
        this.address = address;
        recyclerView.getAdapter().notifyItemRangeChanged(6, mUiItemsList.size());
        checkCod(address);
    }

    /**
     * Saves the edited address. Success reloads the cart, and failure shows the joined error
     * messages.
     */
    private void updateAddress(QueryAddress queryAddress) {
        mProgressBar.show();
        mPaymentViewModel.updateAddress(queryAddress);
    }

    /**
     * Clears the given list, re-maps the promotions on mCart, populates each product and adds
     * every entry, including entries with no product. A missing cart leaves the list empty.
     */
    private void updateCartEntries(List<CartItem> cartItems) {
        cartItems.clear();
        if (mCart != null && mCart.getEntries() != null) {
            mCart = processCartForAppliedPromotions(mCart);
            for (CartEntry entry : mCart.getEntries()) {
                // Products are populated before serialization so the confirmation screen gets
                // their derived fields.
                if (entry.getProduct() != null)
                    entry.getProduct().populate();
                cartItems.add(entry);
            }
        }
    }

    /**
     * The balance is the taxed total minus the whole available balance of the redeemed kind,
     * floored at 0. Example: a total of 1200 with 1500 available gives 0 and records the full
     * total as used; a total of 1200 with 300 available gives 900 and records price as used. The
     * other kind's used amount is cleared.
     */
    @Override
    public void calculateBalanceAmount(Price price) {

        if (getCart() != null && getCart().getTotalPriceWithTax() != null) {
            float totalPrice = Float.valueOf(getCart().getTotalPriceWithTax().getValue());
            // In FIRST_TIME and NONE_REDEEMED neither branch runs, so the balance keeps its last
            // value.
            if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
                isJioRedeemed = true;
                if (totalPrice > availableJioCredit) {
                    setBalanceAmount(totalPrice - availableJioCredit);
                    getCart().setJioPrimePointsUsedAmount(price);
                } else {
                    setBalanceAmount(0);
                    getCart().setJioPrimePointsUsedAmount(getCart().getTotalPriceWithTax());
                }
                getCart().setCreditsUsedAmount(null);
            } else if (redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED) {
                isRedeemed = true;
                if (totalPrice > mPaymentViewModel.getAvailableCreditsData()) {
                    setBalanceAmount(totalPrice - mPaymentViewModel.getAvailableCreditsData());
                    getCart().setCreditsUsedAmount(price);
                } else {
                    setBalanceAmount(0);
                    getCart().setCreditsUsedAmount(getCart().getTotalPriceWithTax());
                }
                getCart().setJioPrimePointsUsedAmount(null);

            }
        }
        // The footer always shows the balance, even when the cart or its taxed total is missing.
        orderSummary.setText(UiUtils.getRsSymbolFormattedString(getBalanceAmount()));
    }

    /**
     * Same handling as the COD observer, for a result passed in directly instead of through
     * LiveData.
     */
    @Override
    public void checkCodAvailabilitySuccess(boolean isAvailable, CODAvailable codAvailable, boolean isPayment) {
        if (isAvailable) {
            if (isPayment) {
                setOnCODSuccess();
            } else {
                setOnCODSuccessForUpdateAddress(codAvailable);
            }
            recyclerView.getAdapter().notifyItemRangeChanged(6, mUiItemsList.size());

        } else {
            if (isPayment) {
                isCODAvailable = false;
                setOnCODSuccess();
            }
        }
    }

    /**
     * Sends checkout and AppsFlyer analytics before handing the order to setOnCreateOrderSuccess.
     */
    @Override
    public void createCODOrdersSuccess(CartOrder pojo) {

        // GTM Call
        sendCheckoutEvent(pojo.getEntries());

        // appsflyer call
        sendAppsflyerEvent();

        //call on order success
        setOnCreateOrderSuccess(pojo);
    }

    /**
     * Sends checkout step 2 with Redeem as the type for either kind of credit note, then AppsFlyer
     * analytics, then setOnCreateOrderSuccess.
     */
    @Override
    public void createCreditNotesSuccess(CartOrder pojo) {
        mPaymentType = "Redeem";
        if (pojo != null && pojo.getEntries() != null) {
            GAEcommerceUtil.sendCheckoutOptions(2, mPaymentType, new ArrayList<>(pojo.getEntries()), GTMUtil.getScreenName());
        }

        // appsflyer call

        sendAppsflyerEvent();

        //call on order success
        setOnCreateOrderSuccess(pojo);
    }

    @Override
    public void disMissDialog() {
        mProgressBar.dismiss();
    }

    /**
     * Shows the wallet info text in a plain dialog; the footer is its only dismiss control in this
     * layout.
     */
    void displayAJIOWalletInfoDialog(String message) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.acash_dialog);
        AjioTextView tvPendingPoints = (AjioTextView) dialog.findViewById(R.id.pending_text);
        AjioTextView tvAjioCashDesc = (AjioTextView) dialog.findViewById(R.id.description);
        AjioTextView tvOkayGotIt = (AjioTextView) dialog.findViewById(R.id.footer);
        ImageView dismiss_dialog = (ImageView) dialog.findViewById(R.id.dismiss);
        // The close icon is hidden, so the footer text dismisses the dialog.
        dismiss_dialog.setVisibility(View.GONE);
        tvPendingPoints.setText(UiUtils.getString(R.string.ajiowallet_message));
        tvAjioCashDesc.setText(message);
        tvOkayGotIt.setText(UiUtils.getString(R.string.okay_got_it));
        tvOkayGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Shows the redirect overlay owned by the activity. Under the two named activities it also
     * sets the action-bar title; under PaymentActivity the title is left alone.
     */
    @Override
    public void displayRedirectingView() {
        mRedirectingProgressBar.show();
        if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).getSupportActionBar() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setTitle("AJIO");
        } else if (getActivity() instanceof MyAccountActivity && ((MyAccountActivity) getActivity()).getSupportActionBar() != null) {
            ((MyAccountActivity) getActivity()).getSupportActionBar().setTitle("AJIO");
        }
    }


    /**
     * Full-screen dialog kept in the dialog field so a successful save can cancel it. Each call
     * inflates a fresh layout and builds a fresh validator.
     */
    @Override
    public void editAddress(CartDeliveryAddress address) {
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mainView = inflater.inflate(R.layout.payment_edit_address_layout, null, false);
        setView(mainView, address, dialog);
        dialog.setContentView(mainView);
        dialog.show();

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
    public String getAjioTitle() {
        return null;
    }

    @Override
    public float getAvailableJioCredit() {
        return availableJioCredit;
    }

    @Override
    public float getBalanceAmount() {
        return balanceAmount;
    }

    @Override
    public Cart getCart() {
        return mCart;
    }

    @Override
    public String getCodRestrictedMsg() {
        return mCODRestrictedMsg;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

    @Override
    public String getJppResponseCode() {
        return jioPrimeResponseCode;
    }

    @Override
    public PaytmAvailable getPaytmAvailable() {
        return paymentOptionAvailable;
    }

    @Override
    public int getPrevPaymentSelectionIndex() {
        return prevPaymentSelectionIndex;
    }

    @Override
    public String getPrimeSuccessFailureCode() {

        return primeCodde;
    }

    @Override
    public String getPrimeSuccessFailureMsg() {
        return primeMessage;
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
    public RedeemMode getRedeemMode() {
        return redeemMode;
    }

    /**
     * Amount redeemed for the active mode, and 0 in FIRST_TIME and NONE_REDEEMED.
     */
    @Override
    public float getRedeemedValue() {
        return redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED ? redeemedValue : redeemMode == RedeemMode.JIO_CREDITS_REDEEMED ? jioRedeemedValue : 0f;
    }

    @Override
    public String getToolbarTitle() {
        return UiUtils.getString(R.string.payment);
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public void hideRedirectingView() {
        if (mRedirectingProgressBar != null)
            mRedirectingProgressBar.dismiss();
    }

    @Override
    public boolean isCodPossible() {
        return isCODAvailable;
    }

    @Override
    public boolean isCodRestricted() {
        return mIsCODRestricted;
    }

    @Override
    public boolean isFwdServicePossible() {
        return isFwdServiceAvailable;
    }

    @Override
    public boolean isJioRedeemed() {
        if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPaytmPossible() {
        return isPaytmPaymentOptionAvailable;
    }

    @Override
    public boolean isPrimeEnabled() {

        return isJioPrimeEnabled;
    }

    @Override
    public boolean isRedeemed() {
        return isRedeemed;
    }

    @Override
    public boolean isReverseServicePossible() {
        return isReverseServiceAvailable;
    }

    @Override
    public boolean isUserLinked() {
        return isLinked;
    }

    @Override
    public boolean isUserPrime() {
        return isPrime;
    }

    /**
     * Builds the eight fixed row descriptors and the adapter, starts the cart recalculation and
     * only then registers the observers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mUiItemsList.clear();
        // Types 0 to 7 match the positions that the range refreshes start from; only row 3 carries
        // a title.
        mUiItemsList.add(new UIPaymentComponent(0, ""));
        mUiItemsList.add(new UIPaymentComponent(1, ""));
        mUiItemsList.add(new UIPaymentComponent(2, ""));
        mUiItemsList.add(new UIPaymentComponent(3, getResources().getString(R.string.select_payment_type)));
        mUiItemsList.add(new UIPaymentComponent(4, ""));
        mUiItemsList.add(new UIPaymentComponent(5, ""));
        mUiItemsList.add(new UIPaymentComponent(6, ""));
        mUiItemsList.add(new UIPaymentComponent(7, ""));
        PaymentRecylerAdapter adapter = new PaymentRecylerAdapter(mUiItemsList, this, mActivity, false, mPaymentViewModel);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(llm);
        // The first network call of the screen. Its reply starts the loading chain described in
        // the cart observers.
        reCalculateCart();

        paymentOrderSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollToPosition();
            }
        });

        // The observers use getViewLifecycleOwner, which exists only after onCreateView has
        // returned a view.
        initObservables();

    }

    /**
     * mActivity is cached for the many casts to PaymentActivity and for the isFinishing checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);

    }

    /**
     * A new CartRepo is set on the shared factory before the view model is obtained.
     * ViewModelProviders scopes the view model to this fragment, so it is kept across
     * configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentViewModelFactory paymentViewModelFactory = PaymentViewModelFactory.getInstance(getActivity());
        paymentViewModelFactory.setRepo(new CartRepo());
        mPaymentViewModel = ViewModelProviders.of(this, paymentViewModelFactory).get(PaymentViewModel.class);

    }

    /**
     * Uses the activity's two progress views, so showing and dismissing them affects the whole
     * activity. It also resets both pay-through-credit flags and wires the confirm button and the
     * scroll listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.new_payment_fragment_layout, null);
        recyclerView = mainView.findViewById(R.id.payment_list);
        // Without an item animator, the many notifyItemRangeChanged calls redraw rows in place
        // instead of animating each change.
        recyclerView.setItemAnimator(null);
        mProgressBar = ((PaymentActivity) getActivity()).getProgressbar();
        mRedirectingProgressBar = ((PaymentActivity) getActivity()).getRedirectingProgressbar();
        setPayThroughCredit(false);
        setPayThroughJioCredit(false);
        orderSummary = mainView.findViewById(R.id.fragment_payment_list_tv_price);
        confirmPayment = mainView.findViewById(R.id.fragment_payment_list_tv_proceed);
        paymentOrderSummaryButton = mainView.findViewById(R.id.fragment_payment_list_layout_detail);
        confirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No mode chosen shows a toast and stops. A pending Jio Prime mode sends
                // registration first, and its observer continues the checkout.
                if (prevPaymentSelectionIndex == -1) {
                    Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.select_payment_mode), Toast.LENGTH_LONG).show();
                    return;
                } else if (isJioPrimeEnabled && (jioCurrentMode != JioPrimeMode.NONE)) {
                    requestToMakeUserPrime();
                    return;
                }

                // The out-of-stock check gates every order; confirmOrder runs only from its
                // success handler.
                checkOOS();


            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Passes the total vertical offset, not dy, so the percentage reflects the
                // position in the list.
                calculateScrollPercent(recyclerView.computeVerticalScrollOffset());
            }

        });

        return mainView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Cancels each tag in requestIds through the application's content service helper when the
     * fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        for (String requestId : requestIds) {
            AJIOApplication.getContentServiceHelper().cancel(requestId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GTMUtil.pushOpenScreenEvent("Payment Screen");

        // A pending SydaVik result is handled here because the SDK runs in its own activity and
        // control comes back through onResume. 0 opens the confirmation screen with an empty order
        // code and 1 shows the payment-failure message. Both paths need address and a valid
        // selection index.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (sydavikCode == 0) {
                String firstname = address.getFirstName();
                Float earnPointValue = 0f;
                if (mPaymentViewModel.getEarnPointData() != null && mPaymentViewModel.getEarnPointData().getEligibleEarnAmount() != null) {
                    earnPointValue = mPaymentViewModel.getEarnPointData().getEligibleEarnAmount().floatValue();
                }
                OrderConfirmationFragment orderConfirmationFragment = OrderConfirmationFragment.newInstance(mActivity, firstname, "", "", true, "", PAYMENT_TEXT[prevPaymentSelectionIndex], isPrimeEnabled(), isUserLinked(), getRedeemText(),getPrimeSuccessFailureMsg(),getPrimeSuccessFailureCode(),earnPointValue);
                ((PaymentActivity) mActivity).addFragment(orderConfirmationFragment, "order_confirmation_tag", true);
                sydavikCode = -1;
            } else if (sydavikCode == 1) {
                ((PaymentActivity) getActivity()).setPaymentFailed(true);
                ((PaymentActivity) mActivity).showNotification(UiUtils.getString(R.string.payment_failure_message));
                sydavikCode = -1;
            }
            // Scroll events are re-armed on each resume, whether or not a SydaVik result was
            // handled.
            clearScrollFlags();
        }

    }

    /**
     * Resets PaymentActivity's intent data once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PaymentActivity) getActivity()).resetIntentData();
    }


    @Override
    public boolean payThroughCreditEnabled() {
        return payThroughCreditEnabled;
    }

    @Override
    public boolean payThroughJioCreditEnabled() {
        return payThroughJioCreditEnabled;
    }

    /**
     * Requires a parent fragment; pops its child back stack to leave the payment page.
     */
    @Override
    public void popBackStack() {
        getParentFragment().getChildFragmentManager().popBackStack();
    }


    /**
     * Remembers the requested amount on the view model so the reply handler can compare it with
     * what was redeemed.
     */
    @Override
    public void redeemCredit(String amount) {
        mPaymentViewModel.setRedeemAmount(amount);
        mProgressBar.show();
        mPaymentViewModel.redeemCredit(amount, "");
    }

    @Override
    public void redeemCreditJio(String amount) {

    }

    /**
     * While the RecyclerView is computing layout, notifying would be rejected, so the refresh
     * waits for the next global layout. The listener removes itself and runs once. Rows from
     * position 3 on are refreshed.
     */
    @Override
    public void refreshScreen() {

        if (recyclerView == null || recyclerView.isComputingLayout()) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getAdapter().notifyItemRangeChanged(3, mUiItemsList.size());
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            recyclerView.getAdapter().notifyItemRangeChanged(3, mUiItemsList.size());
        }

    }


    /**
     * Sends the pending jioCurrentMode. The prime observer then continues or stops the checkout.
     */
    @Override
    public void requestToMakeUserPrime() {
        mProgressBar.show();
        mPaymentViewModel.primeRegRequest(jioCurrentMode);
    }

    /**
     * PRIME_REG and BOTH continue to the stock check, and PRIME_LINK refreshes rows from position
     * 1. Any mode ends as NONE.
     */
    @Override
    public void requestToMakeUserPrimeSuccess(boolean isLinked) {
        if (jioCurrentMode == JioPrimeMode.BOTH || jioCurrentMode == JioPrimeMode.PRIME_REG) {
            checkOOS();
        } else if (jioCurrentMode == JioPrimeMode.PRIME_LINK) {
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
        }

        // Clearing the mode makes the next confirm tap skip registration and go straight to the
        // stock check.
        jioCurrentMode = JioPrimeMode.NONE;

    }

    /**
     * Undoes AJIO credit redemption; success runs setOnCreditResetSuccess.
     */
    @Override
    public void resetCredit() {
        mProgressBar.show();
        mPaymentViewModel.resetCredit("");
    }

    @Override
    public void resetCreditJio() {

    }

    /**
     * Builds comma-joined parallel lists of product codes, was-prices, base prices and brands in
     * cart order. Two entries, for example, give codes "P1,P2" with no trailing comma. Every entry
     * needs a product with was-price data and a base price. Nothing is sent without a cart or
     * entries.
     */
    @Override
    public void sendAppsflyerEvent() {
        StringBuilder productIds = new StringBuilder();
        StringBuilder productPrice = new StringBuilder();
        StringBuilder productCoupnPrice = new StringBuilder();
        StringBuilder productBrands = new StringBuilder();

        if (getCart() != null && getCart().getEntries() != null) {
            ArrayList<CartEntry> entries = getCart().getEntries();

            for (int i = 0; i < entries.size(); i++) {
                CartEntry entry = entries.get(i);
                Product product = entry.getProduct();

                // The separator is appended after every entry except the last.
                productIds.append(product.getCode());
                productPrice.append(product.getWasPriceData().getValue());
                productCoupnPrice.append(entry.getBasePrice().getValue());
                productBrands.append(product.getBrandName());
                entry.getQuantity().intValue();

                if (i != entries.size() - 1) {
                    productIds.append(",");
                    productPrice.append(",");
                    productCoupnPrice.append(",");
                    productBrands.append(",");
                }
            }

            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_content_id", productIds.toString());
            eventValue.put("Item_count", getCart().getTotalItems());
            eventValue.put("MRP", productPrice.toString());
            eventValue.put("af_price", productCoupnPrice.toString());
            eventValue.put("Brand", productBrands.toString());
            // The mode label needs a selection index from 0 to 3.
            eventValue.put("Payment mode", PAYMENT_TEXT[prevPaymentSelectionIndex]);

            AJIOApplication.trackAppsFlyerEvent("Checkout_initiated", eventValue);
        }
    }


    @Override
    public void setAvailableJioCredit(float jioCredit) {

    }

    @Override
    public void setBalanceAmount(float balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    @Override
    public void setCurrentJioMode(JioPrimeMode mode) {
        jioCurrentMode = mode;
    }

    /**
     * Resets the button label and shows the full taxed total in the footer, parsed with
     * Utility.parseFloatValue.
     */
    @Override
    public void setDefaultPaymentText() {
        confirmPayment.setText(getResources().getString(R.string.confirm_order));
        orderSummary.setText(UiUtils.getRsSymbolFormattedString(Utility.parseFloatValue(getCart().getTotalPriceWithTax().getValue())));
    }

    /**
     * Second half of the dialog save. The address is built only when the new pincode has forward
     * service and the form still validates; then the dialog closes. Failed validation just hides
     * the keyboard, and no forward service toasts the server message. In both of those cases the
     * dialog stays open.
     */
    public void setOnCODSuccessForUpdateAddress(CODAvailable codAvailable) {
        if (codAvailable.isHasFwdService()) {
            if (formValidator.validate()) {
                QueryAddress queryAddress = new QueryAddress();
                queryAddress.setPostCode(mPincodeEt.getText().toString());
                queryAddress.setFirstName(mFirstNameEt.getText().toString());
                queryAddress.setLastName(mLastNameEt.getText().toString());
                // Address text fields are URL-encoded, while names, phone and postcode are sent as
                // typed. The country is fixed to IN.
                queryAddress.setAddressLine1(Utility.urlEncode(mFlatBuildingEt.getText().toString().trim()));
                queryAddress.setAddressLine2(Utility.urlEncode(mAreaLocalityEt.getText().toString().trim()));
                queryAddress.setLandmark(Utility.urlEncode(mLandmarkEt.getText().toString().trim()));
                queryAddress.setTown("");
                queryAddress.setCity(Utility.urlEncode(mCityEt.getText().toString().trim()));
                queryAddress.setState(Utility.urlEncode(mStateEt.getText().toString().trim()));
                queryAddress.setPhone(mMobileEt.getText().toString());
                queryAddress.setCountryISOCode("IN");
                queryAddress.setIsDefaultAddress(mCheckBox.isChecked());

                UiUtils.hideSoftinput(mActivity);
                // The edited address keeps the id of the cart's current delivery address, so the
                // save updates it.
                queryAddress.setAddressId(address.getId());
                updateAddress(queryAddress);
                dialog.cancel();
            } else {
                UiUtils.hideSoftinput(mActivity);
            }
        } else {
            Toast.makeText(getActivity(), codAvailable.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * An order with a code goes to the confirmation screen. Without a code, a non-empty status is
     * shown, the cart reloads and both credit flags reset; this happens only under
     * PaymentActivity. A null order, or one with no code and no status, does nothing.
     */
    @Override
    public void setOnCreateOrderSuccess(CartOrder order) {
        if (order == null) return;
        if (order.getCode() != null) {
            createOrderConfirmation(order);
        } else {
            String status = order.getStatus();
            if (status != null && !status.isEmpty()) {
                if (mActivity != null && mActivity instanceof PaymentActivity) {
                    ((PaymentActivity) mActivity).showNotification(status);
                    loadCart();
                    isRedeemed = false;
                    isJioRedeemed = false;
                    setPayThroughCredit(false);
                    setPayThroughJioCredit(false);
                }
            }
        }
    }

    /**
     * Stores AJIO and Jio balances, the redirect URL and the Jio Prime flags from the reply, then
     * refreshes rows from position 1. It runs only while the fragment is added.
     */
    @Override
    public void setOnCreditRequestSuccess(AvailableCredit pojo) {
        if (isAdded()) {
            isRedeemed = false;
            balanceAvailable = pojo.getAvailableAmount();
            absoluteUrl = pojo.getAbsoluteUrl();
            jioBalanceAvailable = pojo.getRedeemableAmount();
            jioPrimeResponseCode = pojo.getJioPrimeResponseCode();
            mPaymentViewModel.setAvailableCreditsData(Float.valueOf(balanceAvailable));
            // An empty Jio balance, or the text "null", counts as 0.0.
            availableJioCredit = Float.valueOf(TextUtils.isEmpty(jioBalanceAvailable) || jioBalanceAvailable.equals("null") ? "0.0" : jioBalanceAvailable);
            redeemedValue = 0f;
            redeemMode = redeemMode == RedeemMode.AJIO_CREDITS_REDEEMED || redeemMode == RedeemMode.JIO_CREDITS_REDEEMED ||
                    redeemMode == RedeemMode.NONE_REDEEMED ? redeemMode : RedeemMode.FIRST_TIME;


            // Jio points already used on the cart restore Jio redemption and recompute the balance
            // with the full Jio balance as the price.
            if (getCart().getJioPrimePointsUsedAmount() != null && Float.valueOf(getCart().getJioPrimePointsUsedAmount().getValue()) > 0) {
                jioRedeemedValue = Float.valueOf(getCart().getJioPrimePointsUsedAmount().getValue());
                redeemMode = RedeemMode.JIO_CREDITS_REDEEMED;
            }
            Price price = new Price("", UiUtils.getRsFormattedString(availableJioCredit.floatValue()), "", String.valueOf(availableJioCredit));
            if (redeemMode == RedeemMode.JIO_CREDITS_REDEEMED)
                calculateBalanceAmount(price);

            // These flags decide whether the confirm button triggers a Jio Prime request and what
            // the confirmation screen shows.
            isJioPrimeEnabled = pojo.isJioPrimeEnabled();
            isPrime = pojo.isRegisterdJio();
            isLinked = pojo.isLinkedToAjio();
            if (mPaymentViewModel.getAvailableCreditsData() <= 0 && availableJioCredit <= 0) {
                orderSummary.setText(getCart().getTotalPriceWithTax().getFormattedValue());
            }
            recyclerView.getAdapter().notifyItemRangeChanged(1, mUiItemsList.size());
        }
    }

    /**
     * Returns the redeemed amount to the local available balance and reloads the cart. Example:
     * 300 available plus 200 redeemed gives 500.
     */
    @Override
    public void setOnCreditResetSuccess() {
        GTMUtil.pushButtonTapEvent("Reset Credits","Reset Credit Button","Payment Screen");
        isRedeemed = false;
        // The view model's available credits change here without a server reply; the next credit
        // or wallet reply overwrites them.
        mPaymentViewModel.setAvailableCreditsData(mPaymentViewModel.getAvailableCreditsData() + redeemedValue);
        redeemedValue = 0f;
        setPayThroughCredit(false);
        redeemMode = RedeemMode.NONE_REDEEMED;
        loadCart();

    }


    /**
     * Same steps as setOnCreditResetSuccess, for the Jio balance and jioRedeemedValue.
     */
    @Override
    public void setOnJioCreditResetSuccess() {
        GTMUtil.pushButtonTapEvent("Reset Credits","Reset Credit Button","Payment Screen");
        isJioRedeemed = false;
        availableJioCredit = availableJioCredit + jioRedeemedValue;
        jioRedeemedValue = 0f;
        setPayThroughJioCredit(false);
        redeemMode = RedeemMode.NONE_REDEEMED;
        loadCart();
    }


    /**
     * Hides the keyboard and marks Jio credits redeemed. When the reply reports a redeemed amount
     * and a request amount exists, the flag becomes the equals comparison of the two. The mode
     * switches to JIO_CREDITS_REDEEMED and the cart reloads.
     */
    @Override
    public void setOnJioRedeemCreditSuccess(RedeemCreditResult pojo, String redeemAmount) {
        UiUtils.hideSoftinput(mActivity);
        isJioRedeemed = true;
        if (pojo == null) return;

        // A null reply returns early with isJioRedeemed already true and redeemMode unchanged.
        if (pojo.getCreditsRedeemed() != null && !TextUtils.isEmpty(redeemAmount))
            isJioRedeemed = (pojo.getCreditsRedeemed().equals(Float.valueOf(redeemAmount)));
        if (pojo.isEmpty() && pojo.getMsg() != null && !pojo.getMsg().isEmpty()) {
            if (mActivity instanceof PaymentActivity)
                ((PaymentActivity) getActivity()).showNotification(pojo.getMsg());
        }
        redeemMode = RedeemMode.JIO_CREDITS_REDEEMED;
        jioRedeemedValue = pojo.getCreditsRedeemed() != null ? pojo.getCreditsRedeemed().floatValue() : 0;
        loadCart();
    }

    /**
     * Handles a loaded cart: it stores it on the fragment and the activity, computes savings, and
     * while attached refreshes rows from position 5. It then starts the address, credit and
     * earn-point requests one after another without waiting. getEntries must be non-null.
     */
    @Override
    public void setOnLoadCartSuccess(Cart data) {
        if (data == null) return;
        if (data.getTotalPriceWithTax() != null && !TextUtils.isEmpty(data.getTotalPriceWithTax().getFormattedValue())) {
            GTMUtil.pushScreenInteractionEvent(data.getTotalPriceWithTax().getFormattedValue(), "cartValue", GTMUtil.getScreenName());
        }
        // An empty entry list toasts and returns to the cart page.
        if (data.getEntries().size() > 0) {
            setCart(data);

            AppUtils.setTotalSavings(mCart);
            // The requests are skipped once the fragment is detached, but the cart is still
            // stored.
            if (isAdded() && mActivity != null) {
                recyclerView.getAdapter().notifyItemRangeChanged(5, mUiItemsList.size());
                updateAddress(getCart().getDeliveryAddress());
                getAvailableCredit();
                getEarnPointData();
            }
        } else {
            Toast.makeText(AJIOApplication.getContext(), "Your cart is empty", Toast.LENGTH_SHORT).show();
            goToCartPage();
        }
    }

    /**
     * Any cart modification stops the order. The list is serialized with its generic type, handed
     * to the activity, and the screen goes back.
     */
    @Override
    public void setOnOOSCheckSuccess(CartStockCheck pojo) {
        List<CartModification> list = pojo.getCartModifications();

        if (list != null && list.size() > 0) {
            hideRedirectingView();
            ObjectSerializer serializer = new ObjectSerializer();
            // The TypeToken keeps the element type, so the list is serialized as CartModification
            // entries.
            String oosData = serializer.serialize(list, new TypeToken<List<CartModification>>() {
            }.getType());

            ((PaymentActivity) getActivity()).setOosData(oosData);
            ((PaymentActivity) getActivity()).onBackPressed();
        } else {
            // No modifications, or an empty list, continue to confirmOrder.
            confirmOrder();
        }
    }

    /**
     * Hides the keyboard and marks AJIO credits redeemed. When the reply reports a redeemed amount
     * and a request amount exists, the flag becomes the equals comparison of the two. The mode
     * switches to AJIO_CREDITS_REDEEMED and the cart reloads.
     */
    @Override
    public void setOnRedeemCreditSuccess(RedeemCreditResult pojo, String redeemAmount) {
        UiUtils.hideSoftinput(mActivity);
        isRedeemed = true;
        if (pojo == null) return;

        // A null reply has already returned with isRedeemed true and redeemMode unchanged.
        if (pojo.getCreditsRedeemed() != null && !TextUtils.isEmpty(redeemAmount))
            isRedeemed = (pojo.getCreditsRedeemed().equals(Float.valueOf(redeemAmount)));
        if (pojo.isEmpty() && pojo.getMsg() != null && !pojo.getMsg().isEmpty()) {
            if (mActivity instanceof PaymentActivity)
                ((PaymentActivity) mActivity).showNotification(pojo.getMsg());
        }
        redeemMode = RedeemMode.AJIO_CREDITS_REDEEMED;
        redeemedValue = pojo.getCreditsRedeemed() != null ? pojo.getCreditsRedeemed().floatValue() : 0;
        loadCart();
    }

    @Override
    public void setPayThroughCredit(boolean credit) {
        payThroughCreditEnabled = credit;
    }

    @Override
    public void setPayThroughJioCredit(boolean credit) {
        payThroughJioCreditEnabled = credit;
    }

    @Override
    public void setPayment(UserPaymentInfo info) {
        // Launches the SydaVik SDK screen. Its result comes back through the static sydavikCode
        // and is handled in onResume.
        if (isAdded()) {
            Intent webTransactionIntent = new Intent(mActivity, PaymentOptions.class);
            webTransactionIntent.putExtra("msg", info.getMsg());
            webTransactionIntent.putExtra("user-email", info.getUserEmail());
            webTransactionIntent.putExtra("user-mobile", info.getPhone());
            // The amount extra is a float from getTotalPrice, so it is the balance when credits
            // are redeemed.
            webTransactionIntent.putExtra("amount", getTotalPrice());
            // The callback captures the delivery address's first name, so address must be loaded
            // before payment.
            webTransactionIntent.putExtra("callback", new SydaVikCallBack(address.getFirstName(), new CartPaymentSydavik()));
            startActivity(webTransactionIntent);
            mPaymentType = isRedeemed ? "Redeem, Online Payment" : "Online Payment";
            // Checkout analytics use Redeem, Online Payment when AJIO credits were applied, and
            // are sent after the SDK screen is started.
            GAEcommerceUtil.sendCheckoutOptions(2, mPaymentType, mCart.getEntries(), GTMUtil.getScreenName());
        }
    }

    /**
     * Fills city and state from the lookup even when empty, and shows the pincode error unless
     * both are non-empty. The local state variable shadows the field, so this.state refers to the
     * EditText.
     */
    @Override
    public void setPostalData(PostalCheck data) {
        String city = data.getDistrict();
        String state = data.getState();
        boolean isCityPresent = false;
        boolean isStatePresent = false;
        if (city != null && !city.isEmpty()) {
            isCityPresent = true;
        }

        if (city_district != null)
            city_district.setText(city);

        if (state != null && !state.isEmpty()) {
            isStatePresent = true;
        }

        // The state is trimmed only when non-empty, and the field is set either way.
        if (this.state != null) {
            if (isStatePresent)
                state = state.trim();
            this.state.setText(state);
        }

        // The dialog's error view is present only after setView has run.
        if (pincode_error != null) {
            if (!isCityPresent || !isStatePresent) {
                pincode_error.setVisibility(View.VISIBLE);
                pincode_error.setText("Please enter a valid pincode");
            } else
                pincode_error.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPrevPaymentSelectionIndex(int index) {
        prevPaymentSelectionIndex = index;
    }


    @Override
    public void setPrimeSuccessFailureCode(String code) {

        primeCodde = code;
    }


    @Override
    public void setPrimeSuccessFailureMsg(String msg) {
        primeMessage = msg;
    }

    @Override
    public void setRedeemMode(RedeemMode redeemMode) {
        this.redeemMode = redeemMode;
    }


    /**
     * Prepaid modes (SydaVik and Paytm) label the button proceed to payment; COD, credit and any
     * other index label it confirm order.
     */
    @Override
    public void setSelectIcon(int index) {
        prevPaymentSelectionIndex = index;
        switch (prevPaymentSelectionIndex) {
            case PaymentFragment.SYDAVIK_PAYMENT_INDEX:
            case PaymentFragment.PAYTM_PAYMENT_INDEX:
                confirmPayment.setText(UiUtils.getString(R.string.proceed_to_payment));
                break;
            default:
                confirmPayment.setText(UiUtils.getString(R.string.confirm_order));
        }
    }

    @Override
    public void setUserLinked(boolean userLinked) {
        isLinked = userLinked;
    }

    @Override
    public void setUserPrime(boolean userPrime) {
        isPrime = userPrime;
    }

    @Override
    public void showNotification(String msg) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (!TextUtils.isEmpty(msg))
                ((PaymentActivity) mActivity).showNotification(msg);
        }
    }

    /**
     * Opens the retry-payment screen for an order whose details loaded, after removing any cart
     * list. Paytm takes its own path, and the other modes choose the Razorpay or SydaVik overload
     * of newInstance.
     */
    @Override
    public void showOrderPaymentScreen(CartOrder cartOrder, String paymentResponse) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG) != null)
            ((CartFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG)).removeFragments("cart_list");
        // Both Paytm branches add the fragment with the last flag true; the other modes pass
        // false.
        if (prevPaymentSelectionIndex == PAYTM_PAYMENT_INDEX) {
            String baseUrl = UrlHelper.getBaseUrl();
            // A plain substring test on the configured base URL. A match opens the retry screen
            // directly; otherwise it opens after OK on a non-cancelable alert.
            if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.contains("www.drarorel.com")) {
                RetryOrderPaymentFragment orderPaymentFragment = RetryOrderPaymentFragment.newInstance(false, paymentResponse, cartOrder, prevPaymentSelectionIndex, true,getPrimeSuccessFailureCode(),getPrimeSuccessFailureMsg());
                ((PaymentActivity) mActivity).addFragment(orderPaymentFragment, "orderpayment", true);
            } else {
                new AlertDialog.Builder(getActivity()).setMessage("Please Change to network other than Reliance Network")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RetryOrderPaymentFragment orderPaymentFragment = RetryOrderPaymentFragment.newInstance(false, paymentResponse, cartOrder, prevPaymentSelectionIndex, true,getPrimeSuccessFailureCode(),getPrimeSuccessFailureMsg());
                                ((PaymentActivity) mActivity).addFragment(orderPaymentFragment, "orderpayment", true);
                            }
                        }).setCancelable(false).create().show();
            }
        } else {
            // Razorpay and SydaVik use different newInstance overloads for the retry screen.
            if(isRazorPayCheckoutEnabled()){
                RetryOrderPaymentFragment orderPaymentFragment = RetryOrderPaymentFragment.newInstance(false, true, paymentResponse, cartOrder, prevPaymentSelectionIndex, getPrimeSuccessFailureCode(),getPrimeSuccessFailureMsg());
                ((PaymentActivity) mActivity).addFragment(orderPaymentFragment, "orderpayment", false);
            } else {
                RetryOrderPaymentFragment orderPaymentFragment = RetryOrderPaymentFragment.newInstance(true, paymentResponse, cartOrder, prevPaymentSelectionIndex, getPrimeSuccessFailureCode(),getPrimeSuccessFailureMsg());
                ((PaymentActivity) mActivity).addFragment(orderPaymentFragment, "orderpayment", false);
            }
        }
    }

    /**
     * Fallback when the order details failed: the retry screen is keyed by the order code alone.
     */
    @Override
    public void showOrderPaymentScreen(String orderCode, String paymentResponse) {
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG) != null)
            ((CartFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CartFragment.TAG)).removeFragments("cart_list");
        RetryOrderPaymentFragment orderPaymentFragment = RetryOrderPaymentFragment.newInstance(false, paymentResponse, orderCode,getPrimeSuccessFailureCode(),getPrimeSuccessFailureMsg());
        ((PaymentActivity) mActivity).addFragment(orderPaymentFragment, "orderpayment", false);

    }

    @Override
    public void showProgress() {
        mProgressBar.show();
    }

    /**
     * Targets row 5, whose view holds the order summary panel; if that row is not laid out,
     * nothing happens.
     */
    public void smoothScrollToPosition() {
        if (llm != null && recyclerView.getAdapter() != null) {
            final Handler handler = new Handler();
            View v = llm.findViewByPosition(5);
            if (v != null) {
                final LinearLayout summaryLaout = v.findViewById(R.id.summary_layout);
                AjioCustomExpandablePanel panel = v.findViewById(R.id.panel);
                AjioToggleButton toggleButton = v.findViewById(R.id.order_summary_header);
                // An unchecked toggle means the panel is collapsed, so it is expanded before
                // scrolling.
                if (!toggleButton.isChecked()) {
                    panel.showContentContainer();
                }
                // After 200 ms the list scrolls to row 5 if it is not yet fully visible; otherwise
                // the summary blinks.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (llm.findLastCompletelyVisibleItemPosition() < 5)
                            llm.scrollToPosition(5);
                        else
                            UiUtils.manageBlinkEffect(summaryLaout);
                    }
                }, 200);
            }


        }
    }

    /**
     * Parcelable callback for the SydaVik SDK. It writes nothing to the parcel; its only effect
     * is the static status write.
     */
    public static class CartPaymentSydavik implements Parcelable {
        /**
         * Rebuilds an empty callback, since nothing is written to or read from the parcel.
         */
        public static final Creator<CartPaymentSydavik> CREATOR = new Creator<CartPaymentSydavik>() {
            @Override
            public final CartPaymentSydavik createFromParcel(Parcel parcel) {
                return new CartPaymentSydavik(parcel);
            }

            @Override
            public final CartPaymentSydavik[] newArray(int size) {
                return new CartPaymentSydavik[size];
            }
        };

        public CartPaymentSydavik() {
        }

        protected CartPaymentSydavik(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static field write: the SydaVik SDK gets this callback only as a Parcelable that
         * carries no state and no fragment reference, so the status goes through the static
         * sydavikCode and is read back in onResume.
         */
        public void handlePaymentStatus(int message) {
            sydavikCode = message;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

}
