/*
 * Pushes app interaction events into the Google Tag Manager data layer. Most push methods build a
 * map with DataLayer.mapOf from an event type plus action, name and screenName keys, then hand it
 * to pushEventMap. That method pushes the map when Tag Manager has a data layer. The class also
 * keeps the current screen name in a static field: pushOpenScreenEvent and setScreenName write it,
 * and getScreenName reads it, falling back to UnKnown; GAEcommerceUtil reads it for its Analytics
 * hits. Scroll depth is reported either as a raw percentage or once per 20% band through a
 * caller-held array of flags.
 */
package com.vallelia.ajio.utility;

import android.text.TextUtils;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.vallelia.ajio.AJIOApplication;

import java.util.Map;

/**
 * Class to handle Google Tag Manager events
 */
public class GTMUtil {

    private static final String GTM_EVENT_BUTTON_TAP = "buttonTap";
    private static final String GTM_EVENT_BANNER_TAP = "bannerTap";
    private static final String GTM_EVENT_PAGE_INTERACTION = "pageInteraction";
    private static final String GTM_EVENT_SCREEN_INTERACTION = "screenInteraction";
    private static final String GTM_EVENT_EXPERIMENT = "Experiment";
    private static final String GTM_EVENT_NAVIGATION_TAP = "navigationTap";
    private static final String GTM_EVENT_SCROLLING = "bannerSwipe";
    private static final String GTM_TAG_EVENT = "event";
    private static final String GTM_TAG_ACTION = "action";
    private static final String GTM_TAG_NAME = "name";
    private static final String GTM_TAG_SCREEN_NAME = "screenName";
    private static final String GTM_TAG_OPEN_SCREEN = "openScreen";
    public static final String GTM_TAG_GLOBAL_NAV = "Global Nav";

    /**
     * Current screen, shared by every caller in the process; it is empty until set, and the first
     * getScreenName call while empty replaces it with UnKnown.
     */
    private static String mScreenName = "";

    private GTMUtil() {

    }

    /**
     * get the current screen name
     */
    public static String getScreenName() {
        // A null or empty name is replaced and stored, so UnKnown stays until setScreenName or
        // pushOpenScreenEvent records a real one.
        if (TextUtils.isEmpty(mScreenName)) {
            mScreenName = "UnKnown";
        }
        return mScreenName;
    }

    /**
     * log the banner tap event
     */
    public static void pushBannerTapEvent(Object name, final String screenName) {
        // Delegates with bannerTap as the action as well, so both event and action read bannerTap;
        // a null name pushes nothing.
        if (name != null)
            pushBannerTapEvent(GTM_EVENT_BANNER_TAP, name.toString(), screenName);
    }

