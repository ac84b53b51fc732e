/*
 * Holds the order code, consignment code and invoice number of one invoice lookup, stored and
 * returned unchanged by plain accessors.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Invoice lookup of a consignment of an order.
 */
public class QueryInvoiceCheck implements Serializable {
    /**
     * All three start null, so a caller that sets only some of them leaves the others null.
     */
    private String orderCode;
    private String consignmentCode;
    private String invoiceNumber;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getConsignmentCode() {
        return consignmentCode;
    }

    public void setConsignmentCode(String consignmentCode) {
        this.consignmentCode = consignmentCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }
}
