/*
 * Holds a planning category, a return window and a toggle string for a product in search results.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * Product Details Entitty
 */
public class FnlProductData {
    private String planningcategory;
    /**
     * Boxed here, so an absent value stays null, whereas ProductfnlProductData keeps its return
     * window as an int that defaults to 0.
     */
    private Integer returnwindow;
    private String toggleon;

    // --- Get methods
    public String getPlanningcategory() {
        return planningcategory;
    }

    public Integer getReturnwindow() {
        return returnwindow;
    }

    public String getToggleon() {
        return toggleon;
    }
    // --- Get methods end

    // --- Set methods
    public void setPlanningcategory(String planningcategory) {
        this.planningcategory = planningcategory;
    }

    public void setReturnwindow(Integer returnwindow) {
        this.returnwindow = returnwindow;
    }

    public void setToggleon(String toggleon) {
        this.toggleon = toggleon;
    }
    // --- Set methods end
}
