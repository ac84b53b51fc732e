/*
 * Receives a rendered native ad's view, or a render error message.
 */
package com.galsavik.jioads.nativeads

import android.view.ViewGroup

interface NativeAdRenderListener {
    fun onRenderSuccess(viewGroup: ViewGroup?)

    fun onRenderError(errorMessage: String?)
}
