package com.vallelia.ajio.services.data.sis;

import java.io.Serializable;
import java.util.ArrayList;

/** One list of stores of {@link StoreMetaData}, with the title shown above it. */
public class SisStoreList implements Serializable {

    private String headerTitle;
    private ArrayList<StoreInfo> storeMetalistdto;
    /** The subtitle shown under the header title. */
    private String subText;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public ArrayList<StoreInfo> getStoreMetalistdto() {
        return storeMetalistdto;
    }

    public String getSubText() {
        return subText;
    }
}
