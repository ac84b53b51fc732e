/*
 * Runs the payment-method selection screen. It loads payment instruments through a
 * PaymentViewModel, turns them into a list of typed rows, and binds them to one of two adapters,
 * chosen by the revamp/luxury flags in InstanceData. User actions come in through the
 * ClickListener, mobile-OTP and cancel-dialog callbacks and start pay-now, price, balance or abort
 * requests on the view model. The observers registered in initObservable route each result to a
 * follow-up activity, an OTP sheet, a UPI status poll, or back to the hosting MainActivity through
 * passDataToTenant. State that links these steps is kept in fields here (last pay-now response,
 * raw UPI response, chosen UPI package, card mobile, selected toggle) and in the InstanceData
 * singleton.
 */
package payment.ril.com.ui;

import com.vallelia.ajio.payment.view.RvData;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;

import payment.ril.com.InstanceData;
import payment.ril.com.LoggingUtils;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import com.vallelia.ajio.payment.fragment.CODFrictionFragment;
import com.vallelia.ajio.payment.fragment.LPInfoBottomSheetFragment;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.RowListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.FraudEngineResponse;
import payment.ril.com.model.Loyalty;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.LpStoredCardBalanceList;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PayNowResponse;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.StoredPaymentInstrument;
import payment.ril.com.model.TransactionGetStatusResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.model.UPI;
import payment.ril.com.model.Wallet;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.paymentsdk.R;
import com.vallelia.ajio.payment.query.QueryLPBalance;
import com.vallelia.ajio.payment.query.QueryLPOtp;
import payment.ril.com.ui.adapter.PesdkPaymentAdapter;
import payment.ril.com.ui.addcard.AddNewCardActivity;
import payment.ril.com.ui.base.BaseFragment;
import payment.ril.com.ui.base.MainActivity;
import payment.ril.com.ui.dialog.CancelTransactionDialog;
import payment.ril.com.ui.dialog.InternalWalletBottomFragment;
import payment.ril.com.ui.netbanking.NetBankingActivity;
import payment.ril.com.ui.offer.OfferBottomSheetFragment;
import payment.ril.com.ui.offer.PaymentOfferBottomSheetFragment;
import payment.ril.com.ui.offer.PesdkOfferBsFragment;
import payment.ril.com.ui.ordersummary.OrderSummaryBottomSheetFragment;
import payment.ril.com.ui.upi.UPIStatusActivity;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentRepo;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.ui.viewmodel.PaymentViewModelFactory;
import payment.ril.com.ui.web.WebViewActivity;
import payment.ril.com.widget.PEProgressView;
import payment.ril.com.widget.PETextView;

import unnamed.AppLogger;
import com.google.gson.JsonObject;
import unnamed.StringHelper;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

/**
 * Acts as the callback target for the list adapters, the mobile/OTP bottom sheet and the
 * cancel-transaction dialog. This lets every row action and every sheet result come back to this
 * one fragment, which owns the view model and the progress view.
 */
public class RecyclerViewFragment extends BaseFragment implements ClickListener, MobileOtpBottomSheetFragment.MobileOtpClickListener, CancelTransactionDialog.OnCancelTransactionClick {
    public RecyclerView mRecyclerView;
    public PaymentAdapter paymentAdapter;
    public PesdkPaymentAdapter pesdkPaymentAdapter;
    /**
     * Rebuilt from scratch on every setView call. Each RvData holds display text, a row type
     * number that the adapter renders, and sometimes an offer taken from the bank offers map.
     */
    public ArrayList<RvData> mDataset;
    public LinearLayoutManager layoutManager;
    public static final String TAG = "RecyclerViewFragment";
    public PriceValidation priceValidation;
    /**
     * Stays true until the first price refresh, or until setView finds no internal wallet.
     * refreshView uses it to ask InstanceData for the default-open state exactly once.
     */
    public boolean firstCall = true;
    public ShimmerFrameLayout mShimmerFrameLayout;
    /**
     * Read from the arguments in onAttach. In the classic layout it adds the trust-marker and
     * bottom-message rows, extra spacer rows, side padding and smaller footer text.
     */
    public boolean isPaddingRequired = false;
    public String topTrustMarkerMsg = null;
    public String bottomMsg = null;
    /**
     * Countdown that drives UPI status polling. It is replaced on each getIntentUPIStatus call,
     * and it is cancelled on a terminal UPI status and in onDestroy so it cannot abort a finished
     * transaction.
     */
    public CountDownTimer mTimer;
    /**
     * The toggle of the currently expanded payment row. selectedView and closeOpenPaymentView keep
     * at most one of them checked.
     */
    public ToggleButton selectedButton = null;
    /**
     * Kept only when a card pay-now returns a transaction ID. showOtpFragment and
     * submitLoyaltyPointOtp both return early while it is null, and doPayWithCard clears it before
     * every new card payment.
     */
    public PayNowResponse payNowResponse;

    public Handler handler;
    /**
     * Adapter position of the expanded row, or -1 when none is expanded. The layout-change
     * listener and the delayed scroll compare it with the last fully visible position.
     */
    public int pos = -1;

    public PEProgressView progressView;

    /**
     * The stored card whose mobile number is being checked. Its payId decides which balance query
     * gets the number the user typed in mCardMobileNumber.
     */
    public LpStoredCardBalance lpStoredCardBalance;
    public PETextView viewOrderSummary;
    public RelativeLayout bottomParent;
    public TextView orderAmount;
    public TextView netPayableAmount;
    /**
     * Last successful payment-instruments response. setView, startNetBanking and
     * showWalletInfoDialog read it, so they depend on the load having finished.
     */
    public PaymentInstruments data;

    public MainActivity mainActivity;
    /**
     * Package of the UPI app the user picked. While it is empty, startIntentUPI returns without
     * launching anything.
     */
    public String packageName = "";
    /**
     * Raw pay-now JSON saved just before the UPI app is launched. getIntentUPIStatus and
     * upiRedirect parse it again after the app returns.
     */
    public String response = null;
    public Dialog mDialog;
    /**
     * Mobile number that goes with the current card flow. It is set from the card pay-now request
     * or from the verified mobile sheet, and it is cleared after a successful balance refresh.
     */
    public String mCardMobileNumber;

    public RelativeLayout orderSummaryParent;

    public PaymentViewModel mPaymentViewModel;

