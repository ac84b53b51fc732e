package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Serializable holder of a product code and its option strings, both null until set.
 */
public class QuerySingleProduct implements Serializable {
    private String productCode;
    private String[] options;

    public QuerySingleProduct() {
    }

    /**
     * Returns the stored array, not a copy, so a caller's edits change the options held here.
     */
    public String[] getOptions() {
        return options;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
