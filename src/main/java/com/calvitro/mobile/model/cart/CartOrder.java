/*
 * Plain data holder for a placed order: every field has a getter returning it as stored and a
 * setter replacing it, with no validation, copying or derived values. It declares its own copy of
 * the cart fields rather than extending Cart, so a field added to one class is not in the other.
 * The two also differ: Cart has totalUnitCount and the free-gift and banner fields, while this
 * class adds order promotions, status, time values, payment, user and consignments. Lists, Price
 * objects and the user profile are held by reference. Java serialization writes all these fields,
 * so each field type must be serializable when an order is serialized.
 */
package com.calvitro.mobile.model.cart;

import com.calvitro.mobile.model.UserProfile;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.DeliveryOrderGroup;
import com.vallelia.ajio.services.data.Price;

import java.io.Serializable;
import java.util.List;

/**
 * A placed order as the commerce server returns it: the cart it was made from (entries, address,
 * delivery mode, bill and promotions) with its status, dates, payment and consignments.
 */
public class CartOrder implements Serializable {

    private String code;
    /**
     * Every entry of the order; unconsignedEntries at the end also holds CartEntry objects, and
     * nothing here keeps the two lists consistent.
     */
    private List<CartEntry> entries;
    private CartDeliveryAddress deliveryAddress;
    /**
     * Delivery mode as a CartDeliveryMode, the same type Cart uses, so changes to that class
     * affect both.
     */
    private CartDeliveryMode deliveryMode;
    private List<DeliveryOrderGroup> deliveryOrderGroups;
    /**
     * Each bill amount from subTotal to giftWrapCharges is set on its own and returned as stored;
     * no total here is recomputed from the others.
     */
    private Price subTotal;
    private Price deliveryCost;
    private Price totalPrice;
    private Price totalPriceWithTax;
    private Price totalTax;
    private Price totalDiscounts;
    private Price productDiscounts;
    private Price orderDiscounts;
    private Price promotionAmount;
    private Price voucherAmount;
    private Price creditsUsedAmount;
    private Price balanceAmount;
    private Price bundleDiscountAmt;
    private Price giftWrapCharges;
    private List<CartPromotion> appliedProductPromotions;
    private List<CartPromotion> potentialProductPromotions;
    /**
     * Voucher amounts stay as floats inside CartAppliedVoucher, separate from the Price fields.
     */
    private List<CartAppliedVoucher> appliedVouchers;
    /**
     * Order-level promotions, a field Cart lacks; applied product promotions are kept apart above.
     */
    private List<CartPromotion> appliedOrderPromotions;
    /**
     * Primitive int, so it reads 0 until set, while Cart's totalUnitCount is a nullable Integer;
     * copying one into the other must handle that null.
     */
    private int totalItems;
    /**
     * The three status strings are stored independently; nothing here keeps status, statusDisplay
     * and orderStatus in step.
     */
    private String status;
    private String statusDisplay;
    private String orderStatus;
    /**
     * The created, placed and orderCreatedDate values are raw strings and are never parsed here,
     * so their format is whatever was set.
     */
    private String created;
    private String placed;
    private String orderCreatedDate;
    /**
     * Payment code kept as a plain string; no lookup or check happens in this class.
     */
    private String paymentCode;
    /**
     * The order's user as a UserProfile from the model package, stored by reference.
     */
    private UserProfile user;
    /**
     * Consignments of the order; null until set, not an empty list.
     */
    private List<Consignment> consignments;
    /**
     * A second list of CartEntry objects, held apart from entries; nothing stops the same entry
     * object from sitting in both.
     */
    private List<CartEntry> unconsignedEntries;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CartEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<CartEntry> entries) {
        this.entries = entries;
    }

    public CartDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public CartDeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(CartDeliveryMode deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<DeliveryOrderGroup> getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }

    public void setDeliveryOrderGroups(List<DeliveryOrderGroup> deliveryOrderGroups) {
        this.deliveryOrderGroups = deliveryOrderGroups;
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

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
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

    public Price getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(Price totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public Price getProductDiscounts() {
        return productDiscounts;
    }

    public void setProductDiscounts(Price productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(Price orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public Price getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(Price promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public Price getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Price voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Price getCreditsUsedAmount() {
        return creditsUsedAmount;
    }

    public void setCreditsUsedAmount(Price creditsUsedAmount) {
        this.creditsUsedAmount = creditsUsedAmount;
    }

    public Price getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Price balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Price getBundleDiscountAmt() {
        return bundleDiscountAmt;
    }

    public void setBundleDiscountAmt(Price bundleDiscountAmt) {
        this.bundleDiscountAmt = bundleDiscountAmt;
    }

    public Price getGiftWrapCharges() {
        return giftWrapCharges;
    }

    public void setGiftWrapCharges(Price giftWrapCharges) {
        this.giftWrapCharges = giftWrapCharges;
    }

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
        this.potentialProductPromotions = potentialProductPromotions;
    }

    public List<CartAppliedVoucher> getAppliedVouchers() {
        return appliedVouchers;
    }

    public void setAppliedVouchers(List<CartAppliedVoucher> appliedVouchers) {
        this.appliedVouchers = appliedVouchers;
    }

    public List<CartPromotion> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public void setAppliedOrderPromotions(List<CartPromotion> appliedOrderPromotions) {
        this.appliedOrderPromotions = appliedOrderPromotions;
    }

    /**
     * Returns 0 for an order whose count was never set, which reads the same as an order with no
     * items.
     */
    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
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

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Returned exactly as set, with no parsing or formatting.
     */
    public String getPlaced() {
        return placed;
    }

    public void setPlaced(String placed) {
        this.placed = placed;
    }

    public String getOrderCreatedDate() {
        return orderCreatedDate;
    }

    public void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    /**
     * Returns the stored UserProfile itself, so changes to it show in this order.
     */
    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public List<Consignment> getConsignments() {
        return consignments;
    }

    public void setConsignments(List<Consignment> consignments) {
        this.consignments = consignments;
    }

    public List<CartEntry> getUnconsignedEntries() {
        return unconsignedEntries;
    }

    public void setUnconsignedEntries(List<CartEntry> unconsignedEntries) {
        // Replaces the list reference; the previous list is not merged or cleared.
        this.unconsignedEntries = unconsignedEntries;
    }
}
