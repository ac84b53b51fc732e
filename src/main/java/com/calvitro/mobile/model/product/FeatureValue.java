package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * The feature value
 */
public class FeatureValue implements Serializable {

    /**
     * The feature value.
     */
    private String value;

    /**
     * Return the feature value
     *
     * @return feature value
     */
    public String getValue() {
        // No setter exists, so this stays null unless set reflectively.
        return value;
    }
}
