package com.vallelia.ajio.services.data.Product;

/**
 * The answer to adding a product to the bag: the commerce client's stock status of the product
 * (its status code, "success" or the stock problem) and whether the price engine answered it.
 */
public class ProductStockLevelStatus extends com.calvitro.mobile.model.product.ProductStockLevelStatus {

    private boolean responseFromPE;

    public boolean isResponseFromPE() {
        return responseFromPE;
    }

    public void setResponseFromPE(boolean responseFromPE) {
        this.responseFromPE = responseFromPE;
    }
}
