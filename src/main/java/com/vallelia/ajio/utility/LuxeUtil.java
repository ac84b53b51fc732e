package com.vallelia.ajio.utility;

/**
 * Whether the app shows its Luxe store. Two switches are kept: the Luxe look of the browsing
 * screens (home, listing, product), set as the user moves between the stores, and the Luxe look of
 * the screens after the bag (bag, shipping, payment), which follows the store the bag belongs to.
 */
public final class LuxeUtil {

    private static volatile boolean luxeEnabled;
    private static volatile boolean afterCartLuxEnabled;
    /** The Luxe store is on for this build; switching to it is offered while it is. */
    private static volatile boolean luxeMasterFlag = true;

    private LuxeUtil() {
    }

    public static boolean isLuxeEnabled() {
        return luxeEnabled;
    }

    /**
     * Sets the Luxe look of the browsing screens.
     */
    public static void setLuxe(boolean isLuxe) {
        luxeEnabled = isLuxe;
    }

    /**
     * Sets the Luxe look of the browsing screens when the user switches store (isChanged) or
     * comes back to one; the look is the same either way.
     */
    public static void setLuxe(boolean isLuxe, boolean isChanged) {
        luxeEnabled = isLuxe;
    }

    public static boolean isAfterCartLuxEnabled() {
        return afterCartLuxEnabled;
    }

    /**
     * Sets the Luxe look of the screens after the bag.
     */
    public static void changeLuxeStatus(boolean isLuxe) {
        afterCartLuxEnabled = isLuxe;
    }

    public static boolean isLuxeMasterFlagEnable() {
        return luxeMasterFlag;
    }
}
