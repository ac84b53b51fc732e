/*
 * Holds one address form as a mutable Serializable bean: setters store each value and getters
 * return it unchanged, with no check, trimming or derived field, so every String is null and
 * isDefaultAddress false until set.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * An address to add or update: the form fields sent as the address request's parameters (line1,
 * line2, town, district, state, postal code, phone, country iso code, address type and whether it is
 * the default address).
 */
public class QueryAddress implements Serializable {
    /**
     * Without a serialVersionUID, Java derives one from the class's members, so any change to them
     * makes previously serialized addresses unreadable.
     */
    private String addressId;
    private String firstName;
    private String lastName;
    private String addressLine1;
    private String addressLine2;
    private String landmark;
    private String town;
    /**
     * town and city are kept apart; setting one leaves the other as it was.
     */
    private String city;
    private String state;
    /**
     * postCode and phone are strings, so leading zeros and signs survive: a post code of "011001"
     * stays six characters, where an int would hold 11001.
     */
    private String postCode;
    private String phone;
    private String countryISOCode;
    private String addressPOC;
    /**
     * customAddressType and selectedAddressType are stored without any link, so a custom type may
     * be set whatever the selected type says.
     */
    private String customAddressType;
    private String selectedAddressType;
    private boolean isDefaultAddress;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public String getAddressPOC() {
        return addressPOC;
    }

    public void setAddressPOC(String addressPOC) {
        this.addressPOC = addressPOC;
    }

    public String getCustomAddressType() {
        return customAddressType;
    }

    public void setCustomAddressType(String customAddressType) {
        this.customAddressType = customAddressType;
    }

    public String getSelectedAddressType() {
        return selectedAddressType;
    }

    public void setSelectedAddressType(String selectedAddressType) {
        this.selectedAddressType = selectedAddressType;
    }

    public boolean isDefaultAddress() {
        return isDefaultAddress;
    }

    /**
     * The setter keeps the field's is prefix while the getter is isDefaultAddress(); both touch
     * the one boolean, and renaming the field does not rename either method.
     */
    public void setIsDefaultAddress(boolean isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }
}
