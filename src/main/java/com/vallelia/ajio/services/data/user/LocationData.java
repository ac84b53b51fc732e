package com.vallelia.ajio.services.data.user;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Where the user is, as the home screen last learned it: the city, state, zone and pincode, and
 * the source they came from (101 the customer type service, 102 the pincode check, 103 the GPS
 * lookup). It is kept in preferences as JSON.
 */
public class LocationData implements Serializable {

    private int source;
    private String city;
    private String state;
    private String zone;
    private String pincode;

    public LocationData() {
    }

    public LocationData(int source, String city, String state, String zone, String pincode) {
        this.source = source;
        this.city = city;
        this.state = state;
        this.zone = zone;
        this.pincode = pincode;
    }

    /**
     * True when the two places differ in city, state, zone or pincode (ignoring case); a missing
     * side counts as different.
     */
    public static boolean isDiffLocaleData(LocationData oldData, LocationData newData) {
        if (oldData == null || newData == null) {
            return oldData != newData;
        }
        return !same(oldData.city, newData.city) || !same(oldData.state, newData.state)
                || !same(oldData.zone, newData.zone) || !same(oldData.pincode, newData.pincode);
    }

    private static boolean same(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return TextUtils.isEmpty(a) && TextUtils.isEmpty(b);
        }
        return a.equalsIgnoreCase(b);
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
