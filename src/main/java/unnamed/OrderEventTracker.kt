package unnamed

import timber.log.Timber

/**
 * Follows an order's analytics through its stages (e.g. "Appsflyer_after" once the AppsFlyer
 * purchase is handed off): logs each stage an order reaches.
 */
class OrderEventTracker private constructor() {

    fun trackStage(orderId: String, stage: String) {
        Timber.d("Order %s analytics stage %s", orderId, stage)
    }

    companion object {
        private val instance = OrderEventTracker()

        @JvmStatic
        fun getInstance(): OrderEventTracker = instance
    }
}
