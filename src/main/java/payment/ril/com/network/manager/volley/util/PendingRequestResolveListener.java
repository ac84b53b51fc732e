/*
 * Lets the success handler clear a finished request, by its id, from pending tracking.
 */
package payment.ril.com.network.manager.volley.util;

public interface PendingRequestResolveListener {
    void removePendingRequest(String requestId);
}
