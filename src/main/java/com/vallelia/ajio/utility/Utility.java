package com.vallelia.ajio.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;

/**
 * The app's small helpers: numbers and prices as the server sends them (text), dates, sizes on
 * screen, URL coding, and intents to dial, mail or open the store page.
 */
public final class Utility {

    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    private Utility() {
    }

    /**
     * The absolute URL of the product's listing image: the first image in the
     * "mobileProductListingImage" format, else its first image (a product without images gives the
     * URL of none).
     */
    public static String getProductImageUrl(com.vallelia.ajio.services.data.Product.Product product) {
        String url = null;
        java.util.List<com.vallelia.ajio.services.data.Product.ProductImage> images =
                product == null ? null : product.getImages();
        if (images != null && !images.isEmpty()) {
            for (com.vallelia.ajio.services.data.Product.ProductImage image : images) {
                if (image != null && "mobileProductListingImage".equalsIgnoreCase(image.getFormat())) {
                    url = image.getUrl();
                    break;
                }
            }
            if (url == null && images.get(0) != null) {
                url = images.get(0).getUrl();
            }
        }
        return com.vallelia.ajio.services.helper.UrlHelper.getImageUrl(url);
    }

    /**
     * The colour of a product: the value of the colour qualifier of its selected colour option; ""
     * when it has none.
     */
    public static String getProductColorName(com.vallelia.ajio.services.data.Product.Product product) {
        String colour = "";
        if (product == null || product.getBaseOptions() == null) {
            return colour;
        }
        for (com.vallelia.ajio.services.data.Product.ProductOption option : product.getBaseOptions()) {
            if (option == null || option.getSelected() == null || option.getSelected().getVariantOptionQualifiers() == null
                    || !UiUtils.getString(com.vallelia.ajio.R.string.color_variant_option).equals(option.getVariantType())) {
                continue;
            }
            for (com.vallelia.ajio.services.data.Product.ProductOptionVariant qualifier : option.getSelected().getVariantOptionQualifiers()) {
                if (qualifier != null && qualifier.getValue() != null
                        && UiUtils.getString(com.vallelia.ajio.R.string.color_variant_name).equals(qualifier.getName())) {
                    colour = qualifier.getValue();
                }
            }
        }
        return colour;
    }

    /**
     * The listing images of an order's first entries, one a slot for up to count slots: "" for a
     * slot whose entry has no product (or no entry).
     */
    public static String[] getCartProductImageUrlArray(com.vallelia.ajio.services.data.Order.CartOrder order, int count) {
        String[] urls = new String[count];
        java.util.List<com.vallelia.ajio.services.data.Cart.CartEntry> entries = order == null ? null : order.getEntries();
        for (int i = 0; i < count; i++) {
            com.vallelia.ajio.services.data.Cart.CartEntry entry = entries != null && i < entries.size() ? entries.get(i) : null;
            urls[i] = entry == null || entry.getProduct() == null ? "" : getProductImageUrl(entry.getProduct());
        }
        return urls;
    }

    /** The number of items in an order: the sum of its entries' quantities. */
    public static int getCartTotalQuantity(com.vallelia.ajio.services.data.Order.CartOrder order) {
        int total = 0;
        if (order == null || order.getEntries() == null) {
            return total;
        }
        for (com.vallelia.ajio.services.data.Cart.CartEntry entry : order.getEntries()) {
            if (entry != null && entry.getQuantity() != null) {
                total += entry.getQuantity();
            }
        }
        return total;
    }

    // --- sizes on screen

    /**
     * The size of a product: the value of the size qualifier of its selected size option, trimmed;
     * "" when it has none.
     */
    public static String getProductSizeValue(com.vallelia.ajio.services.data.Product.Product product) {
        String size = "";
        if (product == null || product.getBaseOptions() == null) {
            return size;
        }
        for (com.vallelia.ajio.services.data.Product.ProductOption option : product.getBaseOptions()) {
            if (option == null || option.getSelected() == null || option.getSelected().getVariantOptionQualifiers() == null
                    || !UiUtils.getString(com.vallelia.ajio.R.string.size_variant_option).equals(option.getVariantType())) {
                continue;
            }
            for (com.vallelia.ajio.services.data.Product.ProductOptionVariant qualifier : option.getSelected().getVariantOptionQualifiers()) {
                if (qualifier != null && qualifier.getValue() != null
                        && UiUtils.getString(com.vallelia.ajio.R.string.size_variant_name).equals(qualifier.getName())) {
                    size = qualifier.getValue();
                }
            }
        }
        return size.trim();
    }

