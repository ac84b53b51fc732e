/*
 * Holds one cancellation request as five strings, filled through setters and read through getters
 * with no checks between them.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Cancellation of an order line: the order, the product and quantity, the reason and its description.
 */
public class QueryOrderCancel implements Serializable {
    private String orderNo;
    private String productCode;
    /**
     * The quantity is text, not an int, so a value such as "2" is kept exactly as set and is never
     * parsed or range-checked here.
     */
    private String productQuantity;
    private String cancelReason;
    /**
     * Free-text description kept apart from the reason; either may stay null if its setter is not
     * called.
     */
    private String cancelDescription;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }
}
