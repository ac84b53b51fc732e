/*
 * Single-method callback invoked when an ad action finishes, carrying no result.
 */
package com.galsavik.jioads.common.listeners

internal interface AdActionCallback{
    fun onComplete()
}
