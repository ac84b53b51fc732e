/*
 * Runs a single-page checkout screen. Arguments from the tenant app are read into the shared
 * InstanceData store, and the payment instruments are fetched. Stored-card loyalty balances are
 * then queried, the list of payment rows is rebuilt, and a price calculation is requested for any
 * auto-selected wallet. Each payment option goes through a PaymentViewModel request whose LiveData
 * result is handled by one of the observers registered in initObservable. Every path ends in
 * passDataToTenant or abortAsCartError, sometimes after an OTP sheet, an external activity or a
 * UPI status polling timer.
 */
package payment.ril.com.ui;

import com.vallelia.ajio.payment.view.RvData;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.LoggingUtils;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentHelper;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import com.vallelia.ajio.payment.fragment.CODFrictionFragment;
import com.vallelia.ajio.payment.fragment.LPInfoBottomSheetFragment;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.listener.OnPaymentClickListener;
import payment.ril.com.listener.PECallBack;
import payment.ril.com.listener.RowListener;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.FraudEngineResponse;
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
import payment.ril.com.model.SubWallet;
import payment.ril.com.model.TenantResponse;
import payment.ril.com.model.TransactionGetStatusResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.model.UPI;
import payment.ril.com.model.Wallet;
import payment.ril.com.paymentsdk.R;
import com.vallelia.ajio.payment.query.QueryLPBalance;
import com.vallelia.ajio.payment.query.QueryLPOtp;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.ui.addcard.AddNewCardActivity;
import payment.ril.com.ui.base.BaseFragment;
import payment.ril.com.ui.dialog.InternalWalletBottomFragment;
import payment.ril.com.ui.dialog.InternalWalletDescBottomFragment;
import payment.ril.com.ui.netbanking.NetBankingActivity;
import payment.ril.com.ui.offer.OfferBottomSheetFragment;
import payment.ril.com.ui.offer.PaymentOfferBottomSheetFragment;
import payment.ril.com.ui.offer.PesdkOfferBsFragment;
import payment.ril.com.ui.upi.UPIStatusActivity;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentRepo;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.ui.viewmodel.PaymentViewModelFactory;
import payment.ril.com.ui.web.WebViewActivity;

import unnamed.AppLogger;
import unnamed.StringHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import com.google.gson.JsonObject;

/**
 * Fragment that fills the payment list through the host's OnPaymentClickListener and receives row
 * actions through ClickListener. As MobileOtpClickListener it also receives the mobile-number and
 * OTP results from MobileOtpBottomSheetFragment.
 */
