/*
 * Sends HTTP calls through a lazily created Volley RequestQueue. The queue has a 20 MiB disk cache
 * under the app cache's "volley" folder and an OkHttp3Stack whose SSL pinning flag is read at
 * creation. execute maps the method name, lets VolleyRequestBuilder build a JSON or multipart
 * request, and queues it. Each queued request is also recorded by API name in pendingRequest. As
 * PendingRequestResolveListener, this class lets the success handler drop that entry, and
 * executeAllPendingRequests re-queues whatever remains. Cache lookups and clears go straight to
 * the queue's cache, which also forces queue creation.
 */
package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.DiskBasedCache;
import com.calvitro.mobile.lib.http.manager.PendingRequest;
import com.calvitro.mobile.lib.http.manager.PersistenceManager;
import com.calvitro.mobile.lib.http.manager.volley.utils.PendingRequestResolveListener;
import com.calvitro.mobile.lib.http.response.DataResponseCallBack;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppLogger;

public class VolleyPersistenceManager implements PersistenceManager, PendingRequestResolveListener {

    /**
     * Upper bound in bytes for the DiskBasedCache.
     */
    public static final int DEFAULT_DISK_USAGE_BYTES = 20 * 1024 * 1024;
    public static final int DEFAULT_BYTE_ARRAY_POOL_SIZE = 50 * 1024; // 50KB
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    /**
     * Keyed by API name, so a second request with the same name replaces the first entry. Entries
     * leave only through removePendingRequest.
     */
    public final Map<String, PendingRequest> pendingRequest =
            Collections.synchronizedMap(new LinkedHashMap<>());
    public int timeOutInMs = DEFAULT_TIMEOUT_MS;
    public RequestQueue mQueue = null;
    public Context context;
    /**
     * Takes effect only if set before the queue is first created. Later changes do not rebuild the
     * stack.
     */
    public boolean isEnableSSLPinning = true;
    public int internetCheckRetryCount = 3;
    public int internetCheckRetryInterval = 300;
    public String mAdId = "";

    public VolleyPersistenceManager(Context context) {
        this.context = context;
        // VolleyLog.DEBUG is static, so this turns off Volley debug logging for the whole process.
        VolleyLog.DEBUG = false;
    }

    /**
     * A request whose add throws IllegalStateException is logged and still recorded as pending, so
     * executeAllPendingRequests can queue it again later.
     */
    private void addToQueue(Request request, String APIName, boolean is_should_use_cahce) {
        request.setShouldCache(is_should_use_cahce);
        if (APIName != null)
            request.setTag(APIName);
        try {
            getRequestQueue().add(request);
        } catch (IllegalStateException e) {
            AppLogger.instance.e(e);
        }
        getPendingRequest().put(APIName, new PendingRequest(request, APIName, is_should_use_cahce));

    }

    private RequestQueue getRequestQueue() {
        if (mQueue == null) {
            // The application context keeps the long-lived queue from holding an Activity.
            mQueue = newRequestQueue(context.getApplicationContext());
        }
        return mQueue;
    }

