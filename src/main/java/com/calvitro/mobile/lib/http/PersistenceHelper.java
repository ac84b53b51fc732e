/*
 * Routes every request through the PersistenceManager and converts the reply with the request's
 * DataConverter.Helper into either one model or a list. Success goes to the callback's onResponse
 * and failure to onError, with the error body converted into the error model. When caching is
 * enabled, the raw text of successful GET replies is kept in memory. A later GET that asks for the
 * cached result is answered straight from that text, without reaching the manager.
 */
package com.calvitro.mobile.lib.http;

import android.content.Context;

import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.manager.PendingRequest;
import com.calvitro.mobile.lib.http.manager.PersistenceManager;
import com.calvitro.mobile.lib.http.response.DataResponse;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;
import com.calvitro.mobile.lib.http.response.ErrorResponse;
import com.calvitro.mobile.lib.http.response.Response;
import com.calvitro.mobile.lib.http.response.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sits between the service helpers and the persistence manager: sends each request through the
 * manager, turns the raw reply into the request's success or error model with its converter, and,
 * when caching is on, keeps the converted-from text of GET replies so that a request asking for the
 * cached result is answered at once.
 */
public class PersistenceHelper {

    /**
     * Once this limit is exceeded, each put removes one entry, so a 51st key evicts one.
     */
    private static final int MAX_CACHE_ENTRIES = 50;

    private final Context context;
    private final PersistenceManager persistenceManager;
    private final DataConverter dataConverter;
    private final boolean isCacheEnable;

