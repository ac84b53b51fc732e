package com.galsavik.jioads.common.listeners

/**
 * The result is untyped and nullable, so receivers must cast it and null-check it.
 */
internal interface ResultCallback {

    // Defines a method to be called when the result is available
    fun onResult(data: Any?)
}
