package com.calvitro.mobile.model.product.categorysearch;

/**
 * One value of a search facet: code, name, number of results and whether it is selected.
 */
public class ValueElement {

    private String code;
    private String name;
    private int count;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
