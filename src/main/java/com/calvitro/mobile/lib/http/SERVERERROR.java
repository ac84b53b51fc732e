package com.calvitro.mobile.lib.http;

/**
 * Why a commerce-server call could not be answered, as the "no_internet_connection" broadcast
 * tells the screens: no connection, no server, or another error.
 */
public enum SERVERERROR {
    NO_INTERNET_CONNECTION,
    NO_SERVER_CONNECTION,
    OTHERS_ERRORS
}
