package com.calvitro.mobile.lib.http.response;

/**
 * Told once per request by the persistence manager: onResponse with the body, or onError with the
 * error body and its details.
 */
public interface DataResponseCallBack {

    void onResponse(DataResponse response);

    void onError(DataResponse response);
}
