package com.vallelia.ajio.services.data;

import java.io.Serializable;

/**
 * Unit of a product feature value ("cm", "kg" ...): its name, symbol and unit type.
 */
public class FeatureUnit implements Serializable {
    private String name;
    private String symbol;
    private String unitType;

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUnitType() {
        return unitType;
    }
}
