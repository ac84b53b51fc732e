package com.vallelia.ajio.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static UI helpers of the app: resources, screen size, keyboard, toasts, shimmer, fonts and the
 * rupee formats. Resources come from the running application's context.
 */
public class UiUtils {

    private static final String RUPEE = "\u20b9";

    /** Full screen width and height in pixels, computed on first use. */
    private static int mScreenWidth;
    private static int mScreenHeight;

    /** Suffix of the home screen's tab fragment tags ("first_tab_tag" + tabTagExt). */
    public static String tabTagExt = "";

    private static Context appContext;

    private UiUtils() {
    }

    /** The application context: the running Application, found once through ActivityThread. */
    private static Context getContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = ((Context) app).getApplicationContext() != null
                            ? ((Context) app).getApplicationContext() : (Context) app;
                }
            } catch (Exception ignored) {
                // No application running: callers get system resources below.
            }
        }
        return appContext;
    }

    public static Resources getResources() {
        Context context = getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static String getString(final int resource) {
        return getResources().getString(resource);
    }

    public static String getString(final int resource, Object... args) {
        return getResources().getString(resource, args);
    }

    /**
     * The exclusive label of a product whose exclusive period (server date) has not ended yet; null
     * when there is no date, it does not parse, or it has passed.
     */
    public static String getExclusiveTag(String exclusiveTill) {
        java.util.Date till = unnamed.DateUtils.parseDate(exclusiveTill);
        if (till != null && new java.util.Date().compareTo(till) < 0) {
            return "EXCLUSIVE";
        }
        return null;
    }

    public static int getColor(final int resource) {
        Context context = getContext();
        return context != null ? ContextCompat.getColor(context, resource) : getResources().getColor(resource);
    }

    public static Drawable getDrawable(final int resource) {
        Context context = getContext();
        return context != null ? ContextCompat.getDrawable(context, resource) : getResources().getDrawable(resource);
    }

    public static int getDimensionPixelSize(final int resource) {
        return getResources().getDimensionPixelSize(resource);
    }

    /**
     * The size of a cart entry: the value of the size qualifier of its product's selected size
     * option, trimmed; "" when the entry has none.
     */
    public static String getCartEntrySize(com.vallelia.ajio.services.data.Cart.CartEntry cartEntry) {
        String size = "";
        if (cartEntry == null || cartEntry.getProduct() == null || cartEntry.getProduct().getBaseOptions() == null) {
            return size;
        }
        for (com.vallelia.ajio.services.data.Product.ProductOption option : cartEntry.getProduct().getBaseOptions()) {
            if (option == null || option.getSelected() == null || option.getSelected().getVariantOptionQualifiers() == null
                    || !getString(com.vallelia.ajio.R.string.size_variant_option).equals(option.getVariantType())) {
                continue;
            }
            for (com.vallelia.ajio.services.data.Product.ProductOptionVariant qualifier : option.getSelected().getVariantOptionQualifiers()) {
                if (qualifier != null && qualifier.getValue() != null
                        && getString(com.vallelia.ajio.R.string.size_variant_name).equals(qualifier.getName())) {
                    size = qualifier.getValue();
                }
            }
        }
        return size.trim();
    }

    /** Whether the order screens open the new order details (remote config "new_order_detail_enabled", as the app's config reads it). */
    public static boolean getNewOrderDetailConfig() {
        return com.vallelia.ajio.remoteconfig.app.ConfigManager.getInstance(com.vallelia.ajio.AJIOApplication.getContext()).getConfigProvider().getBoolean("new_order_detail_enabled");
    }

    /** Whether the order details ask the user to confirm a delivery (remote config "mark_as_delivered_popup"). */
    public static boolean getMarkAsDeliveredPopFlag() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("mark_as_delivered_popup");
    }

    /**
     * The URL of a product's small (cart) image: its first image in the "cartIcon" format, else its
     * listing image.
     */
    public static String getCartIcon(com.vallelia.ajio.services.data.Product.Product product) {
        java.util.List<com.vallelia.ajio.services.data.Product.ProductImage> images =
                product == null ? null : product.getImages();
        if (images != null) {
            for (com.vallelia.ajio.services.data.Product.ProductImage image : images) {
                if (image != null && "cartIcon".equalsIgnoreCase(image.getFormat())) {
                    return com.vallelia.ajio.services.helper.UrlHelper.getImageUrl(image.getUrl());
                }
            }
        }
        return Utility.getProductImageUrl(product);
    }

    public static int getInteger(final int resource) {
        return getResources().getInteger(resource);
    }

    public static int getScreenWidth() {
        synchronized (UiUtils.class) {
            if (mScreenWidth == 0) {
                readScreenSize();
            }
            return mScreenWidth;
        }
    }

    public static int getScreenHeight() {
        synchronized (UiUtils.class) {
            if (mScreenHeight == 0) {
                readScreenSize();
            }
            return mScreenHeight;
        }
    }

    private static void readScreenSize() {
        Context context = getContext();
        WindowManager windowManager = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            mScreenWidth = point.x;
            mScreenHeight = point.y;
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            mScreenWidth = metrics.widthPixels;
            mScreenHeight = metrics.heightPixels;
        }
    }

    public static int getWindowWidth(Activity activity) {
        if (activity == null) {
            return getScreenWidth();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        if (activity == null) {
            return getScreenHeight();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** dp to pixels, e.g. 10 dp at density 3 gives 30. */
    public static int getPixelValueFromDp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The pixel size of a value given in dp, as a float. */
    public static float getDpValueFromPixel(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public static String getTabTagExt() {
        return tabTagExt;
    }

    public static void setTabTagExt(String ext) {
        tabTagExt = ext == null ? "" : ext;
    }

    /** The product's colour as analytics report it: its colour variant's colour, else its colour group, else "". */
    public static String getColorValue(com.vallelia.ajio.services.data.Product.Product product) {
        com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData variant =
                product == null ? null : product.getFnlColorVariantData();
        if (variant == null) {
            return "";
        }
        if (!android.text.TextUtils.isEmpty(variant.getColor())) {
            return variant.getColor();
        }
        return variant.getColorGroup() == null ? "" : variant.getColorGroup();
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideSoftinput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------------------------------------------------------- messages

    public static void showToastMessage(String message, int duration) {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }

    /** Shows the toast; talkback reads accessibilityMessage instead of the toast text. */
    public static void showToastMessage(String message, int duration, String accessibilityMessage) {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(context, message, duration);
        if (toast.getView() != null && !TextUtils.isEmpty(accessibilityMessage)) {
            toast.getView().setContentDescription(accessibilityMessage);
        }
        toast.show();
    }

    public static void showShortToast(String message, String accessibilityMessage) {
        showToastMessage(message, Toast.LENGTH_SHORT, accessibilityMessage);
    }

    /** Shows a notification strip with the message and hides it again after a few seconds. */
    public static void showNotification(final View notificationView, String message) {
        showNotification(notificationView, message, message);
    }

    public static void showNotification(final View notificationView, String message, String accessibilityMessage) {
        if (notificationView == null) {
            showToastMessage(message, Toast.LENGTH_SHORT, accessibilityMessage);
            return;
        }
        if (notificationView instanceof TextView) {
            ((TextView) notificationView).setText(message);
        }
        notificationView.setContentDescription(accessibilityMessage);
        notificationView.setVisibility(View.VISIBLE);
        notificationView.announceForAccessibility(accessibilityMessage);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationView.setVisibility(View.GONE);
            }
        }, 3000);
    }

    public static void announceForAccessibility(View view) {
        if (view != null && view.getContentDescription() != null) {
            view.announceForAccessibility(view.getContentDescription());
        }
    }

    // ---------------------------------------------------------------- shimmer

    public static void startShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Starts the shimmer and shows its container too. */
    public static void startShimmer(ShimmerFrameLayout shimmerFrameLayout, View container) {
        startShimmer(shimmerFrameLayout);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A product widget's placeholder: starts the shimmer in its container and shows the product
     * card's placeholder bars; a curated widget's placeholder also shows its own frame.
     */
    public static void startShimmer(ShimmerFrameLayout shimmerFrameLayout, View container, boolean isCuratedWidget,
                                    View curatedView, View productView, View firstBar, View secondBar, View thirdBar) {
        startShimmer(shimmerFrameLayout, container);
        if (curatedView != null) curatedView.setVisibility(isCuratedWidget ? View.VISIBLE : View.GONE);
        for (View view : new View[]{productView, firstBar, secondBar, thirdBar}) {
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    public static void stopShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    public static void stopShimmer(ShimmerFrameLayout shimmerFrameLayout, View container) {
        stopShimmer(shimmerFrameLayout);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------- fonts and text

    /**
     * The app's font codes (as the fontType attribute of its text views): 5 regular, 7 light,
     * 8 semi-bold, 9 regular (the second family), 10 medium/bold, 11 normal; others regular.
     */
    public static Typeface getCustomFont(Context context, int fontCode) {
        switch (fontCode) {
            case 7:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 8:
                return Typeface.create("sans-serif-medium", Typeface.BOLD);
            case 10:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            default:
                return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public static void setFontType(TextView textView, int fontCode) {
        if (textView != null) {
            textView.setTypeface(getCustomFont(textView.getContext(), fontCode));
        }
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtmlCompact(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    /** Shows the html text with its links clickable, at the given text size (sp). */
    public static void setTextViewHTML(TextView textView, String html, int textSizeSp) {
        if (textView == null) {
            return;
        }
        textView.setText(fromHtml(html));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void makeWholeTextViewUnderlined(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** "hello wORLD" gives "Hello World". */
    public static String getFirstCharCamelCase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                start = true;
                builder.append(c);
            } else if (start) {
                builder.append(Character.toUpperCase(c));
                start = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    /** An order status as shown in the list: "RETURN_REQUESTED" gives "Return Requested". */
    public static String getOrderListStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        return getFirstCharCamelCase(status.replace('_', ' ').trim());
    }

    /** The address without the name, e.g. "12 Main Road, Andheri, Mumbai, Maharashtra, India, 400001". */
    public static String getAddressToString(CartDeliveryAddress address) {
        return address == null ? "" : address.toString();
    }

    // ---------------------------------------------------------------- rupee formats

    /** Two decimals, grouped: 1234 gives "1,234.00", 1234.5 gives "1,234.50". */
    public static String getFormatString(float amount) {
        try {
            return new DecimalFormat("#,###,##0.00").format(amount);
        } catch (Exception exception) {
            return amount + "";
        }
    }

    public static String getFormattedString(float amount) {
        return getFormatString(amount);
    }

    public static String getRsFormattedString(float amount) {
        return getFormatString(amount);
    }

    /** "₹" with two decimals: 1234.5 gives "₹1,234.50". */
    public static String getRsSymbolFormattedString(float amount) {
        return RUPEE + getFormatString(amount);
    }

    /** "₹" without padded decimals: 1234.5 gives "₹1,234.5", 1234 gives "₹1,234". */
    public static String getRsSymbolFormattedString2(float amount) {
        return RUPEE + new DecimalFormat("#,###,###.##").format(amount);
    }

    public static String getRsSymbolFormattedString2(String amount) {
        try {
            return getRsSymbolFormattedString2(Float.parseFloat(amount));
        } catch (Exception exception) {
            return RUPEE + (amount == null ? "0" : amount);
        }
    }

    /** The string resource formatted with the price, e.g. rupee_formatted_string with "100". */
    public static String getPriceFormattedString(int resource, String price) {
        return getString(resource, price == null ? "" : price);
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String msToString(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Whether an offer's end timer shows: only when the offer asks for it and its end lies within
     * the window before the end (showBeforeMillis) from now.
     */
    public static boolean shouldTimerDisplay(boolean showEndTimer, long showBeforeMillis, long endTimeMillis,
                                             long currentTimeMillis) {
        if (!showEndTimer || endTimeMillis <= currentTimeMillis) {
            return false;
        }
        return endTimeMillis - currentTimeMillis <= showBeforeMillis;
    }

    // ---------------------------------------------------------------- views and dialogs

    /** 90% of the screen width. */
    public static void setAlertDialogWidth(Dialog dialog) {
        setAlertDialogWidth(0.90f, dialog);
    }

    public static void setAlertDialogWidth(float widthFraction, Dialog dialog) {
        try {
            if (dialog == null || dialog.getWindow() == null) {
                return;
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = (int) (getScreenWidth() * widthFraction);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception exception) {
            // The dialog keeps its size.
        }
    }

    public static void setBackBtnToolbar(Toolbar toolbar, AppCompatActivity activity) {
        if (activity == null || toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public static void setLeftMargin(ViewGroup.MarginLayoutParams params, int leftMargin) {
        if (params != null) {
            params.leftMargin = leftMargin;
        }
    }

    public static void setLeftMargin(ViewGroup.MarginLayoutParams params, float leftMargin) {
        setLeftMargin(params, (int) leftMargin);
    }

    /** Enables the button when checked (full alpha), else disables it at the given alpha. */
    public static void enableRollButton(boolean enabled, float alpha, View button) {
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
        button.setClickable(enabled);
        button.setAlpha(alpha);
    }

    /** Blinks the view a few times to draw attention to it. */
    public static void manageBlinkEffect(View view) {
        if (view == null) {
            return;
        }
        Animation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(3);
        view.startAnimation(animation);
    }

    public static void performHapticVibrationFeedback(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    public static boolean hasPermission(String permission) {
        Context context = getContext();
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isTabMediaGif(String mediaType) {
        return mediaType != null && mediaType.trim().equalsIgnoreCase("gif");
    }

    // ---------------------------------------------------------------- classes by name

    /** The class of that name, or null when it is not in the app. */
    @SuppressLint("PrivateApi")
    public static Class<?> getClassFromName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static Fragment getFragmentInstanceFromName(String className) {
        try {
            Class<?> clazz = getClassFromName(className);
            return clazz == null ? null : (Fragment) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception exception) {
            return null;
        }
    }

    public static void openInExternalBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            showToastMessage(url, Toast.LENGTH_SHORT);
        }
    }

    /** Whether the size guide offers the standard sizes beside the brand's (remote config "standard_size_guide_enabled"). */
    public static boolean isStandardSizeGuideEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("standard_size_guide_enabled");
    }

    /** Whether the home page shows the closet card (remote config "android_closet_card_in_home"). */
    public static boolean isClosetCardInHomeEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("android_closet_card_in_home");
    }

    /** The row the home page's card goes to (remote config "homePageCardPosition"); 0 when unset. */
    public static int getHomePageCardPosition() {
        return (int) com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("homePageCardPosition");
    }

    /**
     * The full address of a cart entry's listing image ("mobileProductListingImage"), else of its
     * first image; empty when the entry has no product or images.
     */
    public static String getCartImageUrl(com.vallelia.ajio.services.data.Cart.CartEntry cartEntry) {
        if (cartEntry == null || cartEntry.getProduct() == null || cartEntry.getProduct().getImages() == null
                || cartEntry.getProduct().getImages().isEmpty()) {
            return "";
        }
        String imageUrl = null;
        for (com.vallelia.ajio.services.data.Product.ProductImage image : cartEntry.getProduct().getImages()) {
            if (image != null && "mobileProductListingImage".equalsIgnoreCase(image.getFormat())) {
                imageUrl = image.getUrl();
                break;
            }
        }
        if (TextUtils.isEmpty(imageUrl) && cartEntry.getProduct().getImages().get(0) != null) {
            imageUrl = cartEntry.getProduct().getImages().get(0).getUrl();
        }
        return TextUtils.isEmpty(imageUrl) ? "" : com.vallelia.ajio.services.helper.UrlHelper.getInstance().getImageUrl(imageUrl);
    }

    /** Whether a cart entry's product is still exclusive: its exclusive-till date lies ahead. */
    public static boolean isCartProductExclusive(com.vallelia.ajio.services.data.Cart.CartEntry cartEntry) {
        if (cartEntry == null || cartEntry.getProduct() == null || cartEntry.getProduct().getExclusiveTill() == null) {
            return false;
        }
        java.text.SimpleDateFormat serverFormat =
                new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", java.util.Locale.ENGLISH);
        try {
            java.util.Date date = serverFormat.parse(cartEntry.getProduct().getExclusiveTill());
            return date != null && new java.util.Date().compareTo(date) < 0;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** Whether bag prices are kept to tell of price drops (remote config "cart_price_drop"). */
    public static boolean isCartPriceDropEnable() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("cart_price_drop");
    }

    /** Whether wishlist prices are kept to tell of price drops (remote config "closet_price_drop"). */
    public static boolean isClosetPriceDropEnable() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("closet_price_drop");
    }

    /** Whether the product urgency tags are on, for the listing (isPLP) or the product page. */
    private static boolean isUrgencyDriverEnabled(boolean isPLP) {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .getBoolean(isPLP ? "enable_urgency_driver_plp" : "enable_urgency_driver_pdp");
    }

    /** Whether the wishlist-count (social proofing) urgency tag is on for the listing or the product page. */
    public static boolean getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(boolean isPLP) {
        return isUrgencyDriverEnabled(isPLP) && com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .getBoolean(isPLP ? "enable_wishlist_count_urgency_plp" : "enable_wishlist_count_urgency_pdp");
    }

    /** (true, text) of the product's "BARGAIN" tag; (false, null) when urgency tags are off or it has none. */
    public static kotlin.Pair<Boolean, String> getBargainUrgencyTag(com.vallelia.ajio.services.data.Product.Product product, boolean isPLP) {
        return getUrgencyTag(product, isPLP, "BARGAIN");
    }

    /** As getBargainUrgencyTag, for the "SELLING_POINT" tag. */
    public static kotlin.Pair<Boolean, String> getSellingPointUrgencyTag(com.vallelia.ajio.services.data.Product.Product product, boolean isPLP) {
        return getUrgencyTag(product, isPLP, "SELLING_POINT");
    }

    private static kotlin.Pair<Boolean, String> getUrgencyTag(com.vallelia.ajio.services.data.Product.Product product, boolean isPLP, String category) {
        if (product != null && isUrgencyDriverEnabled(isPLP) && product.getTags() != null
                && product.getTags().getCategoryTags() != null) {
            for (com.vallelia.ajio.services.data.Product.CategoryTags tag : product.getTags().getCategoryTags()) {
                if (tag != null && category.equalsIgnoreCase(tag.getCategory())) {
                    return new kotlin.Pair<>(true, tag.getPrimary() != null ? tag.getPrimary().getValue() : null);
                }
            }
        }
        return new kotlin.Pair<>(false, null);
    }

    /** A fee row (label, amount) of the bag and checkout summaries; see the form with the charge flag. */
    public static void showStrikeFreeText(View feeLayout, String label, Float netAmount, Float amount) {
        showStrikeFreeText(feeLayout, label, netAmount, amount, null, null);
    }

    /**
     * Fills a fee row: its label and the amount charged. A fee waived (net amount 0, or not
     * charged) shows "FREE" beside the struck-through fee; a reduced fee shows the net amount beside
     * the struck-through fee; otherwise the amount alone. The description, when given, is the
     * row's spoken text.
     */
    public static void showStrikeFreeText(View feeLayout, String label, Float netAmount, Float amount,
                                          Boolean isFeeCharged, String description) {
        if (feeLayout == null) {
            return;
        }
        TextView labelTv = feeLayout.findViewById(com.vallelia.ajio.R.id.fee_label_tv);
        TextView valueTv = feeLayout.findViewById(com.vallelia.ajio.R.id.fee_value_tv);
        TextView strikeTv = feeLayout.findViewById(com.vallelia.ajio.R.id.fee_value_strike_tv);
        TextView freeTv = feeLayout.findViewById(com.vallelia.ajio.R.id.fee_value_free_tv);
        if (labelTv != null) {
            labelTv.setText(label);
        }
        float net = netAmount == null ? 0f : netAmount;
        float full = amount == null ? net : amount;
        boolean isFree = net <= 0f || Boolean.FALSE.equals(isFeeCharged);
        if (strikeTv != null) {
            boolean strike = full > 0f && (isFree || full > net);
            strikeTv.setVisibility(strike ? View.VISIBLE : View.GONE);
            strikeTv.setText(getRsSymbolFormattedString2(full));
            strikeTv.setPaintFlags(strikeTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (freeTv != null) {
            freeTv.setVisibility(isFree ? View.VISIBLE : View.GONE);
        }
        if (valueTv != null) {
            valueTv.setVisibility(isFree ? View.GONE : View.VISIBLE);
            valueTv.setText(getRsSymbolFormattedString2(net));
        }
        if (description != null) {
            feeLayout.setContentDescription(description);
        }
    }

    /**
     * The tag a product shows over its picture: "Exclusive" while its exclusive date
     * (yyyy-MM-dd'T'HH:mm:ss, device time zone) lies ahead; none when it has passed or does not parse.
     */
    public static String getProductTag(com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData colorVariantData) {
        if (colorVariantData == null || colorVariantData.getExclusiveTill() == null) {
            return null;
        }
        try {
            java.util.Date exclusiveTill = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .parse(colorVariantData.getExclusiveTill());
            if (exclusiveTill != null && new java.util.Date().before(exclusiveTill)) {
                return getString(com.vallelia.ajio.R.string.exclusive);
            }
        } catch (java.text.ParseException e) {
            return null;
        }
        return null;
    }

    /** Set once the session's first product page has been fetched. */
    public static boolean setFirstPdpFetch;

    // ---------------------------------------------------------------- start-up permissions

    /** Those of the wanted permissions that are not granted yet, in their order. */
    public static java.util.ArrayList<String> findPermissionsToRequest(java.util.ArrayList<String> wantedPermissions) {
        java.util.ArrayList<String> result = new java.util.ArrayList<>();
        for (String permission : wantedPermissions) {
            if (!hasPermission(permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * The on-start permission sheet is due when it was never shown, or when the days set in the
     * remote config ("mandatory_on_start_perm_duration") have passed since it was.
     */
    public static boolean isMandatoryOnStartPermissionsDialogNeeded() {
        Context context = getContext();
        if (context == null) return false;
        // The time AppPreferences.setMandatoryOnStartPermissionsDialogTime stored.
        long lastShown = context.getSharedPreferences("com.vallelia.ajio_preferences", Context.MODE_PRIVATE)
                .getLong("MANDATORY_PERMISSIONS_DIALOG_TIME", 0L);
        if (lastShown <= 0) return true;
        long days = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastShown);
        return days >= com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("mandatory_on_start_perm_duration");
    }

    /** The sheet's title, its description and the names of the permissions asked for. */
    public static kotlin.Triple<String, String, String> getDescriptionForBottomSheet(java.util.ArrayList<String> permissions) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        for (String permission : permissions) {
            String name = permission.substring(permission.lastIndexOf('.') + 1).replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
            if (name.contains("location")) name = "location";
            if (!names.contains(name)) names.add(name);
        }
        String list = android.text.TextUtils.join(", ", names);
        return new kotlin.Triple<>("Allow permissions", "AJIO needs " + list + " access to serve you better.", list);
    }

    /**
     * A permission the user refused for good can only be given in the app's settings: when
     * [needed] and it is refused, the app's settings screen is opened.
     */
    public static void checkifSettingsDialogNeeded(Activity activity, boolean needed) {
        if (!needed || activity == null || activity.isFinishing()) return;
        if (hasPermission("android.permission.POST_NOTIFICATIONS")) return;
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 1773);
    }
    /** Whether the order calls ask for the return/refund details (remote config "return_refund_enable"). */
    public static boolean getReturnRefundConfig() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_RETURN_REFUND_ENABLE);
    }

    /** An offer's description as shown: its HTML (bold parts, links) made into styled text. */
    public static Spanned getSpannableStringForOfferDesc(String description) {
        return fromHtmlCompact(description);
    }

    /**
     * The product page's picture height as a multiple of the screen width (remote config
     * "pdp_image_height_ratio"); the pictures are 3:4 when it is unset.
     */
    public static float getPdpImageHeightRatio() {
        double ratio = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getDouble("pdp_image_height_ratio");
        return ratio > 0 ? (float) ratio : 4f / 3f;
    }

    /** The link to the full exchange and return policy ("returnPolicyLinkUrl" of remote config "cartExchangeReturnPolicy"), empty when unset. */
    public static String getExRetPolicyData() {
        try {
            return new org.json.JSONObject(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                    .getString(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_CART_RETURN_REFUND_POLICY))
                    .optString("returnPolicyLinkUrl", "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /**
     * Shows [text] followed by [linkText]; the link part is underlined and opens the full exchange
     * and return policy in the app's web view.
     */
    public static void setPolicySpannableText(TextView textView, String text, String linkText) {
        if (textView == null) return;
        String body = text == null ? "" : text;
        String link = linkText == null ? "" : linkText;
        android.text.SpannableString spannable = new android.text.SpannableString(body + " " + link);
        spannable.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                com.vallelia.ajio.web.CustomWebViewActivity.Companion.start(widget.getContext(), getExRetPolicyData(),
                        com.vallelia.ajio.web.CustomWebViewSource.EXTERNAL);
            }
        }, body.length() + 1, body.length() + 1 + link.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The IMS batch id of a size variant (sent with its add to bag), or null without a variant or batch. */
    public static String extractImsBatchId(com.vallelia.ajio.services.data.Product.ProductOptionVariant variant) {
        if (variant == null || TextUtils.isEmpty(variant.getBatchID())) {
            return null;
        }
        return variant.getBatchID();
    }

    /*
     * The AJIO story row of the home page: one of five daily stories (positions 0 to 4), each with
     * up to four items whose arcs show which of their pages were seen. The seen-state lives in the
     * preferences, one map per core category (men, women).
     */
    private static final String AJIO_STORY_PREFS = "com.vallelia.ajio_preferences";

    /** The story position the preferences keep (AppPreferences' previous_ajio_story), 0 by default. */
    public static long getCurrentAjioStoryPosition() {
        Context context = getContext();
        if (context == null) return 0L;
        return context.getSharedPreferences(AJIO_STORY_PREFS, Context.MODE_PRIVATE).getLong("previous_ajio_story", 0L);
    }

    private static String getAjioStoryMapKey(Context context) {
        String category = context.getSharedPreferences(AJIO_STORY_PREFS, Context.MODE_PRIVATE).getString("CORE_CATEGORY_NAME", "");
        return "women".equalsIgnoreCase(category != null ? category.trim() : "") ? "WOMENAJIOSTORYMAP" : "MENAJIOSTORYMAP";
    }

    private static java.util.ArrayList<java.util.ArrayList<Boolean>> readAjioStoryMap(Context context) {
        String json = context.getSharedPreferences(AJIO_STORY_PREFS, Context.MODE_PRIVATE).getString(getAjioStoryMapKey(context), "");
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<java.util.ArrayList<Boolean>>>() { }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The seen-state of the pages of story item [index] of the current story, or null when none is
     * kept.
     */
    public static java.util.ArrayList<Boolean> getClickAjioStoryList(int index) {
        Context context = getContext();
        if (context == null) return null;
        java.util.ArrayList<java.util.ArrayList<Boolean>> map = readAjioStoryMap(context);
        return map != null && index >= 0 && index < map.size() ? map.get(index) : null;
    }

    /**
     * Keeps a seen-state list for each item of the current story of [pageDetails] (the page's
     * NewPageDetails, read through getAjioStoryData): one entry per page of the item, unseen at
     * first. Items whose page count is unchanged keep their stored state.
     */
    public static void setClickAjioStoryMap(Object pageDetails) {
        Context context = getContext();
        if (context == null || pageDetails == null) return;
        java.util.List<?> stories;
        try {
            stories = (java.util.List<?>) pageDetails.getClass().getMethod("getAjioStoryData").invoke(pageDetails);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return;
        }
        int position = (int) getCurrentAjioStoryPosition();
        if (stories == null || position < 0 || position >= stories.size()
                || !(stories.get(position) instanceof com.vallelia.ajio.services.data.Home.AjioStoryData)) {
            return;
        }
        java.util.ArrayList<com.vallelia.ajio.services.data.Home.BannerDetails> items =
                ((com.vallelia.ajio.services.data.Home.AjioStoryData) stories.get(position)).getBannerImageDetails();
        if (items == null) return;
        java.util.ArrayList<java.util.ArrayList<Boolean>> old = readAjioStoryMap(context);
        java.util.ArrayList<java.util.ArrayList<Boolean>> map = new java.util.ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            com.vallelia.ajio.services.data.Home.BannerDetails item = items.get(i);
            int pages = item != null && item.getBannerImageDetails() != null ? item.getBannerImageDetails().size() : 1;
            java.util.ArrayList<Boolean> seen = old != null && i < old.size() ? old.get(i) : null;
            if (seen == null || seen.size() != pages) {
                seen = new java.util.ArrayList<>();
                for (int page = 0; page < pages; page++) seen.add(false);
            }
            map.add(seen);
        }
        context.getSharedPreferences(AJIO_STORY_PREFS, Context.MODE_PRIVATE).edit()
                .putString(getAjioStoryMapKey(context), new com.google.gson.Gson().toJson(map)).apply();
    }

    /**
     * A tap on a component's link: the component listener opens it as a landing item (nothing
     * without a listener).
     */
    public static void handleComponentActionURL(Context context, String urlLink, String title, String page,
            com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener listener, String typeCode) {
        if (TextUtils.isEmpty(urlLink)) return;
        if (listener != null) {
            listener.onComponentClick(new com.vallelia.ajio.home.landingpage.model.LandingItemInfo(
                    page, urlLink, 0, null, title, false, -1, null, typeCode));
        }
    }

    /**
     * The view of a CMS banner for a Compose AndroidView (fleek BannerWidget): the banner image at
     * its size, its sub-component images over it at their offsets, and its hotspots as transparent
     * touch areas whose taps go to the listener (none without one). Offsets are from the banner
     * image's top-left corner, as the home page's banners place them.
     */
    public static View createBannerBuilder(BannerActionListener listener,
            com.vallelia.ajio.kmm.shared.model.home.transform.BannerData bannerData) {
        Context context = getContext();
        android.widget.FrameLayout container = new android.widget.FrameLayout(context);
        container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (bannerData == null) return container;
        android.widget.ImageView banner = addBannerImage(container, bannerData.getBannerUrl(),
                bannerData.getWidth(), bannerData.getHeight(), 0, 0);
        banner.setContentDescription(bannerData.getAltText() != null ? bannerData.getAltText()
                : context.getString(com.vallelia.ajio.R.string.acc_banner));
        if (bannerData.getSubComponents() != null) {
            for (com.vallelia.ajio.kmm.shared.model.home.transform.SubComponentT sub : bannerData.getSubComponents()) {
                addBannerImage(container, sub.getImageUrl(), sub.getWidth(), sub.getHeight(), sub.getX(), sub.getY());
            }
        }
        if (bannerData.getHotspots() != null) {
            for (com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT hotspot : bannerData.getHotspots()) {
                View area = new View(context);
                area.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                container.addView(area, bannerChildParams(hotspot.getWidth(), hotspot.getHeight(), hotspot.getX(), hotspot.getY()));
                area.setOnClickListener(v -> {
                    if (listener != null) listener.onActionClick(hotspot, bannerData, "");
                });
            }
        }
        return container;
    }

    private static android.widget.ImageView addBannerImage(android.widget.FrameLayout container, String url,
            int width, int height, int x, int y) {
        android.widget.ImageView image = new android.widget.ImageView(container.getContext());
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        image.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        container.addView(image, bannerChildParams(width, height, x, y));
        com.bumptech.glide.Glide.with(container.getContext()).load(url).into(image);
        return image;
    }

    private static android.widget.FrameLayout.LayoutParams bannerChildParams(int width, int height, int x, int y) {
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        return params;
    }
}
