/*
 * Holds one latitude and longitude pair as plain doubles with no range checks; a new instance
 * reads 0.0, 0.0 until both setters run.
 */
package com.calvitro.mobile.model;

/**
 * A place on the map, in degrees.
 */
public class Geopoint {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
