/*
 * Holds a previous price with the same five fields as Price. It is a separate class rather than a
 * subtype, so a value of one cannot be passed where the other is expected.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for a previous price
 * @{@link Price}
 */
public class WasPriceData {
    private String currencyiso;
    private String displayformattedvalue;
    private String formattedvalue;
    private String pricetype;
    /**
     * A null value means none was set. The formatted strings are independent fields and can differ
     * from a value changed later through setValue.
     */
    private Double value;

    // --- Get methods
    public String getCurrencyiso() {
        return currencyiso;
    }

    public String getDisplayformattedvalue() {
        return displayformattedvalue;
    }

    public String getFormattedvalue() {
        return formattedvalue;
    }

    public String getPricetype() {
        return pricetype;
    }

    public Double getValue() {
        return value;
    }
    // --- Get methods end


    // --- Set methods
    public void setCurrencyiso(String currencyiso) {
        this.currencyiso = currencyiso;
    }

    public void setDisplayformattedvalue(String displayformattedvalue) {
        this.displayformattedvalue = displayformattedvalue;
    }

    public void setFormattedvalue(String formattedvalue) {
        this.formattedvalue = formattedvalue;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    public void setValue(Double value) {
        this.value = value;
    }
    // --- Set methods end
}
