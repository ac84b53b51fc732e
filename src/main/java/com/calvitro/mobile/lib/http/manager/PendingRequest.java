package com.calvitro.mobile.lib.http.manager;

import com.android.volley.Request;

/**
 * A request kept by the persistence manager until it is answered, so that it can be queued again
 * (with the same cache choice) when the connection comes back.
 */
public class PendingRequest {
    public Request request;
    public String requestId;
    public boolean shouldUseCahce;

    public PendingRequest(Request request, String requestId, boolean shouldUseCahce) {
        this.request = request;
        this.requestId = requestId;
        this.shouldUseCahce = shouldUseCahce;
    }

    public Request getRequest() {
        return request;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isShouldUseCahce() {
        return shouldUseCahce;
    }
}
