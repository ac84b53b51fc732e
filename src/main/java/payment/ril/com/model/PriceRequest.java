/*
 * Carries the inputs of a price request as a mutable bean: who is paying (customer, tenant,
 * tokens), what is being priced (order, amount, loyalty), how it is paid (instrument id, card
 * number, channel information, internal wallets) and the split-up and transaction identifiers. It
 * has no logic of its own. Every field is public and has a getter and setter, and nothing is
 * validated, so any reference field may be null and the amount may be zero when read.
 */
package payment.ril.com.model;

import java.util.List;

public class PriceRequest {

    public Customer            customer;
    public Order               order;
    public Loyalty 			loyalty;
    /**
     * A primitive float, so it defaults to 0 rather than null when never set, and holds fractional
     * values only approximately.
     */
    public float               amount;
    public String              accessToken;
    /**
     * Explicitly null, which is the same value an unset reference field would have anyway.
     */
    public String              paymentInstrumentId = null;
    public String              userToken;
    public String              cardNumber;
    public Tenant              tenant;
    public String              splitUpId;
    public String              transactionToken;
    /**
     * Uses the same PaymentInstrumentInfo type as the entries listed under a
     * PaymentInstrumentType.
     */
    public List<PaymentInstrumentInfo> internalWallets;
    /**
     * Its accessors are named getPaymentChanneInformation and setPaymentChanneInformation, so the
     * bean property name differs from this field's name.
     */
    public PaymentChanneInformation paymentChannelInformation;
    /**
     * Held as a String rather than a boolean, and exposed through getIsLRManaged and
     * setIsLRManaged.
     */
    public String                  isLRManaged;

    public String getAccessToken() {
        return accessToken;
    }

    public float getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<PaymentInstrumentInfo> getInternalWallets() {
        return internalWallets;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public Order getOrder() {
        return order;
    }

    public PaymentChanneInformation getPaymentChanneInformation() {
        return paymentChannelInformation;
    }

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public String getSplitUpId() {
        return splitUpId;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setInternalWallets(List<PaymentInstrumentInfo> internalWallets) {
        this.internalWallets = internalWallets;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPaymentChanneInformation(PaymentChanneInformation paymentChannelInformation) {
        this.paymentChannelInformation = paymentChannelInformation;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public void setSplitUpId(String splitUpId) {
        this.splitUpId = splitUpId;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