    /**
     * Whether a size of the product has stock: any of its size variants, or, without variants,
     * the product itself.
     */
    public static boolean isProductInStock(com.vallelia.ajio.services.data.Product.Product product) {
        if (product == null) {
            return false;
        }
        if (product.getVariantOptions() != null && !product.getVariantOptions().isEmpty()) {
            for (com.vallelia.ajio.services.data.Product.ProductOptionItem variant : product.getVariantOptions()) {
                if (variant != null && variant.getStock() != null && variant.getStock().getStockLevel() > 0) {
                    return true;
                }
            }
            return false;
        }
        return product.getStock() != null && product.getStock().getStockLevel() > 0;
    }

    /** The id of the store the user is in (Luxe or AJIO): the key the recent searches are kept under. */
    public static String getStoreID() {
        return LuxeUtil.isLuxeEnabled() ? StoreType.STORE_LUXE.getStoreId() : StoreType.STORE_AJIO.getStoreId();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * The height, in dp, of an image that fills the screen's width at the catalogue's aspect
     * ratio (width 3 : height 4 for base 1000, so a base of 1000 gives 4/3 of the width).
     */
    public static int getImageHeightByAspectRatio(Context context, int base) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.round(widthDp * (base * 4f / 3f) / base);
    }

    // --- text and numbers

    /** True for a string that holds something other than blanks or the text "null". */
    public static boolean validStr(String str) {
        return str != null && !str.trim().isEmpty() && !"null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNumber(String str) {
        if (!validStr(str)) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number in a string, or 0 when it holds none. */
    public static double getNumber(String str) {
        return isNumber(str) ? Double.parseDouble(str.trim()) : 0d;
    }

    /** The float in a price text ("1,299.00" reads as 1299), or 0 when it holds none. */
    public static float parseFloatValue(String value) {
        Float parsed = parseFloatValueOrNull(value);
        return parsed != null ? parsed : 0f;
    }

    public static Float parseFloatValueOrNull(String value) {
        if (!validStr(value)) {
            return null;
        }
        try {
            return Float.parseFloat(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            AppLogger.tree.e(e);
            return null;
        }
    }

    public static float numberFloatFromString(String value) {
        return parseFloatValue(value);
    }

    /** The number rounded to a whole one, as text ("1299.5" gives "1300"); "0" when none. */
    public static String roundNumber(String value) {
        Float parsed = parseFloatValueOrNull(value);
        if (parsed == null) {
            return "0";
        }
        return String.valueOf(Math.round(parsed));
    }

    /**
     * The number without needless decimals: "25.0" gives "25", "1299.50" gives "1299.5"; at most
     * two decimals. "0" when the text holds no number.
     */
    public static String getCorrectedNumber(String value) {
        Float parsed = parseFloatValueOrNull(value);
        if (parsed == null) {
            return "0";
        }
        BigDecimal number = new BigDecimal(Float.toString(parsed)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return number.scale() <= 0 ? number.toBigInteger().toString() : number.toPlainString();
    }

    /** As {@link #getCorrectedNumber(String)}, grouped the Indian way ("1,29,999.5"). */
    public static String getCorrectedNumberWithFormat(String value) {
        return numberUniversalRule(getCorrectedNumber(value));
    }

    /**
     * A price number as the app shows it: grouped the Indian way (lakhs, thousands), with two
     * decimals only when it has paise. Text that holds no number comes back as it was.
     */
    public static String numberUniversalRule(String value) {
        if (value == null) {
            return "";
        }
        Float parsed = parseFloatValueOrNull(value.replaceAll("[^0-9.,-]", ""));
        if (parsed == null) {
            return value;
        }
        BigDecimal number = new BigDecimal(Float.toString(parsed)).setScale(2, RoundingMode.HALF_UP);
        boolean whole = number.stripTrailingZeros().scale() <= 0;
        String integerPart = number.setScale(0, RoundingMode.DOWN).abs().toBigInteger().toString();
        StringBuilder grouped = new StringBuilder();
        int len = integerPart.length();
        if (len <= 3) {
            grouped.append(integerPart);
        } else {
            String head = integerPart.substring(0, len - 3);
            for (int i = 0; i < head.length(); i++) {
                if (i > 0 && (head.length() - i) % 2 == 0) {
                    grouped.append(',');
                }
                grouped.append(head.charAt(i));
            }
            grouped.append(',').append(integerPart.substring(len - 3));
        }
        if (number.signum() < 0) {
            grouped.insert(0, '-');
        }
        if (!whole) {
            DecimalFormat paise = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
            grouped.append(paise.format(number.abs().remainder(BigDecimal.ONE)));
        }
        return grouped.toString();
    }

    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String urlDecode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static <T> ArrayList<T> immutableListToArrayList(List<T> list) {
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * A filter's options as the filter sheets show them: the options that can be picked keep
     * their order, and those that can't (disabled) follow them. Section titles stay in place.
     */
    public static ArrayList<com.vallelia.ajio.services.data.FacetValue> arrangeFilterOptions(
            ArrayList<com.vallelia.ajio.services.data.FacetValue> options) {
        ArrayList<com.vallelia.ajio.services.data.FacetValue> arranged = new ArrayList<>();
        ArrayList<com.vallelia.ajio.services.data.FacetValue> disabled = new ArrayList<>();
        for (com.vallelia.ajio.services.data.FacetValue option : options) {
            if (option.isTitleFacet() || option.isEnabled()) arranged.add(option);
            else disabled.add(option);
        }
        arranged.addAll(disabled);
        return arranged;
    }

    // --- dates

    /** A date as the server writes it (ISO, with or without zone or time); null if unreadable. */
    public static Date getDateForString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (String format : SERVER_DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(value);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    /** "12 Mar 2024"; "" for no date. */
    public static String getCurrentDateInSpecificFormat(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    /** "12 Mar" for a server date; "" when it cannot be read. */
    public static String getDayMonth(String value) {
        Date date = getDateForString(value);
        return date == null ? "" : new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date);
    }

    /** "Tue, 12 Mar" for a server date; "" when it cannot be read. */
    public static String getDeliveryDate(String value) {
        Date date = getDateForString(value);
        return date == null ? "" : new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH).format(date);
    }

    // --- device and intents

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the dialer with the number, or calls it straight away when callNow is set. */
    public static void dialNumber(Activity activity, String number, boolean callNow) {
        if (activity == null || TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(callNow ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + number.replaceAll("[^0-9+]", "")));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            AppLogger.tree.e(e);
        }
    }

    /** Opens a mail to the address; through the app chooser when withChooser is set. */
    public static void sendEmail(Activity activity, String to, String subject, String body, boolean withChooser) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(withChooser ? Intent.createChooser(intent, subject) : intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.tree.e(e);
        }
    }

    /** Opens the app's page in the Play Store app, or in the browser when that is missing. */
    public static void openGooglePlay(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e2) {
                AppLogger.tree.e(e2);
            }
        }
    }

