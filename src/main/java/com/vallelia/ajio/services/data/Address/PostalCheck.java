package com.vallelia.ajio.services.data.Address;

import java.io.Serializable;

/**
 * Reply to a pin code check: where the pin code lies (city, district, state, zone) and whether it
 * is one the app does not deliver to.
 */
public class PostalCheck implements Serializable {
    private String city;
    private String district;
    private String state;
    private String zone;
    private boolean invalidpostalcode;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getZone() {
        return zone;
    }

    public boolean getInvalidpostalcode() {
        return invalidpostalcode;
    }
}
