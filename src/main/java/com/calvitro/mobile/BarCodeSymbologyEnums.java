/*
 * Names the barcode formats the app handles; each one carries its symbology name as a string.
 */
package com.calvitro.mobile;

/**
 * Bar Code symbology enums
 */
public enum BarCodeSymbologyEnums {

    EAN_8("EAN_8"),
    EAN_13("EAN_13"),
    ITF("ITF");
    private String codeSymbology;

    BarCodeSymbologyEnums(String codeSymbology) {
        this.codeSymbology = codeSymbology;
    }

    public final String getCodeSymbology() {
        return codeSymbology;
    }

}
