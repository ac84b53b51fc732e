/*
 * Holds one price both as a numeric value and as preformatted display strings, together with a
 * currency code and a price type. WasPriceData carries the same five fields for a previous price.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for a price
 */
public class Price {
    private String currencyiso;
    private String displayformattedvalue;
    private String formattedvalue;
    private String pricetype;
    /**
     * Boxed Double, so a missing amount is null rather than 0.0. Nothing here keeps it in step
     * with the formatted strings, which are set separately.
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
