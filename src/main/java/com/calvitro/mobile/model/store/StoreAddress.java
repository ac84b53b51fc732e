/*
 * Holds a store's address both as separate parts (two lines, town, postal code) and as one
 * ready-made string, plus a phone number. Unlike the cart models it is not Serializable, and
 * nothing here keeps the two address forms in step.
 */
package com.calvitro.mobile.model.store;

/**
 * A store's postal address and phone number.
 */
public class StoreAddress {

    private String line1;
    /**
     * May stay null; no default is filled in.
     */
    private String line2;
    private String town;
    private String postalCode;
    private String phone;
    /**
     * Set only by its own setter; changing line1, town or postalCode does not rebuild it.
     */
    private String formattedAddress;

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

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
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

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
}
