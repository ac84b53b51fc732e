package com.vallelia.ajio.launch

/**
 * What the install referrer answered: the campaign source and medium, whether the lookup
 * succeeded (otherwise [message] says why: "timeout", "exception", ...), how long it took in ms,
 * the deep link the campaign carried, and which lookup it was ("install" or "remarketing").
 */
class UTMParams(
    var source: String?,
    var medium: String?,
    var isSuccess: Boolean,
    var message: String?,
    var requestTime: Float
) {
    /** The time taken as the caller measured it, in whole milliseconds. */
    constructor(source: String?, medium: String?, isSuccess: Boolean, message: String?, requestTime: Long) :
        this(source, medium, isSuccess, message, requestTime.toFloat())

    var requestType: String? = null
    var deepLinkUrl: String? = null
}
