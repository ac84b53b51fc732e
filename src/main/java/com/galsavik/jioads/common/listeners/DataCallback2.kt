package com.galsavik.jioads.common.listeners

import com.galsavik.jioads.adinterfaces.JioAdError

/**
 * Both the success data and the failure error may be null, so handlers must check.
 */
interface DataCallback2 {
    fun onSuccess(data: Any?)
    fun onFailure(error: JioAdError?)

    /** The targeting check's answer: whether it matched, an error, and the matched values when there are any. */
    fun onFinish(isSuccess: Boolean, error: JioAdError?)
    fun onFinish(isSuccess: Boolean, error: JioAdError?, result: Array<String>)
}
