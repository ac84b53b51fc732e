/*
 * Records the products of a viewed list along with the event time set by the base constructor. The
 * products sit in a copy-on-write list and the currency in an atomic reference. Constructing or
 * calling setCartProductList replaces the list with fresh CartProduct copies from
 * makeCartProducts. addCartProduct appends the passed object without copying it. Setters log a
 * null argument and leave the existing state alone.
 */
package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import core.Logger2;

import java.util.Arrays;
import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class for logging product list view events: the products shown in the list and their currency.
 */
@Keep
public class ProductListViewEvent extends BaseRetargetingEvent {
    /**
     * Replaced as a whole by setCartProductList, never cleared. It starts empty, so
     * getCartProductList never returns null.
     */
    private CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<>();
    /**
     * Holds no currency until setCurrency succeeds; until then getCurrency returns null.
     */
    private AtomicReference<Currency> currency = new AtomicReference<Currency>();

    /**
     * Called with no arguments, it gives an event with an empty list. With arguments, it stores
     * copies of the products rather than the products themselves.
     */
    public ProductListViewEvent(CartProduct... cartProductList) {
        setCartProductList(Arrays.asList(cartProductList));
    }

    public ProductListViewEvent(Iterable<CartProduct> cartProductList) {
        setCartProductList(cartProductList);
    }

    /**
     * Builds a new list with one new CartProduct per input, copying all seven getter values, e.g.
     * three products in give three new objects out.
     */
    private CopyOnWriteArrayList<CartProduct> makeCartProducts(Iterable<CartProduct> cartProductList) {
        CopyOnWriteArrayList<CartProduct> list = new CopyOnWriteArrayList<>();
        for (CartProduct product : cartProductList) {
            list.add(new CartProduct(product.getProductId(), product.getPrice(),
                    product.getQuantity(), product.getSegment(), product.getVertical(),
                    product.getBrickname(), product.getSkuName()));
        }
        return list;
    }

    /**
     * Stores the given instance as is. A null argument is logged and ignored.
     */
    public void addCartProduct(CartProduct cartProduct) {
        if (cartProduct == null) {
            Logger2.info("Argument cartProduct must not be null");
            return;
        }
        cartProductList.add(cartProduct);
    }

    public void setCartProductList(Iterable<CartProduct> cartProductList) {
        if (cartProductList == null) {
            Logger2.info("Argument cartProductList must not be null");
            return;
        }
        this.cartProductList = makeCartProducts(cartProductList);
    }

    /**
     * The ISO 4217 currency of the prices. Null is logged and ignored.
     */
    public void setCurrency(Currency currency) {
        if (currency == null) {
            Logger2.info("Argument currency must not be null");
            return;
        }
        this.currency.set(currency);
    }

    /**
     * Returns the stored list directly, not a snapshot. A caller holding it sees later adds but
     * not a replacement by setCartProductList.
     */
    public CopyOnWriteArrayList<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public Currency getCurrency() {
        return currency.get();
    }
}
