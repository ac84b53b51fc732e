// Stand-in for TransactionConfirmationEvent of the Criteo events SDK (com.criteo.events), which the
// registry does not serve: an order was placed; it keeps the order id and a copy of its products.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.ArrayList;
import java.util.List;

public class TransactionConfirmationEvent extends Event {

    private final String transactionId;
    private final List<BasketProduct> products = new ArrayList<>();

    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> products) {
        this.transactionId = transactionId;
        if (products != null) this.products.addAll(products);
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<BasketProduct> getBasketProducts() {
        return products;
    }
}
