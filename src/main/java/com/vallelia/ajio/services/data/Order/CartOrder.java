/*
 * Holds one placed order's data as plain fields, each with a getter and a setter, and implements
 * CartAndOrder so an order can go wherever that type is expected. No method here computes, checks
 * or reconciles anything: each setter stores what it is given and each getter hands it back, so
 * totals, statuses and entry lists only agree if whoever fills them makes them agree. Being
 * Serializable, an instance can be written whole with Java serialization, which needs every object
 * it refers to at that moment to be serializable as well.
 */
package com.vallelia.ajio.services.data.Order;

import com.vallelia.ajio.services.data.Cart.CartAndOrder;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartAppliedVoucher;
import com.vallelia.ajio.services.data.Price;
import java.util.List;

import java.io.Serializable;

/**
 * A placed order as the order details and order confirmation screens show it: its code, dates and
 * statuses, the delivery address, the entries (all, confirmed, cancelled, not yet shipped), its
 * shipments, the applied vouchers, the prices and the points and cash earned or spent on it.
 */
public class CartOrder implements Serializable, CartAndOrder {

    private String code;
    /**
     * Dates are kept as text; the class never parses or compares them, so their format is whatever
     * was stored.
     */
    private String created;
    /**
     * The status strings below are independent of each other and of newStatusDisplay further down;
     * setting one never updates another.
     */
    private String status;
    private String statusDisplay;
    private String orderStatus;
    private String newOrderStatus;
    private String newStatus;
    private String orderCreatedDate;
    private String estimatedDeliveryDate;
    private String paymentCode;
    private String deliveryModeValue;
    /**
     * Both return links are stored as given, with no check that they are present or well formed.
     */
    private String returnInfoUrl;
    private String returnQuickInfoUrl;
    /**
     * The flags are primitive booleans, so an instance whose flag was never set reads false, the
     * same as an explicit false.
     */
    private boolean isCancelable;
    private boolean isExchangeOrder;
    private boolean isPaymentSuccessful;
    private boolean isRetryPayment;
    /**
     * As primitives these default to 0 when unset, so a zero total cannot be told apart from a
     * missing one.
     */
    private int totalItems;
    private float totalBag;
    private float totalBagSaving;
    /**
     * Earned loyalty points are a bare float here, whereas the earned cash points further down
     * come wrapped in an AjioCashEarnedPoint object.
     */
    private float loyaltyEarnedPoints;
    private CartDeliveryAddress deliveryAddress;
    /**
     * The entry lists use two element types: the full and unconsigned lists hold CartEntry, the
     * confirmed and cancelled lists hold OrderDetailLineItem, so moving an item between them means
     * building the other type.
     */
    private List<CartEntry> entries;
    private List<CartEntry> unconsignedEntries;
    private List<Consignment> consignmentsData;
    private List<OrderDetailLineItem> confirmedEntries;
    private List<OrderDetailLineItem> cancelledEntries;
    private List<CartAppliedVoucher> appliedVouchers;
    private List<Rating> ratings;
    /**
     * Every Price field stays null until set, so callers must check for null before reading an
     * amount.
     */
    private Price totalPrice;
    private Price totalPriceWithTax;
    /**
     * The luxe total is typed PriceValue rather than Price, so it cannot be handled by code
     * written for the other price fields as is.
     */
    private PriceValue luxeTotalPrice;
    private Price totalTax;
    private Price subTotal;
    private Price deliveryCost;
    private Price giftWrapCharges;
    private Price creditsUsedAmount;
    private Price balanceAmount;
    private Price voucherAmount;
    private Price totalSaving;
    private Price relianceOneEarnedAmount;
    private Price relianceOneAmount;
    private Price taaraEarnedAmount;
    private Price taaraBurnedAmount;
    /**
     * The cash points earned are read as getAjioCashEarnedAmt().getValue(), which needs this
     * wrapper to be non-null first.
     */
    private AjioCashEarnedPoint ajioCashEarnedAmt;

    /** The order's GST charged over the listed prices. */
    private Price exclusiveGST;

    public Price getExclusiveGST() {
        return exclusiveGST;
    }

    public void setExclusiveGST(Price exclusiveGST) {
        this.exclusiveGST = exclusiveGST;
    }

    /** The order's convenience fees, by kind and in total. */
    private com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp convenienceFee;

    /**
     * The fee type is written out in full because it is not among the imports; it is null until
     * set.
     */
    public com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    /** The JioMart cashback redeemed on the order. */
    private float redeemedMahaCachBack;

    /**
     * A primitive float, so it reads 0 both when nothing was redeemed and when it was never set.
     */
    public float getRedeemedMahaCachBack() {
        return redeemedMahaCachBack;
    }

    public void setRedeemedMahaCachBack(float redeemedMahaCachBack) {
        this.redeemedMahaCachBack = redeemedMahaCachBack;
    }

