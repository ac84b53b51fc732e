package payment.ril.com.network.manager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;

/**
 * Holds a request which is pending, so that it can be executed again later.
 */

public class PendingRequest {

    /**
     * Request to be executed.
     */
    public Request request;

    /**
     * Id of the request it is needed in order to cancel the request.
     */
    public String requestId;

    /**
     * Flag to check if we should use the cache if the request has to be served from the cache.
     */
    public boolean shouldUseCahce;

    /**
     * The cache flag is kept with the request so that re-queuing applies the same setShouldCache
     * value as the first attempt.
     */
    public PendingRequest(Request request, String requestId, boolean shouldUseCahce) {
        this.request = request;
        this.requestId = requestId;
        this.shouldUseCahce = shouldUseCahce;
    }

    /**
     * Gets the request.
     *
     * @return the pending request
     */
    public Request getRequest() {
        return request;
    }

    /**
     * Gets the id of the request.
     *
     * @return the value of id of the request.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Gets the flag whether to use cache in all the case
     *
     * @return the flag value.
     */
    public boolean isShouldUseCahce() {
        return shouldUseCahce;
    }

    /**
     * Sets the json request.
     *
     * @param request the json request.
     */
    public void setRequest(JsonRequest request) {
        // Only a JsonRequest is accepted here, although the constructor and the field take any
        // Request.
        this.request = request;
    }

    /**
     * Sets the request id
     *
     * @param requestId the value of id of the request fired.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Sets the flag for using the cached data
     *
     * @param shouldUseCahce flag value for using the cached data.
     */
    public void setShouldUseCahce(boolean shouldUseCahce) {
        // Takes effect only the next time this request is added to the queue.
        this.shouldUseCahce = shouldUseCahce;
    }
}
