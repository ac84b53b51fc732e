package com.vallelia.ajio.home.landingpage;

/**
 * Holds the type of the home page now shown (its title), which analytics events send as page_type.
 */
public final class GAHelper {

    private static String pageType;

    private GAHelper() {
    }

    public static String getPageType() {
        return pageType;
    }

    public static void setPageType(String type) {
        pageType = type;
    }
}
