package com.calvitro.mobile.model.store;

/**
 * One feature of a store (a service it offers): code and name.
 */
public class StoreFeature {

    private String code;
    private String name;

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
}
