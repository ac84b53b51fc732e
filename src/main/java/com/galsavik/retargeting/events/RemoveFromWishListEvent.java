package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import java.util.Arrays;
import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Products were removed from the wishlist.
 */
@Keep
public class RemoveFromWishListEvent extends BaseRetargetingEvent {
    private final CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<>();
    private Currency currency;

    public RemoveFromWishListEvent(CartProduct[] cartProducts) {
        if (cartProducts != null) {
            cartProductList.addAll(Arrays.asList(cartProducts));
        }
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
