/*
 * Holds the SDK's shared settings: a version string, data paths, config URLs, a delivery URL
 * template, debug and retry values, and integer event codes with a priority subset of them. The
 * String and int fields are public static but not final, so any caller can reassign them at
 * runtime.
 */
package com.galsavik.retargeting.utils;

import androidx.annotation.Keep;

public class Constants
{
    public static String sdkVersion = "1.2.3";
    public static String retargetDataPath = "v1/retarget/data";
    public static String compressedRetargetDataPath = "v1/retarget/data/compressed";
    public static String eventsConfigUrl = "https://config.example/ads/retargeting/EventsConfig.json";
    public static String betaEventsConfigUrl = "https://config.example/ads/retargeting/EventsConfig_beta.json";
    /**
     * The square-bracketed tokens such as [CID] and [PRODUCT_ID] are literal text here, and
     * nothing in this class replaces them.
     */
    public static String deliveryUrlTemplate = "delivery/cn.php?cid=[CID]&level=[LEVEL]&revenue=[PURCHASE_VALUE]&currency=[CURRENCY]&prdrevenue=[PRODUCT_LIST_PRICE]&prdcount=[PRODUCT_QUANTITY]&prdprice=[PRODUCT_VALUE]&prdid=[PRODUCT_ID]";;

    public static int debugLevel = 1;
    public static int pendingCount = 0;
    public static int maxRetryCount = 3;

    /**
     * Keep stops code shrinking from removing or renaming this type. Its fields are implicitly
     * public static final, giving codes 1 through 18 with no gaps.
     */
    @Keep
    public interface EVENTS
    {
        final int APP_LAUNCH = 1;
        final int DEEPLINK_LAUNCH = 2;
        final int ADD_TO_CART = 3;
        final int REMOVE_FROM_CART = 4;
        final int ADD_TO_WISHLIST = 5;
        final int REMOVE_FROM_WISHLIST = 6;
        final int PURCHASE_COMPLETED = 7;
        final int CART_VIEW = 8;
        final int PAGE_VIEW = 9;
        final int PRODUCT_LIST_VIEW = 10;
        final int PRODUCT_VIEW = 11;
        final int SEARCH_VIEW = 12;
        final int LOCATION = 13;
        final int CUSTOM = 14;
        final int DEVICE_INFORMATION = 15;
        final int USER_DETAILS = 16;
        //If a product has been successfully cancelled
        final int PRODUCT_CANCELLED = 17;
        //If a product has been successfully returned
        final int PRODUCT_RETURNED = 18;
    }

    /**
     * Each priority constant reuses the code of the same-named EVENTS entry, e.g.
     * PURCHASE_COMPLETED(7) matches EVENTS.PURCHASE_COMPLETED = 7. APP_LAUNCH is declared last, so
     * ordinal() does not follow the code values.
     */
    @Keep
    public enum PRIORITY_EVENTS
    {
        ADD_TO_CART(3),
        REMOVE_FROM_CART(4),
        ADD_TO_WISHLIST(5),
        REMOVE_FROM_WISHLIST(6),
        PURCHASE_COMPLETED(7),
        APP_LAUNCH(1);

        public int priorityEventValue;

        PRIORITY_EVENTS(int eventValue)
        {
            this.priorityEventValue =eventValue;
        }
    }
}
