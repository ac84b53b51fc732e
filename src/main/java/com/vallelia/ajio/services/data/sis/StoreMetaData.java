package com.vallelia.ajio.services.data.sis;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The stores the app offers (AJIO, Luxe, the stores-in-store...) as the store-info service sends
 * them: lists of stores, each list under a header. The screens read the first list.
 */
public class StoreMetaData implements Serializable {

    private ArrayList<SisStoreList> sisStoreList;

    public ArrayList<SisStoreList> getSisStoreList() {
        return sisStoreList;
    }

    public void setSisStoreList(ArrayList<SisStoreList> sisStoreList) {
        this.sisStoreList = sisStoreList;
    }
}
