package payment.ril.com.network.manager;

import java.util.Map;

import payment.ril.com.network.response.DataResponseCallBack;

/**
 * The interface that serves as a persistence interface for storing data to API and loading them.
 */
public interface PersistenceManager {

    /**
     * The method that cancels all requests.
     */
    void cancelAll();

    /**
     * Change start state for the queue dealing with the requests.
     */
    void start();

    /**
     * Stops the queue for the api requests.
     */
    void pause();

    /**
     * The method sends a {@link String} request to the web service.
     *
     * @param callBack The callback notified with the response.
     * @param requestId The requestId to notify back to the user of the call after complete.
     * @param method   The request method type: GET, POST, PUT or DELETE.
     * @param url      The url to desired server.
     * @param params   The parameter to adding to api.
     * @param headers  The optional header to set.
     * @param payload  The payload for the post requests
     * @param shouldUseCache flag for using cache if the internet connection is not found
     * @param contentType The content type of the request body.
     */
    void execute(DataResponseCallBack callBack,
                 final String requestId,
                 final String method,
                 final String url,
                 Map<String, Object> params,
                 Map<String, String> headers,
                 String payload,
                 boolean shouldUseCache, String contentType);

    /**
     * Gets the pending requests needed to be executed.
     *
     * @return the pending requests map.
     */
    Map<String, PendingRequest> getPendingRequest();

    /**
     * Executes all the pending requests
     */
    void executeAllPendingRequests();

    /**
     * Cancels the particular request with this tag.
     */
    void cancel(String tag);

    /**
     * Remove cache based on the tag.
     */
    void removeCache(String key);

    /**
     * Remove all cache.
     */
    void removeAllCache();

    /**
     * It will used to get the value of particular cache key
     */
    String getCache(String key);

    /**
     * Re-reads the underlying cache. In the Volley implementation this calls initialize on the
     * queue's cache, which must not be null.
     */
    void updateCache();

}
