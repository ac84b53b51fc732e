package com.vallelia.ajio.services.data.Payment;

import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Order.CartOrder;

import java.io.Serializable;

/**
 * Result of placing an order: whether the order was created and paid; when both, the order, else
 * the cart as it stands so the user can pay again.
 */
public class PlaceOrder implements Serializable {
    private boolean orderStatus;
    private boolean paymentStatus;
    private CartOrder orderData;
    private Cart cartData;

    public boolean isOrderStatus() {
        return orderStatus;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public CartOrder getOrderData() {
        return orderData;
    }

    public Cart getCartData() {
        return cartData;
    }
}
