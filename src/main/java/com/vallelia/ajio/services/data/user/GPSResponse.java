package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

/**
 * Location found for the device's GPS position: its city, state and zone, and whether the postal
 * code found there is one the app does not serve.
 */
public class GPSResponse implements Serializable {
    private String city;
    private String state;
    private String zone;
    private String pincode;
    private boolean invalidpostalcode;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZone() {
        return zone;
    }

    public String getPincode() {
        return pincode;
    }

    public boolean getInvalidpostalcode() {
        return invalidpostalcode;
    }
}
