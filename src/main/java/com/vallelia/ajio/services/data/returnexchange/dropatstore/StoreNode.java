/*
 * Holds one store where a return can be dropped off; its getters and setters only read and write
 * the fields, with no checks and no derived values.
 */
package com.vallelia.ajio.services.data.returnexchange.dropatstore;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import java.io.Serializable;

/**
 * A store where a return can be dropped: its id, name, opening hours, address and whether it refunds
 * in cash.
 */
public class StoreNode implements Serializable {

    private String storeNodeID;
    private String storeName;
    /**
     * The opening hours are kept as a single string and never parsed here.
     */
    private String storeTime;
    /**
     * The store's location reuses the cart's delivery address type.
     */
    private CartDeliveryAddress storeAddress;
    /**
     * A primitive boolean, so a store whose refund mode was never set reads as not refunding in
     * cash.
     */
    private boolean isRefundByCash;

    public String getStoreNodeID() {
        return storeNodeID;
    }

    public void setStoreNodeID(String storeNodeID) {
        this.storeNodeID = storeNodeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public CartDeliveryAddress getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(CartDeliveryAddress storeAddress) {
        this.storeAddress = storeAddress;
    }

    public boolean isRefundByCash() {
        return isRefundByCash;
    }

    public void setRefundByCash(boolean isRefundByCash) {
        this.isRefundByCash = isRefundByCash;
    }

}
