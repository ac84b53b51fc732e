package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * The stock of a product or of one of its size options: how many units are left.
 */
public class Stock implements Serializable {

    private int stockLevel;

    public int getStockLevel() {
        return stockLevel;
    }

    public void setStockLevel(int stockLevel) {
        this.stockLevel = stockLevel;
    }
}
