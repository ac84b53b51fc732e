package com.calvitro.mobile.lib.http.response;

/**
 * Receives a line of text to log, such as the network status found after a failed call.
 */
public interface LogCallback {
    void onResponse(String message);
}
