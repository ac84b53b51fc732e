/*
 * Installs a process-wide java.net CookieManager as the default handler and empties its cookie
 * store on request.
 */
package com.calvitro.mobile.utility;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;

public class CookieUtils {
    public static void setup() {
        CookieHandler.setDefault(new CookieManager());
    }

    public static void clearCookies() {
        // setup must run first, because the cast needs the CookieManager it installs.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        cookieStore.removeAll();
    }
}
