/*
 * Process-wide, lazily created holder for one checkout session's state: tenant response, customer,
 * order, instruments, amounts and UI flags. setTenantResponse spreads one parsed response into the
 * individual fields. getTenantResponse and getTenantResponseAsString reload the JSON saved by
 * saveTenantResponse from secure shared preferences when nothing is held in memory.
 * setPaymentInstruments overwrites the order and fraud data and refreshes the loyalty card list
 * and the float totals. The flags that setTenantResponse reads must be set before it runs to
 * affect the multiple-wallets flag.
 */
package payment.ril.com;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.ril.com.listener.PECallBack;
import payment.ril.com.model.CartRequest;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.Customer;
import payment.ril.com.model.FraudEngineResponse;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.Order;
import payment.ril.com.model.OrderSummary;
import payment.ril.com.model.PaymentChanneInformation;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.model.Tenant;
import payment.ril.com.model.TenantResponse;
import payment.ril.com.services.helper.SecurityHelper;
import payment.ril.com.services.utils.JsonUtils;

import unnamed.AppLogger;

public class InstanceData {
    /**
     * Key used both when saving and when reloading the tenant JSON, so the two stay in step.
     */
    public static final String TENANT_RESPONSE = "TENANT_RESPONSE";
    /**
     * Created on the first getmInstance call and replaced through setmInstance.
     */
    public static InstanceData mInstance = null;
    public Customer customer;
    public Order order;
    public String pESavedCardToken;
    public Tenant tenant;
    public PaymentChanneInformation paymentChanneInformation;
    public PaymentInstruments paymentInstruments;
    public Map<String, Object> lastRequest;
    public OrderSummary orderSummary;
    /**
     * Gross order amount, copied from the instruments' order in setPaymentInstruments; it stays 0
     * until then.
     */
    public float ORDER_TOTAL = 0;
    public boolean isPayNowClicked = false;
    /**
     * Amount still to pay, copied in setPaymentInstruments after the zero fallback there has run.
     */
    public float NET_PAYABLE = 0;
    public float TEMP_NET_PAYABLE = 0;
    public PriceValidation priceValidation;
    public PECallBack callBack;
    public ArrayList<LpStoredCardBalance> lpStoredCardBalanceList;
    public boolean isCodMessageEnable;
    public String codMessage;
    /**
     * Both are overwritten from the response each time setTenantResponse accepts one.
     */
    public String transactionId, accessToken;
    public TenantResponse tenantResponse;
    public CartRequest cartRequest;
    public boolean mDefaultOpen = true;
    /**
     * Holds either the re-serialized response from setTenantResponse or the raw string just loaded
     * from preferences.
     */
    public String tenantResponseAsString;
    public boolean isInternalWalletEnabled = false;
    public boolean isAjioInternalWalletSelected = false;
    public boolean isR1InternalWalletSelected = false;
    public boolean isSinglePageCheckout;
    public boolean isLoyaltyEnable;
    public boolean isRevamp = false;
    public boolean isLuxury = false;
    public boolean isOTPRequiredForRCS = false;
    public boolean isR1Enabled = false;
    /**
     * Starts empty, so the getter never returns null; it is cleared and refilled in place, so
     * callers holding this list see each rebuild.
     */
    public ArrayList<PaymentInstrumentInfo> lrManagedCardList = new ArrayList<>();
    public HashMap<String, ArrayList<String>> bankOffersMap;
    public FraudEngineResponse fraudEngineResponse;

    /**
     * Creates the instance on first use; later calls return the same object until setmInstance
     * replaces it.
     */
    public static InstanceData getmInstance() {
        if (mInstance == null) {
            mInstance = new InstanceData();
        }
        return mInstance;
    }

