/*
 * Static helpers for the HTTP layer: one reports whether the device's active network is connected,
 * the other hands a throwable to NonFatalReporter.
 */
package com.calvitro.mobile.lib.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import unnamed.NonFatalReporter;

public class ConnectionUtils {

    private ConnectionUtils() {

    }

    public static boolean isConnectedToInternet(Context context) {
        boolean isInternetAvailable = false;
        ConnectivityManager ocm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so it is checked
        // before isConnected is called.
        if (ocm != null && ocm.getActiveNetworkInfo() != null && ocm.getActiveNetworkInfo().isConnected()) {
            isInternetAvailable = true;
        }
        return isInternetAvailable;
    }

    public static void logExceptionInFabric(Throwable throwable) {
        NonFatalReporter.logException(throwable);
    }
}
