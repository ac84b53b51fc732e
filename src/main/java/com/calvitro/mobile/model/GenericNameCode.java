/*
 * Holds a name with two separate code strings, isocode and code, each read and written through its
 * own getter and setter.
 */
package com.calvitro.mobile.model;

public class GenericNameCode {

    /**
     * None of the three fields is initialised here, so each stays null until its setter runs.
     */
    private String isocode;
    private String name;
    private String code;

    public String getCode() {
        return code;
    }

    public String getIsocode() {
        return isocode;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsocode(String isocode) {
        this.isocode = isocode;
    }

    public void setName(String name) {
        this.name = name;
    }

}
