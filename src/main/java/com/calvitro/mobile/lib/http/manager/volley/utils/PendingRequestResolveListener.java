package com.calvitro.mobile.lib.http.manager.volley.utils;

/**
 * Told when a queued request has been answered, so it is no longer kept for a retry.
 */
public interface PendingRequestResolveListener {

    void removePendingRequest(String requestId);
}
