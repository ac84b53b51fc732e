package payment.ril.com.network.listener;

/**
 * Callback used to listen for the completion of a HTTP request.
 * This is useful if you want to launch the UI only after all the http requests
 * are finished.
 */
public interface OnRequestListener {
    /**
     * Called when the http request is complete
     * @param success sets value to be true if the request was successful.
     *                Failed request has this value as false.
     */
    void afterRequest(boolean success);

    /**
     * Called just before the http request is made.
     */
    void beforeRequest();
}
