package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.adinterfaces.JioAdError

/**
 * Both the success data and the failure error may be null, so handlers must check.
 */
internal interface DataCallback2 {
    fun onSuccess(data: Any?)
    fun onFailure(error: JioAdError?)
}
