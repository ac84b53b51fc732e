/*
 * Holds two shared strings: an alert-type key and a no-internet-connection value.
 */
package com.vallelia.ajio.payment.utils;

public class ServiceConstants {
    public static final String ALERT_TYPE = "alert_type";
    public static final String INTENT_NO_INTERNET_CONNECTION="pe_no_internet_connection";
}
