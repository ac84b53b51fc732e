package com.calvitro.mobile.loader;

import com.calvitro.mobile.WebserviceMethodEnums;

/**
 * Told on the main thread when a RESTLoader request ends, with the method it was started for.
 */
public interface RESTLoaderObserver {

    void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums method);
}
