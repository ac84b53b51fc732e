/*
 * Plain serializable holder for a cart's delivery choices: a list of delivery addresses, a
 * preferred store pincode and an int flag for the store pick-up tab, each stored by its setter and
 * returned as is by its getter.
 */
package com.vallelia.ajio.services.data.Address;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import java.io.Serializable;
import java.util.ArrayList;

public class CartDeliveryAddressInfo implements Serializable {

    /**
     * The getter hands out this same list, so changes a caller makes to it show up in this object.
     */
    private ArrayList<CartDeliveryAddress> addresses;
    private String preferredStorePincode;
    private int showStorePickUpTabForUser;

    public ArrayList<CartDeliveryAddress> getAddresses() {
        return addresses;
    }

    public String getPreferredStorePincode() {
        return preferredStorePincode;
    }

    public int getShowStorePickUpTabForUser() {
        return showStorePickUpTabForUser;
    }

    public void setAddresses(ArrayList<CartDeliveryAddress> addresses) {
        this.addresses = addresses;
    }

    public void setPreferredStorePincode(String preferredStorePincode) {
        this.preferredStorePincode = preferredStorePincode;
    }

    public void setShowStorePickUpTabForUser(int showStorePickUpTabForUser) {
        this.showStorePickUpTabForUser = showStorePickUpTabForUser;
    }
}
