/*
 * Holds a store's address as separate strings, each with a getter and a setter, with no checks,
 * formatting or joining, so any one-line form is built by the caller. StoreNode carries one of
 * these as its storeAddress.
 */
package com.vallelia.ajio.services.data.Cart.pickfromstore;

import java.io.Serializable;

/**
 * The postal address of a pick-up store, as the store search returns it.
 */
public class StoreAddress implements Serializable {
    /**
     * line1 and line2 are kept apart, and either may be null on a new object, since nothing here
     * fills them.
     */
    private String line1;
    private String line2;
    private String landmark;
    private String town;
    private String district;
    private String state;
    /**
     * Kept as a string, so leading zeros survive and no numeric range is checked.
     */
    private String postalCode;
    /**
     * The store's contact number as free text, with no format check.
     */
    private String phone;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
