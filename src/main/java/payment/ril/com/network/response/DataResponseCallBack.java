/*
 * Receives DataResponse results; the success handler uses onResponse normally and onError after
 * running out of memory.
 */
package payment.ril.com.network.response;

public interface DataResponseCallBack {
    void onResponse(DataResponse response);

    void onResponseHtml(DataResponse response);

    void onError(DataResponse dataResponse);
}
