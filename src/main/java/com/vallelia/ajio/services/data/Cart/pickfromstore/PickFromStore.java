/*
 * Gson model of a pick-from-store response: a Status plus a list of store nodes, read from the
 * JSON keys "status" and "storeNodes".
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PickFromStore implements Serializable {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("storeNodes")
    @Expose
    private ArrayList<StoreNode> storeNodes = null;

    public Status getStatus() {
        return status;
    }

    public ArrayList<StoreNode> getStoreNodes() {
        return storeNodes;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStoreNodes(ArrayList<StoreNode> storeNodes) {
        this.storeNodes = storeNodes;
    }
}
