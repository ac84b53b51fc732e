/*
 * Describes one search facet: its code, name and priority, its value lists, and several yes-or-no
 * settings, all held as independent settable fields.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for th facets
 */
public class FacetElement {
    /**
     * The flags and the priority are boxed, so each can be null as well as true, false or a
     * number. A caller that unboxes one, for example with if (facet.getVisible()), throws
     * NullPointerException when it was never set.
     */
    private Boolean category;
    private String code;
    private Boolean commonfilter;
    private Boolean hideifcurated;
    private Boolean multiselect;
    private String name;
    private Integer priority;
    /**
     * Two value arrays are kept side by side with no link between them in this class. Each getter
     * returns the stored array itself, and either array may be null.
     */
    private TopValueElement [] topvalues;
    private ValueElement [] values;
    private Boolean visible;

    // --- Get methods
    public Boolean getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public Boolean getCommonfilter() {
        return commonfilter;
    }

    public Boolean getHideifcurated() {
        return hideifcurated;
    }

    public Boolean getMultiselect() {
        return multiselect;
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public TopValueElement[] getTopvalues() {
        return topvalues;
    }

    public ValueElement[] getValues() {
        return values;
    }

    public Boolean getVisible() {
        return visible;
    }
    // --- Get methods end

    // --- Set methods
    public void setCategory(Boolean category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonfilter(Boolean commonfilter) {
        this.commonfilter = commonfilter;
    }

    public void setHideifcurated(Boolean hideifcurated) {
        this.hideifcurated = hideifcurated;
    }

    public void setMultiselect(Boolean multiselect) {
        this.multiselect = multiselect;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null, which clears the priority rather than setting it to zero.
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setTopvalues(TopValueElement[] topvalues) {
        this.topvalues = topvalues;
    }

    public void setValues(ValueElement[] values) {
        this.values = values;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
    // --- Set methods end
}