    /**
     * log the banner tap event
     */
    public static void pushBannerTapEvent(final String gtmTagValue, Object name, final String screenName) {
        // The name may be any object; its toString is sent as the name value.
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_BANNER_TAP, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the button tap event
     */
    public static void pushButtonTapEvent(Object name, final String screenName) {
        // The action is fixed to buttonTap, the same value as the event.
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_BUTTON_TAP, GTM_TAG_ACTION, GTM_EVENT_BUTTON_TAP, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the button tap event
     */
    public static void pushButtonTapEvent(final String gtmTagValue, Object name, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_BUTTON_TAP, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the event
     */
    public static void pushEvent(final String event, final String gtmTagValue, Object name, final String screenName) {
        // The caller chooses the event value itself here, instead of one of the fixed event
        // constants.
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, event, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the event
     */
    public static void pushEventMap(Map<String, Object> event) {
        // Verbose Tag Manager logging is switched on again on every push.
        TagManager.getInstance(AJIOApplication.getContext()).setVerboseLoggingEnabled(true);
        DataLayer dataLayer = TagManager.getInstance(AJIOApplication.getContext()).getDataLayer();
        // Pushes nothing if Tag Manager has no data layer or the map is null; every push method in
        // this class ends here.
        if (dataLayer != null && event != null)
            dataLayer.push(event);
    }

    /**
     * log the experiment event
     */
    public static void pushExperimentEvent(final String gtmTagValue, Object name, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_EXPERIMENT, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the navigation event
     */
    public static void pushNavigationTapEvent(final String gtmTagValue, Object name, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_NAVIGATION_TAP, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * open any screen in app
     */
    public static void pushOpenScreenEvent(final String screenName) {
        // The screen name is stored before the push, so later events that read getScreenName use
        // the newly opened screen.
        setScreenName(screenName);
        pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_TAG_OPEN_SCREEN, GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the page interaction event
     */
    public static void pushPageInteractionEvent(final String gtmTagValue, final String name, final String screenName) {
        // Unlike most other methods here, this one has no null check on name.
        pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_PAGE_INTERACTION, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name, GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the screen interaction event
     */
    public static void pushScreenInteractionEvent(final String name, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCREEN_INTERACTION, GTM_TAG_ACTION, GTM_EVENT_SCREEN_INTERACTION, GTM_TAG_NAME, name, GTM_TAG_SCREEN_NAME, screenName));
    }

    public static void pushScreenInteractionEvent(final String name, final String gtmTagValue, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCREEN_INTERACTION, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name, GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the scroll event
     */
    public static void pushScrollEvent(final String gtmTagValue, Object name, final String screenName) {
        if (name != null)
            pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCROLLING, GTM_TAG_ACTION, gtmTagValue, GTM_TAG_NAME, name.toString(), GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the horizontal scroll event
     */
    public static void pushScrollEvent(final String name, final String screenName) {
        // The name argument fills the action key, and no name key is sent.
        pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCROLLING, GTM_TAG_ACTION, name, GTM_TAG_SCREEN_NAME, screenName));
    }

    public static void pushScrollLoadMoreEvent(final String name, final String gtmTagValue, final String screenName) {
        // Here name goes into the action key and gtmTagValue into the name key, the reverse of the
        // argument order used by the other event methods.
        pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCREEN_INTERACTION, GTM_TAG_ACTION, name, GTM_TAG_NAME, gtmTagValue, GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * log the scroll percentage to GTM
     */
    public static void pushScrollPercentageEvent(final String name, final String gtmTagValue, final String screenName) {
        // Same key order as above: sendScrollEvent passes Scroll Percent as the action and the
        // percent text as the name.
        pushEventMap(DataLayer.mapOf(GTM_TAG_EVENT, GTM_EVENT_SCREEN_INTERACTION, GTM_TAG_ACTION, name, GTM_TAG_NAME, gtmTagValue, GTM_TAG_SCREEN_NAME, screenName));
    }

    /**
     * Compute the precentage scrolled
     */
    public static void sendScrollEvent(float scrollPercentage) {
        // Negative values are dropped; any other value is sent as its float text, so 37.5f becomes
        // the string 37.5.
        if (scrollPercentage < 0) {
            return;
        }
        pushScrollPercentageEvent("Scroll Percent", String.valueOf(scrollPercentage), GTMUtil.getScreenName());
    }

    /**
     * Compute the precentage scrolled
     */
    public static void sendScrollEvent(float scrollPercentage, boolean[] scrollPercentArr) {
        // Needs five flags, one per threshold, from index 0 for 20% up to index 4 for 100%; the
        // caller owns the array, and a set flag keeps its threshold from being sent again.
        if (scrollPercentArr == null || scrollPercentArr.length < 5)
            return;
        else if (scrollPercentage >= 100) {
            // Only the highest band reached is checked per call, so a jump from 10 to 85 sends 80%
            // alone and leaves the 20, 40 and 60 flags unset.
            if (!scrollPercentArr[4]) {
                pushScrollPercentageEvent("Scroll Percent", "100%", GTMUtil.getScreenName());
                scrollPercentArr[4] = true;
            }
        } else if (scrollPercentage >= 80) {
            if (!scrollPercentArr[3]) {
                pushScrollPercentageEvent("Scroll Percent", "80%", GTMUtil.getScreenName());
                scrollPercentArr[3] = true;
            }
        } else if (scrollPercentage >= 60) {
            if (!scrollPercentArr[2]) {
                pushScrollPercentageEvent("Scroll Percent", "60%", GTMUtil.getScreenName());
                scrollPercentArr[2] = true;
            }
        } else if (scrollPercentage >= 40) {
            if (!scrollPercentArr[1]) {
                pushScrollPercentageEvent("Scroll Percent", "40%", GTMUtil.getScreenName());
                scrollPercentArr[1] = true;
            }
        } else if (scrollPercentage >= 20) {
            // Values under 20 match no band and send nothing.
            if (!scrollPercentArr[0]) {
                pushScrollPercentageEvent("Scroll Percent", "20%", GTMUtil.getScreenName());
                scrollPercentArr[0] = true;
            }
        }
    }

    /**
     * set the current screen name
     */
    public static void setScreenName(final String screenName) {
        // Only stores the name and pushes no event, unlike pushOpenScreenEvent.
        mScreenName = screenName;
    }
}
