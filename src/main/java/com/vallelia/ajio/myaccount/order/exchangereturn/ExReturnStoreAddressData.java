/*
 * Mutable holder that pairs an int view type with a StoreNode. It has plain getters and setters
 * and checks neither value.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn;

import com.vallelia.ajio.services.data.returnexchange.dropatstore.StoreNode;

import java.io.Serializable;

/**
 * Java serialization of this object fails with NotSerializableException if storeNode is non-null
 * and StoreNode is not itself Serializable.
 */
public class ExReturnStoreAddressData implements Serializable {

    public int viewType;
    public StoreNode storeNode;

    public ExReturnStoreAddressData(int viewType, StoreNode storeNode){
        this.viewType = viewType;
        this.storeNode = storeNode;
    }

    public StoreNode getStoreNode() {
        return storeNode;
    }

    public int getViewType() {
        return viewType;
    }

    public void setStoreNode(StoreNode storeNode) {
        this.storeNode = storeNode;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
