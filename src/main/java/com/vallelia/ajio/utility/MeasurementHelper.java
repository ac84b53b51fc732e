package com.vallelia.ajio.utility;

import android.content.Context;

/**
 * The screen's size in pixels and dp-to-pixel conversion for the app's screens; the same
 * measurements the UI kit takes (com.drarorel.uilib.utils.MeasurementHelper).
 */
public final class MeasurementHelper {

    private MeasurementHelper() {
    }

    public static int getScreenWidth(Context context) {
        return com.drarorel.uilib.utils.MeasurementHelper.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.drarorel.uilib.utils.MeasurementHelper.getScreenHeight(context);
    }

    public static int dpToPx(int dp) {
        return com.drarorel.uilib.utils.MeasurementHelper.dpToPx(dp);
    }
}
