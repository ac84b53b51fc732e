package com.calvitro.mobile.model.cart;

import com.vallelia.ajio.services.data.Cart.Coupon;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons the user can apply to the cart.
 */
public class CouponList implements Serializable {

    private List<Coupon> coupons;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }
}
