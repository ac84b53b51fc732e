package payment.ril.com.network.manager.volley;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import payment.ril.com.LoggingUtils;
import payment.ril.com.network.manager.PendingRequest;
import payment.ril.com.network.manager.PersistenceManager;
import payment.ril.com.network.manager.volley.util.PendingRequestResolveListener;
import payment.ril.com.network.response.DataResponseCallBack;
import payment.ril.com.network.utils.ConnectionUtils;

/**
 * The volley implementation of persistence manager in this the volley request is queued and after the api call is finished
 * {@link VolleySuccessHandler} handles the response.
 */

public class VolleyPersistenceManager implements PersistenceManager, PendingRequestResolveListener {

    /**
     * Volley tag
     */
    public static final String TAG = "VolleyManager";
    /**
     * Provides a timeout of 30 seconds for requests pending
     */
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    /**
     * Default backoff muliplier
     */
    public static final float DEFAULT_BACKOFF_MULT = 0f;
    /**
     * Used for webrequest caching
     */
    public static final int DEFAULT_DISK_USAGE_BYTES = 20 * 1024 * 1024; // 20 MB
    /**
     * Main Volley queue for requets, cache and related variables
     */
    public RequestQueue mQueue;
    /**
     * Size of the byte array pool used by the network.
     */
    public static final int DEFAULT_BYTE_ARRAY_POOL_SIZE = 50 * 1024;
    /**
     * Not assigned here; requests get their timeout from VolleyRequestBuilder in execute.
     */
    public DefaultRetryPolicy mDefaultRetryPolicy;

    /**
     * pending request needed to be executed in order with the same parameters.
     */
    public final Map<String, PendingRequest> pendingRequest = Collections.synchronizedMap(new LinkedHashMap<String, PendingRequest>());

    /**
     * Android context
     */
    public Context mContext;

    /**
     * Read only when the queue is first created. Changing it afterwards does not affect an
     * existing queue.
     */
    public boolean isEnableSSLPinning = true;

    /**
     * Builds a new instance of volley persistence manager.
     */
    public VolleyPersistenceManager(final Context context, boolean sslPinningflag) {
        this.mContext = context;
        // Turns off Volley's verbose debug logging for the whole process.
        VolleyLog.DEBUG = false;

    }

    /**
     * The method adds the requests to the api queue.
     */
    private void addToQueue(Request request, String requestId, boolean shouldUseCahce) {
        // Must be set before add, because the queue decides between cache and network when the
        // request is added.
        request.setShouldCache(shouldUseCahce);
        // cancel(tag) only finds requests that were given a tag, so requests without an id can be
        // stopped only by cancelAll.
        if (requestId != null) {
            request.setTag(requestId);
        }
        try {
            getRequestQueue().add(request);
        } catch (IllegalStateException e) {
            ConnectionUtils.logExceptionInFabric(e);
        }
        // The entry is recorded even if adding to the queue failed, so it can be replayed later. A
        // repeated id replaces the earlier entry but keeps its original position.
        getPendingRequest().put(requestId,
                new PendingRequest(request, requestId, shouldUseCahce));
    }

