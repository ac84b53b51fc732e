/*
 * Holds a drop-at-store return result, made of a Status with a code and message plus the StoreNode
 * list that Gson reads from the storeNodes key.
 */
package com.vallelia.ajio.services.data.returnexchange.dropatstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DropAtStoreReturn implements Serializable {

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
