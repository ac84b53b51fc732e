/*
 * Plain get/set pairs around fulfilment fields, with no logic or validation; it can implement
 * Serializable because every field is a String, a Boolean or an int.
 */
package com.vallelia.ajio.services.data.Product;

import java.io.Serializable;

/**
 * The product's fulfilment data: its toggle state ("TOGGLE_ON_PRODUCT" / "TOGGLE_OFF_PRODUCT"),
 * planning category and product group, whether cash on delivery is allowed, and its return window.
 */
public class ProductfnlProductData implements Serializable {

    /**
     * A string flag, not a boolean, so compare its value with equals against the toggle names.
     */
    private String toggleOn;
    private String planningCategory;
    private String productGroups;
    private String trustMarkerTxt;
    /**
     * Boxed Booleans, so an absent value reads as null; unboxing a getter's result straight into a
     * boolean would throw a NullPointerException, so check for null first.
     */
    private Boolean codAllowed;
    private Boolean codDetailsHonoredWithFraud;
    /**
     * A primitive, so a value that was never set reads as 0 days rather than as unknown.
     */
    private int returnWindow;

    public String getToggleOn() {
        return toggleOn;
    }

    public void setToggleOn(String toggleOn) {
        this.toggleOn = toggleOn;
    }

    public String getPlanningCategory() {
        return planningCategory;
    }

    public void setPlanningCategory(String planningCategory) {
        this.planningCategory = planningCategory;
    }

    public String getProductGroups() {
        return productGroups;
    }

    public void setProductGroups(String productGroups) {
        this.productGroups = productGroups;
    }

    public String getTrustMarkerTxt() {
        return trustMarkerTxt;
    }

    public void setTrustMarkerTxt(String trustMarkerTxt) {
        this.trustMarkerTxt = trustMarkerTxt;
    }

    public Boolean getCodAllowed() {
        return codAllowed;
    }

    public void setCodAllowed(Boolean codAllowed) {
        this.codAllowed = codAllowed;
    }

    public Boolean getCodDetailsHonoredWithFraud() {
        return codDetailsHonoredWithFraud;
    }

    public void setCodDetailsHonoredWithFraud(Boolean codDetailsHonoredWithFraud) {
        this.codDetailsHonoredWithFraud = codDetailsHonoredWithFraud;
    }

    public int getReturnWindow() {
        return returnWindow;
    }

    public void setReturnWindow(int returnWindow) {
        this.returnWindow = returnWindow;
    }

    /** The return window was kept although the fraud engine flagged the product. */
    private Boolean returnDetailsHonoredWithFraud;

    /**
     * Returns null until the field is given a value, and this class offers no setter for it.
     */
    public Boolean getReturnDetailsHonoredWithFraud() {
        return returnDetailsHonoredWithFraud;
    }
}