    /**
     * Uses the bundle as given, so the caller must use the same keys that onAttach reads
     * ("PADDING", "TRUST_MARKER_MSG", "BOTTOM_MSG") for them to take effect.
     */
    public static RecyclerViewFragment newInstance(Bundle bundle) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs the three display options under the keys onAttach reads back. A null message is stored
     * as null and then simply adds no row.
     */
    public static RecyclerViewFragment newInstance(boolean isPaddingRequired, String topTrustMarkerMsg, String bottomMsg) {
        Bundle b = new Bundle();
        b.putBoolean("PADDING", isPaddingRequired);
        b.putString("TRUST_MARKER_MSG", topTrustMarkerMsg);
        b.putString("BOTTOM_MSG", bottomMsg);

        RecyclerViewFragment fragment = new RecyclerViewFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = (MainActivity) context;

        Bundle b = getArguments();
        if (b != null) {
            this.isPaddingRequired = b.getBoolean("PADDING");
            this.topTrustMarkerMsg = b.getString("TRUST_MARKER_MSG");
            this.bottomMsg = b.getString("BOTTOM_MSG");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The same flag pair picks the layout here, the dataset builder and the adapter in
        // setView, so all three stay in step. The null checks on footer views later let a layout
        // leave some of them out.
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury())
            view = inflater.inflate(R.layout.pesdk_rv_fragment, container, false);
        else
            view = inflater.inflate(R.layout.recycler_view_frag, container, false);

        view.setTag(TAG);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        if (InstanceData.getmInstance().isLuxury())
            mRecyclerView.setBackgroundColor(PeUiUtils.getColor(R.color.pesdk_lux_color_2));

        orderSummaryParent = view.findViewById(R.id.fragment_payment_list_layout_button);
        bottomParent = view.findViewById(R.id.bottomParentLayout);
        orderAmount = view.findViewById(R.id.order_amount_value);
        netPayableAmount = view.findViewById(R.id.order_netamount_value);
        mShimmerFrameLayout = view.findViewById(R.id.pe_shimmer_view);
        viewOrderSummary = view.findViewById(R.id.view_order_summary);

        // Kept in a field because the scroll logic asks it for the last completely visible
        // position.
        layoutManager = new LinearLayoutManager(mainActivity);

        // use a linear layout manager
        mRecyclerView.setLayoutManager(layoutManager);
        // When the list gets shorter, for example because it is squeezed from below, this scrolls
        // by the height that was lost so the expanded row stays in view. Example: bottom goes from
        // 1800 to 1200 while pos is 7 and the last fully visible item is 5, so the list scrolls by
        // 600. With pos at -1 the check never passes.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < pos) {
                        mRecyclerView.scrollBy(0, oldBottom - bottom);
                    }
                }
            }
        });

        progressView = view.findViewById(R.id.payment_progress_bar);

        // Fires once per view creation, so re-creating the view sends the open event again.
        PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent("payment screen");

        // A fresh PaymentRepo is set on the shared factory, but ViewModelProvider only uses the
        // factory when no PaymentViewModel exists yet for this fragment.
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new PaymentRepo());
        mPaymentViewModel = new ViewModelProvider(this, factory).get(PaymentViewModel.class);

        // Clears both checkout flags in the shared InstanceData before the instruments load, so
        // values from an earlier flow do not carry into this screen.
        InstanceData.getmInstance().setSinglePageCheckout(false);
        InstanceData.getmInstance().setR1Enabled(false);
        // All observers are registered before the load starts, and every one is bound to the view
        // lifecycle, so results stop being delivered once the view is destroyed.
        initObservable();
        getPaymentInstruments();

        if (viewOrderSummary != null) {
            viewOrderSummary.setOnClickListener(v -> onViewOrderSummaryClick());
        }

    }

    public void onViewOrderSummaryClick() {
        PaymentAnalyticsManager.INSTANCE.sendEvent("View order summary clicked", "Order Summary-Payment");
        showOrderSummaryView();
    }

    private void getPaymentInstruments() {
        // The shimmer keeps running until setView or the balance observer stops it.
        PeUiUtils.startShimmer(mShimmerFrameLayout);
        mPaymentViewModel.getPaymentInstrumentData();
    }

    private void initObservable() {
        initPayNow();
        initSavedCard();
        initPaymentInstrumentsObservable();
        initBulkStoredCardLPbalanceObservable();
        initTransactionStatusObservable();
        initUpiTransactionObservable();
    }

    private void initPaymentInstrumentsObservable() {
        // Status 0 is success; any other status is ignored. The list is built only when the
        // response has no error and a non-empty instrument list, and it is also stored in
        // InstanceData for other screens to read.
        mPaymentViewModel.getPaymentInstrumentDataObservable().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() == 0) {
                data = result.getData();
                if (data == null || data.getError() != null) {
                    return;
                }

                if (data != null && data.getPaymentInstrumentDetails() != null && data.getPaymentInstrumentDetails().size() > 0) {
                    InstanceData.getmInstance().setPaymentInstruments(data);
                    // With loyalty on, the stored-card balances are fetched first, and setView is
                    // called from the balance observer instead of here.
                    if(InstanceData.getmInstance().isLoyaltyEnable()) {
                        getBulkStoredCardLPbalance(false);
                    } else {
                        setView();
                    }
                }
            }
        });
    }

    /**
     * Builds one balance query per LR-managed card. The mobile for each query is chosen in this
     * order: the number the user just verified, if the card's ID matches the card being verified;
     * otherwise the card's registered mobile; otherwise the customer's mobile; otherwise none.
     * alsoShowCart is true only on the re-query after verification, when the shimmer is no longer
     * showing, so the progress view is shown instead.
     */
    private void getBulkStoredCardLPbalance(boolean alsoShowCart) {
        String payId = "";
        if(lpStoredCardBalance != null) {
            payId = lpStoredCardBalance.getPayId();
        }
        // A null payId is turned into an empty string so the equalsIgnoreCase call below cannot
        // throw. An empty string is then compared against each card's instrument ID.
        if(payId == null)
            payId = "";

        if(InstanceData.getmInstance().getLrManagedCardList().size() > 0) {
            ArrayList<QueryLPBalance> queryLpBalances = new ArrayList<>();
            for(int i=0; i<InstanceData.getmInstance().getLrManagedCardList().size(); i++) {
                PaymentInstrumentInfo paymentInstrumentInfo = InstanceData.getmInstance().getLrManagedCardList().get(i);

                QueryLPBalance queryLPBalance = new QueryLPBalance();
                queryLPBalance.setIsLRManaged(paymentInstrumentInfo.getIsLRManaged());

                if (payId.equalsIgnoreCase((paymentInstrumentInfo.getPaymentInstrumentId())) && !TextUtils.isEmpty(mCardMobileNumber)) {
                    queryLPBalance.setMobile(mCardMobileNumber);
                }
                else {
                    if(!TextUtils.isEmpty(paymentInstrumentInfo.getRegisteredMobile())) {
                        queryLPBalance.setMobile(paymentInstrumentInfo.getRegisteredMobile());
                    }
                    else if(InstanceData.getmInstance().getCustomer() != null){
                        queryLPBalance.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                    }
                }

                queryLPBalance.setPayId(paymentInstrumentInfo.getPaymentInstrumentId());
                queryLPBalance.setCardNumber(paymentInstrumentInfo.getCardNumber());

                queryLpBalances.add(queryLPBalance);
            }

            if(alsoShowCart) {
                progressView.show();
            }
            mPaymentViewModel.getBulkStoredCardLPbalance(queryLpBalances);
        }
        else {
            PeUiUtils.stopShimmer(mShimmerFrameLayout);
            setView();
        }
    }

    private void initBulkStoredCardLPbalanceObservable() {
        // Stops both loaders, because either the initial shimmer or the re-query progress view may
        // be showing. On success it forgets the verified card and its mobile, so later fetches go
        // back to registered numbers. On failure it clears the stored balance list but still
        // builds the list; any other status changes nothing.
        mPaymentViewModel.getLpStoredCardBalanceObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            PeUiUtils.stopShimmer(mShimmerFrameLayout);
            progressView.dismiss();

            if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                lpStoredCardBalance = null;
                mCardMobileNumber = null;
                LpStoredCardBalanceList lpStoredCardBalanceList = dataCallback.getData();
                InstanceData.getmInstance().setLpStoredCardBalanceList(lpStoredCardBalanceList.getResponseList());
                setView();
            } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                InstanceData.getmInstance().setLpStoredCardBalanceList(null);
                setView();
            }
        });
    }

    private void initSavedCard() {
        mPaymentViewModel.getSavedCardDetail().observe(getViewLifecycleOwner(), new Observer<DataCallback<StoredPaymentInstrument>>() {
            @Override
            public void onChanged(DataCallback<StoredPaymentInstrument> savedCardDataCallback) {
                // the saved card result is not used on this screen
            }
        });
    }

    private void initPayNow() {
        // Result of the loyalty OTP submission. On success with transaction information, the raw
        // JSON goes to the host. On success without it, nothing happens. On failure, a null intent
        // is passed.
        mPaymentViewModel.getLpOtpReponseDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JsonObject>>() {
            @Override
            public void onChanged(DataCallback<JsonObject> jsonObjectDataCallback) {
                progressView.dismiss();
                if (jsonObjectDataCallback.getStatus() == DataCallback.SUCCESS) {
                    String response = jsonObjectDataCallback.getData().toString();
                    PayNowResponse payNowResponse = JsonUtils.fromJson(response, PayNowResponse.class);
                    if (payNowResponse.getTransactionInformation() != null) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent("  Placeorder_Loyaltyrewadz_EntirePayment_OldCard", "Placeorder_Loyaltyrewadz_EntirePayment");
                        PaymentAnalyticsManager.INSTANCE.sendEvent("OTPAuthenticatedSavedCard", "LoyaltyRewards_OTPAuthentication");
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                        intent.putExtras(b);
                        passDataToTenant(intent);
                    }
                } else if (jsonObjectDataCallback.getStatus() == DataCallback.FAILURE) {
                    passDataToTenant(null);
                }
            }
        });

        // Pay-now result for card, COD, net banking, wallet, UPI and internal wallet. A non-empty
        // transaction ID means an OTP step is needed: the response is kept and the OTP sheet
        // opens. Otherwise, with transaction information present, UPI payments continue in a UPI
        // app or on the status screen, and every other instrument returns the raw JSON to the
        // host.
        mPaymentViewModel.getPayNowDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
            @Override
            public void onChanged(DataCallback<String> objectDataCallback) {
                progressView.dismiss();
                if (objectDataCallback.getStatus() == DataCallback.SUCCESS) {
                    String response = objectDataCallback.getData();
                    PayNowResponse payNowResponse1 = JsonUtils.fromJson(response, PayNowResponse.class);
                    if (!TextUtils.isEmpty(payNowResponse1.getTransactionId())) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent(" SavedCard_EntirelyThroughLR", "Placeorder_Loyaltyrewadz");
                        payNowResponse = payNowResponse1;
                        showOtpFragment();
                    } else if (payNowResponse1.getTransactionInformation() != null) {
                        // The loyalty split-up is checked only to choose the analytics event; it
                        // does not change the routing.
                        Loyalty loyalty = (priceValidation != null && priceValidation.getPriceSplitUp() != null) ? priceValidation.getPriceSplitUp().getLoyalty() : null;
                        if (loyalty != null) {
                            PaymentAnalyticsManager.INSTANCE.sendEvent("SavedCard_SplitPayment", "Placeorder_Loyaltyrewadz");
                        }

                        if (payNowResponse1.getTransactionInformation().getPaymentInformation() != null
                                && payNowResponse1.getTransactionInformation().getPaymentInformation().getPaymentInstrument() != null
                                && payNowResponse1.getTransactionInformation().getPaymentInformation().getPaymentInstrument().equalsIgnoreCase(ConstantUtils.InstrumentTypeUPI)) {
                            // An intent URI means the payment is finished in the UPI app chosen by
                            // doPayWithIntentUPI. Without one, the status screen polls for the
                            // result.
                            if (!TextUtils.isEmpty(payNowResponse1.getTransactionInformation().getPaymentInformation().getIntentURI())) {
                                startIntentUPI(response);
                            } else {
                                startUPIStatusScreen(response);
                            }
                        } else {
                            Intent intent = new Intent();
                            Bundle b = new Bundle();
                            b.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                            intent.putExtras(b);
                            passDataToTenant(intent);
                        }
                    }
                } else if (objectDataCallback.getStatus() == DataCallback.FAILURE) {
                    passDataToTenant(null);
                }
            }

        });
        // HTML pay-now results only clear the progress view here.
        mPaymentViewModel.getPayNowHTMLDataObservable().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String responseHTML) {
                progressView.dismiss();
            }
        });

        // Result of the price calculation started by setView or includeWalletPoints. A cart error
        // with a non-empty code aborts the transaction and returns the serialized error with
        // BACKEND_CART_ERROR set. Any other successful result refreshes the list, and a failure
        // only clears the progress view.
        mPaymentViewModel.getCalculateAjioPriceDataObservable().observe(getViewLifecycleOwner(), calculateAjioPriceResponseDataCallback -> {
            progressView.dismiss();
            if (calculateAjioPriceResponseDataCallback.getStatus() == DataCallback.SUCCESS) {
                // check for cart errors
                if (calculateAjioPriceResponseDataCallback.getData() != null && calculateAjioPriceResponseDataCallback.getData().getError() != null && !TextUtils.isEmpty(calculateAjioPriceResponseDataCallback.getData().getError().getCode())) {
                    mPaymentViewModel.abortTransaction(calculateAjioPriceResponseDataCallback.getData().getError());
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    String data = JsonUtils.toJson(calculateAjioPriceResponseDataCallback.getData().getError());
                    b.putString(ConstantUtils.TRANSACTION_RSPONSE, data);
                    b.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                    intent.putExtras(b);
                    abortAsCartError(intent);
                } else {
                    refreshView(calculateAjioPriceResponseDataCallback.getData());
                }
            }
        });

    }

    /**
     * Applies new prices after a recalculation. It updates the footer and the order summary, asks
     * once for the default-open row, scrolls to the top, collapses any open row and redraws
     * whichever adapter has been created.
     */
    private void refreshView(PriceValidation validation) {
        validateOrderSummary(validation);
        if (firstCall) {
            InstanceData.getmInstance().setmDefaultOpen(true);
            firstCall = false;
        }
        layoutManager.scrollToPosition(0);
        closeOpenPaymentView();
        if (paymentAdapter != null)
            paymentAdapter.notifyDataSetChanged();
        if (pesdkPaymentAdapter != null)
            pesdkPaymentAdapter.notifyDataSetChanged();
    }

    /**
     * With no context the dialog cannot be shown, so a null result goes straight to the host. The
     * revamp/luxury UI uses CancelTransactionDialog, whose confirm comes back through
     * onCancelTransactionClick. The classic UI builds an AlertDialog whose confirm aborts with
     * "UserCancel" directly.
     */
    private void showConfirmDialog(Context context) {
        if (context == null) {
            // no context to show the dialog, report to the tenant directly
            passDataToTenant(null);
            return;
        }
        if(InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            CancelTransactionDialog cancelTransactionDialog =  CancelTransactionDialog.newInstance();
            cancelTransactionDialog.setOnCancelTransactionClick(this);
            cancelTransactionDialog.show(getChildFragmentManager(),"CancelTransactionDialog");
        }
        else {
            final View view = LayoutInflater.from(context).inflate(R.layout.pe_dialog_cancel_dialog, null);

            AlertDialog.Builder alertADBuilder = new AlertDialog.Builder(context);

            alertADBuilder.setView(view);
            mDialog = alertADBuilder.create();

            TextView confirm = view.findViewById(R.id.tv_confirm);
            TextView tv_dismiss = view.findViewById(R.id.tv_cancel);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    abortTransaction("UserCancel");
                }
            });

            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });

            mDialog.show();
        }
    }

    /**
     * Each payNowBy method shows the progress view and hands the request to the view model. The
     * pay-now observers in initPayNow dismiss the progress view and route the result.
     */
    private void payNowByCOD(PayNowRequest payNowRequest) {
        progressView.show();
        mPaymentViewModel.payNowByCOD(payNowRequest, this);
    }

    private void payNowByCard(PayNowRequest payNowRequest) {
        progressView.show();
        // Saves the registered mobile from the request so the OTP sheet and the balance re-query
        // can use it later.
        mCardMobileNumber = payNowRequest.getRegisteredMobile();
        mPaymentViewModel.payNowByCard(payNowRequest, this);
    }

    private void payNowByNB(PayNowRequest payNowRequest) {
        progressView.show();
        mPaymentViewModel.payNowByNB(payNowRequest, this);
    }

    private void payNowByWallet(PayNowRequest payNowRequest) {
        progressView.show();
        mPaymentViewModel.payNowByWallet(payNowRequest, this);

    }

    private void payNowByUPI(PayNowRequest payNowRequest) {
        progressView.show();
        mPaymentViewModel.payNowByUPI(payNowRequest, this);
    }

    /**
     * Unlike the other pay-now calls, this one does not pass the fragment to the view model.
     */
    private void payNowByIW(PayNowRequest payNowRequest) {
        progressView.show();
        mPaymentViewModel.payNowByIW(payNowRequest);
    }

    /**
     * PaymentUtil may return no request, and then nothing is sent and no progress view is shown.
     * The response arrives on the transaction status observer.
     */
    private void getStatus() {

        TransactionStatusRequest transactionStatusRequest = PaymentUtil.transactionRequest();
        if (transactionStatusRequest == null) return;
        progressView.show();
        mPaymentViewModel.transactionGetStatusRequest(transactionStatusRequest);
    }

    private  void initTransactionStatusObservable() {
        // Status 0 passes the raw response string to the host while the activity is still alive.
        // Status 1 only logs, leaving the user on this screen.
        mPaymentViewModel.getTransactionStatusObservable().observe(getViewLifecycleOwner(), result -> {
            progressView.dismiss();
            if (result.getStatus() == 0) {
                String response = result.getData();
                if(mainActivity != null && !mainActivity.isFinishing())
                {
                    PaymentUtil.passDataToTenant(response, mainActivity);
                }
            } else if (result.getStatus() == 1) {
                AppLogger.log("Transaction status failure");
            }
        });
    }

    /**
     * Called with "UserCancel" from both cancel dialogs and with "TimeOut" when UPI polling runs
     * out. The abort observer reports the outcome to the host.
     */
    private void abortTransaction(String action) {
        progressView.show();
        mPaymentViewModel.abortTransaction(action);
    }

    private void initUpiTransactionObservable() {
        // A UPI status of FAILED or SUCCESS (case ignored) stops the polling timer and asks for
        // the redirect result. PENDING only logs, so polling goes on, and any other status is
        // ignored. A failed call returns null to the host.
        mPaymentViewModel.getTransactionGetStatusObservable().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() == 0) {
                TransactionGetStatusResponse transactionGetStatusResponse = result.getData();
                if(transactionGetStatusResponse != null) {
                    String status = transactionGetStatusResponse.getTransactionStatus();
                    if("FAILED".equalsIgnoreCase(status) || "SUCCESS".equalsIgnoreCase(status)){
                        if (mTimer != null)
                            mTimer.cancel();

                        upiRedirect();
                    }
                    else if("PENDING".equalsIgnoreCase(status)) {
                        AppLogger.log("Pending transaction");
                    }
                }
            } else if (result.getStatus() == 1) {
                passDataToTenant(null);
            }
        });

        // Both a successful abort and a failed abort end the flow by passing a result to the host,
        // a JSON string or null.
        mPaymentViewModel.getAbortTransactionObservable().observe(getViewLifecycleOwner(), result -> {
            progressView.dismiss();
            if (result.getStatus() == 0) {
                String response = result.getData();
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                intent.putExtras(b);
                passDataToTenant(intent);
            } else if (result.getStatus() == 1) {
                passDataToTenant(null);
            }
        });

        // The redirect result is the last step of the intent-UPI flow and is always passed to the
        // host, as JSON on success or as null on failure.
        mPaymentViewModel.getUpiRedirectObservable().observe(getViewLifecycleOwner(), result -> {
            progressView.dismiss();
            if (result.getStatus() == 0) {
                String response = result.getData();
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                intent.putExtras(b);
                passDataToTenant(intent);

            } else if (result.getStatus() == 1) {
                passDataToTenant(null);
            }
        });

    }

    /**
     * Every path that returns a result goes through this check, so nothing is sent once the host
     * activity is finishing. A null intent is how failures are reported.
     */
    private void passDataToTenant(Intent intent) {
        if(mainActivity != null && !mainActivity.isFinishing())
        {
            PaymentUtil.passDataToTenant(intent, mainActivity);
        }
    }

    @Override
    public void showInternalWalletDialog(PaymentInstrumentInfo paymentInstrumentInfo) {
        InternalWalletBottomFragment bottomFragment=InternalWalletBottomFragment.newInstance(paymentInstrumentInfo);
        bottomFragment.show(getChildFragmentManager(),"InternalWalletBottomFragment");
    }


    @Override
    public void showLoyaltyInfoFragment() {
        LPInfoBottomSheetFragment bottomFragment=new LPInfoBottomSheetFragment();
        bottomFragment.show(getChildFragmentManager(),"LPInfoBottomSheetFragment");

    }

    @Override
    public void showOfferFragment(OfferDetails offerDetails) {
        OfferBottomSheetFragment bottomFragment=OfferBottomSheetFragment.newInstance(offerDetails);
        bottomFragment.show(getChildFragmentManager(),"OfferBottomSheetFragment");
    }


    /**
     * Both overloads only start a price recalculation; the list is updated when the result arrives
     * in refreshView.
     */
    @Override
    public void includeWalletPoints(boolean isIw) {
        calculateAjioPriceObservable(isIw);
    }

    @Override
    public  void includeWalletPoints(boolean isIw,boolean isLp){
        calculateAjioPriceObservable(isIw,isLp);
    }

    /**
     * The page opened here returns through onActivityResult with requestcode_webview and is then
     * passed to the host.
     */
    @Override
    public void postWebContent(String html) {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            Intent intent = new Intent(mainActivity, WebViewActivity.class);
            intent.putExtra("html", html);
            startActivityForResult(intent, ConstantUtils.requestcode_webview);
        }
    }

    /**
     * Clears any earlier pay-now response first, so a transaction ID left from a previous attempt
     * cannot be reused by the OTP sheet or the OTP submit.
     */
    @Override
    public void doPayWithCard(PayNowRequest payNowRequest) {
        payNowResponse = null;
        payNowByCard(payNowRequest);
    }

    @Override
    public void showProgressView() {
        if (progressView != null)
            progressView.show();
    }

    @Override
    public void hideProgressView() {
        if (progressView != null)
            progressView.dismiss();
    }

    @Override
    public void showAlertDialog() {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            PeUiUtils.showCVVDialog(mainActivity);
        }
    }

    @Override
    public void doPayWithNB(NetBanking netBanking) {
        payNowByNB(PaymentUtil.payByNetBanking(netBanking));
    }

    @Override
    public void startNetBanking(RowListener rowListener) {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            // Depends on data being loaded. The bank list is passed as a Serializable extra, and
            // the chosen result comes back with requestcode_2.
            PaymentInstrumentType paymentInstrumentType = PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, data);
            Intent intent = new Intent(mainActivity, NetBankingActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("bankinfo", (Serializable) paymentInstrumentType.getPaymentInstrumentsInfo());
            intent.putExtras(b);
            startActivityForResult(intent, ConstantUtils.requestcode_2);
        }
    }

    @Override
    public void doPayWithWallet(Wallet wallet) {
        payNowByWallet(PaymentUtil.payByWallet(wallet));
    }

    @Override
    public void doPayWithUPI(UPI upi) {
        payNowByUPI(PaymentUtil.payByUPI(upi));
    }


    /**
     * PENDING (case ignored) opens UPIStatusActivity to wait, and its result returns with
     * requestcode_upi. Any other status returns at once, and here the extra holds the parsed
     * PayNowResponse object, not the JSON string the other paths send. Unparseable input or
     * missing transaction information does nothing.
     */
    public void startUPIStatusScreen(String mainResponse) {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            PayNowResponse payNowResponse = JsonUtils.fromJson(mainResponse, PayNowResponse.class);
            if (payNowResponse != null && payNowResponse.getTransactionInformation() != null) {
                if ("PENDING".equalsIgnoreCase(payNowResponse.getTransactionInformation().getTransactionStatus())) {
                    Intent intent = new Intent(mainActivity, UPIStatusActivity.class);
                    Bundle b = new Bundle();
                    b.putString(ConstantUtils.TRANSACTION_RSPONSE, mainResponse);
                    intent.putExtras(b);
                    startActivityForResult(intent, ConstantUtils.requestcode_upi);
                } else {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable(ConstantUtils.TRANSACTION_RSPONSE, payNowResponse);
                    intent.putExtras(b);
                    passDataToTenant(intent);
                }
            }
        }
    }

    @Override
    public void addNewCard() {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            Intent intent = new Intent(mainActivity, AddNewCardActivity.class);
            // Activity is started with requestCode
            startActivityForResult(intent, ConstantUtils.requestcode_3);
        }
    }

    @Override
    public void showStaticlink(String linktoload) {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            // The intent is built with the application context but started from the activity, so
            // no new-task flag is needed.
            Intent intent = new Intent(PaymentApplication.getContext(), TermsAndConditionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", linktoload);
            intent.putExtras(bundle);
            mainActivity.startActivity(intent);
        }
    }

    @Override
    public void selectedView(ToggleButton toggleButton, int pos) {
        if (selectedButton != null && selectedButton.isChecked()) {
            if (selectedButton != toggleButton) {
                selectedButton.toggle();
            }
        }
        selectedButton = toggleButton;

        this.pos = pos;

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollRecycleViewToPosition(pos);
            }
        }, 150);

    }

    /**
     * Scrolls only when the target lies past the last fully visible row, so rows already on screen
     * do not jump. Any exception is logged and ignored.
     */
    private void scrollRecycleViewToPosition(int pos) {
        try {
            if ((layoutManager.findLastCompletelyVisibleItemPosition()) < pos) {
                mRecyclerView.scrollToPosition(pos);
            }
        } catch (Exception e) {
            AppLogger.logger.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstantUtils.requestcode_1:
                case ConstantUtils.requestcode_2:
                case ConstantUtils.requestcode_3:
                case ConstantUtils.requestcode_webview:
                case ConstantUtils.requestcode_upi:
                    passDataToTenant(data);
                    break;
                case ConstantUtils.requestcode_intentupi:
                    getIntentUPIStatus(data);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (!InstanceData.getmInstance().isPayNowClicked())
                return;
            if (data == null)
                data = new Intent();
            data.putExtra("paymentfailedstatus", true);
            switch (requestCode) {
                case ConstantUtils.requestcode_1:
                case ConstantUtils.requestcode_2:
                case ConstantUtils.requestcode_3:
                case ConstantUtils.requestcode_webview:
                case ConstantUtils.requestcode_upi:
                    passDataToTenant(data);
                    break;
                case ConstantUtils.requestcode_intentupi:
                    getIntentUPIStatus(data);
                    break;
            }
        }
    }

    @Override
    public void abortAsCartError(Intent intent) {
        if(mainActivity != null && !mainActivity.isFinishing())
        {
            PaymentUtil.passAbortDataToTenant(intent, mainActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    public void refreshOrderSummary(PriceValidation priceValidation) {
        validateOrderSummary(priceValidation);
    }

    @Override
    public void addToggleView(ToggleButton toggleButton) {
    }

    @Override
    public void doPayWIthInternalWallet() {
        payNowByIW(PaymentUtil.payByInternalWallet());
    }

    /**
     * Returns true when the back press was handled here. An open child sheet is popped first.
     * After pay-now was clicked, the user is asked to confirm cancelling. Otherwise false lets the
     * host handle back.
     */
    public boolean handleBackClick() {
        int fragCount = getChildFragmentManager().getBackStackEntryCount();
        if (fragCount >= 1) {
            getChildFragmentManager().popBackStackImmediate();
            return true;
        }
        else if(InstanceData.getmInstance().isPayNowClicked()) {
            Context context = getContext();
            showConfirmDialog(context);
            return true;
        }
        return false;
    }

    @Override
    public void showWalletInfoDialog() {
        if(mainActivity != null && !mainActivity.isFinishing()) {
            if(data != null) {
                PaymentInstrumentType paymentInstrumentType =
                        PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET,
                                data);

                if (paymentInstrumentType != null &&
                        paymentInstrumentType.getPaymentInstrumentsInfo() != null &&
                        (paymentInstrumentType.getPaymentInstrumentsInfo().size() > 0)) {
                    for (int i = 0; i < paymentInstrumentType.getPaymentInstrumentsInfo().size(); i++) {
                        if ("AJIO_CASH_WALLET".equals(paymentInstrumentType.getPaymentInstrumentsInfo().get(i).getType())) {
                            String walletInfo = paymentInstrumentType.getPaymentInstrumentsInfo().get(i).getDescription();
                            if (!TextUtils.isEmpty(walletInfo)) {
                                PeUiUtils.displayAJIOWalletInfoDialog(walletInfo, mainActivity);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void doPayWIthCOD() {
        if (!checkFraudEngineReponse()){
            payNowByCOD(PaymentUtil.payByCOD());
        }
    }

    @Override
    public void showCODPopUp() {
        if (InstanceData.getmInstance().getCartRequest()!=null && InstanceData.getmInstance().getCartRequest().getCartId()!=null) {
            PaymentAnalyticsManager.INSTANCE.sendEvent("Popup_Shown_"+InstanceData.getmInstance().getCartRequest().getCartId(),"Fraud Popup Shown");
        }
        // The friction sheet is created with null arguments and attached to the child manager, so
        // handleBackClick can pop it.
        CODFrictionFragment codFrictionFragment=CODFrictionFragment.newInstance(null, null);
        codFrictionFragment.show(getChildFragmentManager(),"CODFriction_bottom_sheet");
    }

    @Override
    public void showInternalWalletDialogDesc(PaymentInstrumentInfo paymentInstrumentInfo) {

    }

    /**
     * Receives the friction decision: true places the COD payment, and false collapses the
     * selected row so the user picks another method.
     */
    public void fraudEngineCodAction(boolean codenabled) {
        if(codenabled)
        {
            payNowByCOD(PaymentUtil.payByCOD());
        }
        else
        {
            selectedView(null,-1);
        }
    }

    /**
     * Returns true only when the stored fraud response asks for "ENABLE_FRICTION" (case ignored).
     * In that case it also shows the COD pop-up as a side effect. A missing response or any other
     * action allows COD straight away.
     */
    private boolean checkFraudEngineReponse() {
        FraudEngineResponse fraudEngineResponse = InstanceData.getmInstance().getFraudEngineResponse();
        if (fraudEngineResponse!=null) {
            if (fraudEngineResponse.getResult()!=null && fraudEngineResponse.getResult().getOutcomeWithPayment()!= null && fraudEngineResponse.getResult().getOutcomeWithPayment().getAction()!=null && "ENABLE_FRICTION".equalsIgnoreCase(fraudEngineResponse.getResult().getOutcomeWithPayment().getAction())) {
                showCODPopUp();
                return true;
            }
        }
        return false;
    }

    @Override
    public void showOffersView() {
        showHalfOfferView();
    }

    /**
     * Uses the same revamp/luxury choice as the layout, so the offer sheet matches the list style.
     */
    private void showHalfOfferView() {
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            PesdkOfferBsFragment pesdkOfferBsFragment = new PesdkOfferBsFragment();
            pesdkOfferBsFragment.show(getChildFragmentManager(), "PesdkOfferBsFragment");
        } else {
            PaymentOfferBottomSheetFragment paymentOfferBottomSheetFragment = new PaymentOfferBottomSheetFragment();
            paymentOfferBottomSheetFragment.show(getChildFragmentManager(), "Offer_bottom_sheet");
        }
    }

    private void showOrderSummaryView() {

        // Shows the order summary held in InstanceData, which validateOrderSummary keeps up to
        // date with offer amounts and loyalty points.
        OrderSummaryBottomSheetFragment offerBottomSheetFragment=OrderSummaryBottomSheetFragment.newInstance(InstanceData.getmInstance().getOrderSummary());
        offerBottomSheetFragment.show(getChildFragmentManager(),"OrderSummary_bottom_sheet");
    }

    /**
     * Rebuilds the dataset and a new adapter each time it runs, including after a balance
     * re-query. Net payable starts at a zero amount and is replaced by validateOrderSummary when
     * prices come back. The internal-wallet flag it reads is set by the dataset builder just
     * above, so the builder must run first.
     */
    private void setView(){

        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            initRevampDataSet();
            pesdkPaymentAdapter = new PesdkPaymentAdapter(mPaymentViewModel, getViewLifecycleOwner(), mDataset, data, this, false);
            mRecyclerView.setAdapter(pesdkPaymentAdapter);
        } else {
            initDataset();
            paymentAdapter = new PaymentAdapter(mPaymentViewModel, getViewLifecycleOwner(), mDataset, data, this, isPaddingRequired);
            mRecyclerView.setAdapter(paymentAdapter);
        }

        // Padding and the smaller text sizes apply only to the classic layout, even if padding was
        // requested for revamp or luxury.
        if (isPaddingRequired && !(InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury())) {
            int padding = PeUiUtils.dpToPx(26);
            if (bottomParent != null)
                bottomParent.setPadding(padding, bottomParent.getPaddingTop(), padding, bottomParent.getPaddingBottom());
            if(orderAmount!=null)
                orderAmount.setTextSize(12);
            if(netPayableAmount!=null)
                netPayableAmount.setTextSize(12);
            if(viewOrderSummary!=null)
                viewOrderSummary.setTextSize(12);
        }

        // When there is no order, the text is empty: the footer view keeps its old text while the
        // activity still receives the empty string.
        String orderTotal = InstanceData.getmInstance().getOrder() == null ? "" : String.format("Order Total \u20B9%s",PeUiUtils.getRsFormattedString(InstanceData.getmInstance().getOrder().getAmount()));
        if(orderAmount!=null && InstanceData.getmInstance().getOrder() != null) {
            orderAmount.setText(orderTotal);
        }
        if(mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.setOrderAmountText(orderTotal);
        }
        
        String payableAmount = "" + String.format("Amount Payable \u20B9%s",StringHelper.getZeroAmount());
        if(netPayableAmount!=null) {
            netPayableAmount.setText(payableAmount);
        }
        if(mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.setNetPayableAmountText(payableAmount);
        }

        if(orderSummaryParent != null)
            orderSummaryParent.setVisibility(View.VISIBLE);

        if(mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.setFooterVisibility(View.VISIBLE);
        }

        // With an internal wallet, the first price calculation includes it, and refreshView then
        // clears firstCall. Without one, no calculation is requested, so firstCall is cleared
        // here.
        if (InstanceData.getmInstance().isInternalWalletEnabled()) {
            calculateAjioPriceObservable(true);
        } else {
            firstCall = false;
        }

        PeUiUtils.stopShimmer(mShimmerFrameLayout);

    }

    /**
     * Each addItem or RvData appends a row whose number is the adapter view type. Example with
     * padding off, no banners, no wallet balance, instruments CARD then UPI and no offers: rows
     * are type 2 "Select a Payment Option", 8, 4, 12 "UPI", 4, then 14, six rows in total.
     */
    private void initDataset() {
        if(data == null) return;
        mDataset = new ArrayList<>();

        // each row is added with the adapter view type that renders it
        if(isPaddingRequired) {
            if (topTrustMarkerMsg != null) {
                StringHelper.addItem(topTrustMarkerMsg, 15, mDataset);
            }
        }

        // A banner row is followed by one type-5 row, or by two when padding is on.
        if (data.getBanners() != null && data.getBanners().size() > 0) {
            StringHelper.addItem("", 1, mDataset);
            StringHelper.addItem("", 5, mDataset);
            if(isPaddingRequired) {
                StringHelper.addItem("", 5, mDataset);
            }
        }

        // The wallet row appears only when the first internal-wallet entry has an amount above
        // zero. The same test sets InstanceData's internal-wallet flag, which decides the first
        // price calculation in setView.
        if(data.getPaymentInstrumentDetails() != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data) != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo() != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo().size() > 0 && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo().get(0).getAmount() > 0) {
            if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.INTERNAL_WALLET)) {
                mDataset.add(new RvData("", 10, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.INTERNAL_WALLET)));
            } else {
                StringHelper.addItem("", 10, mDataset);
            }
            InstanceData.getmInstance().setInternalWalletEnabled(true);
            StringHelper.addItem("", 5, mDataset);
            if(isPaddingRequired) {
                StringHelper.addItem("", 5, mDataset);
            }
        } else {
            InstanceData.getmInstance().setInternalWalletEnabled(false);
        }

        if(!isPaddingRequired) {
            StringHelper.addItem("Select a Payment Option", 2, mDataset);
        }

        // Rows follow the server's instrument order. Codes other than the five checked add no row.
        // The list is not null here because the observer builds the view only for a non-empty
        // list.
        for (PaymentInstrumentType paymentInstrumentType : data.getPaymentInstrumentDetails()) {

            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.CARD)) {
                StringHelper.addItem("Select a Payment Option", 8, mDataset);
                StringHelper.addItem("", 4, mDataset);
            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.NET_BANKING)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.NET_BANKING)) {
                    mDataset.add(new RvData("Net Banking", 9, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.NET_BANKING)));
                } else {
                    StringHelper.addItem("Net Banking", 9, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.WALLET)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.WALLET)) {
                    mDataset.add(new RvData("Wallets", 11, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.WALLET)));
                } else {
                    StringHelper.addItem("Wallets", 11, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.UPI)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.UPI)) {
                    mDataset.add(new RvData("UPI", 12, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.UPI)));
                } else {
                    StringHelper.addItem("UPI", 12, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
            if(paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.COD)) {
                if(InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.COD)) {
                    mDataset.add(new RvData("Cash On Delivery", 13, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.COD)));
                }
                else {
                    StringHelper.addItem("Cash On Delivery", 13, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
        }

        // With padding, the bottom message row replaces the type-14 footer row; when that message
        // is null, neither row is added.
        if(isPaddingRequired) {
            if (bottomMsg != null) {
                StringHelper.addItem(bottomMsg, 16, mDataset);
            }
        }
        else {
            StringHelper.addItem("", 14, mDataset);
        }

    }

    /**
     * Revamp/luxury version of initDataset. The trust marker and bottom message do not depend on
     * padding, and the header text is "Payment". COD has no type-4 row after it, and a type-26 row
     * always closes the list. Example with no banners, no wallet, CARD then COD, no messages and
     * no offers: 2, 8, 4, 13, 14, 26.
     */
    private void initRevampDataSet() {
        if (data == null) return;
        mDataset = new ArrayList<>();

        if (topTrustMarkerMsg != null) {
            StringHelper.addItem(topTrustMarkerMsg, 15, mDataset);
        }

        if (data.getBanners() != null && data.getBanners().size() > 0) {
            StringHelper.addItem("", 1, mDataset);
            StringHelper.addItem("", 5, mDataset);
        }

        if (data.getPaymentInstrumentDetails() != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data) != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo() != null && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo().size() > 0 && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data).getPaymentInstrumentsInfo().get(0).getAmount() > 0) {
            if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.INTERNAL_WALLET)) {
                mDataset.add(new RvData("", 10, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.INTERNAL_WALLET)));
            } else {
                StringHelper.addItem("", 10, mDataset);
            }
            // Same type-5 row as addItem would add, built directly.
            mDataset.add(new RvData("", 5));
            InstanceData.getmInstance().setInternalWalletEnabled(true);
        } else {
            InstanceData.getmInstance().setInternalWalletEnabled(false);
        }

        StringHelper.addItem("Payment", 2, mDataset);

        for (PaymentInstrumentType paymentInstrumentType : data.getPaymentInstrumentDetails()) {

            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.CARD)) {
                StringHelper.addItem("", 8, mDataset);
                StringHelper.addItem("", 4, mDataset);

            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.NET_BANKING)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.NET_BANKING)) {
                    mDataset.add(new RvData("Net Banking", 9, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.NET_BANKING)));
                } else {
                    StringHelper.addItem("Net Banking", 9, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.WALLET)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.WALLET)) {
                    mDataset.add(new RvData("Wallets", 11, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.WALLET)));
                } else {
                    StringHelper.addItem("Wallets", 11, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }
            if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.UPI)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.UPI)) {
                    mDataset.add(new RvData("UPI", 12, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.UPI)));
                } else {
                    StringHelper.addItem("UPI", 12, mDataset);
                }
                StringHelper.addItem("", 4, mDataset);
            }

            if(paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.COD)) {
                if(InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.COD)) {
                    mDataset.add(new RvData("Cash On Delivery", 13, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.COD)));
                }
                else {
                    StringHelper.addItem("Cash On Delivery", 13, mDataset);
                }
            }
        }

        if (bottomMsg != null) {
            StringHelper.addItem(bottomMsg, 16, mDataset);
        } else {
            StringHelper.addItem("", 14, mDataset);
        }

        StringHelper.addItem("", 26, mDataset);

    }




    @Override
    public void showVerifyOTPBottomSheet() {

    }

    /**
     * Clears any earlier number, then remembers the card so the later balance query can attach the
     * verified mobile to it. A null card opens nothing.
     */
    @Override
    public void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance) {
        mCardMobileNumber = "";
        this.lpStoredCardBalance = lpStoredCardBalance;
        if (this.lpStoredCardBalance == null)
            return;
        PaymentAnalyticsManager.INSTANCE.sendEvent("RegisteredPhoneNumberEnteredSavedCard", "LoyaltyRewards_MobileUnmatch");
        MobileOtpBottomSheetFragment bottomFragment = MobileOtpBottomSheetFragment.newInstance(this, 1, "", "", lpStoredCardBalance.getCardNumber(), false, lpStoredCardBalance);
        bottomFragment.show(getChildFragmentManager(), "MobileBottomSheetFragment");
    }

    /**
     * The verified number is used for the matching card in a new balance query, with the progress
     * view showing. The balance observer then clears the number and rebuilds the list.
     */
    @Override
    public void onMobileNumberVerified(LpStoredCardBalance lpStoredCardBalance, String mobile) {
        PaymentAnalyticsManager.INSTANCE.sendEvent("MobileNoenteredSavedCard", "OTPAuthenticatedSavedCard");
        mCardMobileNumber = mobile;
        getBulkStoredCardLPbalance(true);
    }

    @Override
    public void onOtpSubmitClick(String otp) {
        submitLoyaltyPointOtp(otp);

    }

    /**
     * Depends on a card pay-now that returned a transaction ID. The sheet gets that ID and the
     * mobile from the card request.
     */
    @Override
    public void showOtpFragment() {
        if (payNowResponse == null)
            return;
        MobileOtpBottomSheetFragment bottomFragment = MobileOtpBottomSheetFragment.newInstance(this, 2, mCardMobileNumber, payNowResponse.getTransactionId(), "", false, null);
        bottomFragment.show(getChildFragmentManager(), "OtpBottomSheetFragment");
    }

    /**
     * Copies the display message, MD and transaction ID from the stored pay-now response and adds
     * the entered OTP. The result arrives on the loyalty OTP observer.
     */
    public void submitLoyaltyPointOtp(String otp) {
        if (payNowResponse == null)
            return;
        QueryLPOtp queryLPOtp = new QueryLPOtp();
        queryLPOtp.setDisplayMessage(payNowResponse.getDisplayMessage());
        queryLPOtp.setMD(payNowResponse.getMD());
        queryLPOtp.setTransactionId(payNowResponse.getTransactionId());
        queryLPOtp.setOtpdata(otp);
        progressView.show();
        mPaymentViewModel.getLpOtp(queryLPOtp);
    }


    /**
     * The revamp dialog's confirm uses the same "UserCancel" abort as the classic dialog.
     */
    @Override
    public void onCancelTransactionClick() {
        abortTransaction("UserCancel");
    }

    /**
     * Both overloads show progress; the result arrives on the price observer, which either aborts
     * on a cart error or calls refreshView.
     */
    private void calculateAjioPriceObservable(boolean includeWallet) {
        progressView.show();
        mPaymentViewModel.ajiopricecalculateRequest(includeWallet);
    }

    private  void calculateAjioPriceObservable(boolean includeWallet,boolean includeLoyalty){
        progressView.show();
        mPaymentViewModel.ajiopricecalculateRequest(includeWallet,includeLoyalty);
    }

    @Override
    public void validateOrderSummary(PriceValidation mPriceValidation) {
        if(InstanceData.getmInstance().getOrderSummary() == null)
            return;
        if (mPriceValidation != null && mPriceValidation.getPriceSplitUp() != null) {
            String netPayable = "" +String.format("Amount Payable \u20B9%s",PeUiUtils.getRsFormattedString(mPriceValidation.getPriceSplitUp().getNetPayableAmount()));
            if (netPayableAmount != null) {
                netPayableAmount.setText(netPayable);
            }
            if(mainActivity != null && !mainActivity.isFinishing()) {
                mainActivity.setNetPayableAmountText(netPayable);
            }
            if (mPriceValidation.getPriceSplitUp().getOfferDetails() != null) {
                InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(mPriceValidation.getPriceSplitUp().getOfferDetails().getOfferAmountApplied());
            } else {
                InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(0);
            }

            if (mPriceValidation.getPriceSplitUp().getLoyalty() != null) {
                InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(mPriceValidation.getPriceSplitUp().getLoyalty().getLoyaltyPoints());
            } else {
                InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(0);
            }

        } else {
            String netPayable = "" +String.format("Amount Payable \u20B9%s",StringHelper.getZeroAmount());
            if (netPayableAmount != null) {
                netPayableAmount.setText(netPayable);
            }
            if(mainActivity != null && !mainActivity.isFinishing()) {
                mainActivity.setNetPayableAmountText(netPayable);
            }
            InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(0);
            InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(0);
        }

    }

    /**
     * Unchecks and forgets the open row and resets pos, so the layout listener stops keeping it in
     * view. Nothing changes if no row is open.
     */
    public void closeOpenPaymentView()
    {
        if (selectedButton != null && selectedButton.isChecked())
        {
            selectedButton.toggle();
            selectedButton = null;
            pos = -1;
        }
    }

    @Override
    public void doPayWithIntentUPI(String packageName, String appName) {
        if(!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName)) {
            this.packageName = packageName;
            UPI upi = new UPI();
            upi.setIntent(true);
            upi.setAppName(appName);
            payNowByUPI(PaymentUtil.payByUPI(upi));
        }
    }

    /**
     * Leaves packageName as it is, so the UPI app launch uses whichever package an earlier call
     * saved.
     */
    public void doPayWithIntentUPI(UPI upi) {
        payNowByUPI(PaymentUtil.payByUPI(upi));
    }

    /**
     * Saves the raw response for the polling and redirect steps, then opens the intent URI with
     * ACTION_VIEW limited to the chosen package. If that app cannot be found, the error is only
     * logged.
     */
    private void startIntentUPI(String response) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            PayNowResponse payNowResponse = JsonUtils.fromJson(response, PayNowResponse.class);
            if (payNowResponse != null) {
                String intentURI = payNowResponse.getTransactionInformation().getPaymentInformation().getIntentURI();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(packageName);
                this.response = response;
                intent.setData(Uri.parse(intentURI));
                startActivityForResult(intent, ConstantUtils.requestcode_intentupi);
            }
        } catch (ActivityNotFoundException e) {
            AppLogger.logger.e(e);
        }
    }

    /**
     * Logs the Status extra the UPI app returned, then starts polling with the saved response; the
     * extra does not change the outcome. A null intent does nothing.
     */
    private void getIntentUPIStatus(Intent data) {
        if (data != null) {
            LoggingUtils.d("Paymentsdk intentupi", ":" + data.getStringExtra("Status"));
            getIntentUPIStatus(response);
        }
    }

    /**
     * The timer runs for the response's polling time, or 3000 ms if none is given, ticking every
     * 1000 ms. One status check runs at once, another on every fifth tick, and the timer aborts
     * with "TimeOut" when it finishes. Example: 12000 ms gives checks at the start and about 5 s
     * and 10 s later, then the abort. With 3000 ms the fifth tick is never reached. Any earlier
     * timer is cancelled first.
     */
    public void getIntentUPIStatus(String response) {
        PayNowResponse payNowResponse = JsonUtils.fromJson(response, PayNowResponse.class);
        if (payNowResponse != null) {
            long timeDuration;
            if (payNowResponse.getTransactionInformation() != null && payNowResponse.getTransactionInformation().getPollingTime() > 0) {
                timeDuration = payNowResponse.getTransactionInformation().getPollingTime();
            } else {
                timeDuration = 3000;
            }
            if (mTimer != null)
                mTimer.cancel();
            mTimer = new CountDownTimer(timeDuration, 1000) {
                long interval = 0;

                @Override
                public void onTick(long l) {
                    interval = interval + 1000;
                    if (interval == 5000) {
                        interval = 0;
                        getStatus();
                    }
                }

                @Override
                public void onFinish() {
                    abortTransaction("TimeOut");
                }
            };
            getStatus();
            if (mTimer != null)
                mTimer.start();

        }
    }

    /**
     * Parses the response saved by startIntentUPI again and sends its payment-engine transaction
     * ID. The redirect observer passes the outcome to the host; without transaction information
     * nothing is sent.
     */
    private void upiRedirect() {
        PayNowResponse payNowRequest = JsonUtils.fromJson(response, PayNowResponse.class);
        if (payNowRequest != null && payNowRequest.getTransactionInformation() != null) {
            progressView.show();
            mPaymentViewModel.upiRedirect(payNowRequest.getTransactionInformation().getPaymentEngineTransactionId());
        }
    }

}
