/*
 * Static logging calls at error, info and debug levels, each taking a tag and message, optionally
 * a throwable or Android context; every method body is empty, so calls have no effect.
 */
package com.drarorel.ril.core.utils;

import android.content.Context;

public class LoggingUtils {
    public static void e(String tag, String message, Throwable throwable, Context context) {
    }

    public static void e(String tag, String message, Context context) {
    }

    public static void i(String tag, String message, Throwable throwable) {
    }

    public static void i(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable throwable) {
    }

    public static void d(String tag, String message) {
    }
}
