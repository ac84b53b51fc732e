package com.vallelia.ajio.services.data.Order;

/**
 * Constants shared by the order, payment and link code. All members are static.
 */
public final class ExternalConstants {

    private ExternalConstants() {
    }

    /**
     * Name of the advertising-id parameter sent with orders and payments.
     */
    public static final String AD_ID = "adId";

    /**
     * Page size of the order history lists.
     */
    public static final Integer QUERY_PAGE_SIZE = 25;

    /**
     * Query parameters stripped from web links when the remote config names none: the utm_
     * campaign parameters.
     */
    public static final String UTM_PATTERN = "utm_[a-zA-Z]+=";

    /**
     * Not final: the splash screen sets it from the remote config.
     */
    public static boolean AJIO_MADME_ENABLED = false;
}
