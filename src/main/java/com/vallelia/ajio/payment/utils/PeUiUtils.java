/*
 * Payment UI helpers: rupee-style number formatting, a screen width cached after its first
 * measurement, dialog sizing based on that width, a CVV info bottom sheet, a list of card expiry
 * years, and toolbar back-button setup. setAlertDialogWidth depends on getScreenWidth, which fills
 * cachedScreenWidth once and then returns it.
 */
package com.vallelia.ajio.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.payment.fragment.CvvInfoBottomFragment;

import java.text.DecimalFormat;
import java.util.Calendar;

public class PeUiUtils {

    /**
     * Zero means not yet measured; it is public and non-final, so resetting it to 0 forces the
     * next getScreenWidth call to measure again.
     */
    public static int cachedScreenWidth;
    @NonNull
    public static String getRsSymbolFormattedString3(float value) {
        // Groups digits in threes and keeps up to two decimals with trailing zeros dropped, so
        // 1234567.5f gives "1,234,567.5"; unlike getRsFormattedString, it never pads to two
        // decimals.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###.##");
       return decimalFormat.format(value);
    }
    public static int getScreenWidth() {
        // Locks on the class so concurrent first calls measure the display once; if WindowManager
        // is null, the cache stays 0, 0 is returned, and the next call tries again.
        synchronized (PeUiUtils.class) {
            if (cachedScreenWidth == 0) {
                WindowManager wm = (WindowManager) AJIOApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    cachedScreenWidth = size.x;
                }
            }
            return cachedScreenWidth;
        }
    }

    public static void showCVVDialog(Context context) {
        // Does nothing unless the context is an AppCompatActivity, because the sheet needs its
        // support FragmentManager.
        if (context instanceof AppCompatActivity) {
            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
            CvvInfoBottomFragment googlePayOptionFragment = CvvInfoBottomFragment.newInstance();
            googlePayOptionFragment.show(fm, "CvvInfoBottomFragment");
        }
    }

    public static String getRsFormattedString(float price) {
        try {
            // Example: 1234.5f formats to "1,234.5", and the split gives a one-digit fraction, so
            // "0" is appended to give "1,234.50"; 1234f has no dot and becomes "1,234.00".
            DecimalFormat format = new DecimalFormat("#,###,##0.##");
            String value = format.format(price);
            if (value == null) {
                return "";
            }
            if (!value.contains(".")) {
                value += ".00";
            }
            String[] vals = value.split("\\.");
            if (vals.length > 1 && vals[1].length() == 1) {
                value += "0";
            }
            return value;
        } catch (Exception ex) {
            // If formatting throws, the method falls back to the float's plain string form, with
            // no grouping.
            return price + "";
        }
    }

    public static String[] getYears() {
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);

        // Thirty entries starting at the current year Y, so index 0 is Y and index 29 is Y+29.
        String[] arrayCardYears = new String[30];
        for (int i = 0; i < 30; i++) {
            arrayCardYears[i] = String.valueOf(startYear + i);
        }
        return arrayCardYears;
    }
    public static void setAlertDialogWidth(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            int maxActivityWidth = 0;
            if (dialog.getWindow() != null) {
                // Copies the window's current attributes first, so only the width and height
                // change; for example, a cached width of 1080 gives 864.
                lp.copyFrom(dialog.getWindow().getAttributes());
                int screenWidth = PeUiUtils.getScreenWidth();
                maxActivityWidth = screenWidth;
                lp.width = (int) (maxActivityWidth * .8);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            //ignore
        }
    }
    public static void setBackBtnToolbar(Toolbar toolbar, AppCompatActivity appCompatActivity) {
        if (appCompatActivity != null) {
            // Installs the toolbar as the action bar, then hides the title and logo and shows the
            // up arrow; a null activity leaves the toolbar untouched.
            appCompatActivity.setSupportActionBar(toolbar);
            final ActionBar ab = appCompatActivity.getSupportActionBar();
            if (ab != null) {
                ab.setDisplayShowTitleEnabled(false);
                ab.setDisplayUseLogoEnabled(false);
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
            }
        }
    }

}
