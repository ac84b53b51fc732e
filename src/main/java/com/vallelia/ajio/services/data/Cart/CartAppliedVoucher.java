package com.vallelia.ajio.services.data.Cart;

/**
 * A coupon as the cart and order list it among their applied vouchers (its code is the coupon's
 * voucher code).
 */
public class CartAppliedVoucher extends Coupon {
}
