package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * What the cart checkout is sent with: the delivery address id (home delivery), the pick-up
 * store node id (store pick-up) and the advertising id; each is sent only when set.
 */
public class QueryDeliveryAddress implements Serializable {
    private String addressId;
    private String storeId;
    private String adID;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }
}
