/*
 * Holds the data of a remove-from-cart event: a thread-safe list of cart products and a currency
 * kept in an AtomicReference. Constructors go through the public setters, which log a null
 * argument through Logger2 and leave the field unchanged. Lists passed whole are copied element by
 * element into a new CopyOnWriteArrayList, while products added singly are stored as given.
 */
package com.galsavik.retargeting.events;

import androidx.annotation.Keep;

import com.galsavik.retargeting.data.CartProduct;

import core.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class for logging remove-from-cart events
 */

@Keep
public class RemoveFromCartEvent extends BaseRetargetingEvent {
    private CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<CartProduct>();
    private AtomicReference<Currency> currency = new AtomicReference<Currency>();

    /**
     * Rebuilds each product from its getters, so the event does not share product objects with the
     * caller. An empty source gives an empty list.
     */
    private CopyOnWriteArrayList<CartProduct> makeCartProducts(Iterable<CartProduct> cartProductList) {
        CopyOnWriteArrayList<CartProduct> cartProducts = new CopyOnWriteArrayList<CartProduct>();
        for (CartProduct product : cartProductList) {
            cartProducts.add(new CartProduct(product.getProductId(), product.getPrice(),
                    product.getQuantity(), product.getSegment(), product.getVertical(),
                    product.getBrickname(), product.getSkuName()));
        }
        return cartProducts;
    }

    public RemoveFromCartEvent(Iterable<CartProduct> cartProducts) {
        setCartProductList(cartProducts);
    }

    /**
     * Adds a {@link CartProduct} to the cart product list.
     *
     * @param cartProduct The cart product.
     */
    public void addCartProduct(CartProduct cartProduct) {
        if (cartProduct == null) {
            Logger2.info("Argument cartProduct must not be null");
            return;
        }
        cartProductList.add(cartProduct);
    }

    /**
     * Sets a {@link CartProduct} list.
     *
     * @param cartProducts The cart product List.
     */
    public void setCartProductList(Iterable<CartProduct> cartProducts) {
        if (cartProducts == null) {
            Logger2.info("Argument cartProductList must not be null");
            return;
        }

        // Replaces the list instead of changing it, so a reference returned earlier by
        // getCartProductList still shows the old products.
        cartProductList = makeCartProducts(cartProducts);
    }

    /**
     * Sets the currency value for the cart, according to the
     * ISO 4217 currency code format.
     *
     * @param currency The currency value for the cart.
     */
    public void setCurrency(Currency currency) {
        if (currency == null) {
            Logger2.info("Argument currency must not be null");
            return;
        }

        this.currency.set(currency);
    }

    /**
     * The varargs array is wrapped in an ArrayList and then copied, so passing no products gives
     * an empty cart.
     */
    public RemoveFromCartEvent(CartProduct... cartProductList) {
        List<CartProduct> cartProducts = new ArrayList<CartProduct>(
                Arrays.asList(cartProductList));
        setCartProductList(cartProducts);
    }

    public RemoveFromCartEvent(Currency currency, Iterable<CartProduct> cartProductList) {
        setCartProductList(cartProductList);
        setCurrency(currency);
    }

    public RemoveFromCartEvent(RemoveFromCartEvent that) {
        super(that);

        // If the source has no currency, setCurrency receives null, so it logs the null and the
        // copy's currency stays unset.
        setCartProductList(that.cartProductList);
        setCurrency(that.currency.get());
    }

    /**
     * Returns the live list, so callers can change this event's products through it.
     */
    public CopyOnWriteArrayList<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public Currency getCurrency() {
        return this.currency.get();
    }
}
