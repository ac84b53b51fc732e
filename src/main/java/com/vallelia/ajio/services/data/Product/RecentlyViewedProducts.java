package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of products as the product list services answer it (recently viewed, similar, shared,
 * widget products), with the price reveal sale window when the response has one.
 */
public class RecentlyViewedProducts implements Serializable {

    private ArrayList<Product> products;
    private PriceRevealMetaInfo priceRevealMetaInfo;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public PriceRevealMetaInfo getPriceRevealMetaInfo() {
        return priceRevealMetaInfo;
    }

    public void setPriceRevealMetaInfo(PriceRevealMetaInfo priceRevealMetaInfo) {
        this.priceRevealMetaInfo = priceRevealMetaInfo;
    }
}
