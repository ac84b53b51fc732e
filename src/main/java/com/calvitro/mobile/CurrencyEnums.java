/*
 * Lists the supported currencies, each holding its three-letter code as the string returned by
 * getCurrency.
 */
package com.calvitro.mobile;

/**
 * Currency code enums
 */
public enum CurrencyEnums {

    USD ("USD"),
    GBP ("GBP");
    private String currency;

    CurrencyEnums(String currency) {
        this.currency = currency;
    }

    public final String getCurrency() {
        return currency;
    }
}
