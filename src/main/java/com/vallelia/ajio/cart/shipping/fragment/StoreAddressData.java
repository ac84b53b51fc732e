/*
 * Pairs an integer view type with a store node so both travel together as one Serializable item;
 * the view type can be changed later, while the node reference is fixed at construction.
 */
package com.vallelia.ajio.cart.shipping.fragment;

import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode;

import java.io.Serializable;

public class StoreAddressData implements Serializable {

    public int viewType;

    public StoreNode getStoreNode() {
        return storeNode;
    }

    public final StoreNode storeNode;

    public StoreAddressData(int viewType,StoreNode storeNode) {
        this.viewType = viewType;
        this.storeNode=storeNode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


}
