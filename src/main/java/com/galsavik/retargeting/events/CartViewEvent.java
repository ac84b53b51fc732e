package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import java.util.Arrays;
import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bag was viewed, with the products in it and their currency.
 */
@Keep
public class CartViewEvent extends BaseRetargetingEvent {
    private final CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<>();
    private Currency currency;

    public CartViewEvent() {
    }

    public void addCartProduct(CartProduct cartProduct) {
        if (cartProduct != null) {
            cartProductList.add(cartProduct);
        }
    }

    public CopyOnWriteArrayList<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }
}