    /**
     * Returns an instance of Request Queue. Creates a new instance if required. All requests are added to this instance.
     *
     */
    private RequestQueue getRequestQueue() {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (mQueue == null) {
            // Created on first use, so building the manager does no disk or network setup.
            mQueue = newRequestQueue(mContext);
        }

        return mQueue;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    private RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");

        try {
            String packageName = context.getPackageName();
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }

        // The pinning flag is fixed into the HTTP stack here. The queue is reused, so later
        // changes are not applied.
        OkHttp3Stack stack = new OkHttp3Stack(context, isEnableSSLPinning);
        BasicNetwork network = new BasicNetwork(stack, new ByteArrayPool(DEFAULT_BYTE_ARRAY_POOL_SIZE));

        // Responses are cached on disk under the app cache directory, limited to 20 MB.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, DEFAULT_DISK_USAGE_BYTES), network);
        // Started here, so any caller of getRequestQueue gets a running queue.
        queue.start();

        return queue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel(String tag) {
        getRequestQueue().cancelAll(tag);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelAll() {
        // Matches every request, including untagged ones.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    /**
     * {@inheritDoc}
     * Builds the request and adds it to the queue.
     */
    @Override
    public void execute(
            DataResponseCallBack callBack,
            final String requestId,
            final String method,
            final String url,
            Map<String, Object> params,
            Map<String, String> headers,
            String payload,
            boolean shouldUseCache, String contentType) {



        LoggingUtils.i("url", url);
        LoggingUtils.i("requestId", ":" + requestId);
        /**
         * filtering the post, put, get and delete
         */
        int methodValue = Request.Method.GET;

        // method must not be null, because a switch on a null String throws. Only these exact
        // uppercase names are recognised; anything else is sent as GET.
        switch (method) {
            case "GET":
                methodValue = Request.Method.GET;
                break;
            case "POST":
                methodValue = Request.Method.POST;
                break;
            case "PUT":
                methodValue = Request.Method.PUT;
                break;
            case "DELETE":
                methodValue = Request.Method.DELETE;
                break;
        }


        /*
        * VolleyRequestBuilder used to build the volley request and this method returns the builder
        * */
        VolleyRequestBuilder volleyRequestBuilder = new VolleyRequestBuilder(mContext, this, DEFAULT_TIMEOUT_MS);

        /*
        * volleyRequestBuilder method are used to build the json request
        * */
        final Request request;
            request = volleyRequestBuilder.buildJsonObjectRequest(callBack, requestId, methodValue,
                    url, params, headers, payload, contentType);
        LoggingUtils.d(TAG, "Internet is available and " +
                "adding to queue");

        // Every request is recorded as pending and stays there until removePendingRequest is
        // called with its id.
        addToQueue(request, requestId, shouldUseCache);
    }

    /**
     * Executes all the pending request needed to be executed
     */
    @Override
    public void executeAllPendingRequests() {
        // Without a connection nothing is replayed and all entries stay pending.
        if (!ConnectionUtils.isConnectedToInternet(mContext)) {
            return;
        }
        // The lock is held for the whole iteration, as a synchronized map requires, so other
        // threads cannot add or remove entries meanwhile.
        synchronized (pendingRequest) {
            Iterator iterator = new ArrayList<>(pendingRequest.entrySet()).iterator();

            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                PendingRequest pendingRequest = (PendingRequest) pair.getValue();
                addToQueue(pendingRequest.getRequest(), pendingRequest.getRequestId(),
                        pendingRequest.isShouldUseCahce());
                // The iterator walks a snapshot, so the re-recorded entry stays in the map until
                // removePendingRequest is called.
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCache(String key) {
        final byte[] data;

        // Returns null when there is no cache or no entry for the key, and "" when the entry has
        // no data. The key must be the one the request's getCacheKey produces.
        if ((getRequestQueue().getCache() != null) && (getRequestQueue().getCache().get(key) != null)){
            data = getRequestQueue().getCache().get(key).data;
            if (data != null) {
                // Decoded with the platform default charset.
                return new String(data);
            }
            return "";
        }
        return null;
    }

    /**
     * Gets the pending requests.
     * @return the map of pending requests.
     */
    @Override
    public Map<String, PendingRequest> getPendingRequest() {
        return pendingRequest;
    }

    /**
     * {@inheritDoc}
     * pause all the request in the queue.
     */
    @Override
    public void pause()  {
            // Stops the dispatchers. Queued requests wait until start() is called.
            getRequestQueue().stop();
    }

    /**
     * {@inheritDoc}
     * Clears the whole request cache.
     */
    @Override
    public void removeAllCache() {
        if (getRequestQueue().getCache() != null) {
            getRequestQueue().getCache().clear();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeCache(String key) {
        // Only removes an entry that exists.
        if (getRequestQueue().getCache() != null && getRequestQueue().getCache().get(key) != null) {
            getRequestQueue().getCache().remove(key);
        }
    }

    /**
     * Removes the pending request from the map, it will be called when the api calls are finished.
     * @param requestId needed to remove
     */
    @Override
    public void removePendingRequest(String requestId) {
        // Called once a request finishes, so it is not replayed by executeAllPendingRequests.
        getPendingRequest().remove(requestId);
    }

    public void setEnableSSLPinning(boolean isEnableSSL) {
        this.isEnableSSLPinning = isEnableSSL;
    }

    /**
     * change start state for the queue dealing with the requests.
     */
    @Override
    public void start() {
            // Volley's start() stops any running dispatchers first, so calling this on a queue
            // that was just created is harmless.
            getRequestQueue().start();
    }

    /**
     * updates the cache as the cache changes.
     */
    @Override
    public void updateCache() {
        getRequestQueue().getCache().initialize();
    }
}
