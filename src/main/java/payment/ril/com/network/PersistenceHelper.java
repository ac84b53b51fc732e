/*
 * execute and executeForList both hand off to send, which converts the success body either as one
 * object or as a list of the helper's success class. Each reply reaches the callback wrapped in a
 * Response with the request id, sync flag, error response and execution time. The remaining
 * methods pass straight through to the persistence manager.
 */
package payment.ril.com.network;

import android.content.Context;

import java.util.List;
import java.util.Map;

import payment.ril.com.network.converter.DataConverter;
import payment.ril.com.network.converter.exception.DataConverterException;
import payment.ril.com.network.manager.PendingRequest;
import payment.ril.com.network.manager.PersistenceManager;
import payment.ril.com.network.response.DataResponse;
import payment.ril.com.network.response.DataResponseCallBack;
import payment.ril.com.network.response.ErrorResponse;
import payment.ril.com.network.response.Response;
import payment.ril.com.network.response.ResponseCallback;

/**
 * Sits between OCCServiceHelper and the persistence manager: sends each request through the
 * manager and turns the raw reply into the request's success or error model with the converter.
 * An HTML reply (a bank's page) reaches the callback as a success marked isHtml, with the page as
 * its html. An error whose body is not of the error model's shape gets one made by the converter,
 * so an error response always carries the error model.
 */
public class PersistenceHelper {

    public final Context context;
    public final PersistenceManager persistenceManager;
    public final DataConverter dataConverter;
    public final boolean isCacheEnabled;

    public PersistenceHelper(Context context, PersistenceManager persistenceManager, DataConverter dataConverter,
                             boolean isCacheEnabled) {
        this.context = context;
        this.persistenceManager = persistenceManager;
        this.dataConverter = dataConverter;
        this.isCacheEnabled = isCacheEnabled;
    }

    /**
     * Returns false without sending when the callback, converter helper or url is null. A true
     * result means only that the request went to the manager; the outcome comes later through the
     * callback.
     */
    public <T, Z> boolean execute(ResponseCallback<T, Z> callback, DataConverter.Helper<T, Z> converterHelper,
                                  boolean getCachedResult, String requestId, String url,
                                  Map<String, Object> parameters, Map<String, String> headers, String body,
                                  String httpMethod, String contentType) {
        return send(callback, converterHelper, false, getCachedResult, requestId, url, parameters, headers, body,
                httpMethod, contentType);
    }

    /**
     * The converter helper names the element class T, while the callback receives a List of T.
     */
    public <T, Z> boolean executeForList(ResponseCallback<List<T>, Z> callback,
                                         DataConverter.Helper<T, Z> converterHelper, boolean getCachedResult,
                                         String requestId, String url, Map<String, Object> parameters,
                                         Map<String, String> headers, String body, String httpMethod,
                                         String contentType) {
        return send(callback, converterHelper, true, getCachedResult, requestId, url, parameters, headers, body,
                httpMethod, contentType);
    }

    /**
     * R is List<T> when asList is true and T otherwise. The two public methods fix that pairing,
     * which lets the unchecked cast below match the callback's type.
     */
    @SuppressWarnings("unchecked")
    private <R, T, Z> boolean send(final ResponseCallback<R, Z> callback, final DataConverter.Helper<T, Z> converterHelper,
                                   final boolean asList, boolean getCachedResult, final String requestId, String url,
                                   Map<String, Object> parameters, Map<String, String> headers, String body,
                                   String httpMethod, String contentType) {
        if (callback == null || converterHelper == null || url == null) {
            return false;
        }
        // The cache flag passed last is isCacheEnabled && getCachedResult. A call asking for a
        // cached result gets none when the helper was built with caching off.
        persistenceManager.execute(new DataResponseCallBack() {
            @Override
            public void onResponse(DataResponse response) {
                R data;
                try {
                    // A success body that fails to convert, through a converter exception or any
                    // runtime exception, becomes an error reply instead of being thrown.
                    data = (R) (asList
                            ? dataConverter.convertList(response.getData(), converterHelper.getSuccessClass())
                            : dataConverter.convert(response.getData(), converterHelper.getSuccessClass()));
                } catch (DataConverterException | RuntimeException e) {
                    // The new ParseError error response replaces the reply's own and gives
                    // convertError its type.
                    ErrorResponse error = new ErrorResponse();
                    error.setErrorType("ParseError");
                    callback.onError(new Response<>(convertError(converterHelper, response.getData(), error), requestId,
                            response.isSync(), error, response.getRequestExecutionTime()));
                    // Returning here keeps onResponse from also being called for the same reply.
                    return;
                }
                // The reply's error response is passed on even on success, so a caller may see
                // data and an error object together.
                callback.onResponse(new Response<>(data, requestId, response.isSync(), response.getErrorResponse(),
                        response.getRequestExecutionTime()));
            }

            @Override
            public void onResponseHtml(DataResponse response) {
                Response<R> htmlResponse = new Response<>(null, requestId, response.isSync(), null,
                        response.getRequestExecutionTime());
                // The two setHtml overloads differ: the boolean one marks the reply as HTML, and
                // the String one stores the page. Data and error stay null.
                htmlResponse.setHtml(true);
                htmlResponse.setHtml(response.getData());
                callback.onResponse(htmlResponse);
            }

            @Override
            public void onError(DataResponse response) {
                // No success conversion is tried here; only the body is read as the error model.
                callback.onError(new Response<>(convertError(converterHelper, response.getData(),
                        response.getErrorResponse()), requestId, response.isSync(), response.getErrorResponse(),
                        response.getRequestExecutionTime()));
            }
        }, requestId, httpMethod, url, parameters, headers, body, isCacheEnabled && getCachedResult, contentType);
        return true;
    }

    /**
     * The error body as the error model; a body of another shape (or none) is replaced by one the
     * converter makes from it and the error's type.
     */
    private <Z> Z convertError(DataConverter.Helper<?, Z> converterHelper, String data, ErrorResponse error) {
        Class<Z> errorClass = converterHelper.getErrorClass();
        // Without an error class no model is built, and the error response carries null.
        if (errorClass == null) {
            return null;
        }
        Z converted = null;
        // The body is first read as the error model as it is. If the error class is NetworkError,
        // an engine body in its errors-list shape converts directly.
        if (data != null) {
            try {
                converted = dataConverter.convert(data, errorClass);
            } catch (DataConverterException | RuntimeException e) {
                converted = null;
            }
        }
        // When there is no body, or it will not convert, the converter builds an error message
        // from the raw text and the error's type, and that message is converted instead. The raw
        // text is an empty string when there is no body, and the type is null when the error
        // response is missing.
        if (converted == null) {
            String errorType = error != null ? error.getErrorType() : null;
            try {
                converted = dataConverter.convert(dataConverter.createErrorMessage(data != null ? data : "", errorType), errorClass);
            } catch (DataConverterException | RuntimeException e) {
                // If the built message fails to convert too, the error model is null.
                converted = null;
            }
        }
        return converted;
    }

    public void cancel(String tag) {
        persistenceManager.cancel(tag);
    }

    public void cancelAll() {
        persistenceManager.cancelAll();
    }

    public void start() {
        persistenceManager.start();
    }

    public void pause() {
        persistenceManager.pause();
    }

    public Map<String, PendingRequest> getPendingRequest() {
        return persistenceManager.getPendingRequest();
    }

    public void executeAllPendingRequests() {
        persistenceManager.executeAllPendingRequests();
    }
}
