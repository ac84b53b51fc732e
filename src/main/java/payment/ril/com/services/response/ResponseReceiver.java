/*
 * Fixes the error type of ResponseCallback to NetworkError and leaves the result type T open.
 */
package payment.ril.com.services.response;

import payment.ril.com.network.NetworkError;
import payment.ril.com.network.response.ResponseCallback;

public interface ResponseReceiver<T> extends ResponseCallback<T, NetworkError> {
}