    // --- logging

    /** Records a non-fatal problem (the crash reporter is not part of this build: it is logged). */
    public static void logFirebaseException(String message) {
        AppLogger.tree.e(new IllegalStateException(message));
    }

    public static void logExceptionInFabric(Throwable throwable) {
        AppLogger.tree.e(throwable);
    }

    // --- offline data

    /** Reads the bundled JSON answer assets/NAME.json into the given class; null when absent. */
    public static Object getTestData(Context context, String name, Class<?> type) {
        try (InputStream in = context.getAssets().open(name + ".json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            AppLogger.tree.e(e);
            return null;
        }
    }

    /** The app's typeface for a font code, through the fonts manager. */
    public static android.graphics.Typeface getTypeFace(Context context, int fontCode) {
        return com.vallelia.ajio.customviews.widgets.managers.FontsManager.getInstance().getTypeface(context, fontCode);
    }

    /**
     * The offer the GA events send for a product: its bargain tag text when it has one, else the
     * title of its first potential promotion; "" when it has neither.
     */
    public static String getOfferValueGa(com.vallelia.ajio.services.data.Product.Product product, String bargainTag) {
        if (!TextUtils.isEmpty(bargainTag)) {
            return bargainTag;
        }
        if (product != null && product.getPotentialPromotions() != null && !product.getPotentialPromotions().isEmpty()
                && product.getPotentialPromotions().get(0) != null
                && product.getPotentialPromotions().get(0).getTitle() != null) {
            return product.getPotentialPromotions().get(0).getTitle();
        }
        return "";
    }

    /** The user's pricing segment ids as the Blueshift login saved them ("segment_ids"); "" when none. */
    public static String getBluShiftSegmentIdsFromAuthPref() {
        Context context = AppUtils.appContext();
        if (context == null) {
            return "";
        }
        String ids = com.vallelia.ajio.services.data.user.UserInformation.getInstance(context).getUserSegementIds();
        return ids != null ? ids : "";
    }

    /** Whether the device has a SIM card ready to use; false when that cannot be told. */
    public static boolean isSimPresent() {
        Context context = AppUtils.appContext();
        if (context == null) {
            return false;
        }
        android.telephony.TelephonyManager telephonyManager =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null
                && telephonyManager.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY;
    }

    /** Whether the coupon "why" urgency driver is on in the app (remote config). */
    public static boolean isCouponWhyDriverAppEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("enable_coupon_why_driver_app");
    }

