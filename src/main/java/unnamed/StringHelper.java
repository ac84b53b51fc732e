/*
 * Builds strings, StringBuilders, HashMaps and Bundles from the parts or pairs it is given,
 * inflates layouts from a view's context, and reads remote config values, the payment singleton's
 * net payable and analytics calls for its callers. Most methods are thin aliases that forward to
 * one of a few base methods (joinAll, newBuilder, mapOf, bundleOf, inflate, isFlagEnabled or
 * getAmount), so a change to a base method changes every alias that forwards to it. The class
 * holds no state of its own. The config, payment and analytics methods read process-wide
 * singletons at each call, so they see whatever those hold at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.payment.view.RvData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import ai.welraro.android.sdk.data.local.models.FormField;
import payment.ril.com.InstanceData;
import androidx.collection.ArrayMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.GTMEvents;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;

/**
 * Small string, builder, map, bundle and inflation helpers shared across the app and its SDKs:
 * joins of parts (a null part is written as "null", as string concatenation does), builders
 * started with a first part, maps and bundles made from key/value pairs, and the payment list's
 * row items.
 */
public final class StringHelper {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private StringHelper() {
    }

    // ---- joins that give a String ----

    public static String concat(Object... parts) {
        // The varargs array goes straight to joinAll, so concat("id=", 7) gives "id=7".
        return joinAll(parts);
    }

    /**
     * Base of the String joins: each part goes through StringBuilder.append(Object), which writes
     * String.valueOf(part), so joinAll("a", 1, null) gives "a1null" and no parts give "". A null
     * array itself, as opposed to a null part, throws NullPointerException in the loop.
     */
    public static String joinAll(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return joinAll(parts);
    }

    public static String joinStrings(Object... parts) {
        return joinAll(parts);
    }

    /**
     * The three arguments are wrapped into a varargs array, e.g. ("a", null, 2) gives "anull2".
     */
    public static String concatThree(Object first, Object second, Object third) {
        return joinAll(first, second, third);
    }

    /**
     * Plain concatenation, e.g. ("page", 3) gives "page3"; a null prefix is written as "null".
     */
    public static String concatWithIndex(String prefix, int index) {
        return prefix + index;
    }

    /**
     * No separator is added, so the caller supplies any "?" or "&": ("/list", "?p=1") gives
     * "/list?p=1".
     */
    public static String appendParam(String url, String param) {
        return url + param;
    }

    /**
     * The value goes through string concatenation, so a null value gives "null" followed by the
     * suffix.
     */
    public static String appendSuffix(Object value, String suffix) {
        return value + suffix;
    }

    public static String suffixWith(Object value, String suffix) {
        return value + suffix;
    }

    /**
     * ("orders", 2) gives "orders2".
     */
    public static String buildRequestTag(String tag, int page) {
        return tag + page;
    }

    public static String newLogBuilder(Object... parts) {
        return joinAll(parts);
    }

    /** Parts are appended to the given builder, which keeps them; its whole text is returned. */
    public static String joinParts(StringBuilder builder, Object... parts) {
        // Parts go onto the caller's builder rather than a new one, so text already in it stays in
        // front: a builder holding "x" with parts ("y", 1) returns "xy1" and keeps holding it
        // afterwards.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinParts(Object... parts) {
        return joinAll(parts);
    }

    /** Parts are appended to the given builder, which keeps them; its whole text is returned. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        return joinParts(builder, parts);
    }

    /**
     * Same behaviour as appendAll: the caller's builder keeps the appended parts.
     */
    public static String appendParameter(StringBuilder builder, Object... parts) {
        return joinParts(builder, parts);
    }

