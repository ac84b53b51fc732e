package com.calvitro.mobile.loader;

/**
 * What RESTLoader hands its observer: code 1 when the call succeeded and 0 when it failed, the
 * server's raw reply (the error body on failure), and the model the request's
 * RESTResponseParserCallBack built from it (null when the request had no parser).
 */
public class RESTLoaderResponse {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAILURE = 0;

    private final int code;
    private final String data;
    private final Object parsedData;

    public RESTLoaderResponse(int code, String data, Object parsedData) {
        this.code = code;
        this.data = data;
        this.parsedData = parsedData;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public Object getParsedData() {
        return parsedData;
    }
}
