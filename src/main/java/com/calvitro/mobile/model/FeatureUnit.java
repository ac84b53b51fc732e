package com.calvitro.mobile.model;

/**
 * The unit of a product feature's values: its name, symbol and unit type.
 */
public class FeatureUnit {

    private String name;
    private String symbol;
    private String unitType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
