/*
 * Holds the data of a purchase return event: a thread-safe list of cart products, plus a currency
 * and a transaction id that are each kept in an AtomicReference. Every constructor goes through
 * the public setters. Those setters log a null argument through Logger2 and ignore it, so the
 * field keeps its earlier value (an empty list or an unset reference). Whole lists are copied
 * product by product into a fresh list, but products added one at a time are stored as given.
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
 * The class for logging purchase return events
 */

@Keep
public class PurchaseReturnEvent extends BaseRetargetingEvent {
    /**
     * Starts empty, so an event built from a null list still has a list that addCartProduct can
     * add to.
     */
    private CopyOnWriteArrayList<CartProduct> cartProductList = new CopyOnWriteArrayList<CartProduct>();
    private AtomicReference<Currency> currency = new AtomicReference<Currency>();
    private AtomicReference<String> transactionId = new AtomicReference<String>();

    /**
     * Builds each element anew from the source's seven getters, so later edits to the caller's
     * product objects do not reach this event. An empty iterable gives an empty list.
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

    public PurchaseReturnEvent(Iterable<CartProduct> cartProducts) {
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

        // Assigns a new list instead of changing the old one, so a list obtained earlier from
        // getCartProductList keeps its previous contents.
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
     * Sets the transaction id for the event.
     *
     * @param transactionId The transaction id for the event.
     */
    public void setTransactionId(String transactionId) {
        if (transactionId == null) {
            Logger2.info("Argument listName must not be null");
            return;
        }

        this.transactionId.set(transactionId);
    }

    /**
     * Calling this with no products gives an empty cart.
     */
    public PurchaseReturnEvent(CartProduct... cartProductList) {
        List<CartProduct> cartProducts = new ArrayList<CartProduct>(
                Arrays.asList(cartProductList));
        setCartProductList(cartProducts);
    }

    public PurchaseReturnEvent(Currency currency, Iterable<CartProduct> cartProductList,
                           String transactionId) {
        setCartProductList(cartProductList);
        setCurrency(currency);
        setTransactionId(transactionId);
    }

    public PurchaseReturnEvent(PurchaseReturnEvent that) {
        super(that);

        // Copies the source's list again, so the two events share no CartProduct instances. If the
        // source has no currency or id, that field stays unset here too and a log line is written.
        setCartProductList(that.cartProductList);
        setCurrency(that.currency.get());
        setTransactionId(that.transactionId.get());
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change this event.
     */
    public CopyOnWriteArrayList<CartProduct> getCartProductList() {
        return cartProductList;
    }

    public Currency getCurrency() {
        return this.currency.get();
    }

    public String getTransactionId() {
        return this.transactionId.get();
    }
}
