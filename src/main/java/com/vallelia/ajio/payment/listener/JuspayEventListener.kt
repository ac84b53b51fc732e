/*
 * Callbacks to hide loading and to handle a nullable JSON response.
 */
package com.vallelia.ajio.payment.listener

import org.json.JSONObject

interface JuspayEventListener {
    fun hideLoading()
    fun doProcessResult(response: JSONObject?)
}