    /** Whether product pages recommend a size (remote config "SizeRecommendation" set to 1). */
    public static boolean isSizeRecommendationFeatureEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("SizeRecommendation") == 1L;
    }

    /**
     * The order in which the product page tries its size tooltips (remote config
     * "priorityForPdpToolTip", a JSON array of priority names), blank entries left out.
     */
    public static List<String> getSizeRecommendationFilteredArray() {
        List<String> priorities = new ArrayList<>();
        String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("priorityForPdpToolTip");
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String priority = array.optString(i).trim();
                if (!priority.isEmpty()) {
                    priorities.add(priority);
                }
            }
        } catch (org.json.JSONException e) {
            // An unset or malformed value leaves the list empty.
        }
        return priorities;
    }

    /** The product page's return line: what can be returned or exchanged, and within how many days. */
    public static String getFraudEngineReturnLayoutMessage(boolean isReturnable, boolean isExchangeable, int returnWindow) {
        if (isReturnable && isExchangeable) {
            return "Easy " + returnWindow + " days return & exchange";
        } else if (isReturnable) {
            return "Easy " + returnWindow + " days return";
        } else if (isExchangeable) {
            return returnWindow + " days exchange only";
        }
        return "Not returnable";
    }

    /** The size recommended to the user, for the page's size display type. */
    public static String getRecommendedSizeBasedOnFormat(String sizeDisplayType, com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse sizeRecomResponse) {
        return sizeRecomResponse != null ? sizeRecomResponse.getSizeName() : null;
    }

    /** Whether the product page uses the new delivery-date and return flow (remote config). */
    public static boolean isNewFlowEDDReturnPdp() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("enable_new_flow_edd_return_pdp");
    }

    /** Whether gift-with-purchase is on (the "enabled" flag of the gwp_config remote config JSON). */
    public static boolean isGWPFeatureEnabledNonStore() {
        try {
            String config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("gwp_config");
            return new org.json.JSONObject(config).optBoolean("enabled", false);
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /** A product card's free-gift strip: see {@link #setFreebieLayoutWishlist(com.vallelia.ajio.services.data.Product.Product, boolean, android.view.View, android.widget.TextView, android.view.View)}. */
    public static void setFreebieLayoutProducts(com.vallelia.ajio.services.data.Product.Product product, android.view.View freebieLayout,
                                                android.widget.TextView freebieText, android.view.View freebieIcon) {
        setFreebieLayoutWishlist(product, false, freebieLayout, freebieText, freebieIcon);
    }

    public static void setFreebieLayoutWishlist(com.vallelia.ajio.services.data.Product.Product product, boolean isOutOfStock,
                                                android.view.View freebieLayout, android.widget.TextView freebieText) {
        setFreebieLayoutWishlist(product, isOutOfStock, freebieLayout, freebieText, null);
    }

    /**
     * The free-gift strip of a product card: shown, with the first gift's text, when the product
     * comes with a gift and is in stock; hidden otherwise.
     */
    public static void setFreebieLayoutWishlist(com.vallelia.ajio.services.data.Product.Product product, boolean isOutOfStock,
                                                android.view.View freebieLayout, android.widget.TextView freebieText, android.view.View freebieIcon) {
        if (freebieLayout == null) return;
        List<com.vallelia.ajio.services.data.freebies.FreebieGift> gifts = product == null ? null : product.getGiftPromotion();
        String description = gifts == null || gifts.isEmpty() || gifts.get(0) == null ? null : gifts.get(0).getDescription();
        if (isOutOfStock || TextUtils.isEmpty(description)) {
            freebieLayout.setVisibility(android.view.View.GONE);
            return;
        }
        freebieLayout.setVisibility(android.view.View.VISIBLE);
        if (freebieText != null) freebieText.setText(description);
        if (freebieIcon != null) freebieIcon.setVisibility(android.view.View.VISIBLE);
    }
}
