/*
 * A network task listener whose error and success callbacks both do nothing, so every response is
 * discarded.
 */
package com.galsavik.jioads.controller

import com.galsavik.jioads.network.NetworkTaskListener

internal class EmptyNetworkListener : NetworkTaskListener {
    override fun onError(responseCode: Int, error: Any?) {
    }

    override fun onSuccess(
        response: String?,
        headers: Map<String, String>?,
    ) {
    }
}
