package com.vallelia.ajio.services.data.user;

import java.io.Serializable;

/**
 * Device position sent to the geo-location lookup, latitude and longitude as text.
 */
public class GPSLocationData implements Serializable {
    private String lati;
    private String longi;

    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }
}
