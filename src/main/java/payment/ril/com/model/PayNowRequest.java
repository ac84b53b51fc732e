/*
 * Gathers one pay-now call into public fields with getters and setters. paymentInstrument gives
 * the instrument type and goes with whichever of card, upi, netBanking or wallet is filled, though
 * nothing here checks that they match. The offer is the only field with logic: its setter takes an
 * OfferDetails and flattens it into a key/value map, so the getter hands back that map and never
 * the object. loyalty, isLRManaged and registeredMobile travel together for a loyalty redemption.
 */
package payment.ril.com.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A pay-now request to the engine: the tenant, customer and order, the instrument type and the one instrument used (card, UPI, net banking or wallet), the net payable amount, and a loyalty redemption with its card's LR management and registered mobile.
 */
public class PayNowRequest {

    public Tenant tenant;
    public Customer customer;
    public Order order;
    public String paymentInstrument;
    public Card card;
    public UPI upi;
    public NetBanking netBanking;
    public Wallet wallet;
    public float netPayableAmount;
    public Loyalty loyalty;
    /**
     * The applied offer as pay-now parameters (ConstantUtils' transactionInformation.offerDetails
     * keys); empty when no offer goes with the payment, so it can always be merged into the
     * request's parameters.
     */
    public Map<String, Object> offerDetails = new HashMap<>();
    /**
     * Kept as a String rather than a boolean, in the same form as
     * PaymentInstrumentInfo.isLRManaged.
     */
    public String isLRManaged;
    public String registeredMobile;
    public TransactionInformation transactionInformation;

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public UPI getUpi() {
        return upi;
    }

    public void setUpi(UPI upi) {
        this.upi = upi;
    }

    public NetBanking getNetBanking() {
        return netBanking;
    }

    public void setNetBanking(NetBanking netBanking) {
        this.netBanking = netBanking;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public float getNetPayableAmount() {
        return netPayableAmount;
    }

    public void setNetPayableAmount(float netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Returns the stored map itself, so a caller who changes it changes the request.
     */
    public Map<String, Object> getOfferDetails() {
        return offerDetails;
    }

    /**
     * Takes an OfferDetails yet stores a Map, so this setter and getOfferDetails have different
     * types.
     */
    public void setOfferDetails(OfferDetails offer) {
        // A new map is built on each call, so an earlier offer's keys never remain. Passing null
        // leaves an empty map, not the previous offer.
        Map<String, Object> params = new HashMap<>();
        if (offer != null) {
            // Each of the eight offer values goes in under its ConstantUtils key, and a null value
            // is stored as it is. So whenever an offer is given, the map holds all eight keys.
            params.put(ConstantUtils.offerInPercentageApplied, offer.getOfferInPercentageApplied());
            params.put(ConstantUtils.offerAmountApplied, offer.getOfferAmountApplied());
            params.put(ConstantUtils.totalAmount, offer.getTotalAmount());
            params.put(ConstantUtils.amountPayableByGatewayPostOffer, offer.getAmountPayableByGatewayPostOffer());
            params.put(ConstantUtils.amountConsideredForOffer, offer.getAmountConsideredForOffer());
            params.put(ConstantUtils.offerDescription, offer.getOfferDescription());
            params.put(ConstantUtils.maximumOfferAmount, offer.getMaximumOfferAmount());
            params.put(ConstantUtils.offerCapExceeded, offer.getOfferCapExceeded());
        }
        // The field is replaced, not cleared, so a map a caller got earlier from getOfferDetails
        // still holds the old offer.
        this.offerDetails = params;
    }

    public String getIsLRManaged() {
        return isLRManaged;
    }

    public void setIsLRManaged(String isLRManaged) {
        this.isLRManaged = isLRManaged;
    }

    public String getRegisteredMobile() {
        return registeredMobile;
    }

    public void setRegisteredMobile(String registeredMobile) {
        this.registeredMobile = registeredMobile;
    }

    public TransactionInformation getTransactionInformation() {
        return transactionInformation;
    }

    public void setTransactionInformation(TransactionInformation transactionInformation) {
        this.transactionInformation = transactionInformation;
    }
}