public class PeCheckoutFragment extends BaseFragment implements ClickListener,
        MobileOtpBottomSheetFragment.MobileOtpClickListener {

    public static final String TAG = "PeCheckoutFragment";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. Each
     * value must stay distinct, or a result would be routed to the wrong branch.
     */
    private static final int REQUEST_CODE_UPI_STATUS = 1005;
    private static final int REQUEST_CODE_UPI_INTENT = 1006;
    private static final int REQUEST_CODE_ADD_CARD = 1003;
    private static final int REQUEST_CODE_NET_BANKING = 1002;
    private static final int REQUEST_CODE_WEB = 1004;
    private static final int REQUEST_CODE_PAYMENT_STATUS = 1001;
    /**
     * Host callback, set through setOnPaymentClickListener. Progress display, list refresh, order
     * summary and selection events are forwarded to it, so nothing shows on screen until it is
     * set.
     */
    public OnPaymentClickListener onPaymentClickListener;
    /**
     * UPI polling timer. getIntentUPIStatus cancels and replaces it, and it is cancelled again on
     * a FAILED or SUCCESS status and in onDestroyView.
     */
    public CountDownTimer mTimer;
    /**
     * Stays true until the first price result arrives, which then sets the default-open flag in
     * InstanceData. refreshView also clears it when the internal wallet is disabled, so in that
     * case the flag is never set.
     */
    public boolean firstCall = true;
    public Dialog mDialog;
    public PaymentViewModel mPaymentViewModel;
    /**
     * Mobile number for the loyalty card flow. A card payment sets it from the request, opening
     * the mobile sheet resets it to "", verification sets it, and a successful bulk balance
     * response nulls it.
     */
    public String mCardMobileNumber;
    public Activity mActivity;
    /**
     * Last PriceValidation applied by refreshOrderSummary. Most payment starts reset it to null,
     * so the identity check there cannot skip the next result.
     */
    public PriceValidation priceValidation;
    /**
     * Kept only when a pay-now response carries a transaction id. The OTP sheet and the OTP
     * submission read its transaction id and other fields.
     */
    public PayNowResponse payNowResponse;
    /**
     * Card chosen in showMobileNumberFragment. Its pay id decides which balance query gets the
     * number the user typed instead of the registered one.
     */
    public LpStoredCardBalance lpStoredCardBalance;
    public PaymentInstruments paymentInstruments;
    /**
     * Package of the UPI app picked in doPayWithIntentUPI. startIntentUPI sets it on the view
     * intent so that the chosen app opens the link.
     */
    public String packageName = "";
    /**
     * Wallet total at or above this value makes OTP required in setOTPRequiredForRCS. It is read
     * from the "rcs_threshold" argument, with 500 as the default.
     */
    public int rcsThreshold;
    /**
     * Raw pay-now JSON saved when a UPI intent is launched. The status polling and upiRedirect
     * parse it again later, because the returning activity result is not used for it.
     */
    public String response = null;

    public PeCheckoutFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments must carry the keys read in initBundleData, such as "banner", "envmode" and
     * "callback". Without them no tenant response is stored, but instruments are still requested.
     */
    public static PeCheckoutFragment newInstance(Bundle args) {
        PeCheckoutFragment fragment = new PeCheckoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards a backend cart error to the tenant through PaymentUtil, instead of the normal
     * passDataToTenant path.
     */
    @Override
    public void abortAsCartError(Intent data) {
        PaymentUtil.passAbortDataToTenant(data, this);
    }

    @Override
    public void addNewCard() {
        // Same guard as the other activity launches: starting for a result from a detached
        // fragment or a finishing activity would fail, so the action is dropped.
        if (mActivity == null || mActivity.isFinishing() || !isAdded())
            return;
        startActivityForResult(new Intent(mActivity, AddNewCardActivity.class), REQUEST_CODE_ADD_CARD);
    }

    /**
     * Only acts when getDataList has enabled the internal wallet. It clears the OTP flag first and
     * then asks for a price with cash selected.
     */
    public void calculateAjioPrice() {
        if (InstanceData.getmInstance().isInternalWalletEnabled()) {
            InstanceData.getmInstance().setOTPRequiredForRCS(false);
            calculateAjioPriceObservable(true);
        }
    }

    @Override
    public void doPayWIthCOD() {
        // When the fraud engine asks for friction, the COD popup is shown and payment stops here.
        // fraudEngineCodAction resumes it later.
        if (checkFraudEngineReponse()) {
            return;
        }
        // Reset so that the next price result is applied even if it is the same object as the last
        // one.
        priceValidation = null;
        payNowByCOD(PaymentUtil.payByCOD());
    }

    @Override
    public void doPayWIthInternalWallet() {
        priceValidation = null;
        payNowByIW(PaymentUtil.payByInternalWallet());
    }

    @Override
    public void doPayWithCard(PayNowRequest request) {
        // Card payment clears the held pay-now response rather than the price, so a stale
        // transaction id cannot reach the OTP sheet.
        payNowResponse = null;
        payNowByCard(request);
    }

    @Override
    public void doPayWithIntentUPI(String packageName, String appName) {
        priceValidation = null;
        // The package is kept on the fragment because the intent URI only arrives later, in the
        // pay-now observer, and startIntentUPI uses it then.
        this.packageName = packageName;
        UPI upi = new UPI();
        upi.setIntent(true);
        upi.setAppName(appName);
        payNowByUPI(PaymentUtil.payByUPI(upi));

    }

    @Override
    public void doPayWithNB(NetBanking netBanking) {
        priceValidation = null;
        payNowByNB(PaymentUtil.payByNetBanking(netBanking));
    }

    @Override
    public void doPayWithUPI(UPI upi) {
        priceValidation = null;
        payNowByUPI(PaymentUtil.payByUPI(upi));
    }

    @Override
    public void doPayWithWallet(Wallet wallet) {
        priceValidation = null;
        payNowByWallet(PaymentUtil.payByWallet(wallet));
    }

    /**
     * Result of the COD friction popup. Continuing pays by COD directly and skips the fraud check,
     * while declining forwards selectedView(null, -1) to the host.
     */
    public void fraudEngineCodAction(boolean continueToCod) {
        if (continueToCod) {
            payNowByCOD(PaymentUtil.payByCOD());
        } else {
            selectedView(null, -1);
        }
    }

    /**
     * Builds one QueryLPBalance for each card in InstanceData's LR-managed list and sends them in
     * a single view-model request. The answer arrives in the observer from
     * initBulkStoredCardLPbalanceObservable, which then refreshes the view.
     */
    private void getBulkStoredCardLPbalance(boolean isProgressDialogEnabled) {
        String payUid = "";
        if (lpStoredCardBalance != null) {
            payUid = lpStoredCardBalance.getPayId();
        }
        // The pay id can be null and is used as the receiver of equalsIgnoreCase below, so it is
        // replaced with "".
        if (payUid == null) {
            payUid = "";
        }
        if (InstanceData.getmInstance().getLrManagedCardList().size() > 0) {
            ArrayList<QueryLPBalance> queryLPBalanceList = new ArrayList<>();
            for (int i = 0; i < InstanceData.getmInstance().getLrManagedCardList().size(); i++) {
                PaymentInstrumentInfo paymentInstrumentInfo =
                        InstanceData.getmInstance().getLrManagedCardList().get(i);
                QueryLPBalance q = new QueryLPBalance();
                q.setIsLRManaged(paymentInstrumentInfo.getIsLRManaged());
                // Mobile number priority for each card. First comes the number just entered, for
                // the card chosen in showMobileNumberFragment only. Then the card's registered
                // mobile, then the customer's mobile, and otherwise no mobile is set.
                if (payUid.equalsIgnoreCase(paymentInstrumentInfo.getPaymentInstrumentId()) && !TextUtils.isEmpty(mCardMobileNumber)) {
                    q.setMobile(mCardMobileNumber);
                } else {
                    if (!TextUtils.isEmpty(paymentInstrumentInfo.getRegisteredMobile())) {
                        q.setMobile(paymentInstrumentInfo.getRegisteredMobile());
                    } else if (InstanceData.getmInstance().getCustomer() != null) {
                        q.setMobile(InstanceData.getmInstance().getCustomer().getMobile());

                    }
                }
                q.setPayId(paymentInstrumentInfo.getPaymentInstrumentId());
                q.setCardNumber(paymentInstrumentInfo.getCardNumber());
                queryLPBalanceList.add(q);
            }

            // The first load passes false because it runs without a spinner. Re-querying after
            // mobile verification passes true.
            if (isProgressDialogEnabled) {
                showProgressView();
            }
            mPaymentViewModel.getBulkStoredCardLPbalance(queryLPBalanceList);
        } else {
            // With no managed cards there is no balance response to wait for, so the list is
            // rebuilt at once.
            refreshView();
        }
    }


    /**
     * Builds the ordered rows of the payment list, each an RvData with a type code and sometimes a
     * title or offer. For example, with no banners, no wallet balance, no offers and instruments
     * CARD then UPI, the result is types 8, 4, 12 ("UPI"), 4.
     */
    private ArrayList<RvData> getDataList() {
        if (paymentInstruments == null) {
            return new ArrayList<RvData>();
        }
        ArrayList<RvData> list = new ArrayList<>();
        if (paymentInstruments.getBanners() != null && paymentInstruments.getBanners().size() > 0) {
            // The banner row holds no data itself and is added only when at least one banner
            // exists.
            StringHelper.addDataItem("", 1, list);
        }
        if (paymentInstruments != null && paymentInstruments.getPaymentInstrumentDetails() != null
                && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments) != null
                && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments).getPaymentInstrumentsInfo() != null
                && PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments).getPaymentInstrumentsInfo().size() > 0) {
            List<PaymentInstrumentInfo> internalWalletBalanceList = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments).getPaymentInstrumentsInfo();
            boolean shouldShowIW = false;
            // The wallet section is shown if any entry has an amount above zero. Balances of 0 and
            // 120 show it, while all zeros hide it and disable the wallet.
            for (int i = 0; i < internalWalletBalanceList.size(); i++) {
                if (internalWalletBalanceList.get(i).getAmount() > 0) {
                    shouldShowIW = true;
                }
            }
            if (shouldShowIW) {
                if (InstanceData.getmInstance().getBankOffersMap() != null &&
                        InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.INTERNAL_WALLET)) {
                    list.add(new RvData("Redemption Options", 2));
                    list.add(new RvData("", 10,
                            InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.INTERNAL_WALLET)));
                } else {
                    if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
                        StringHelper.addDataItem("Redemption Options", 25, list);
                    }
                    StringHelper.addDataItem("", 10, list);
                }
                // This flag gates calculateAjioPrice and the auto-selection in refreshView. It
                // must therefore be written on every path, including the two else branches.
                InstanceData.getmInstance().setInternalWalletEnabled(true);
                list.add(new RvData("", 4));
            } else
                InstanceData.getmInstance().setInternalWalletEnabled(false);
        } else {
            InstanceData.getmInstance().setInternalWalletEnabled(false);
        }
        // Sections follow the server's instrument order. The codes are compared
        // case-insensitively, and codes not listed below add no row.
        for (PaymentInstrumentType instrumentType : paymentInstruments.getPaymentInstrumentDetails()) {
            if (instrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.CARD)) {
                // The card section never takes an offer, unlike the other sections, and is
                // followed by the same type-4 row as they are.
                list.add(new RvData("", 8));
                list.add(new RvData("", 4));

            }
            if (instrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.NET_BANKING)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.NET_BANKING)) {
                    list.add(new RvData("Net Banking", 9, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.NET_BANKING)));
                } else {
                    StringHelper.addDataItem("Net Banking", 9, list);
                }
                StringHelper.addDataItem("", 4, list);
            }

            if (instrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.WALLET)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.WALLET)) {
                    list.add(new RvData("Wallets", 11, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.WALLET)));
                } else {
                    StringHelper.addDataItem("Wallets", 11, list);
                }
                StringHelper.addDataItem("", 4, list);
            }

            if (instrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.UPI)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.UPI)) {
                    list.add(new RvData("UPI", 12, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.UPI)));
                } else {
                    StringHelper.addDataItem("UPI", 12, list);
                }
                StringHelper.addDataItem("", 4, list);
            }
            if (instrumentType.getPaymentInstrumentCode().equalsIgnoreCase(ConstantUtils.COD)) {
                if (InstanceData.getmInstance().getBankOffersMap() != null && InstanceData.getmInstance().getBankOffersMap().containsKey(ConstantUtils.COD)) {
                    list.add(new RvData("Cash On Delivery", 13, InstanceData.getmInstance().getBankOffersMap().get(ConstantUtils.COD)));
                } else
                    StringHelper.addDataItem("Cash On Delivery", 13, list);
                StringHelper.addDataItem("", 4, list);
            }
        }


        // Reads the instruments stored in InstanceData rather than the field. The field is stored
        // there only when it has a non-empty details list.
        PaymentInstrumentType internalWalletInstrumentType = getInstrumentType(ConstantUtils.INTERNAL_WALLET);
        if (internalWalletInstrumentType != null && internalWalletInstrumentType.getPaymentInstrumentsInfo() != null && internalWalletInstrumentType.getPaymentInstrumentsInfo().size() > 0) {
            for (int i = 0; i < internalWalletInstrumentType.getPaymentInstrumentsInfo().size(); i++) {
                // Only the first "AJIO_CASH_WALLET" entry is checked. The method returns there, so
                // a row of type 7 is added only if that entry's earn value is above zero.
                if ("AJIO_CASH_WALLET"
                        .equals(internalWalletInstrumentType.getPaymentInstrumentsInfo().get(i)
                        .getType())) {
                    float aVoid = internalWalletInstrumentType.getPaymentInstrumentsInfo().get(i) != null
                            ? internalWalletInstrumentType.getPaymentInstrumentsInfo().get(i).getEarn() : 0;
                    if (aVoid > 0) {
                        StringHelper.addDataItem("", 7, list);
                    }
                    return list;
                }

            }
        }
        return list;
    }

    /**
     * Case-insensitive lookup of the first instrument type with the given code in InstanceData's
     * instruments. It returns null if none matches or nothing is stored.
     */
    private PaymentInstrumentType getInstrumentType(String instrumentType) {
        PaymentInstruments paymentInstruments = InstanceData.getmInstance().getPaymentInstruments();

        if (paymentInstruments != null) {
            if (paymentInstruments.getPaymentInstrumentDetails() != null) {
                for (PaymentInstrumentType paymentInstrumentType : paymentInstruments.getPaymentInstrumentDetails()) {
                    if (paymentInstrumentType.getPaymentInstrumentCode().equalsIgnoreCase(instrumentType)) {
                        return paymentInstrumentType;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Logs the "Status" extra returned by the UPI app. The polling itself is driven by the saved
     * pay-now response, not by this intent.
     */
    private void getIntentUPIStatus(Intent data) {
        LoggingUtils.d("Paymentsdk intentupi", StringHelper.createBuilder(":")
                .append(data.getStringExtra("Status"))
                .toString());
        getIntentUPIStatus(response);
    }

    private void getPaymentInstruments() {
        mPaymentViewModel.getPaymentInstrumentData();
    }

    /**
     * Asks for the transaction status when PaymentUtil can build a request. If it returns null,
     * nothing is sent and no spinner is shown.
     */
    private void getStatus() {
        TransactionStatusRequest transactionStatusRequest = PaymentUtil.transactionRequest();
        if (transactionStatusRequest == null)
            return;
        showProgressView();
        mPaymentViewModel.transactionGetStatusRequest(transactionStatusRequest);
    }

    /**
     * Returns the amount of the first sub-wallet whose code matches, ignoring case, and skips null
     * entries. With sub-wallets A=50 and B=30, code "b" gives 30 and an unknown code gives 0.
     */
    private float getSubWalletAmount(List<SubWallet> subWallets, String code) {
        for (int i = 0; i < subWallets.size(); i++) {
            SubWallet subWallet = subWallets.get(i);
            if (subWallet != null && subWallet.getCode() != null && subWallet.getCode().equalsIgnoreCase(code))
                return subWallet.getAmount();
        }
        return 0f;
    }

    /**
     * Stores the bulk loyalty-balance result in InstanceData and always redraws afterwards. A
     * failure stores null, so no stale balances remain.
     */
    private void initBulkStoredCardLPbalanceObservable() {
        mPaymentViewModel.getLpStoredCardBalanceObservable()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<LpStoredCardBalanceList>>() {
                    @Override
                    public void onChanged(DataCallback<LpStoredCardBalanceList> data) {

                        if (!PaymentUtil.isValidDataCallback(data))
                            return;
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                        if (data.getStatus() == 0) {
                            // Clearing the chosen card and entered number means the next bulk
                            // query falls back to registered numbers.
                            lpStoredCardBalance = null;
                            mCardMobileNumber = null;
                            LpStoredCardBalanceList lpStoredCardBalanceList = data.getData();
                            // Stored before refreshView so that the list being redrawn is built
                            // after the new balances are saved.
                            InstanceData.getmInstance().setLpStoredCardBalanceList(lpStoredCardBalanceList.getResponseList());


                            refreshView();
                        } else if (data.getStatus() == 1) {
                            InstanceData.getmInstance().setLpStoredCardBalanceList(null);
                            refreshView();
                        }
                    }
                });
    }

    /**
     * Copies the tenant's arguments into InstanceData, initialises networking and parses the
     * tenant JSON. It then starts the instrument request whose result drives the rest of the
     * screen.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isOkhttp = bundle.getBoolean("ENABLE_OKHTTP", false);
            int envMode = bundle.getInt("envmode", 0);
            InstanceData.getmInstance().setmInstance(null);
            String message = bundle.getString("banner");
            boolean isLoyaltyPointEnable = bundle.getBoolean("isLoyaltyEnable", false);
            boolean isCodMessageEnable = bundle.getBoolean("isCodMessageEnable", false);
            String codMessage = bundle.getString("codMessage");
            InstanceData.getmInstance().setLoyaltyEnable(isLoyaltyPointEnable);
            InstanceData.getmInstance().setCodMessage(codMessage);
            InstanceData.getmInstance().setCodMessageEnable(isCodMessageEnable);
            // The tenant callback is read here but stored only when a banner message parses into a
            // TenantResponse.
            PECallBack callBack = (PECallBack) bundle.getParcelable("callback");
            InstanceData.getmInstance().setSinglePageCheckout(true);
            InstanceData.getmInstance().setRevamp(bundle.getBoolean("isRevamp"));
            InstanceData.getmInstance().setLuxury(bundle.getBoolean("isLux"));
            InstanceData.getmInstance().setR1Enabled(bundle.getBoolean("isR1Enabled", false));
            // Networking is set up from the arguments before any request is made, and
            // getPaymentInstruments at the end is the first one.
            PaymentHelper.getInstance().initVolley(envMode, isOkhttp);
            try {
                LoggingUtils.d("PaymentSDK recived message from tenant", message);
                // An empty message skips parsing. If the message does not parse, the activity is
                // finished and no instruments are requested.
                if (!TextUtils.isEmpty(message)) {
                    TenantResponse tenantResponse = JsonUtils.fromJson(message, TenantResponse.class);
                    if (tenantResponse == null) {
                        if (getActivity() != null)
                            getActivity().finish();
                        return;
                    }
                    InstanceData.getmInstance().saveTenantResponse(message);
                    InstanceData.getmInstance().setTenantResponse(tenantResponse, message);
                    InstanceData.getmInstance().setCallBack(callBack);
                    PaymentUtil.setBankOffers(tenantResponse);
                }
            } catch (Exception e) {
                AppLogger.logger.error(e);
            }
            rcsThreshold = bundle.getInt("rcs_threshold", 500);

        }
        // Runs even with no arguments, so the request then uses whatever InstanceData already
        // holds.
        getPaymentInstruments();
    }

    /**
     * Attaches every view-model observer to the view lifecycle. It runs before initBundleData, so
     * the observers are in place before the first request.
     */
    private void initObservable() {
        initPaymentInstrumentsObservable();
        initPayNow();
        initSavedCard();
        initBulkStoredCardLPbalanceObservable();
        initTransactionStatusObservable();
        initupiTransactionObservable();
    }

    /**
     * Registers the pay-now related observers: the loyalty OTP result, the pay-now result, the
     * HTML result and the price calculation.
     */
    private void initPayNow() {
        // Result of submitting the loyalty OTP. Success with transaction information goes to the
        // tenant, and a failure status sends null to the tenant.
        mPaymentViewModel.getLpOtpReponseDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JsonObject>>() {
            @Override
            public void onChanged(DataCallback<JsonObject> data) {
                if (!PaymentUtil.isValidDataCallback(data)) {
                    return;
                }
                if (onPaymentClickListener != null) {
                    onPaymentClickListener.dismissProgressView();
                }
                if (data.getStatus() == 0) {

                    String response = data.getData().toString();
                    PayNowResponse payNowResponse =
                            payment.ril.com.services.utils.JsonUtils.fromJson(response, PayNowResponse.class);
                    if (payNowResponse.getError() != null) {
                        String msg = payNowResponse.getError().getDescription();
                    }
                    // Only a response with transaction information completes the payment. Without
                    // it the spinner is dismissed and the screen stays as it is.
                    if (payNowResponse.getTransactionInformation() != null) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent("  Placeorder_Loyaltyrewadz_EntirePayment_OldCard", "Placeorder_Loyaltyrewadz_EntirePayment");
                        PaymentAnalyticsManager.INSTANCE.sendEvent("OTPAuthenticatedSavedCard", "LoyaltyRewards_OTPAuthentication");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                        intent.putExtras(bundle);
                        passDataToTenant(intent);

                    }


                } else if (data.getStatus() == 1) {
                    passDataToTenant(null);

                }
            }
        });
        // Main pay-now result. A transaction id means an OTP step is needed. Transaction
        // information means the payment moves on to UPI handling or to the tenant.
        mPaymentViewModel.getPayNowDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
            @Override
            public void onChanged(DataCallback<String> data) {
                if (!PaymentUtil.isValidDataCallback(data)) {
                    return;
                }
                if (onPaymentClickListener != null) {
                    onPaymentClickListener.dismissProgressView();
                }
                if (data.getStatus() == 0) {

                    String response = data.getData();
                    PayNowResponse payNowResponse =
                            payment.ril.com.services.utils.JsonUtils.fromJson(response, PayNowResponse.class);
                    if (payNowResponse.getError() != null) {
                        String msg = payNowResponse.getError().getDescription();
                    }

                    // A transaction id is checked first. The response is kept for showOtpFragment
                    // and submitLoyaltyPointOtp, and the OTP sheet opens.
                    if (!TextUtils.isEmpty(payNowResponse.getTransactionId())) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent(" SavedCard_EntirelyThroughLR", "Placeorder_Loyaltyrewadz");
                        PeCheckoutFragment.this.payNowResponse = payNowResponse;
                        showOtpFragment();
                    } else if (payNowResponse.getTransactionInformation() != null) {
                        // The split-payment event fires only when the last price split-up includes
                        // loyalty.
                        if ((priceValidation != null && priceValidation.getPriceSplitUp() != null ?
                                priceValidation.getPriceSplitUp().getLoyalty() : null) != null) {
                            PaymentAnalyticsManager.INSTANCE.sendEvent("SavedCard_SplitPayment", "Placeorder_Loyaltyrewadz");
                        }
                        // A UPI payment with an intent URI opens the UPI app, and one without it
                        // goes to the status screen. Other instruments pass the raw response to
                        // the tenant.
                        if (payNowResponse.getTransactionInformation().getPaymentInformation() != null &&
                                payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument() != null &&
                                payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument().equalsIgnoreCase(ConstantUtils.InstrumentTypeUPI)) {
                            if (!TextUtils.isEmpty(payNowResponse.getTransactionInformation().getPaymentInformation().getIntentURI())) {
                                startIntentUPI(response);
                            } else {
                                startUPIStatusScreen(response);
                            }

                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                            intent.putExtras(bundle);
                            passDataToTenant(intent);
                        }
                    }
                } else if (data.getStatus() == 1) {
                    passDataToTenant(null);

                }
            }
        });
        // HTML payments are launched elsewhere, through postWebContent, so this observer only
        // removes the spinner.
        mPaymentViewModel.getPayNowHTMLDataObservable().observe(getViewLifecycleOwner(), new
                Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                    }
                });
        // Price calculation result. A response whose error has a code aborts the transaction and
        // reports a cart error to the tenant. Otherwise the price is applied through
        // refreshView(PriceValidation).
        mPaymentViewModel.getCalculateAjioPriceDataObservable()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<PriceValidation>>() {
                    @Override
                    public void onChanged(DataCallback<PriceValidation> data) {
                        if (!PaymentUtil.isValidDataCallback(data))
                            return;
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                        if (data.getStatus() == 0) {
                            // An error object with an empty code is not treated as a failure, and
                            // its data is applied like a normal price.
                            if (data.getData() != null && data.getData().getError() != null && !TextUtils.isEmpty(data.getData().getError().getCode())) {
                                mPaymentViewModel.abortTransaction(data.getData().getError());
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                String response = payment.ril.com.services.utils.JsonUtils.toJson(data.getData().getError());
                                bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, response);
                                bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                                intent.putExtras(bundle);
                                abortAsCartError(intent);

                            } else {
                                refreshView(data.getData());

                            }
                        } else if (data.getStatus() == 1) {
                        }
                    }
                });
    }


    /**
     * Instrument result. Storing the instruments, setting the OTP flag and then querying loyalty
     * balances must run in that order, since the balance result triggers refreshView.
     */
    private void initPaymentInstrumentsObservable() {
        mPaymentViewModel.getPaymentInstrumentDataObservable()
                .observe(getViewLifecycleOwner(), data -> {
                    if (!PaymentUtil.isValidDataCallback(data)) {
                        return;
                    }
                    if (data.getStatus() == 0) {
                        paymentInstruments = data.getData();
                        // The field keeps a response that carries an error, but nothing further
                        // runs, so the list is never built from it.
                        if (paymentInstruments != null && paymentInstruments.getError() != null) {
                            return;
                        }
                        // Only a non-empty details list is copied to InstanceData.
                        // getInstrumentType(String) reads it from there.
                        if (paymentInstruments != null && paymentInstruments.getPaymentInstrumentDetails() != null
                                && paymentInstruments.getPaymentInstrumentDetails().size() > 0) {
                            InstanceData.getmInstance().setPaymentInstruments(paymentInstruments);
                            setOTPRequiredForRCS();

                            getBulkStoredCardLPbalance(false);
                        }
                    } else if (data.getStatus() == 1) {
                        AppLogger.log("Payment Instrument Status Failure");
                    }
                });


    }

    /**
     * Stored-instrument results are observed but not used in either status.
     */
    private void initSavedCard() {
        mPaymentViewModel.getSavedCardDetail()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<StoredPaymentInstrument>>() {
                    @Override
                    public void onChanged(DataCallback<StoredPaymentInstrument> data) {
                        if (!PaymentUtil.isValidDataCallback(data))
                            return;
                        if (data.getStatus() == 0)
                            return;

                        // Do Nothing In case of stored payment instrument failure
                        else if (data.getStatus() == 1)
                            return;
                    }
                });
    }

    /**
     * Transaction status result. Success passes the data string to the tenant, while a failure is
     * only logged and leaves the user on the screen.
     */
    private void initTransactionStatusObservable() {
        mPaymentViewModel.getTransactionStatusObservable()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
                    @Override
                    public void onChanged(DataCallback<String> data) {
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                        if (!PaymentUtil.isValidDataCallback(data))
                            return;
                        if (!PaymentUtil.isValidDataCallback(data))
                            return;
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                        if (data.getStatus() == 0) {
                            PaymentUtil.passDataToTenant(data.getData(), PeCheckoutFragment.this);
                        } else if (data.getStatus() == 1) {
                            AppLogger.logger.error("Transaction Status Failure");
                        }
                    }
                });
    }

    /**
     * Registers the UPI polling, abort and redirect observers.
     */
    private void initupiTransactionObservable() {
        mPaymentViewModel.getTransactionGetStatusObservable()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<TransactionGetStatusResponse>>() {
                    @Override
                    public void onChanged(DataCallback<TransactionGetStatusResponse> data) {
                        if (!PaymentUtil.isValidDataCallback(data)) {
                            return;
                        }

                        if (data.getStatus() == 0) {
                            TransactionGetStatusResponse response = data.getData();
                            if (response != null) {
                                String status = response.getTransactionStatus();
                                // FAILED and SUCCESS both end polling and request the redirect.
                                // PENDING lets the timer keep polling.
                                if ("FAILED".equalsIgnoreCase(status) || "SUCCESS".equalsIgnoreCase(status)) {
                                    if (mTimer != null)
                                        mTimer.cancel();
                                    upiRedirect();
                                } else if ("PENDING".equalsIgnoreCase(status)) {
                                    AppLogger.logger.error("Transaction Status Failure");
                                }
                            }

                        } else if (data.getStatus() == 1) {
                            passDataToTenant(null);
                        }
                    }
                });

        // Abort result from a timeout or a cart error. Success passes the abort response to the
        // tenant as TRANSACTION_RSPONSE, and failure passes null.
        mPaymentViewModel.getAbortTransactionObservable()
                .observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
                    @Override
                    public void onChanged(DataCallback<String> data) {
                        if (!PaymentUtil.isValidDataCallback(data)) {
                            return;
                        }
                        if (onPaymentClickListener != null) {
                            onPaymentClickListener.dismissProgressView();
                        }
                        if (data.getStatus() == 0) {
                            String abortTransaction = data.getData();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, abortTransaction);
                            intent.putExtras(bundle);
                            passDataToTenant(intent);
                        } else if (data.getStatus() == 1) {
                            passDataToTenant(null);
                        }
                    }
                });

        // Redirect result after a final UPI status. It is handled like the abort result: success
        // sends the response string and failure sends null.
        mPaymentViewModel.getUpiRedirectObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
            @Override
            public void onChanged(DataCallback<String> data) {
                if (!PaymentUtil.isValidDataCallback(data)) {
                    return;
                }
                if (onPaymentClickListener != null) {
                    onPaymentClickListener.dismissProgressView();
                }
                if (data.getStatus() == 0) {
                    String abortTransaction = data.getData();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, abortTransaction);
                    intent.putExtras(bundle);
                    passDataToTenant(intent);
                } else if (data.getStatus() == 1) {

                    passDataToTenant(null);
                }

            }
        });
    }


    /**
     * Every completion path ends here. The spinner is dismissed before PaymentUtil hands the
     * intent to the tenant.
     */
    private void passDataToTenant(Intent data) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.dismissProgressView();
        }
        PaymentUtil.passDataToTenant(data, this);
    }

    /**
     * Each payNowBy method shows the spinner before calling the view model. The response observers
     * dismiss it. All of them except payNowByIW also pass this fragment to the view model.
     */
    private void payNowByCOD(PayNowRequest request) {
        showProgressView();
        mPaymentViewModel.payNowByCOD(request, this);
    }

    private void payNowByCard(PayNowRequest request) {
        showProgressView();
        // The card request's registered mobile is kept for the later OTP sheet and balance
        // queries.
        mCardMobileNumber = request.getRegisteredMobile();
        mPaymentViewModel.payNowByCard(request, this);
    }

    private void payNowByIW(PayNowRequest request) {
        showProgressView();
        mPaymentViewModel.payNowByIW(request);
    }

    private void payNowByNB(PayNowRequest request) {
        showProgressView();
        mPaymentViewModel.payNowByNB(request, this);
    }

    private void payNowByUPI(PayNowRequest request) {
        showProgressView();
        mPaymentViewModel.payNowByUPI(request, this);
    }

    private void payNowByWallet(PayNowRequest request) {
        showProgressView();
        mPaymentViewModel.payNowByWallet(request, this);
    }

    /**
     * Returns true and shows the COD popup when the stored fraud result's payment action is
     * "ENABLE_FRICTION", compared case-insensitively. Any null along the chain gives false.
     */
    private boolean checkFraudEngineReponse() {
        FraudEngineResponse fraudEngineResponse = InstanceData.getmInstance().getFraudEngineResponse();
        if (fraudEngineResponse != null && fraudEngineResponse.getResult() != null
                && fraudEngineResponse.getResult().getOutcomeWithPayment() != null
                && fraudEngineResponse.getResult().getOutcomeWithPayment().getAction() != null
                && "ENABLE_FRICTION".equalsIgnoreCase(fraudEngineResponse.getResult().getOutcomeWithPayment().getAction())) {
            showCODPopUp();
            return true;
        }
        return false;
    }

    /**
     * Sets the OTP flag when the fraud result asks for "OTP_VALIDATION" and the wallet total
     * reaches the threshold or the order total. The total adds the cash wallet's RCS sub-wallet
     * and the "RELIANCE_ONE_WALLET" amount. It only ever sets the flag to true, and
     * calculateAjioPrice resets it.
     */
    private void setOTPRequiredForRCS() {
        if (paymentInstruments != null && paymentInstruments.getFraudEngineResponse() != null
                && paymentInstruments.getFraudEngineResponse().getResult() != null
                && paymentInstruments.getFraudEngineResponse().getResult().getOtpValidation() != null
                && "OTP_VALIDATION".equalsIgnoreCase(paymentInstruments.getFraudEngineResponse().getResult().getOtpValidation().getAction())) {
            PaymentInstrumentType internalWallet = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments);
            if (internalWallet != null && internalWallet.getPaymentInstrumentsInfo() != null) {
                float totalInternalWalletAmount = 0;
                for (PaymentInstrumentInfo info : internalWallet.getPaymentInstrumentsInfo()) {
                    if (info != null) {
                        if ("AJIO_CASH_WALLET".equalsIgnoreCase(info.getCode())) {
                            totalInternalWalletAmount += getSubWalletAmount(info.getSubWallets(), ConstantUtils.AJIO_CASH_RCS_WALLET);
                        } else if ("RELIANCE_ONE_WALLET".equalsIgnoreCase(info.getCode())) {
                            totalInternalWalletAmount += info.getAmount();
                        }
                    }
                }
                float orderValue = 0;
                if (paymentInstruments.getOrderSummary() != null) {
                    orderValue = paymentInstruments.getOrderSummary().getOrderTotal();
                }
                // Example with a threshold of 500: a sub-wallet of 300 plus a wallet of 250 gives
                // 550 and requires OTP. A total of 200 against an order of 180 also requires it.
                if (totalInternalWalletAmount >= rcsThreshold || totalInternalWalletAmount >= orderValue) {
                    InstanceData.getmInstance().setOTPRequiredForRCS(true);
                }
            }
        }
    }

    /**
     * Copies the bank-offer amount and loyalty points from the price split-up into the shared
     * order summary. Whatever is missing is written as 0, so old values are never kept.
     */
    private void setOrderSummary(PriceValidation priceValidation) {
        if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
            if (priceValidation.getPriceSplitUp().getOfferDetails() != null)
                InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(priceValidation.getPriceSplitUp().getOfferDetails().getOfferAmountApplied());
            else
                InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(0);

            if (priceValidation.getPriceSplitUp().getLoyalty() != null)
                InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(priceValidation.getPriceSplitUp().getLoyalty().getLoyaltyPoints());
            else
                InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(0);

        } else {
            InstanceData.getmInstance().getOrderSummary().setBankOfferAmt(0);
            InstanceData.getmInstance().getOrderSummary().setLoyaltyPoint(0);
        }
    }

    /**
     * The revamp and luxury modes use the newer offer sheet, and other modes use the older one.
     */
    private void showHalfOfferView() {
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            PesdkOfferBsFragment bottomSheet = new PesdkOfferBsFragment();
            bottomSheet.show(getChildFragmentManager(), "PesdkOfferBsFragment");
        } else {
            PaymentOfferBottomSheetFragment paymentOfferBottomSheetFragment = new PaymentOfferBottomSheetFragment();
            paymentOfferBottomSheetFragment.show(getChildFragmentManager(), "Offer_bottom_sheet");
        }
    }

    /**
     * Opens the chosen UPI app with the response's intent URI. Any exception is logged, and the
     * screen stays open.
     */
    private void startIntentUPI(String response) {
        try {

            if (mActivity == null || mActivity.isFinishing() || !isAdded())
                return;
            PayNowResponse payNowResponse =
                    payment.ril.com.services.utils.JsonUtils.fromJson(response, PayNowResponse.class);
            if (payNowResponse == null || payNowResponse.getTransactionInformation() == null)
                return;
            String intentUrl = payNowResponse.getTransactionInformation().getPaymentInformation().getIntentURI();


            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            upiIntent.setPackage(packageName);
            // The response is saved before launching because getIntentUPIStatus reads this field
            // when the app returns.
            this.response = response;
            upiIntent.setData(Uri.parse(intentUrl));

            // The fragment state is checked again before launching the app.
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                startActivityForResult(upiIntent, REQUEST_CODE_UPI_INTENT);
            }

        } catch (Exception e) {
            AppLogger.logger.error(e);

        }
    }

    /**
     * PENDING opens the UPI status activity with the raw JSON. Any other status sends the parsed
     * response to the tenant as a Serializable, not as a string.
     */
    private void startUPIStatusScreen(String data) {
        PayNowResponse payNowResponse =
                payment.ril.com.services.utils.JsonUtils.fromJson(data, PayNowResponse.class);
        if (mActivity == null || mActivity.isFinishing() || !isAdded() || payNowResponse == null ||
                payNowResponse.getTransactionInformation() == null)
            return;
        if ("PENDING".equalsIgnoreCase(payNowResponse.getTransactionInformation().getTransactionStatus())) {
            Intent intent = new Intent(mActivity, UPIStatusActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, data);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_UPI_STATUS);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ConstantUtils.TRANSACTION_RSPONSE, payNowResponse);
            intent.putExtras(bundle);
            passDataToTenant(intent);
        }
    }

    /**
     * Sends the OTP together with the transaction id and the other fields of the held pay-now
     * response. The result arrives in the loyalty OTP observer. Without a held response nothing is
     * sent.
     */
    private void submitLoyaltyPointOtp(String data) {
        if (payNowResponse == null)
            return;
        QueryLPOtp queryLPOtp = new QueryLPOtp();
        queryLPOtp.setDisplayMessage(payNowResponse.getDisplayMessage());
        queryLPOtp.setMD(payNowResponse.getMD());
        queryLPOtp.setTransactionId(payNowResponse.getTransactionId());
        queryLPOtp.setOtpdata(data);
        showProgressView();
        mPaymentViewModel.getLpOtp(queryLPOtp);

    }

    /**
     * Parses the saved response and asks the view model to redirect by its payment-engine
     * transaction id. A response without transaction information stops here.
     */
    private void upiRedirect() {
        PayNowResponse payNowResponse =
                payment.ril.com.services.utils.JsonUtils.fromJson(response, PayNowResponse.class);
        if (payNowResponse == null || payNowResponse.getTransactionInformation() == null) {
            return;
        }
        showProgressView();
        mPaymentViewModel.upiRedirect(payNowResponse.getTransactionInformation().getPaymentEngineTransactionId());
    }


    @Override
    public void hideProgressView() {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.dismissProgressView();
        }
    }

    @Override
    public void includeWalletPoints(boolean isChecked) {
        calculateAjioPriceObservable(isChecked);
    }

    /**
     * The one-flag price request, used by calculateAjioPrice and the one-argument
     * includeWalletPoints. The two-flag version further down is used for auto-selection.
     */
    private void calculateAjioPriceObservable(boolean cashSelected) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.showProgressView();
        }
        mPaymentViewModel.ajiopricecalculateRequest(cashSelected);
    }

    /**
     * RESULT_OK passes the result of the card, net-banking, status, web and UPI-status activities
     * to the tenant. A UPI app result starts status polling instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_CARD:
                case REQUEST_CODE_NET_BANKING:
                case REQUEST_CODE_PAYMENT_STATUS:
                case REQUEST_CODE_WEB:
                case REQUEST_CODE_UPI_STATUS:
                    passDataToTenant(data);
                    break;
                case REQUEST_CODE_UPI_INTENT:
                    getIntentUPIStatus(data);
                    break;

                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancellations are ignored unless the pay-now button was pressed, so backing out of
            // an activity before paying does not finish the checkout.
            if (!InstanceData.getmInstance().isPayNowClicked())
                return;
            if (data == null)
                data = new Intent();
            // The failure flag is added to every cancelled result, and an empty intent is created
            // when none is returned.
            data.putExtra("paymentfailedstatus", true);
            switch (requestCode) {
                case REQUEST_CODE_ADD_CARD:
                case REQUEST_CODE_NET_BANKING:
                case REQUEST_CODE_PAYMENT_STATUS:
                case REQUEST_CODE_WEB:
                case REQUEST_CODE_UPI_STATUS:
                    passDataToTenant(data);
                    break;
                case REQUEST_CODE_UPI_INTENT:
                    getIntentUPIStatus(data);
                    break;
            }
        }
    }

    /**
     * The context is kept as the activity used for launches and dialogs. A non-Activity context
     * would throw here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * The factory is a shared instance, and it receives a new PaymentRepo each time before the
     * view model is created or retrieved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new PaymentRepo());
        mPaymentViewModel = new ViewModelProvider(this, factory).get(PaymentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pecheckout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops UPI polling so that no status or abort request starts after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (mTimer != null)
            mTimer.cancel();
        super.onDestroyView();
    }


    /**
     * The observers are attached first. Reading the arguments then sends the instrument request
     * that starts the whole chain.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservable();
        initBundleData();
    }

    @Override
    public void addToggleView(ToggleButton toggleButton) {
    }

    /**
     * Opens the web activity with the HTML. Its result comes back through REQUEST_CODE_WEB and is
     * passed to the tenant.
     */
    @Override
    public void postWebContent(String html) {
        if (mActivity == null || mActivity.isFinishing() || !isAdded())
            return;
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("html", html);
        startActivityForResult(intent, REQUEST_CODE_WEB);
    }

    /**
     * The same PriceValidation object as last time is ignored, after the spinner is dismissed.
     * This is why payment starts reset the field to null.
     */
    @Override
    public void refreshOrderSummary(PriceValidation priceValidation) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.dismissProgressView();
        }
        if (priceValidation == this.priceValidation) {
            return;
        }
        this.priceValidation = priceValidation;
        setOrderSummary(priceValidation);
        if (onPaymentClickListener != null) {
            onPaymentClickListener.refreshOrderSummary(priceValidation);
        }
    }

    /**
     * Rebuilds the list and hands it to the host. If the wallet is enabled and no OTP is required,
     * a price is requested with auto-selected wallets. If the wallet is disabled, no price request
     * runs and firstCall is cleared.
     */
    public void refreshView() {
        ArrayList<RvData> listData = getDataList();
        if (onPaymentClickListener != null) {
            onPaymentClickListener.refreshView(listData, this, false, mPaymentViewModel);
        }
        if (InstanceData.getmInstance().isInternalWalletEnabled()) {
            if (!InstanceData.getmInstance().isOTPRequiredForRCS()) {
                PaymentInstrumentType instrumentType = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments);
                boolean selectAjioCash = false;
                boolean selectReliance = false;
                // A wallet is selected only when auto-select is on and the entry has both a
                // positive amount and a positive multiple-wallet amount.
                if (instrumentType != null && instrumentType.isAutoSelectEnabled()) {
                    List<PaymentInstrumentInfo> internalWalletBalanceList = instrumentType.getPaymentInstrumentsInfo();
                    if (internalWalletBalanceList != null && internalWalletBalanceList.size() > 0) {
                        // With multiple wallets enabled every entry is checked. Otherwise only the
                        // first entry can be selected, so the cash wallet listed second would stay
                        // unselected.
                        if (paymentInstruments.isMultipleInternalWalletServiceEnabled()) {
                            for (int i = 0; i < internalWalletBalanceList.size(); i++) {
                                PaymentInstrumentInfo instrumentInfo = internalWalletBalanceList.get(i);
                                if ("AJIO_CASH_WALLET".equals(instrumentInfo
                                        .getType())) {
                                    if (instrumentInfo.getAmount() > 0 && instrumentInfo.getMultipleWalletEnabledAmount() > 0)
                                        selectAjioCash = true;
                                } else if ("RELIANCE_ONE_WALLET"
                                        .equals(instrumentInfo
                                                .getType())) {
                                    if (instrumentInfo.getAmount() > 0 && instrumentInfo.getMultipleWalletEnabledAmount() > 0)
                                        selectReliance = true;
                                }
                            }
                        } else {
                            PaymentInstrumentInfo instrumentInfo = internalWalletBalanceList.get(0);
                            if ("AJIO_CASH_WALLET".equals(instrumentInfo
                                    .getType())) {
                                if (instrumentInfo.getAmount() > 0 && instrumentInfo.getMultipleWalletEnabledAmount() > 0)
                                    selectAjioCash = true;
                            } else if ("RELIANCE_ONE_WALLET"
                                    .equals(instrumentInfo
                                            .getType())) {
                                if (instrumentInfo.getAmount() > 0 && instrumentInfo.getMultipleWalletEnabledAmount() > 0)
                                    selectReliance = true;
                            }
                        }
                    }
                }
                // The price is requested even when neither wallet is selected, with both flags
                // false.
                calculateAjioPriceObservable(selectAjioCash, selectReliance);
            }
        } else {
            firstCall = false;
        }

    }

    @Override
    public void selectedView(ToggleButton toggleButton, int id) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.selectedView(toggleButton, id);
        }
    }

    public void setOnPaymentClickListener(OnPaymentClickListener onPaymentClickListener) {
        this.onPaymentClickListener = onPaymentClickListener;
    }

    @Override
    public void showAlertDialog() {
        if (mActivity != null && !mActivity.isFinishing()) {
            PeUiUtils.showCVVDialog(mActivity);
        }
    }

    @Override
    public void showCODPopUp() {
        if (InstanceData.getmInstance().getCartRequest() != null && InstanceData.getmInstance().getCartRequest().getCartId() != null)
            PaymentAnalyticsManager.INSTANCE.sendEvent(StringHelper.createBuilder("Popup_Shown_")
                    .append(InstanceData.getmInstance().getCartRequest().getCartId())
                    .toString(), "Fraud Popup Shown");
        CODFrictionFragment frictionFragment = CODFrictionFragment.newInstance(null, null);
        frictionFragment.show(getChildFragmentManager(), "CODFriction_bottom_sheet");

    }

    @Override
    public void showInternalWalletDialog(PaymentInstrumentInfo paymentInstrumentInfo) {
        InternalWalletBottomFragment internalWalletBottomFragment =
                InternalWalletBottomFragment.newInstance(paymentInstrumentInfo);
        internalWalletBottomFragment.show(getChildFragmentManager(),
                "InternalWalletBottomFragment");
    }

    @Override
    public void showInternalWalletDialogDesc(PaymentInstrumentInfo paymentInstrumentInfo) {
        InternalWalletDescBottomFragment internalWalletDescBottomFragment =
                InternalWalletDescBottomFragment.newInstance(paymentInstrumentInfo);
        internalWalletDescBottomFragment.show(getChildFragmentManager(),
                "InternalWalletDescBottomFragment");
    }

    @Override
    public void showLoyaltyInfoFragment() {
        LPInfoBottomSheetFragment LPInfoBottomSheetFragment = new LPInfoBottomSheetFragment();
        LPInfoBottomSheetFragment.show(getChildFragmentManager(), "LPInfoBottomSheetFragment");
    }

    /**
     * The stored number is reset before the null check. A null card therefore still clears the
     * previous entry, but no sheet opens.
     */
    @Override
    public void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance) {
        mCardMobileNumber = "";
        this.lpStoredCardBalance = lpStoredCardBalance;
        if (lpStoredCardBalance == null) {
            return;
        }
        PaymentAnalyticsManager.INSTANCE.sendEvent("RegisteredPhoneNumberEnteredSavedCard", "LoyaltyRewards_MobileUnmatch");
        // Mode 1 asks for the card's registered mobile number. The verified number comes back
        // through onMobileNumberVerified.
        MobileOtpBottomSheetFragment mobileBottomSheetFragment =
                MobileOtpBottomSheetFragment.newInstance(this,
                        1, "", "",
                        lpStoredCardBalance.getCardNumber(), false, lpStoredCardBalance);
        mobileBottomSheetFragment
                .show(getChildFragmentManager(), "MobileBottomSheetFragment");
    }

    @Override
    public void onMobileNumberVerified(LpStoredCardBalance lpStoredCardBalance, String mobileNumber) {
        PaymentAnalyticsManager.INSTANCE.sendEvent("MobileNoenteredSavedCard", "OTPAuthenticatedSavedCard");
        mCardMobileNumber = mobileNumber;
        // Re-queries all balances with a spinner. The chosen card now uses the verified number.
        getBulkStoredCardLPbalance(true);

    }

    @Override
    public void showOfferFragment(OfferDetails offerDetails) {
        OfferBottomSheetFragment offerBottomSheetFragment =
                OfferBottomSheetFragment.newInstance(offerDetails);
        offerBottomSheetFragment.show(getChildFragmentManager(), "OfferBottomSheetFragment");
    }

    @Override
    public void showOffersView() {
        showHalfOfferView();
    }

    /**
     * Mode 2 asks for the OTP sent for the held transaction id. The code comes back through
     * onOtpSubmitClick.
     */
    @Override
    public void showOtpFragment() {
        if (payNowResponse == null)
            return;
        MobileOtpBottomSheetFragment mobileBottomSheetFragment =
                MobileOtpBottomSheetFragment.newInstance(this, 2, mCardMobileNumber, payNowResponse.getTransactionId(), "", false, null);
        mobileBottomSheetFragment.show(getChildFragmentManager(), "OtpBottomSheetFragment");
    }

    @Override
    public void onOtpSubmitClick(String otp) {
        submitLoyaltyPointOtp(otp);
    }

    @Override
    public void showProgressView() {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.showProgressView();
        }
    }

    @Override
    public void showStaticlink(String url) {
        // The intent is built from the application context, but it is started only from a live
        // activity.
        Intent intent = new Intent(PaymentApplication.getContext(), TermsAndConditionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        if (mActivity == null || mActivity.isFinishing())
            return;
        mActivity.startActivity(intent);
    }

    @Override
    public void showVerifyOTPBottomSheet() {
        onPaymentClickListener.showVerifyOTPBottomSheet();
    }

    /**
     * Shows the description of the first "AJIO_CASH_WALLET" entry. An empty description or a
     * missing activity shows nothing.
     */
    @Override
    public void showWalletInfoDialog() {
        if (paymentInstruments != null) {
            PaymentInstrumentType instrumentType = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments);
            if (instrumentType != null && instrumentType.getPaymentInstrumentsInfo() != null && instrumentType.getPaymentInstrumentsInfo().size() > 0) {
                for (int i = 0; i < instrumentType.getPaymentInstrumentsInfo().size(); i++) {
                    if (instrumentType.getPaymentInstrumentsInfo().get(i) != null
                            && "AJIO_CASH_WALLET".equals(instrumentType.getPaymentInstrumentsInfo().get(i).getType())) {
                        String info = instrumentType.getPaymentInstrumentsInfo().get(i).getDescription();
                        if (TextUtils.isEmpty(info)) {
                            return;
                        }
                        if (mActivity == null || mActivity.isFinishing())
                            return;
                        PeUiUtils.displayAJIOWalletInfoDialog(info, mActivity);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Opens bank selection with the NET_BANKING instrument list. The chosen result returns through
     * REQUEST_CODE_NET_BANKING.
     */
    @Override
    public void startNetBanking(RowListener listener) {
        priceValidation = null;
        if (mActivity == null || mActivity.isFinishing() || !isAdded())
            return;
        PaymentInstrumentType paymentInstrumentType =
                PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, paymentInstruments);
        Intent intent = new Intent(mActivity, NetBankingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bankinfo",
                (Serializable) paymentInstrumentType
                        .getPaymentInstrumentsInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_NET_BANKING);
    }


    /**
     * Unlike refreshOrderSummary, it always applies the given price, with no identity check, and
     * sends it to the host as the current price validation.
     */
    @Override
    public void validateOrderSummary(PriceValidation priceValidation) {
        setOrderSummary(priceValidation);
        if (onPaymentClickListener != null) {
            onPaymentClickListener.setPriceValidation(priceValidation);
        }
    }

    @Override
    public void includeWalletPoints(boolean cashcbSelected, boolean rcsSelected) {
        calculateAjioPriceObservable(cashcbSelected, rcsSelected);
    }

    /**
     * Starts UPI status polling based on the saved pay-now response. The first status request is
     * sent at once, and the timer runs for the response's polling time, or 3000 ms when that is
     * missing or not positive.
     */
    private void getIntentUPIStatus(String response) {
        PayNowResponse payNowResponse =
                payment.ril.com.services.utils.JsonUtils.fromJson(response, PayNowResponse.class);
        if (payNowResponse == null)
            return;
        long pollingTime = 3000;
        if (payNowResponse.getTransactionInformation() != null && payNowResponse.getTransactionInformation().getPollingTime() > 0) {
            pollingTime = payNowResponse.getTransactionInformation().getPollingTime();
        }

        // A running timer is cancelled before it is replaced, so that only one timer ever polls.
        if (mTimer != null)
            mTimer.cancel();
        // When the timer finishes without a FAILED or SUCCESS status, the transaction is aborted
        // with "TimeOut".
        mTimer = new CountDownTimer(pollingTime, 1000) {
            long interval = 0;

            @Override
            public void onFinish() {
                abortTransaction("TimeOut");
            }

            @Override
            public void onTick(long l) {
                // Counts 1000 ms per tick and requests status on every fifth tick, then resets the
                // count. A run of ten or more ticks therefore polls twice before it finishes.
                interval += 1000;
                if (interval == 5000) {
                    interval = 0;
                    getStatus();
                }
            }
        };
        // The first status request does not wait for the timer's ticks.
        getStatus();
        if (mTimer != null)
            mTimer.start();
    }

    /**
     * Shows the spinner and aborts by status string. The abort observer then reports to the
     * tenant.
     */
    private void abortTransaction(String status) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.showProgressView();
        }
        mPaymentViewModel.abortTransaction(status);
    }

    /**
     * Applies a price result in a fixed order: shared summary, one-time default-open flag, closing
     * the open payment row, then the host's order summary.
     */
    private void refreshView(PriceValidation priceValidation) {
        validateOrderSummary(priceValidation);
        if (firstCall) {
            InstanceData.getmInstance().setmDefaultOpen(true);
            firstCall = false;
        }
        closeOpenPaymentView();
        refreshOrderSummary(priceValidation);
    }

    private void closeOpenPaymentView() {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.closeOpenPaymentView();
        }
    }

    /**
     * Sends both wallet choices, cash and RCS, in one price request. The result arrives in the
     * price observer.
     */
    private void calculateAjioPriceObservable(boolean cashSelected, boolean rcsSelected) {
        if (onPaymentClickListener != null) {
            onPaymentClickListener.showProgressView();
        }
        mPaymentViewModel.ajiopricecalculateRequest(cashSelected, rcsSelected);
    }


    /**
     * Gives the host the same view model that this fragment observes, so that requests made
     * through it reach these observers.
     */
    public PaymentViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }
}
