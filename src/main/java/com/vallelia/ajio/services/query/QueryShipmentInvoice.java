/*
 * Pairs an order id with a shipment code; both are set only by the constructor and there are no
 * setters, so they stay fixed.
 */
package com.vallelia.ajio.services.query;

public final class QueryShipmentInvoice {
    private String orderId;
    private String shipmentCode;

    public QueryShipmentInvoice(String orderId, String shipmentCode) {
        this.orderId = orderId;
        this.shipmentCode = shipmentCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShipmentCode() {
        return shipmentCode;
    }
}
