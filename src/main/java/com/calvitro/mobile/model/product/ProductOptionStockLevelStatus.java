/*
 * Holds a stock status code and a separate lower-case form of it, each set and read on its own.
 */
package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * The stock level status of a product option.
 */
public class ProductOptionStockLevelStatus implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    /**
     * setCode neither derives nor updates this value, so the two fields can disagree.
     */
    private String codeLowerCaseString;

    public String getCodeLowerCaseString() {
        return codeLowerCaseString;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeLowerCaseString(String codeLowerCaseString) {
        this.codeLowerCaseString = codeLowerCaseString;
    }
}
