package com.vallelia.ajio.services.data.Order;

import com.vallelia.ajio.services.data.Cart.CartEntry;

import java.io.Serializable;

/**
 * One row of the order details list: an order entry with the quantity this row stands for, its
 * amount, the message shown under it, its place in the list and the delivery window (edd) bounds.
 */
public class OrderDetailLineItem implements Serializable {

    private CartEntry entry;
    private int lineItemQty;
    private String amount;
    private String message;
    private int listPosition;
    private String eddLower;
    private String eddUpper;

    public OrderDetailLineItem() {
    }

    public OrderDetailLineItem(CartEntry entry, int lineItemQty) {
        this.entry = entry;
        this.lineItemQty = lineItemQty;
    }

    /** The position of the line's consignment among the order's consignments. */
    private int shipmentPosition;

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }

    /** The promised shipping date, in epoch milliseconds. */
    private long epochPSD;

    public long getEpochPSD() {
        return epochPSD;
    }

    public void setEpochPSD(long epochPSD) {
        this.epochPSD = epochPSD;
    }

    /** The latest expected delivery date, in epoch milliseconds. */
    private long epochEddUpper;

    public long getEpochEddUpper() {
        return epochEddUpper;
    }

    public void setEpochEddUpper(long epochEddUpper) {
        this.epochEddUpper = epochEddUpper;
    }

    public CartEntry getEntry() {
        return entry;
    }

    public void setEntry(CartEntry entry) {
        this.entry = entry;
    }

    public int getLineItemQty() {
        return lineItemQty;
    }

    public void setLineItemQty(int lineItemQty) {
        this.lineItemQty = lineItemQty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public String getEddLower() {
        return eddLower;
    }

    public void setEddLower(String eddLower) {
        this.eddLower = eddLower;
    }

    public String getEddUpper() {
        return eddUpper;
    }

    public void setEddUpper(String eddUpper) {
        this.eddUpper = eddUpper;
    }
}
