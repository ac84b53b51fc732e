/*
 * Serializable holder of a search text with optional store and brand codes.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

@SuppressWarnings("unused")
public class QueryText implements Serializable {

    /**
     * queryText starts non-null, while storeId and brandCode stay null until their setters are
     * called.
     */
    private String queryText = "";
    private String storeId = null;
    private String brandCode = null;

    public QueryText() {
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getQueryText() {
        return queryText;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
