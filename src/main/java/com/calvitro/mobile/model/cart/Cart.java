/*
 * Plain data holder for a cart: every field has a getter that returns it as stored and a setter
 * that replaces it, with no validation, copying or derived values. Nothing here ties the price
 * lines together, so a total is whatever was set, not a sum of the other amounts. Lists and Price
 * objects are shared by reference, so changing a returned list changes this cart. Because the
 * class is Serializable, Java serialization writes every non-transient field, so each field's type
 * must be serializable when a Cart is serialized.
 */
package com.calvitro.mobile.model.cart;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.DeliveryOrderGroup;
import com.vallelia.ajio.services.data.Price;

import java.io.Serializable;
import java.util.List;

/**
 * A shopping cart as the commerce server returns it: its entries, delivery address and mode, the
 * price lines of the bill, and the promotions and vouchers applied.
 */
public class Cart implements Serializable {

    private String code;
    /**
     * Entries as they were set; the field is null until set, and this class does not tell an empty
     * list apart from null.
     */
    private List<CartEntry> entries;
    private CartDeliveryAddress deliveryAddress;
    /**
     * The mode chosen for this cart; it carries its own delivery cost next to the cart-level
     * deliveryCost below, and nothing here keeps the two equal.
     */
    private CartDeliveryMode deliveryMode;
    private List<DeliveryOrderGroup> deliveryOrderGroups;
    /**
     * Each amount from subTotal to giftWrapCharges is a separate Price set on its own; none of
     * them is computed from the entries or from one another.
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
    /**
     * Applied and potential product promotions share the CartPromotion type and are told apart
     * only by which field holds them.
     */
    private List<CartPromotion> appliedProductPromotions;
    private List<CartPromotion> potentialProductPromotions;
    /**
     * Each voucher holds its amount as a float, not as a Price like the bill lines above.
     */
    private List<CartAppliedVoucher> appliedVouchers;
    /**
     * Boxed Integer, so it reads null until set, where an int would read 0; unboxing a null into
     * int arithmetic throws NullPointerException.
     */
    private Integer totalUnitCount;
    /**
     * Spelling kept as it stands; Java serialization records field names, so renaming it breaks
     * reading of Carts serialized before.
     */
    private String giftRecepientName;
    private String freeDeliveryBannerUrl;
    /**
     * Primitive boolean, so it reads false until set, unlike the nullable fields around it.
     */
    private boolean freeGiftApplicable;
    /**
     * The terms name and link are two independent strings; nothing checks that one is set when the
     * other is.
     */
    private String freeGiftTermsName;
    private String freeGiftTermsLink;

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

    /**
     * Returns the stored Price, which stays null until setSubTotal runs.
     */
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

    /**
     * Returns the boxed value as stored, possibly null; callers that assign it to an int must
     * check first.
     */
    public Integer getTotalUnitCount() {
        return totalUnitCount;
    }

    public void setTotalUnitCount(Integer totalUnitCount) {
        this.totalUnitCount = totalUnitCount;
    }

    public String getGiftRecepientName() {
        return giftRecepientName;
    }

    public void setGiftRecepientName(String giftRecepientName) {
        this.giftRecepientName = giftRecepientName;
    }

    public String getFreeDeliveryBannerUrl() {
        return freeDeliveryBannerUrl;
    }

    public void setFreeDeliveryBannerUrl(String freeDeliveryBannerUrl) {
        this.freeDeliveryBannerUrl = freeDeliveryBannerUrl;
    }

    public boolean isFreeGiftApplicable() {
        return freeGiftApplicable;
    }

    public void setFreeGiftApplicable(boolean freeGiftApplicable) {
        this.freeGiftApplicable = freeGiftApplicable;
    }

    public String getFreeGiftTermsName() {
        return freeGiftTermsName;
    }

    public void setFreeGiftTermsName(String freeGiftTermsName) {
        this.freeGiftTermsName = freeGiftTermsName;
    }

    public String getFreeGiftTermsLink() {
        return freeGiftTermsLink;
    }

    public void setFreeGiftTermsLink(String freeGiftTermsLink) {
        // Stores the string as given, with no check that it is a well-formed link.
        this.freeGiftTermsLink = freeGiftTermsLink;
    }
}
