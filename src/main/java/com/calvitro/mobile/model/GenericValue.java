package com.calvitro.mobile.model;

/**
 * A single text value of an answer (a feature value, a spelling suggestion).
 */
public class GenericValue {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