    /**
     * GET replies by url and parameters, oldest dropped first.
     */
    private final Map<String, String> cache = new LinkedHashMap<String, String>(16, 0.75f, true) {
        // Access order is true, so each get or put moves an entry to the end, and the entry
        // removed is the one least recently read or written.
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_CACHE_ENTRIES;
        }
    };

    public PersistenceHelper(Context context, PersistenceManager persistenceManager, DataConverter dataConverter,
                             boolean isCacheEnable) {
        this.context = context;
        this.persistenceManager = persistenceManager;
        this.dataConverter = dataConverter;
        this.isCacheEnable = isCacheEnable;
    }

    public <T, Z> boolean execute(final ResponseCallback<T, Z> callback, final DataConverter.Helper<T, Z> converter,
                                  boolean getCachedResult, final String requestId, String url,
                                  Map<String, Object> parameters, Map<String, String> headers, String body,
                                  String httpMethod) {
        // Converts the reply into a single model.
        return send(callback, converter, false, getCachedResult, requestId, url, parameters, headers, body, httpMethod);
    }

    public <T, Z> boolean executeForList(final ResponseCallback<List<T>, Z> callback,
                                         final DataConverter.Helper<T, Z> converter, boolean getCachedResult,
                                         final String requestId, String url, Map<String, Object> parameters,
                                         Map<String, String> headers, String body, String httpMethod) {
        // Converts the reply through convertList, so the callback receives a List of models.
        return send(callback, converter, true, getCachedResult, requestId, url, parameters, headers, body, httpMethod);
    }

    @SuppressWarnings("unchecked")
    private <R, T, Z> boolean send(final ResponseCallback<R, Z> callback, final DataConverter.Helper<T, Z> converter,
                                   final boolean asList, boolean getCachedResult, final String requestId, String url,
                                   Map<String, Object> parameters, Map<String, String> headers, String body,
                                   String httpMethod) {
        // The request is never sent when the callback, converter or url is missing; false tells
        // the caller this.
        if (callback == null || converter == null || url == null) {
            return false;
        }
        // Only GET requests are cached, and only when caching was enabled at construction.
        final boolean cacheable = isCacheEnable && "GET".equalsIgnoreCase(httpMethod);
        // The key is the url followed by the parameters' toString; with no parameters, "/cart"
        // stays "/cart".
        final String cacheKey = url + (parameters == null ? "" : parameters.toString());
        if (cacheable && getCachedResult) {
            String cached;
            // LinkedHashMap is not synchronized, and in access order even a get changes its
            // structure, so every get, put and clear holds this lock.
            synchronized (cache) {
                cached = cache.get(cacheKey);
            }
            if (cached != null) {
                long now = System.currentTimeMillis();
                // A cache hit converts the stored text again and reports isSync as false, no
                // error, an execution time of 0, and the current time as the end time.
                callback.onResponse(Response.createResponse(
                        (R) (asList ? converter.convertList(cached) : converter.convert(cached)),
                        requestId, false, null, 0L, now));
                return true;
            }
        }
        // On a miss, or when caching does not apply, the manager sends the request;
        // getCachedResult is passed on to it as well.
        persistenceManager.execute(new DataResponseCallBack() {
            @Override
            public void onResponse(DataResponse response) {
                R data;
                try {
                    // A RuntimeException during conversion is sent to onError with error type
                    // ParseError, and that reply is not cached.
                    data = (R) (asList ? converter.convertList(response.getData()) : converter.convert(response.getData()));
                } catch (RuntimeException e) {
                    ErrorResponse error = new ErrorResponse();
                    error.setErrorType("ParseError");
                    callback.onError(Response.createResponse(convertError(converter, response.getData()), requestId,
                            response.isSync(), error, response.getRequestExecutionTime(), response.getEndTimeMillis()));
                    return;
                }
                // Text is stored only after a successful conversion and only when it is non-null,
                // because a null from get means a miss.
                if (cacheable && response.getData() != null) {
                    synchronized (cache) {
                        cache.put(cacheKey, response.getData());
                    }
                }
                // Any error response the manager attached is passed on even on success.
                callback.onResponse(Response.createResponse(data, requestId, response.isSync(),
                        response.getErrorResponse(), response.getRequestExecutionTime(), response.getEndTimeMillis()));
            }

            @Override
            public void onError(DataResponse response) {
                callback.onError(Response.createResponse(convertError(converter, response.getData()), requestId,
                        response.isSync(), response.getErrorResponse(), response.getRequestExecutionTime(),
                        response.getEndTimeMillis()));
            }
        }, requestId, httpMethod, url, parameters, headers, body, getCachedResult);
        // True means the request was answered from the cache or handed to the manager, not that it
        // succeeded.
        return true;
    }

    /**
     * The error body as the request's error model; null when there is none. A body that is not JSON
     * of that shape (a connection failure's message) is read as one error with that text, as the
     * servers send their errors.
     */
    private static <Z> Z convertError(DataConverter.Helper<?, Z> converter, String data) {
        // A missing error body yields a null error model.
        if (data == null) {
            return null;
        }
        try {
            return converter.convertError(data);
        } catch (RuntimeException e) {
            // Wraps the raw text as {"errors":[{"message":text,"logMessage":text}]}, so "timeout"
            // becomes one error whose message is "timeout". If this second conversion also fails,
            // its exception propagates.
            JsonObject error = new JsonObject();
            error.addProperty("message", data);
            error.addProperty("logMessage", data);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return converter.convertError(body.toString());
        }
    }

    /**
     * Forgets the cached GET replies, after a call that changes what they show (cart, address ...).
     */
    public void removeCacheEntry() {
        synchronized (cache) {
            // Clears every cached reply, not one entry.
            cache.clear();
        }
    }

    public void removeAllCache() {
        // Clears the in-memory cache first, then the manager's own cache.
        removeCacheEntry();
        persistenceManager.removeAllCache();
    }

    public void cancel(String tag) {
        // The remaining methods pass straight through to the manager.
        persistenceManager.cancel(tag);
    }

    public void cancelAll() {
        persistenceManager.cancelAll();
    }

    public void start() {
        persistenceManager.start();
    }

    public void pause() {
        persistenceManager.pause();
    }

    public Map<String, PendingRequest> getPendingRequest() {
        return persistenceManager.getPendingRequest();
    }

    public void executeAllPendingRequests() {
        persistenceManager.executeAllPendingRequests();
    }
}
