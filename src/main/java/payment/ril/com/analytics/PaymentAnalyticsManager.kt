/*
 * Forwards analytics events, screen opens, banner impressions and service errors to the callback
 * held by the InstanceData singleton. When that callback is null, every call is a silent no-op.
 * There is no queueing or retry.
 */
package payment.ril.com.analytics

import payment.ril.com.InstanceData

object PaymentAnalyticsManager {

    fun sendEvent(name: String?, action: String?) {
        val mInstance = InstanceData.getmInstance()
        val callBack = mInstance.callBack
        // The callback takes action first and name second, so the argument order is the reverse of
        // this method's parameters.
        callBack?.logEvent(action, name)
    }

    fun sendOpenScreenEvent(screenname: String?) {
        val mInstance = InstanceData.getmInstance()
        val callBack = mInstance.callBack
        callBack?.logScreenOpenEvent(screenname)
    }

    fun sendlogBannerImpressionEvent(name: String?, action: String?) {
        val mInstance = InstanceData.getmInstance()
        val callBack = mInstance.callBack
        // Same action-then-name order as in sendEvent.
        callBack?.logBannerImpressionEvent(action, name)
    }

    fun sendServiceErrorLogEvent(source: String?, url: String?, code: Int, errorMessage: String?) {
        val mInstance = InstanceData.getmInstance()
        val callBack = mInstance.callBack
        callBack?.logServiceError(source, url, code, errorMessage)
    }
}
