package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import java.util.Arrays;
import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A search was made: the text searched for and the products it showed.
 */
@Keep
public class ProductSearchViewEvent extends BaseRetargetingEvent {
    private final CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<>();
    private Currency currency;
    private String searchString;

    public ProductSearchViewEvent(CartProduct... cartProducts) {
        if (cartProducts != null) {
            cartProductList.addAll(Arrays.asList(cartProducts));
        }
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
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
