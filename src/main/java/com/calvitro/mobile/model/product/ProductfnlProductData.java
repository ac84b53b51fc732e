/*
 * Serializable holder for a return window and a toggle string; the return window is an int, so it
 * reads as 0 until assigned.
 */
package com.calvitro.mobile.model.product;

import java.io.Serializable;

/**
 * Product Details Entitty
 */
public class ProductfnlProductData implements Serializable {
    private int returnWindow;
    private String toggleOn;

    // --- Get methods
    public int getReturnWindow() {
        return returnWindow;
    }
    public String getToggleOn() {
        return toggleOn;
    }
}
