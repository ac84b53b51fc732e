/*
 * Holds one request's outcome in public final fields that are set once by the constructor. The two
 * factories differ only in whether error details are attached, so a null errorResponse marks a
 * result built by createSuccessResponse. The getters return the same fields.
 */
package com.calvitro.mobile.lib.http.response;

/**
 * The raw outcome of one request: the body (or error body), the error details on failure, whether
 * it came from the network (sync) and its timing.
 */
public class DataResponse {
    /**
     * VolleyErrorListener always passes true here, even for failures.
     */
    public final boolean sync;
    public final String data;
    public final ErrorResponse errorResponse;
    /**
     * Milliseconds between the request's start and its end, e.g. 450 when started at 1000 and
     * finished at 1450.
     */
    public final long requestExecutionTime;
    /**
     * Wall-clock milliseconds at the moment the result was built.
     */
    public final long endTimeMillis;

    public DataResponse(String data, boolean sync, ErrorResponse errorResponse, long requestExecutionTime,
                        long endTimeMillis) {
        this.sync = sync;
        this.data = data;
        this.errorResponse = errorResponse;
        this.requestExecutionTime = requestExecutionTime;
        this.endTimeMillis = endTimeMillis;
    }

    /**
     * A success carries no error details.
     */
    public static DataResponse createSuccessResponse(String data, boolean sync,
                                                     long requestExecutionTime, long endTimeMillis) {
        return new DataResponse(data, sync, null, requestExecutionTime, endTimeMillis);
    }

    /**
     * Here data is the error text, meaning the server's error body or the exception message,
     * rather than a successful reply.
     */
    public static DataResponse createErrorResponse(String data, boolean sync, ErrorResponse errorResponse,
                                                   long requestExecutionTime, long endTimeMillis) {
        return new DataResponse(data, sync, errorResponse, requestExecutionTime, endTimeMillis);
    }

    public String getData() {
        return data;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isSync() {
        return sync;
    }

    public long getRequestExecutionTime() {
        return requestExecutionTime;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }
}
