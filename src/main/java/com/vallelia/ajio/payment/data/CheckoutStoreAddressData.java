/*
 * Serializable pair of a StoreNode and an integer view type. The node is final and set only by the
 * constructor, while the view type can be changed through its setter.
 */
package com.vallelia.ajio.payment.data;

import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode;

import java.io.Serializable;

public class CheckoutStoreAddressData implements Serializable {

    public int viewType;
    public final StoreNode storeNode;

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
