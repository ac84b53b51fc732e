package com.calvitro.mobile.lib.http.manager;

import com.calvitro.mobile.lib.http.response.DataResponseCallBack;

import java.util.Map;

/**
 * Sends requests to the web services and keeps their cache and the requests still pending.
 */
public interface PersistenceManager {

    /**
     * Sends a request; callback hears the raw reply. shouldUseCache serves the cached reply when
     * there is no connection.
     */
    void execute(DataResponseCallBack callback, String requestId, String method, String url,
                 Map<String, Object> params, Map<String, String> headers, String authBearerHeader,
                 boolean shouldUseCache);

    void cancel(String tag);

    void cancelAll();

    void start();

    void pause();

    Map<String, PendingRequest> getPendingRequest();

    void executeAllPendingRequests();

    void removePendingRequest(String requestId);

    String getCache(String key);

    void removeCache(String key);

    void removeAllCache();

    void updateCache();

    void setRequestTimeOut(int milliseconds);
}
