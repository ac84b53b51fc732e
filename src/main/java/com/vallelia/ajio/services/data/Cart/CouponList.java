package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons offered for a cart: the vouchers (valid and invalid together), the shared terms and
 * conditions text, and the cart's item count that the "eligible on n of m items" text reads.
 */
public class CouponList implements Serializable {
    private List<Coupon> voucherList;
    private String termsAndCondition;
    private int cartItemsQty;

    public List<Coupon> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<Coupon> voucherList) {
        this.voucherList = voucherList;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public int getCartItemsQty() {
        return cartItemsQty;
    }

    public void setCartItemsQty(int cartItemsQty) {
        this.cartItemsQty = cartItemsQty;
    }
}
