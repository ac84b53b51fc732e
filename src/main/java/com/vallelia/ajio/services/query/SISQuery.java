/*
 * Mutable pair of a store id and a subdomain; only the default constructor exists, so both stay
 * null until their setters are called.
 */
package com.vallelia.ajio.services.query;

public final class SISQuery {
    private String storeId;
    private String subDomain;

    public String getStoreId() {
        return storeId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }
}
