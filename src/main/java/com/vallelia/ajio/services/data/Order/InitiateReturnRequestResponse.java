/*
 * Carries the reply to a return request as a plain Serializable holder that the caller fills
 * through setters and reads through getters. No method here derives, checks or converts a value.
 */
package com.vallelia.ajio.services.data.Order;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import java.util.ArrayList;

import java.io.Serializable;

/**
 * The answer to a return request: its code, the entries returned, the pickup (or warehouse, when the
 * customer ships it back) address, the pickup date and the date the refund starts.
 */
public class InitiateReturnRequestResponse implements Serializable {

    private String returnRequestCode;
    private ArrayList<CartEntry> returnEntries;
    private CartDeliveryAddress deliveryAddress;
    /**
     * Nothing in this class ties warehouseAddress or deliveryAddress to isSelfShipReturn; either
     * may be null or both may be set, so readers pick the one to show.
     */
    private CartDeliveryAddress warehouseAddress;
    /**
     * A primitive, so it reads false when the reply never sets it.
     */
    private boolean isSelfShipReturn;
    /**
     * Both dates stay as the server's strings; they are never parsed here.
     */
    private String returnPickupDate;
    private String refundInitiateDate;

    public String getReturnRequestCode() {
        return returnRequestCode;
    }

    public void setReturnRequestCode(String returnRequestCode) {
        this.returnRequestCode = returnRequestCode;
    }

    /**
     * Returns the stored list itself, which may be null, so changes a caller makes to it show
     * through this object.
     */
    public ArrayList<CartEntry> getReturnEntries() {
        return returnEntries;
    }

    public void setReturnEntries(ArrayList<CartEntry> returnEntries) {
        this.returnEntries = returnEntries;
    }

    public CartDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(CartDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public CartDeliveryAddress getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(CartDeliveryAddress warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public boolean isSelfShipReturn() {
        return isSelfShipReturn;
    }

    public void setSelfShipReturn(boolean isSelfShipReturn) {
        this.isSelfShipReturn = isSelfShipReturn;
    }

    public String getReturnPickupDate() {
        return returnPickupDate;
    }

    public void setReturnPickupDate(String returnPickupDate) {
        this.returnPickupDate = returnPickupDate;
    }

    public String getRefundInitiateDate() {
        return refundInitiateDate;
    }

    public void setRefundInitiateDate(String refundInitiateDate) {
        this.refundInitiateDate = refundInitiateDate;
    }

}