    private RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        OkHttp3Stack stack;
        stack = new OkHttp3Stack(context, isEnableSSLPinning);
        BasicNetwork network = new BasicNetwork(stack,
                new ByteArrayPool(DEFAULT_BYTE_ARRAY_POOL_SIZE));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, DEFAULT_DISK_USAGE_BYTES), network);
        // The queue's dispatchers start as soon as it is built. pause and start later stop and
        // restart them.
        queue.start();
        return queue;
    }

    @Override
    public void cancel(String tag) {
        getRequestQueue().cancelAll(tag);

    }

    @Override
    public void cancelAll() {
        // Cancels every queued request regardless of tag.
        getRequestQueue().cancelAll(request -> true);
    }

    @Override
    public void execute(DataResponseCallBack callback, String APIName, String httMethod,
                        String url, Map<String, Object> params, Map<String, String> headers, String
                                authBearerHeader, boolean is_should_use_cahce) {
        int method;
        // The match is case-sensitive. Any other name, such as "post" or "PATCH", is sent as GET,
        // and a null name makes the String switch throw NullPointerException.
        switch (httMethod) {
            case "POST":
                method = Request.Method.POST;
                break;

            case "GET":
                method = Request.Method.GET;
                break;

            case "PUT":
                method = Request.Method.PUT;
                break;

            case "DELETE":
                method = Request.Method.DELETE;
                break;

            default:
                method = Request.Method.GET;
        }
        Request request;

        // A new builder is made per call, so a timeout changed through setRequestTimeOut applies
        // to the next execute.
        VolleyRequestBuilder volleyRequestBuilder = new VolleyRequestBuilder(context, this,
                timeOutInMs);
        // The "MultiPart" marker is removed from the caller's map itself, so it is not sent as a
        // parameter.
        if (params != null && params.containsKey("MultiPart")) {
            params.remove("MultiPart");
            request = volleyRequestBuilder.buildMultiPartRequest(callback, APIName, method, url
                    , params, headers, mAdId, authBearerHeader);
        } else {
            request = volleyRequestBuilder.buildJsonObjectRequest(callback, APIName, method, url
                    , params, headers, mAdId, authBearerHeader);
        }
        addToQueue(request, APIName, is_should_use_cahce);

    }

    public void setAdId(String clientId) {
        mAdId = clientId;
    }

    @Override
    public void executeAllPendingRequests() {
        // Iterating a synchronizedMap requires holding its lock, otherwise concurrent puts from
        // addToQueue could break the iteration.
        synchronized (pendingRequest) {
            for (PendingRequest pendingRequest : pendingRequest.values()) {
                addToQueue(pendingRequest.getRequest(), pendingRequest.getRequestId(), pendingRequest.isShouldUseCahce());
            }
        }
    }

    @Override
    public String getCache(String serviceName) {
        // Returns null when the queue has no cache or no entry for the key, "" when the entry has
        // no data, and otherwise the data decoded with the platform default charset.
        if (getRequestQueue().getCache() != null && getRequestQueue().getCache().get(serviceName) != null) {
            byte[] data = getRequestQueue().getCache().get(serviceName).data;
            return data != null ? new String(data) : "";
        }
        return null;
    }

    @Override
    public Map<String, PendingRequest> getPendingRequest() {
        return pendingRequest;
    }

    @Override
    public void pause() {
        // Stops the dispatchers. Queued requests wait until start is called again.
        getRequestQueue().stop();

    }

    @Override
    public void removeAllCache() {

        if (getRequestQueue().getCache() != null)
            getRequestQueue().getCache().clear();
    }

    @Override
    public void removeCache(String prefKey) {

        if (getRequestQueue().getCache() != null && getRequestQueue().getCache().get(prefKey) != null)
            getRequestQueue().getCache().remove(prefKey);

    }

    @Override
    public void removePendingRequest(String APIName) {
        getPendingRequest().remove(APIName);

    }

    @Override
    public void setRequestTimeOut(int milliseconds) {
        timeOutInMs = milliseconds;
    }

    /**
     * @param requestTimeOut enable/disable SSL pinning for the request queue
     */
    public void setEnableSSLPinning(boolean requestTimeOut) {
        // The flag is only read when the queue is first created.
        this.isEnableSSLPinning = requestTimeOut;
    }

    public void setInternetCheckRetryAndInterval(int retryCount, int retryInterval) {
        internetCheckRetryCount = retryCount;
        internetCheckRetryInterval = retryInterval;
    }

    @Override
    public void start() {
        getRequestQueue().start();
    }

    @Override
    public void updateCache() {
        // Asks the cache to load its stored entries from the cache directory.
        getRequestQueue().getCache().initialize();
    }
}
