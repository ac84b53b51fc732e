/*
 * Fixes the error type of ResponseCallback to DataError, leaving only the success type T open.
 */
package com.vallelia.ajio.services.response;

import com.drarorel.ril.core.network.model.DataError;
import com.calvitro.mobile.lib.http.response.ResponseCallback;

public interface ResponseReceiver<T> extends ResponseCallback<T, DataError> {

}
