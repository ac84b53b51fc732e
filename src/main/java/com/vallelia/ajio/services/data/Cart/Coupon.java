/*
 * Holds one voucher as plain fields, each with a getter and a setter and no checks, apart from
 * value, which has only a getter. Amounts and times are kept as strings, so any sum, comparison or
 * countdown has to parse them first. CouponList holds these vouchers for a cart. CartPromotion's
 * coupon constructor reads the voucher code and description to build the promotion for an applied
 * coupon.
 */
package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;
import java.util.List;

/**
 * A voucher the cart can take: its code, name and text, the discount it gives and the bag value it needs, the products it applies to, and whether it is valid for this cart now.
 */
public class Coupon implements Serializable {

    private String id;
    /**
     * CartPromotion(Coupon) copies this into its couponCode, and a non-empty code makes that
     * promotion count as a coupon in isCouponCode.
     */
    private String voucherCode;
    private String voucherName;
    /**
     * Becomes the description of the promotion built from this coupon, which
     * CartPromotion.compareTo sorts by, ignoring case.
     */
    private String voucherDescription;
    /**
     * Both amounts are text as received, and nothing here checks that they hold numbers.
     */
    private String discountValue;
    private String cartRequiredValue;
    private String productUrl;
    private List<String> productsApplicable;
    /**
     * A boxed Integer, so null (no count) stays apart from a count of zero; unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer productsApplicableCount;
    private String tag;
    /**
     * Primitive flags start as false on a new object and stay so until a setter changes them.
     */
    private boolean couponValid;
    private boolean selected;
    private boolean emailVerified;
    /**
     * endTime and timerStartBefore are text, so a countdown must parse them; endTimerVisibility is
     * a separate flag that is not derived from them.
     */
    private String endTime;
    private boolean endTimerVisibility;
    private String timerStartBefore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucherDescription() {
        return voucherDescription;
    }

    public void setVoucherDescription(String voucherDescription) {
        this.voucherDescription = voucherDescription;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getCartRequiredValue() {
        return cartRequiredValue;
    }

    public void setCartRequiredValue(String cartRequiredValue) {
        this.cartRequiredValue = cartRequiredValue;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public List<String> getProductsApplicable() {
        return productsApplicable;
    }

    public void setProductsApplicable(List<String> productsApplicable) {
        this.productsApplicable = productsApplicable;
    }

    public Integer getProductsApplicableCount() {
        return productsApplicableCount;
    }

    public void setProductsApplicableCount(Integer productsApplicableCount) {
        this.productsApplicableCount = productsApplicableCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCouponValid() {
        return couponValid;
    }

    public void setCouponValid(boolean couponValid) {
        this.couponValid = couponValid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isEndTimerVisibility() {
        return endTimerVisibility;
    }

    public void setEndTimerVisibility(boolean endTimerVisibility) {
        this.endTimerVisibility = endTimerVisibility;
    }

    public String getTimerStartBefore() {
        return timerStartBefore;
    }

    public void setTimerStartBefore(String timerStartBefore) {
        this.timerStartBefore = timerStartBefore;
    }

    /** The amount the applied voucher takes off the order. */
    private double value;

    public double getValue() {
        return value;
    }
}
