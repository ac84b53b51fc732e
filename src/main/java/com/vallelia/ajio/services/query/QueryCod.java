package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Order (or, when empty, the current cart) whose payment options are asked for, and whether cash on delivery is wanted.
 */
public class QueryCod implements Serializable {
    private String orderID;
    private String cod;
    private String productCode;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
