package com.vallelia.ajio.services.data.Cart;

import java.io.Serializable;
import java.util.List;

/**
 * Stock check of the current cart: whether every line can be bought and the codes of the products
 * that are out of stock.
 */
public class CartInventory implements Serializable {
    private boolean inStock;
    private List<String> outOfStockProductCodes;

    public boolean isInStock() {
        return inStock;
    }

    public List<String> getOutOfStockProductCodes() {
        return outOfStockProductCodes;
    }
}
