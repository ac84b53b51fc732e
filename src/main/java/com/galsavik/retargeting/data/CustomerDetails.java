package com.galsavik.retargeting.data;

/**
 * One customer identifier of an app-user-details event: its type (e.g. email or phone), its value
 * and the method its value was hashed with.
 */
public class CustomerDetails {

    private final String type;
    private final String idValue;
    private final String hashMethod;

    public CustomerDetails(String type, String idValue, String hashMethod) {
        this.type = type;
        this.idValue = idValue;
        this.hashMethod = hashMethod;
    }

    public String getType() {
        return type;
    }

    public String getIdValue() {
        return idValue;
    }

    public String getHashMethod() {
        return hashMethod;
    }
}
