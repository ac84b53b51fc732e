package com.vallelia.ajio.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.vallelia.ajio.R;

import java.util.Locale;

/**
 * The icon shown beside an order's or an order line's status ("SHIPPED", "RETURN_REJECTED" ...):
 * its drawable resource, -1 for a status without an icon, and the drawable itself.
 */
public class StatusHelper {

    public static int getStatusDrawableResource(String status) {
        if (status == null) {
            return -1;
        }
        String s = status.toUpperCase(Locale.ROOT);
        if (s.contains("CANCEL")) {
            return R.drawable.cancelled;
        } else if (s.contains("RETURN") && s.contains("REJECT")) {
            return R.drawable.return_rejected;
        } else if (s.contains("REFUND")) {
            return R.drawable.refund_intiated;
        } else if (s.contains("RETURN") || s.contains("EXCHANGE")) {
            return R.drawable.return_inprocess;
        } else if (s.contains("ATTEMPT") || s.contains("UNDELIVERED")) {
            return R.drawable.delivery_attempted;
        } else if (s.contains("DELIVERED")) {
            return R.drawable.delivered;
        } else if (s.contains("SHIPPED") || s.contains("TRANSIT") || s.contains("OUT_FOR_DELIVERY")) {
            return R.drawable.shipped;
        } else if (s.contains("CONFIRM") || s.contains("PLACED") || s.contains("PROCESS")) {
            return R.drawable.confirmed;
        }
        return -1;
    }

    /** The status icon, from the running application's resources; null without one. */
    public static Drawable getStatusDrawableObject(int resource) {
        Context context = AppUtils.appContext();
        return context == null ? null : ContextCompat.getDrawable(context, resource);
    }

    public Drawable getStatusDrawableObject(Context context, int resource) {
        return ContextCompat.getDrawable(context, resource);
    }
}
