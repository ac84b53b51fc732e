/*
 * Maps size abbreviations to spelled-out names. getSize looks the key up exactly and
 * case-sensitively and returns the key unchanged when it is unmapped: "XL" gives "EXTRA LARGE",
 * while "xl" or "42" come back as they are.
 */
package com.vallelia.ajio.utility;

import java.util.HashMap;

public class SizeMap {

    public static final HashMap sizeNames;

    static {
        sizeNames = new HashMap();
        sizeNames.put("S", "SMALL");
        sizeNames.put("XXS", "EXTRA EXTRA SMALL");
        sizeNames.put("XS", "EXTRA SMALL");
        sizeNames.put("M", "MEDIUM");
        sizeNames.put("L", "LARGE");
        sizeNames.put("XL", "EXTRA LARGE");
        sizeNames.put("XXL", "EXTRA EXTRA LARGE");

        sizeNames.put("S/M", "SMALL-MEDIUM");
        sizeNames.put("M/L", "MEDIUM-LARGE");
        sizeNames.put("L/XL", "LARGE-EXTRA LARGE");

        sizeNames.put("ONE SIZE", "ONE SIZE");
        sizeNames.put("OS", "ONE SIZE");
        sizeNames.put("FS", "FREE SIZE");
    }

    public static String getSize(String key) {
        return sizeNames.get(key) != null ? (String) sizeNames.get(key) : key;
    }
}
