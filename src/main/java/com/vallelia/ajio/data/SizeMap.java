/*
 * Translates short clothing size codes into spelled-out labels through a static table filled once
 * when the class loads. Codes missing from the table pass through unchanged.
 */
package com.vallelia.ajio.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Size map.
 */
public class SizeMap {

    private static Map<String, String> SIZES_DESCRIPTION;

    static {

        SIZES_DESCRIPTION = new HashMap<>();

        SIZES_DESCRIPTION.put("S", "SMALL");
        SIZES_DESCRIPTION.put("XXS", "EXTRA EXTRA SMALL");
        SIZES_DESCRIPTION.put("XS", "EXTRA SMALL");
        SIZES_DESCRIPTION.put("M", "MEDIUM");
        SIZES_DESCRIPTION.put("L", "LARGE");
        SIZES_DESCRIPTION.put("XL", "EXTRA LARGE");
        SIZES_DESCRIPTION.put("XXL", "EXTRA EXTRA LARGE");
        SIZES_DESCRIPTION.put("S/M", "SMALL-MEDIUM");
        SIZES_DESCRIPTION.put("M/L", "MEDIUM-LARGE");
        SIZES_DESCRIPTION.put("L/XL", "LARGE-EXTRA LARGE");
        SIZES_DESCRIPTION.put("ONE SIZE", "ONE SIZE");
        SIZES_DESCRIPTION.put("OS", "ONE SIZE");
        SIZES_DESCRIPTION.put("FS", "FREE SIZE");
        
    }

    /**
     * Gets size.
     *
     * @param key the key
     * @return the size
     */
    public static String getSize(String key) {
        // Lookup is exact and case-sensitive: "XL" gives "EXTRA LARGE", while "xl", "40" or null
        // come back exactly as passed.
        return SIZES_DESCRIPTION.get(key) != null ? SIZES_DESCRIPTION.get(key) : key;
    }
}
