/*
 * Typed callback pair whose success and error responses may carry different data types, T and Z.
 */
package payment.ril.com.network.response;

public interface ResponseCallback<T, Z> {
    void onResponse(Response<T> response);

    void onError(Response<Z> response);
}
