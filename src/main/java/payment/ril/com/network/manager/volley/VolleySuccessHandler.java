/*
 * Handles a successful Volley string response. It first clears the request from pending tracking,
 * then turns an empty body into "{}" and silently drops a body equal to "htmlcontent". Any other
 * body is handed, with timing, to the DataResponseCallBack as a success. If building or delivering
 * that success runs out of memory, the same callback gets an error response carrying a fixed JSON
 * error instead.
 */
package payment.ril.com.network.manager.volley;

import android.content.Context;

import com.android.volley.Response;

import payment.ril.com.network.manager.volley.util.PendingRequestResolveListener;
import payment.ril.com.network.manager.volley.util.RequestUtils;
import payment.ril.com.network.response.DataResponse;
import payment.ril.com.network.response.DataResponseCallBack;
import payment.ril.com.network.response.ErrorResponse;

import unnamed.AppLogger;

public class VolleySuccessHandler implements Response.Listener<String> {

    public static final boolean SAVE_SERVICE_RESPONSE_IN_FILE = false;
    public static final String TAG = "VolleySuccessHandler";
    public String requestId;
    public DataResponseCallBack dataResponseCallBack;
    public Context context;
    /**
     * Wall-clock millis when the request was built; execution time is measured from here.
     */
    public long startTime;
    public PendingRequestResolveListener pendingRequestResolveListener;

    public VolleySuccessHandler(Context context, String requestId, long startTime,
                                DataResponseCallBack dataResponseCallBack,
                                PendingRequestResolveListener pendingRequestResolveListener) {

        this.context = context;
        this.requestId = requestId;
        this.startTime = startTime;
        this.dataResponseCallBack = dataResponseCallBack;
        this.pendingRequestResolveListener = pendingRequestResolveListener;
    }

    @Override
    public void onResponse(String dataResponse) {

        // Runs before any early return, so even dropped responses leave pending tracking. The
        // listener must not be null.
        pendingRequestResolveListener.removePendingRequest(requestId);

        // Equivalent to an emptiness check; a null body would throw here.
        dataResponse = dataResponse.equalsIgnoreCase("") ? "{}" : dataResponse;
        // Matched ignoring case, and the callback gets neither onResponse nor onError for this
        // body.
        if (dataResponse.equalsIgnoreCase("htmlcontent")) {
            return;
        }

        try {
            if (dataResponseCallBack != null) {
                long endTime = System.currentTimeMillis();
                // E.g. a startTime of 1000 and an endTime of 1350 give 350 ms.
                long requestExecutionTime = endTime - startTime;
                DataResponse response = DataResponse.createSuccessResponse(dataResponse, true,
                        requestExecutionTime, endTime);
                dataResponseCallBack.onResponse(response);
            }

        } catch (OutOfMemoryError ex) {
            AppLogger.logger.error(ex);
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setErrorType("ServerError");
            String errorMsg = RequestUtils.getErrorClassForOOM();
            if (dataResponseCallBack != null) {
                long endTime = System.currentTimeMillis();
                long requestExecutionTime = endTime - startTime;
                dataResponseCallBack.onError(DataResponse.createErrorResponse(errorMsg, true,
                        errorResponse, requestExecutionTime, endTime));
            }

        }

    }
}
