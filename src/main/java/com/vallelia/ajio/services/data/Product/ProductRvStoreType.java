package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * A recently viewed product as kept on the device: its code (the colour group) and the store it was
 * viewed in (1 for the luxe store), which marks the products of the recently viewed list.
 */
public class ProductRvStoreType implements Serializable {
    private String productCode;
    private int storeType;

    public ProductRvStoreType() {
    }

    public ProductRvStoreType(String productCode, int storeType) {
        this.productCode = productCode;
        this.storeType = storeType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
