package com.calvitro.mobile.model.product;

/**
 * current stock status of a product
 */
public class ProductStockLevelStatus {
    public static final String CODE_OUT_OF_STOCK = "outOfStock";
    private String code;
    /**
     * setCode never updates codeLowerCase. Each field must be set on its own to keep them
     * consistent.
     */
    private String codeLowerCase;
    private String statusCode;

    // --- Get methods
    public String getCode() {
        return code;
    }

    public String getCodeLowerCase() {
        return codeLowerCase;
    }

    public String getStatusCode() {
        return statusCode;
    }
    // --- Get methods end

    // --- Set methods
    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeLowerCase(String codeLowerCase) {
        this.codeLowerCase = codeLowerCase;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
    // --- Set methods end
}
