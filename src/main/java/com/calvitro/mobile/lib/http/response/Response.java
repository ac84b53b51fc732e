package com.calvitro.mobile.lib.http.response;

/**
 * Typed result of one request: the converted data (success or error model), the request id, whether
 * it came straight from the network, the error details, how long the request took and when it
 * ended.
 */
public class Response<T> {

    public final String requestId;
    public final boolean sync;
    public final T data;
    public final ErrorResponse errorResponse;
    public final long requestTime;
    public final long endTimeInMillis;

    public Response(T data, String requestId, boolean sync, ErrorResponse errorResponse, long requestTime,
                    long endTimeInMillis) {
        this.data = data;
        this.requestId = requestId;
        this.sync = sync;
        this.errorResponse = errorResponse;
        this.requestTime = requestTime;
        this.endTimeInMillis = endTimeInMillis;
    }

    public static <T> Response<T> createResponse(T data, String requestId, boolean sync, ErrorResponse errorResponse,
                                                 long requestTime, long endTimeInMillis) {
        return new Response<>(data, requestId, sync, errorResponse, requestTime, endTimeInMillis);
    }

    public T getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isSync() {
        return sync;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getEndTimeInMillis() {
        return endTimeInMillis;
    }
}
