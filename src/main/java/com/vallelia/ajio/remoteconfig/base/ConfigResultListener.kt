/*
 * Callback for the outcome of a config fetch: success, or failure with a type and a message.
 */
package com.vallelia.ajio.remoteconfig.base

interface ConfigResultListener {

    fun onConfigSuccess()

    fun onConfigFailure(exceptionType: String, exceptionMessage: String)
}
