package com.drarorel.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vallelia.ajio.utility.Utility;

import java.util.List;

/**
 * The UI kit's helpers for sizes, prices and text. The price and size rules are the app's own
 * (Utility), so a screen of the kit shows a number exactly as the app's screens do.
 */
public final class Utils {

    private Utils() {
    }

    public static int dpToPx(int dp) {
        return Utility.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return Utility.dpToPx(dp);
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return Utility.getScreenWidth(context);
    }

    public static int getImageHeightByAspectRatio(Context context, int base) {
        return Utility.getImageHeightByAspectRatio(context, base);
    }

    public static double getNumber(String str) {
        return Utility.getNumber(str);
    }

    public static String getCorrectedNumber(String value) {
        return Utility.getCorrectedNumber(value);
    }

    public static String numberUniversalRule(String value) {
        return Utility.numberUniversalRule(value);
    }

    /** The price's value as a number (AjioBillView passes the order's prices). */
    public static double getNumber(com.vallelia.ajio.services.data.Price price) {
        return getNumber(price.getValue());
    }

    /** The price's value in the universal number format. */
    public static String numberUniversalRule(com.vallelia.ajio.services.data.Price price) {
        return numberUniversalRule(price.getValue());
    }

    public static String urlEncode(String value) {
        return Utility.urlEncode(value);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideSoftinput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The items joined with the delimiter between them: {"a", "b"} and ":" give "a:b". */
    public static String joinStringArrayWithDelimiter(String[] items, String delimiter) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                result.append(delimiter);
            }
            result.append(items[i]);
        }
        return result.toString();
    }

    public static String joinStringListWithDelimiter(List<String> items, String delimiter) {
        return joinStringArrayWithDelimiter(items.toArray(new String[0]), delimiter);
    }
}
