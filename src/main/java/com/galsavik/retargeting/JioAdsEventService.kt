package com.galsavik.retargeting

import android.content.Context
import androidx.annotation.Keep
import com.galsavik.retargeting.events.BaseRetargetingEvent
import com.galsavik.retargeting.utils.LogLevel
import core.Logger2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The retargeting SDK's entry point: the app hands it the shopping events (app launch, page and
 * bag views, wishlist and search events) for the ads environment it is set to ("Prod", "sit",
 * "stg"). Events are kept in the order tracked; with the DEBUG log level each one is logged.
 */
@Keep
class JioAdsEventService(val context: Context) {

    private val events = CopyOnWriteArrayList<BaseRetargetingEvent>()
    private var logLevel: LogLevel = LogLevel.NONE
    private var environment: String = "Prod"

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    fun setConfigEnvironment(environment: String) {
        this.environment = environment
    }

    fun trackEvent(event: BaseRetargetingEvent?) {
        if (event == null) {
            Logger2.info("Argument event must not be null")
            return
        }
        events.add(event)
        if (logLevel == LogLevel.DEBUG) {
            Logger2.debug("Retargeting event ${event.javaClass.simpleName} ($environment) at ${event.eventTime}")
        }
    }
}
