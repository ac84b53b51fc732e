/*
 * Typed response carrying data, a request id, a sync flag, an optional ErrorResponse and a request
 * time, all final; only the HTML flag and the HTML body can change after construction. The empty
 * factory uses the no-argument constructor, giving null data and error, sync false, time 0 and an
 * empty request id.
 */
package payment.ril.com.network.response;

public class Response<T> {

    public final String requestId;
    public final boolean sync;
    public final T data;
    public final ErrorResponse errorResponse;
    public final long requestTime;
    public boolean isHtml;
    public String html;

    public Response(T data, String requestId, boolean sync, ErrorResponse errorResponse, long requestTime) {
        this.sync = sync;
        this.data = data;
        this.requestId = requestId;
        this.errorResponse = errorResponse;
        this.requestTime = requestTime;
    }

    public static <T> Response<T> createEmptyResponse(){
        return new Response<>();
    }

    public static <T> Response<T> createResponse(T data, String requestId, boolean sync, ErrorResponse errorResponse,
                                                 long currentTimeMillis) {
        return new Response<>(data, requestId, sync, errorResponse, currentTimeMillis);
    }


    public Response(){
        this.sync = false;
        this.data = null;
        this.requestId= "";
        this.errorResponse = null;
        this.requestTime = 0;
    }

    public T getData() {
        return data;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isSync() {
        return sync;
    }
    public String getRequestId() {
        return requestId;
    }

    public long getRequestTime() {
        return requestTime;
    }



    public boolean isHtml() {
        return isHtml;
    }

    /**
     * Sets only the flag. The body goes through the String overload, so marking an HTML response
     * takes both calls.
     */
    public void setHtml(boolean html) {
        isHtml = html;
    }

    public String getHtml() {
        return html;
    }

    /**
     * Stores the body without setting isHtml.
     */
    public void setHtml(String html) {
        this.html = html;
    }
}
