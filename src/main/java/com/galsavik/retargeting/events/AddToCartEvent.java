/*
 * Holds the products and optional currency of an add-to-cart retargeting event. Lists passed to
 * the constructors or to setCartProductList are rebuilt element by element into fresh CartProduct
 * objects, while addCartProduct appends the caller's own instance. A null argument is logged and
 * ignored, so the earlier value stays.
 */
package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import core.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@Keep
public class AddToCartEvent extends BaseRetargetingEvent {
    private CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<>();
    private AtomicReference<Currency> currency = new AtomicReference<Currency>();

    public AddToCartEvent(Iterable<CartProduct> cartProductList) {
        setCartProductList(cartProductList);
    }

    /**
     * Copies each field of every product into a new CartProduct, so later changes to the caller's
     * objects don't reach this event.
     */
    private CopyOnWriteArrayList<CartProduct> makeCartProducts(Iterable<CartProduct> cartProductList) {
        CopyOnWriteArrayList<CartProduct> list = new CopyOnWriteArrayList<>();
        for (CartProduct product : cartProductList) {
            list.add(new CartProduct(product.getProductId(),
                    product.getPrice(),
                    product.getQuantity(),
                    product.getSegment(),
                    product.getVertical(),
                    product.getBrickname(),
                    product.getSkuName()));
        }
        return list;
    }

    /**
     * Appends to the current list without copying; a later setCartProductList replaces the list
     * and drops these additions.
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

    public void setCurrency(Currency currency) {
        if (currency == null) {
            Logger2.info("Argument currency must not be null");
            return;
        }
        this.currency.set(currency);
    }

    /**
     * Wraps the array in an ArrayList and hands it to the Iterable constructor, which copies each
     * product again.
     */
    public AddToCartEvent(CartProduct... cartProductList){
        this(new ArrayList<>(Arrays.asList(cartProductList)));
    }

    public AddToCartEvent(Currency currency, Iterable<CartProduct> cartProductList) {
        this(cartProductList);
        setCurrency(currency);
    }

    /**
     * Copies the products through the same element-by-element copy; a source without a currency
     * leaves this one without one, after a logged message.
     */
    public AddToCartEvent(AddToCartEvent event) {
        super(event);
        setCartProductList(event.cartProductList);
        setCurrency(event.currency.get());
    }

    /**
     * Returns the live list, so a caller's changes alter this event.
     */
    public CopyOnWriteArrayList<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public Currency getCurrency() {
        return currency.get();
    }
}