    /**
     * The static instance is replaced, but isPayNowClicked is reset on the object this is called
     * on, not on the new one. Passing null makes the next getmInstance build a fresh instance.
     */
    public void setmInstance(InstanceData mInstance) {
        InstanceData.mInstance = mInstance;
        isPayNowClicked = false;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getPESavedCardToken() {
        return pESavedCardToken;
    }

    public void setPESavedCardToken(String pESavedCardToken) {
        this.pESavedCardToken = pESavedCardToken;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public PaymentInstruments getPaymentInstruments() {
        return paymentInstruments;
    }

    /**
     * paymentInstruments must be non-null, because it is dereferenced right away. Its order and
     * fraud response replace the ones held here.
     */
    public void setPaymentInstruments(PaymentInstruments paymentInstruments) {
        this.paymentInstruments = paymentInstruments;

        this.order = paymentInstruments.getOrder();
        this.fraudEngineResponse = paymentInstruments.getFraudEngineResponse();
        // Must follow the field assignment above, because it reads paymentInstruments. With
        // loyalty enabled it clears lrManagedCardList and refills it with the matching cards.
        createLrManagedCardList();
        // A net payable of zero is treated as unset and falls back to the gross amount; for
        // example, amount 500 and net 0 become net 500.
        if (order != null && order.getNetPayableAmount() == 0) {
            order.setNetPayableAmount(order.getAmount());
        }

        // The totals are updated only when an order is present; otherwise ORDER_TOTAL and
        // NET_PAYABLE keep their earlier values.
        if (paymentInstruments.getOrder() != null) {
            ORDER_TOTAL = paymentInstruments.getOrder().getAmount();
            NET_PAYABLE = paymentInstruments.getOrder().getNetPayableAmount();
        }
    }

    public PECallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(PECallBack callBack) {
        this.callBack = callBack;
    }

    public Map<String, Object> getLastRequest() {
        return lastRequest;
    }

    public void setLastRequest(Map<String, Object> lastRequest) {
        this.lastRequest = lastRequest;
    }

    public float getORDER_TOTAL() {
        return ORDER_TOTAL;
    }

    public void setORDER_TOTAL(float ORDER_TOTAL) {
        this.ORDER_TOTAL = ORDER_TOTAL;
    }

    public boolean isPayNowClicked() {
        return isPayNowClicked;
    }

    public void setPayNowClicked(boolean payNowClicked) {
        isPayNowClicked = payNowClicked;
    }

    public float getNET_PAYABLE() {
        return NET_PAYABLE;
    }

    public void setNET_PAYABLE(float NET_PAYABLE) {
        this.NET_PAYABLE = NET_PAYABLE;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public PriceValidation getPriceValidation() {
        return priceValidation;
    }

    public void setPriceValidation(PriceValidation priceValidation) {
        this.priceValidation = priceValidation;
    }

    public ArrayList<LpStoredCardBalance> getLpStoredCardBalanceList() {
        return lpStoredCardBalanceList;
    }

    public void setLpStoredCardBalanceList(ArrayList<LpStoredCardBalance> lpStoredCardBalanceList) {
        this.lpStoredCardBalanceList = lpStoredCardBalanceList;
    }

    public boolean isCodMessageEnable() {
        return isCodMessageEnable;
    }

    public void setCodMessageEnable(boolean codMessageEnable) {
        isCodMessageEnable = codMessageEnable;
    }

    public String getCodMessage() {
        return codMessage;
    }

    public void setCodMessage(String codMessage) {
        this.codMessage = codMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Reloads from preferences when nothing is in memory. It can still return null when there is
     * no context or the stored JSON yields no object.
     */
    public TenantResponse getTenantResponse() {
        if (tenantResponse == null) {
            getSavedTenantResponse();
        }
        return tenantResponse;
    }

    /**
     * Does nothing without a context. The string is stored as given and is not parsed here.
     */
    public void saveTenantResponse(String response) {
        if (PaymentApplication.getContext() == null)
            return;
        SecurityHelper.setStringToSecureSharedPreferences(PreferenceManager.getDefaultSharedPreferences(PaymentApplication.getContext()), TENANT_RESPONSE, response);
    }

    /**
     * The stored string, or an empty default, is kept in tenantResponseAsString by the inline
     * assignment before parsing. A successful parse then replaces it with the re-serialized form
     * through setTenantResponse.
     */
    private void getSavedTenantResponse() {
        if (PaymentApplication.getContext() == null) {
            AppLogger.d.e("Context is null");
            return;
        }
        setTenantResponse(JsonUtils.fromJson(tenantResponseAsString = SecurityHelper.getStringFromSecureSharedPreferences(PreferenceManager.getDefaultSharedPreferences
                (PaymentApplication.getContext()), TENANT_RESPONSE, ""), TenantResponse.class), tenantResponseAsString);
    }

    /**
     * A null response is ignored and leaves all state unchanged.
     */
    public void setTenantResponse(TenantResponse tenantResponse, String tenantResponseStr) {
        if (tenantResponse == null)
            return;
        // Multiple wallets are forced on only for single page AND (revamp OR luxury) AND R1; any
        // value in the response is overridden. Single page, luxury and R1 set gives true; with R1
        // off it gives false.
        if (this.isSinglePageCheckout && (this.isRevamp || this.isLuxury) && this.isR1Enabled) {
            tenantResponse.setMultipleWalletsSupported(true);
        } else {
            tenantResponse.setMultipleWalletsSupported(false);
        }
        // Serialized after the wallet flag is set, so the string carries it.
        this.tenantResponseAsString = JsonUtils.toJson(tenantResponse);
        this.tenantResponse = tenantResponse;
        // The regex matches the literal six characters backslash-u0026 and turns each into an
        // ampersand.
        this.tenantResponseAsString = this.tenantResponseAsString.replaceAll("\\\\u0026", "&");
        // These fields are overwritten even with null values, which replaces anything set earlier
        // through the individual setters.
        customer = tenantResponse.getCustomer();
        order = tenantResponse.getOrder();
        paymentChanneInformation = tenantResponse.getPaymentChannelInformation();
        tenant = tenantResponse.getTenant();
        orderSummary = tenantResponse.getOrderSummary();
        transactionId = tenantResponse.getTenantTransactionId();
        accessToken = tenantResponse.getAccessToken();
        cartRequest = tenantResponse.getCartRequest();
    }

    public CartRequest getCartRequest() {
        return cartRequest;
    }

    /**
     * Reloads when the string is null or empty; it may stay empty if no context or nothing was
     * stored.
     */
    public String getTenantResponseAsString() {
        if (TextUtils.isEmpty(tenantResponseAsString)) {
            getSavedTenantResponse();
        }
        return tenantResponseAsString;
    }

    public PaymentChanneInformation getPaymentChanneInformation() {
        return paymentChanneInformation;
    }

    public void setPaymentChanneInformation(PaymentChanneInformation paymentChanneInformation) {
        this.paymentChanneInformation = paymentChanneInformation;
    }

    public boolean ismDefaultOpen() {
        return mDefaultOpen;
    }

    public void setmDefaultOpen(boolean mDefaultOpen) {
        this.mDefaultOpen = mDefaultOpen;
    }

    public boolean isInternalWalletEnabled() {
        return isInternalWalletEnabled;
    }

    public void setInternalWalletEnabled(boolean internalWalletEnabled) {
        isInternalWalletEnabled = internalWalletEnabled;
    }

    public boolean isAjioInternalWalletSelected() {
        return isAjioInternalWalletSelected;
    }

    public void setAjioInternalWalletSelected(boolean ajioInternalWalletSelected) {
        isAjioInternalWalletSelected = ajioInternalWalletSelected;
    }

    public boolean isR1InternalWalletSelected() {
        return isR1InternalWalletSelected;
    }

    public void setR1InternalWalletSelected(boolean r1InternalWalletSelected) {
        isR1InternalWalletSelected = r1InternalWalletSelected;
    }

    public boolean isSinglePageCheckout() {
        return isSinglePageCheckout;
    }

    public void setSinglePageCheckout(boolean singlePageCheckout) {
        this.isSinglePageCheckout = singlePageCheckout;
    }

    public boolean isLoyaltyEnable() {
        return isLoyaltyEnable;
    }

    public void setLoyaltyEnable(boolean loyaltyEnable) {
        isLoyaltyEnable = loyaltyEnable;
    }

    public boolean isRevamp() {
        return isRevamp;
    }

    public void setRevamp(boolean revamp) {
        this.isRevamp = revamp;
    }

    public boolean isLuxury() {
        return isLuxury;
    }

    public void setLuxury(boolean luxury) {
        this.isLuxury = luxury;
    }

    public boolean isOTPRequiredForRCS() {
        return isOTPRequiredForRCS;
    }

    public void setOTPRequiredForRCS(boolean OTPRequiredForRCS) {
        isOTPRequiredForRCS = OTPRequiredForRCS;
    }

    public boolean isR1Enabled() {
        return isR1Enabled;
    }

    public void setR1Enabled(boolean r1Enabled) {
        isR1Enabled = r1Enabled;
    }

    /**
     * Rebuilds the list only when loyalty is enabled; otherwise it keeps its previous contents.
     */
    private void createLrManagedCardList() {
        if (isLoyaltyEnable()) {
            lrManagedCardList.clear();
            PaymentInstrumentType paymentInstrumentType = PaymentUtil.getInstrumentType(ConstantUtils.SAVED_CARD, paymentInstruments);
            // The list stays empty after the clear when there is no saved-card type or it has no
            // instruments.
            if (paymentInstrumentType == null || paymentInstrumentType.getPaymentInstrumentsInfo() == null) {
                return;
            }

            List<PaymentInstrumentInfo> paymentInstrumentInfoList = paymentInstrumentType.getPaymentInstrumentsInfo();

            // Null entries are skipped, and matching cards keep their original order.
            for (int i = 0; i < paymentInstrumentInfoList.size(); i++) {
                PaymentInstrumentInfo paymentInstrumentInfo = paymentInstrumentInfoList.get(i);
                if (paymentInstrumentInfo != null && PaymentUtil.isLrManaged(paymentInstrumentInfo.getIsLRManaged())) {
                    lrManagedCardList.add(paymentInstrumentInfo);
                }
            }
        }

    }

    public ArrayList<PaymentInstrumentInfo> getLrManagedCardList() {
        return lrManagedCardList;
    }

    public HashMap<String, ArrayList<String>> getBankOffersMap() {
        return bankOffersMap;
    }

    public void setBankOffersMap(HashMap<String, ArrayList<String>> bankOffersMap) {
        this.bankOffersMap = bankOffersMap;
    }

    public FraudEngineResponse getFraudEngineResponse() {
        return fraudEngineResponse;
    }

    public void setFraudEngineResponse(FraudEngineResponse fraudEngineResponse) {
        this.fraudEngineResponse = fraudEngineResponse;
    }
}
