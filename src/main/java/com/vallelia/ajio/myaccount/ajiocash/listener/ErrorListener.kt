/*
 * Callback with no arguments that a component calls to report a failure.
 */
package com.vallelia.ajio.myaccount.ajiocash.listener

interface ErrorListener {
    fun onError()
}
