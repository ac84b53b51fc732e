/*
 * Gives callers static debug, error and info entry points taking a tag and a message, optionally a
 * throwable, with the error variant also taking a Context.
 */
package com.vallelia.ajio.utility;

import android.content.Context;

// All logging calls are no-ops.
public class LoggingUtils {

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg, Throwable tr, Context context) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

}
