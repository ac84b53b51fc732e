/*
 * Serializable pair of a store node and an int view type; view type is the only field with a
 * setter, though both fields are public and directly writable.
 */
package com.vallelia.ajio.ondemand.payments.data;

import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode;

import java.io.Serializable;

public class CheckoutStoreAddressData implements Serializable {

    public int viewType;

    public StoreNode storeNode;


    public CheckoutStoreAddressData(int viewType, StoreNode storeNode) {
        this.viewType = viewType;
        this.storeNode = storeNode;
    }

    public StoreNode getStoreNode() {
        return storeNode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
