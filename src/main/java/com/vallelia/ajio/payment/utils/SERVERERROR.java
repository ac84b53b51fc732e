/*
 * Kinds of network and server failure, plus no-internet retry states.
 */
package com.vallelia.ajio.payment.utils;

public enum  SERVERERROR {
    NO_INTERNET_CONNECTION,
    NO_SERVER_CONNECTION,
    API_TIME_OUT,
    OTHERS_ERRORS,
    NO_INTERNET_RETRY_INITIATED,
    NO_INTERNET_RETRY_SUCCESS,
}