    /** The bank offer's discount on the order. */
    private Price bankOfferAmt;

    public Price getBankOfferAmt() {
        return bankOfferAmt;
    }

    public void setBankOfferAmt(Price bankOfferAmt) {
        this.bankOfferAmt = bankOfferAmt;
    }

    /** The loyalty points spent on the order, in rupees. */
    private float loyaltyBurnedPoints;

    /**
     * Like the earned points, a primitive float that defaults to 0, so a zero here does not prove
     * the field was supplied.
     */
    public float getLoyaltyBurnedPoints() {
        return loyaltyBurnedPoints;
    }

    public void setLoyaltyBurnedPoints(float loyaltyBurnedPoints) {
        this.loyaltyBurnedPoints = loyaltyBurnedPoints;
    }

    /** How the order was paid, as the order summary names it. */
    private String paymentMode;

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getNewOrderStatus() {
        return newOrderStatus;
    }

    public void setNewOrderStatus(String newOrderStatus) {
        this.newOrderStatus = newOrderStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public String getOrderCreatedDate() {
        return orderCreatedDate;
    }

    public void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getDeliveryModeValue() {
        return deliveryModeValue;
    }

    public void setDeliveryModeValue(String deliveryModeValue) {
        this.deliveryModeValue = deliveryModeValue;
    }

    public String getReturnInfoUrl() {
        return returnInfoUrl;
    }

    public void setReturnInfoUrl(String returnInfoUrl) {
        this.returnInfoUrl = returnInfoUrl;
    }

    public String getReturnQuickInfoUrl() {
        return returnQuickInfoUrl;
    }

    public void setReturnQuickInfoUrl(String returnQuickInfoUrl) {
        this.returnQuickInfoUrl = returnQuickInfoUrl;
    }

    /**
     * The field is named isCancelable while the accessors drop the prefix, so tools that go by
     * fields see the name isCancelable and tools that go by bean accessors see cancelable; the
     * other is-flags below follow the same pattern.
     */
    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public boolean isExchangeOrder() {
        return isExchangeOrder;
    }

    public void setExchangeOrder(boolean isExchangeOrder) {
        this.isExchangeOrder = isExchangeOrder;
    }

    public boolean isPaymentSuccessful() {
        return isPaymentSuccessful;
    }

    public void setPaymentSuccessful(boolean isPaymentSuccessful) {
        this.isPaymentSuccessful = isPaymentSuccessful;
    }

    public boolean isRetryPayment() {
        return isRetryPayment;
    }

    public void setRetryPayment(boolean isRetryPayment) {
        this.isRetryPayment = isRetryPayment;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public float getTotalBag() {
        return totalBag;
    }

    public void setTotalBag(float totalBag) {
        this.totalBag = totalBag;
    }

    public float getTotalBagSaving() {
        return totalBagSaving;
    }

    public void setTotalBagSaving(float totalBagSaving) {
        this.totalBagSaving = totalBagSaving;
    }

    public float getLoyaltyEarnedPoints() {
        return loyaltyEarnedPoints;
    }

    public void setLoyaltyEarnedPoints(float loyaltyEarnedPoints) {
        this.loyaltyEarnedPoints = loyaltyEarnedPoints;
    }

    public CartDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this order.
     */
    public List<CartEntry> getEntries() {
        return entries;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setEntries(List<CartEntry> entries) {
        this.entries = entries;
    }

    public List<CartEntry> getUnconsignedEntries() {
        return unconsignedEntries;
    }

    public void setUnconsignedEntries(List<CartEntry> unconsignedEntries) {
        this.unconsignedEntries = unconsignedEntries;
    }

    public List<Consignment> getConsignmentsData() {
        return consignmentsData;
    }

    public void setConsignmentsData(List<Consignment> consignmentsData) {
        this.consignmentsData = consignmentsData;
    }

    /**
     * Null until set; an empty list and a missing list are different states for callers.
     */
    public List<OrderDetailLineItem> getConfirmedEntries() {
        return confirmedEntries;
    }

    public void setConfirmedEntries(List<OrderDetailLineItem> confirmedEntries) {
        this.confirmedEntries = confirmedEntries;
    }

    public List<OrderDetailLineItem> getCancelledEntries() {
        return cancelledEntries;
    }

    public void setCancelledEntries(List<OrderDetailLineItem> cancelledEntries) {
        this.cancelledEntries = cancelledEntries;
    }

    public List<CartAppliedVoucher> getAppliedVouchers() {
        return appliedVouchers;
    }

    public void setAppliedVouchers(List<CartAppliedVoucher> appliedVouchers) {
        this.appliedVouchers = appliedVouchers;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    public void setRatings(List<Rating> ratings) {
        this.ratings = ratings;
    }

    /**
     * Each total is stored separately; nothing here derives the total from the subtotal, tax,
     * delivery or savings, so changing one leaves the others as they were.
     */
    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    /** The luxe items' share of the order total. */
    public PriceValue getLuxeTotalPrice() {
        return luxeTotalPrice;
    }

    public void setLuxeTotalPrice(PriceValue luxeTotalPrice) {
        this.luxeTotalPrice = luxeTotalPrice;
    }

    public Price getTotalPriceWithTax() {
        return totalPriceWithTax;
    }

    public void setTotalPriceWithTax(Price totalPriceWithTax) {
        this.totalPriceWithTax = totalPriceWithTax;
    }

    public Price getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Price totalTax) {
        this.totalTax = totalTax;
    }

    public Price getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Price subTotal) {
        this.subTotal = subTotal;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Price deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Price getGiftWrapCharges() {
        return giftWrapCharges;
    }

    public void setGiftWrapCharges(Price giftWrapCharges) {
        this.giftWrapCharges = giftWrapCharges;
    }

    public Price getCreditsUsedAmount() {
        return creditsUsedAmount;
    }

    public void setCreditsUsedAmount(Price creditsUsedAmount) {
        this.creditsUsedAmount = creditsUsedAmount;
    }

    /**
     * Set on its own, with no link kept to the total or to the credits used.
     */
    public Price getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Price balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Price getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Price voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Price getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(Price totalSaving) {
        this.totalSaving = totalSaving;
    }

    public Price getRelianceOneEarnedAmount() {
        return relianceOneEarnedAmount;
    }

    public void setRelianceOneEarnedAmount(Price relianceOneEarnedAmount) {
        this.relianceOneEarnedAmount = relianceOneEarnedAmount;
    }

    public Price getRelianceOneAmount() {
        return relianceOneAmount;
    }

    public void setRelianceOneAmount(Price relianceOneAmount) {
        this.relianceOneAmount = relianceOneAmount;
    }

    public Price getTaaraEarnedAmount() {
        return taaraEarnedAmount;
    }

    public void setTaaraEarnedAmount(Price taaraEarnedAmount) {
        this.taaraEarnedAmount = taaraEarnedAmount;
    }

    public Price getTaaraBurnedAmount() {
        return taaraBurnedAmount;
    }

    public void setTaaraBurnedAmount(Price taaraBurnedAmount) {
        this.taaraBurnedAmount = taaraBurnedAmount;
    }

    /**
     * May return null, in which case the order carries no cash-points object at all.
     */
    public AjioCashEarnedPoint getAjioCashEarnedAmt() {
        return ajioCashEarnedAmt;
    }

    public void setAjioCashEarnedAmt(AjioCashEarnedPoint ajioCashEarnedAmt) {
        this.ajioCashEarnedAmt = ajioCashEarnedAmt;
    }

    // The status fields of the new cancellation flow (read when it is enabled, see CartOrderUtil).

    private String newStatusDisplay;

    /**
     * Stored next to statusDisplay; the class does not choose between the two, so callers decide
     * which one to show.
     */
    public String getNewStatusDisplay() {
        return newStatusDisplay;
    }

    public void setNewStatusDisplay(String newStatusDisplay) {
        this.newStatusDisplay = newStatusDisplay;
    }

    // The affiliate data and the original order id the order details screens pass on.

    private Object affiliateData;

    /**
     * Kept as plain text with no check on what it holds.
     */
    private String originalOrderId;

    /**
     * Typed as Object, so the class imposes no shape: readers must check the runtime type before
     * casting, and serializing the order fails with a NotSerializableException if the object held
     * is not serializable.
     */
    public Object getAffiliateData() {
        return affiliateData;
    }

    public void setAffiliateData(Object affiliateData) {
        this.affiliateData = affiliateData;
    }

    public String getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(String originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    /** The order-level promotions applied, each with the entries it consumed. */
    private List<CartPromotion> appliedOrderPromotions;

    /**
     * Returns the stored list itself, so changes made through it affect this order.
     */
    public List<CartPromotion> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public void setAppliedOrderPromotions(List<CartPromotion> appliedOrderPromotions) {
        this.appliedOrderPromotions = appliedOrderPromotions;
    }

    /** The product-level promotions applied, and those the order could still earn. */
    private List<CartPromotion> appliedProductPromotions;
    /**
     * Potential promotions live in their own list, apart from the applied ones, and nothing here
     * moves one into the other.
     */
    private List<CartPromotion> potentialProductPromotions;

    public List<CartPromotion> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public void setAppliedProductPromotions(List<CartPromotion> appliedProductPromotions) {
        this.appliedProductPromotions = appliedProductPromotions;
    }

    public List<CartPromotion> getPotentialProductPromotions() {
        return potentialProductPromotions;
    }

    public void setPotentialProductPromotions(List<CartPromotion> potentialProductPromotions) {
        // Stores the reference as given; passing null clears the potential promotions.
        this.potentialProductPromotions = potentialProductPromotions;
    }
}
