/*
 * Single-method callback that returns a View, which may be null.
 */
package com.vallelia.ajio.pdprefresh.callbacks

import android.view.View

interface PDPFooterViewCallback {
    fun getView() : View?
}
