package com.calvitro.mobile.lib.http.response;

/**
 * T is the data type of a successful response, Z the data type an error response carries.
 */
public interface ResponseCallback<T, Z> {
    void onResponse(Response<T> response);

    void onError(Response<Z> response);
}
