/*
 * Notified of a parsed native ad, display changes, and ad errors.
 */
package com.galsavik.jioads.nativeads

import com.galsavik.jioads.nativeads.parser.NativeAdParser

interface NativeAdStateCallback {
    fun onNativeAdParsed(nativeAdParser: NativeAdParser?)
    fun onDisplayChanged(shouldDisplay: Boolean)
    fun onAdError()
}
