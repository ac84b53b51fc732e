package payment.ril.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import payment.ril.com.model.Card;
import payment.ril.com.model.CashOnDeliveryInformation;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.NetBanking;
import payment.ril.com.model.OrderSummary;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.SubWallet;
import payment.ril.com.model.TenantResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.model.UPI;
import payment.ril.com.model.Wallet;
import payment.ril.com.ui.viewholder.PaymentViewTypes;
import payment.ril.com.ui.viewmodel.DataCallback;

/**
 * The payment SDK's shared rules: card and UPI id checks, lookups in the instruments and the
 * stored loyalty balances, the pay-now requests for each mode (from the checkout's InstanceData),
 * and handing the result back to the tenant's screen.
 */
public final class PaymentUtil {

    /** name@handle: letters, digits, dots, hyphens and underscores before the @, a handle after. */
    private static final Pattern UPI_PATTERN = Pattern.compile("^[\\w.\\-]{2,256}@[a-zA-Z][a-zA-Z0-9.\\-]{1,64}$");

    private PaymentUtil() {
    }

    /** The Luhn check of a card number (digits only); false for fewer than 12 digits. */
    public static boolean checkLuhn(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replaceAll("\\s", "");
        if (digits.length() < 12 || !TextUtils.isDigitsOnly(digits)) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public static boolean isUPIValid(String vpa) {
        return vpa != null && UPI_PATTERN.matcher(vpa.trim()).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a successful callback that carries data. */
    public static boolean isValidDataCallback(DataCallback<?> dataCallback) {
        return dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS
                && dataCallback.getData() != null;
    }

    /** The instrument type with the code given, or null when the instruments have none. */
    public static PaymentInstrumentType getInstrumentType(String code, PaymentInstruments paymentInstruments) {
        if (code == null || paymentInstruments == null || paymentInstruments.getPaymentInstrumentDetails() == null) {
            return null;
        }
        for (PaymentInstrumentType type : paymentInstruments.getPaymentInstrumentDetails()) {
            if (type != null && code.equalsIgnoreCase(type.getPaymentInstrumentCode())) {
                return type;
            }
        }
        return null;
    }

    /**
     * The internal wallets of the type that are selected: the AJIO cash wallet (and its points and
     * RCS parts) when ajioSelected, the RelianceOne wallet when r1Selected.
     */
    public static List<PaymentInstrumentInfo> getSelectedInternalWallets(PaymentInstrumentType paymentInstrumentType,
                                                                        boolean ajioSelected, boolean r1Selected) {
        List<PaymentInstrumentInfo> selected = new ArrayList<>();
        if (paymentInstrumentType == null || paymentInstrumentType.getPaymentInstrumentsInfo() == null) {
            return selected;
        }
        for (PaymentInstrumentInfo info : paymentInstrumentType.getPaymentInstrumentsInfo()) {
            if (info == null) {
                continue;
            }
            String type = info.getType();
            boolean isR1 = ConstantUtils.TYPE_R1_WALLET.equalsIgnoreCase(type);
            if ((isR1 && r1Selected) || (!isR1 && ajioSelected)) {
                selected.add(info);
            }
        }
        return selected;
    }

    /** The stored loyalty balance of the card with the pay id, or null. */
    public static LpStoredCardBalance getLpStoredCardBalance(List<LpStoredCardBalance> balances, String payId) {
        if (balances == null || TextUtils.isEmpty(payId)) {
            return null;
        }
        for (LpStoredCardBalance balance : balances) {
            if (balance != null && payId.equals(balance.getPayId())) {
                return balance;
            }
        }
        return null;
    }

    /**
     * Only one card's points can be redeemed: the card with the pay id gets the selection given,
     * every other stored balance is deselected. An empty pay id deselects all.
     */
    public static void resetLpStoredCardBalance(String payId, boolean selected) {
        List<LpStoredCardBalance> balances = InstanceData.getmInstance().getLpStoredCardBalanceList();
        if (balances == null) {
            return;
        }
        for (LpStoredCardBalance balance : balances) {
            if (balance == null) {
                continue;
            }
            balance.setSelected(!TextUtils.isEmpty(payId) && payId.equals(balance.getPayId()) && selected);
        }
    }

    public static boolean isLrManaged(String isLRManaged) {
        return ConstantUtils.YES.equalsIgnoreCase(isLRManaged);
    }

    public static boolean isLrManaged(LpStoredCardBalance balance) {
        return balance != null && isLrManaged(balance.getIsLRManaged());
    }

    /**
     * Whether the row of the view type (PaymentViewTypes) is to be disabled: every mode when the
     * selected internal wallets pay the whole order, and COD also when the order is not eligible.
     */
    public static boolean isNeedtoDisable(int viewType) {
        InstanceData data = InstanceData.getmInstance();
        boolean walletSelected = data.isAjioInternalWalletSelected() || data.isR1InternalWalletSelected();
        if (walletSelected && data.getNET_PAYABLE() <= 0) {
            return true;
        }
        if (viewType == PaymentViewTypes.COD_VIEW && data.getPaymentInstruments() != null) {
            CashOnDeliveryInformation cod = data.getPaymentInstruments().getCashOnDeliveryInformation();
            return cod != null && !cod.isEligible();
        }
        return false;
    }

    /** A pay-now request of the checkout (tenant, customer, order, net payable) for the mode. */
    private static PayNowRequest newRequest(String paymentInstrument) {
        InstanceData data = InstanceData.getmInstance();
        PayNowRequest request = new PayNowRequest();
        request.setTenant(data.getTenant());
        request.setCustomer(data.getCustomer());
        request.setOrder(data.getOrder());
        request.setPaymentInstrument(paymentInstrument);
        request.setNetPayableAmount(data.getNET_PAYABLE());
        return request;
    }

    public static PayNowRequest payByCOD() {
        return newRequest(ConstantUtils.InstrumentTypeCOD);
    }

    public static PayNowRequest payByInternalWallet() {
        return newRequest(ConstantUtils.InstrumentTypeIW);
    }

    public static PayNowRequest payByNetBanking(NetBanking netBanking) {
        PayNowRequest request = newRequest(ConstantUtils.InstrumentTypeNetBanking);
        request.setNetBanking(netBanking);
        return request;
    }

    public static PayNowRequest payByUPI(UPI upi) {
        PayNowRequest request = newRequest(ConstantUtils.InstrumentTypeUPI);
        request.setUpi(upi);
        return request;
    }

    public static PayNowRequest payByWallet(Wallet wallet) {
        PayNowRequest request = newRequest(ConstantUtils.InstrumentTypeWallet);
        request.setWallet(wallet);
        return request;
    }

    /**
     * A card payment; with a price check for the card, its net payable, offer and loyalty
     * redemption go with it.
     */
    public static PayNowRequest payByCardQuery(Card card, PriceValidation priceValidation) {
        PayNowRequest request = newRequest(ConstantUtils.InstrumentTypeCard);
        request.setCard(card);
        if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
            request.setNetPayableAmount(priceValidation.getPriceSplitUp().getNetPayableAmount());
            request.setOfferDetails(priceValidation.getPriceSplitUp().getOfferDetails());
            request.setLoyalty(priceValidation.getPriceSplitUp().getLoyalty());
        }
        if (card != null) {
            request.setRegisteredMobile(card.getRegisteredMobile());
        }
        return request;
    }

    /** The status request of the checkout's transaction. */
    public static TransactionStatusRequest transactionRequest() {
        InstanceData data = InstanceData.getmInstance();
        TransactionStatusRequest request = new TransactionStatusRequest();
        request.setAccessToken(data.getAccessToken());
        request.setTenant(data.getTenant());
        request.setTenantTransactionId(data.getTransactionId());
        return request;
    }

    /** Ends the payment screen with the engine's response (JSON) for the tenant. */
    public static void passDataToTenant(String response, Activity activity) {
        passDataToTenant(new Intent().putExtra(ConstantUtils.TRANSACTION_RSPONSE, response), activity);
    }

    public static void passDataToTenant(String response, Fragment fragment) {
        passDataToTenant(response, fragment.getActivity());
    }

    public static void passDataToTenant(Intent intent, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void passDataToTenant(Intent intent, Fragment fragment) {
        passDataToTenant(intent, fragment.getActivity());
    }

    /** Ends the payment screen as cancelled, with the intent's extras (such as a cart error). */
    public static void passAbortDataToTenant(Intent intent, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    public static void passAbortDataToTenant(Intent intent, Fragment fragment) {
        passAbortDataToTenant(intent, fragment.getActivity());
    }

    /**
     * Brings the order summary in line with the wallets now selected: it starts again from the
     * tenant's summary, pays the net payable of the last price check, and leaves out the AJIO cash
     * or the Reliance One points of a wallet that is not selected.
     */
    public static void updateOrderSummary(boolean isAjioSelected, boolean isR1Selected) {
        InstanceData data = InstanceData.getmInstance();
        OrderSummary base = data.getTenantResponse() != null ? data.getTenantResponse().getOrderSummary() : null;
        if (base == null) {
            return;
        }
        OrderSummary summary;
        try {
            summary = (OrderSummary) base.clone();
        } catch (CloneNotSupportedException e) {
            return;
        }
        summary.payable = data.getNET_PAYABLE();
        if (!isAjioSelected) {
            summary.ajioCash = 0f;
        }
        if (!isR1Selected) {
            summary.r1Points = 0f;
        }
        data.setOrderSummary(summary);
    }

    /**
     * The pay-now parameters of the internal wallets selected (AJIO and/or RelianceOne), one indexed
     * entry per wallet with its code, amount and sub-wallets, in the order the instruments list them.
     */
    public static Map<String, Object> getWalletParams() {
        InstanceData data = InstanceData.getmInstance();
        Map<String, Object> params = new LinkedHashMap<>();
        List<PaymentInstrumentInfo> wallets = getSelectedInternalWallets(
                getInstrumentType(ConstantUtils.INTERNAL_WALLET, data.getPaymentInstruments()),
                data.isAjioInternalWalletSelected(), data.isR1InternalWalletSelected());
        for (int index = 0; index < wallets.size(); index++) {
            PaymentInstrumentInfo wallet = wallets.get(index);
            String prefix = "internalWallets[" + index + "].";
            params.put(prefix + "code", wallet.getCode());
            params.put(prefix + "amount", wallet.getAmount());
            List<SubWallet> subWallets = wallet.getSubWallets();
            if (subWallets != null) {
                for (int subIndex = 0; subIndex < subWallets.size(); subIndex++) {
                    SubWallet subWallet = subWallets.get(subIndex);
                    params.put(prefix + "subWallets[" + subIndex + "].code", subWallet.getCode());
                    params.put(prefix + "subWallets[" + subIndex + "].amount", subWallet.getAmount());
                }
            }
        }
        return params;
    }

    /**
     * Starts the checkout's bank offers (instrument code to offer texts) afresh; the tenant
     * response of this SDK carries none, so no option shows a bank-offer line.
     */
    public static void setBankOffers(TenantResponse tenantResponse) {
        InstanceData.getmInstance().setBankOffersMap(new HashMap<>());
    }
}
