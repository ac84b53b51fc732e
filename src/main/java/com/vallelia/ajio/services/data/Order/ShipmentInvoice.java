package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * The invoice of one shipment of an order: the order and shipment codes and the invoice PDF,
 * base64 encoded.
 */
public class ShipmentInvoice implements Serializable {

    private String orderId;
    private String shipmentCode;
    private String invoicePdfContent;
    private boolean hasError;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipmentCode() {
        return shipmentCode;
    }

    public void setShipmentCode(String shipmentCode) {
        this.shipmentCode = shipmentCode;
    }

    public String getInvoicePdfContent() {
        return invoicePdfContent;
    }

    public void setInvoicePdfContent(String invoicePdfContent) {
        this.invoicePdfContent = invoicePdfContent;
    }

    /** Whether the server answered that it could not make the invoice. */
    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }
}
