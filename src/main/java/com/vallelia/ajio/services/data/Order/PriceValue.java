package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/** An amount the order and return services send as a number: its value and how it is shown. */
public class PriceValue implements Serializable {

    private Double value;
    private String formattedValue;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }
}
