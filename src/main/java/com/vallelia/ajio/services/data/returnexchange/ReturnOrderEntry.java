package com.vallelia.ajio.services.data.returnexchange;

import com.vallelia.ajio.services.data.Order.PriceValue;
import com.vallelia.ajio.services.data.Product.Product;

import java.io.Serializable;

/**
 * The order line a return entry is about: the product, the quantity ordered, its base (unit) price,
 * the shipping-promotion amount refunded with it and the store it was sold from.
 */
public class ReturnOrderEntry implements Serializable {

    private Product product;
    private Integer quantity;
    private PriceValue basePrice;
    private Double shippingChargePromoAmt;
    private String sourceStoreId;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public PriceValue getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(PriceValue basePrice) {
        this.basePrice = basePrice;
    }

    public Double getShippingChargePromoAmt() {
        return shippingChargePromoAmt;
    }

    public void setShippingChargePromoAmt(Double shippingChargePromoAmt) {
        this.shippingChargePromoAmt = shippingChargePromoAmt;
    }

    public String getSourceStoreId() {
        return sourceStoreId;
    }

    public void setSourceStoreId(String sourceStoreId) {
        this.sourceStoreId = sourceStoreId;
    }

}