    /**
     * The argument order is value then builder; the value is appended after what the builder
     * already holds, and the builder's whole text is returned.
     */
    public static String appendAndBuild(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /**
     * Every occurrence is removed: ("a-b-c", "-") gives "abc".
     */
    public static String removeAll(String text, String toRemove) {
        return text.replace(toRemove, "");
    }

    /** text with every oldValue replaced by newValue. */
    public static String replace(String oldValue, String text, String newValue) {
        // The text is the middle argument: replace("-", "a-b", "+") gives "a+b".
        return text.replace(oldValue, newValue);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase, int unused) {
        if (ignoreCase) {
            // Both strings are lowercased with the default locale before the check, so ("Hello",
            // "ELL", true, 0) is true.
            return text.toLowerCase().contains(other.toLowerCase());
        }
        // Case-sensitive here, so ("Hello", "ELL", false, 0) is false; an empty other matches any
        // text.
        return text.contains(other);
    }

    // ---- builders started with their first parts ----

    public static StringBuilder newBuilder(Object... parts) {
        // Base of the builder methods: parts are appended as in joinAll, but the builder is
        // returned unfinished so the caller can keep appending, e.g. newBuilder("a",
        // 1).append("b") holds "a1b".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder newStringBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder builderOf(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder createBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder createStringBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder startMessage(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder startBuilder(Object... parts) {
        return newBuilder(parts);
    }

    /**
     * Returns the plain StringBuilder from newBuilder, with no spans.
     */
    public static StringBuilder spannableBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder newSpannableBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder buildMessage(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder concatBuilder(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder concatString(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder concatenate(Object... parts) {
        return newBuilder(parts);
    }

    public static StringBuilder joinToBuilder(Object... parts) {
        return newBuilder(parts);
    }

    // ---- maps and bundles from key/value pairs ----

    public static <V> HashMap<String, V> mapOf(String key, V value) {
        // Base of the map methods: a new mutable HashMap with one entry; a null key or value is
        // stored as given, since HashMap allows both.
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <V> HashMap<String, V> mapOf(String key1, V value1, String key2, V value2) {
        // The first pair goes in first, so when key2 equals key1 the second value replaces the
        // first and one entry remains: ("k", 1, "k", 2) gives {k=2}.
        HashMap<String, V> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Forwards to the two-pair mapOf, as do the other two-pair map methods below.
     */
    public static <V> HashMap<String, V> buildMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> twoEntryMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> hashMapOfTwo(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> createEventMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    /**
     * Forwards to the one-pair mapOf; each call returns a new map the caller may change.
     */
    public static <V> HashMap<String, V> newHashMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> newHashMap(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> createMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> entryMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> hashMapOf(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> hashMapOf(String key1, V value1, String key2, V value2) {
        return mapOf(key1, value1, key2, value2);
    }

    public static <V> HashMap<String, V> singleEntryMap(String key, V value) {
        return mapOf(key, value);
    }

    public static <V> HashMap<String, V> singletonMap(String key, V value) {
        return mapOf(key, value);
    }

    /**
     * Base of the String bundles: a new Bundle with one string entry.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        // As with the maps, an equal second key overwrites the first value in the bundle.
        Bundle bundle = bundleOf(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    /**
     * The int overload stores with putInt, so the value must be read back with getInt, not
     * getString.
     */
    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle newBundle(String key, int value) {
        return createBundle(key, value);
    }

    // ---- views ----

    public static View inflate(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the given view's context, since the parameter is a View, not a
        // Context. Per LayoutInflater, a non-null root with attachToRoot true makes the call
        // return root rather than the new layout.
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflateLayout(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(context, layoutId, root, attachToRoot);
    }

    /** As inflate; the message names the expression in the failure raised for a null view. */
    public static View inflateLayoutChecked(View context, int layoutId, ViewGroup root, boolean attachToRoot,
                                            String message) {
        View view = inflate(context, layoutId, root, attachToRoot);
        // A null result throws NullPointerException carrying the caller's message instead of
        // returning null.
        if (view == null) {
            throw new NullPointerException(message);
        }
        return view;
    }

    /** Sets the text to format applied to the first count arguments. */
    public static void setFormattedText(Object[] args, int count, String format, String message, TextView textView) {
        // Arrays.copyOf keeps only the first count arguments and pads with nulls when count
        // exceeds args.length: args {"a","b","c"}, count 2 and format "%s-%s" give "a-b".
        // String.format uses the default locale.
        textView.setText(String.format(format, Arrays.copyOf(args, count)));
    }

    // ---- rows of the payment list ----

    public static void addItem(String data, int type, List<RvData> list) {
        // Each call appends a new row wrapping data and its view type at the end of the list.
        list.add(new RvData(data, type));
    }

    public static void addDataItem(String data, int type, List<RvData> list) {
        list.add(new RvData(data, type));
    }

    /** The value the form cache holds for the field's key (null when none). */
    public static Object getCachedValue(FormField field, ArrayMap<String, String> cache) {
        // The lookup key comes from the field's model, so fields whose models share a key share
        // one cached value.
        return cache.get(field.getModel().getKey());
    }

    // ---- remote config flags (the value Firebase Remote Config holds for the key; false when unset) ----

    public static boolean isFlagEnabled(String key) {
        // Base of the flag methods; the singleton is fetched at each call, so a value activated
        // later is seen by later calls.
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static boolean isFeatureEnabled(String key) {
        return isFlagEnabled(key);
    }

    public static boolean isEnabled(String key) {
        return isFlagEnabled(key);
    }

    public static boolean isConfigEnabled(String key) {
        return isFlagEnabled(key);
    }

    public static boolean getBooleanConfig(String key) {
        return isFlagEnabled(key);
    }

    // ---- the payment SDK's amount to pay (the order's net payable) ----

    public static float getAmount() {
        // Base of the amount methods: the payment singleton's net payable is read on each call, so
        // it follows the current order. Every amount method here returns this float, never
        // formatted text.
        return InstanceData.getmInstance().getNET_PAYABLE();
    }

    public static float getPayableAmount() {
        return getAmount();
    }

    public static float getPayableAmountText() {
        return getAmount();
    }

    public static float getAmountText() {
        return getAmount();
    }

    public static float getFormattedAmount() {
        return getAmount();
    }

    public static float defaultAmount() {
        return getAmount();
    }

    public static float getDefaultAmount() {
        return getAmount();
    }

    /** A button-tap event with this action and label, under the events' current screen name. */
    public static void pushGtmEvent(com.vallelia.ajio.analytics.events.GTMEvents gtmEvents, String action, String label) {
        // The screen name is read from gtmEvents at the moment of the call.
        gtmEvents.pushButtonTapEvent(action, label, gtmEvents.getScreenName());
    }

    /**
     * Same call as pushGtmEvent.
     */
    public static void pushButtonTapEvent(com.vallelia.ajio.analytics.events.GTMEvents gtmEvents, String action, String label) {
        gtmEvents.pushButtonTapEvent(action, label, gtmEvents.getScreenName());
    }

    // ---- the PDP's outlined calls: remote config values through ConfigManager, GA and GTM events ----

    public static long getConfigLong(AJIOApplication.Companion application, ConfigManager.Companion configManager, String key) {
        // The provider is obtained from ConfigManager.getInstance with the application context on
        // each call.
        return ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong(key);
    }

    public static int getConfigInt(AJIOApplication.Companion application, ConfigManager.Companion configManager, String key) {
        // The long is narrowed with an int cast, which keeps its low 32 bits: 4294967297 becomes
        // 1, while values within int range pass unchanged.
        return (int) getConfigLong(application, configManager, key);
    }

    public static int getIntConfig(AJIOApplication.Companion application, ConfigManager.Companion configManager, String key) {
        return getConfigInt(application, configManager, key);
    }

    public static boolean getConfigBoolean(AJIOApplication.Companion application, ConfigManager.Companion configManager, String key) {
        // The boolean is read through the same provider lookup as getConfigLong.
        return ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean(key);
    }

    public static void trackEvent(String category, String action, String label) {
        // AnalyticsManager.Companion is used as the analytics instance, so this matches the
        // four-argument overload called with that companion.
        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, category, action, label);
    }

    public static void trackEvent(AnalyticsManager.Companion analytics, String category, String action, String label) {
        AnalyticsHelper.trackEvent(analytics, category, action, label);
    }

    /** A widget event (its "Event", "PageType", "WidgetId"... values). */
    public static void trackEvent(AnalyticsManager.Companion analytics, java.util.Map<String, String> event) {
        // The map is passed on whole to AnalyticsHelper.sendWidgetEvent.
        AnalyticsHelper.sendWidgetEvent(analytics, event);
    }

    /** A zero amount as the payment screens write amounts (PeUiUtils.getRsFormattedString(0)). */
    public static String getZeroAmount() {
        // The text is the constant "0", built without any locale or formatter.
        return "0";
    }
}
