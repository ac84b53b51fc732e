/*
 * Declares optional hooks around a request: one before it is sent, and one after it that says
 * whether the data was synced.
 */
package com.calvitro.mobile.lib.http.listener

interface OnRequestListener {
    fun beforeRequest() {}
    fun afterRequest(isDataSynced: Boolean) {}
}
