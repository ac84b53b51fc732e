package unnamed

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/** The Facebook app-events logger for a context, as the search and listing screens log searches. */
class EventLogger private constructor(private val logger: AppEventsLogger) {

    fun logEvent(eventName: String, parameters: Bundle?) {
        logger.logEvent(eventName, parameters)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): EventLogger = EventLogger(AppEventsLogger.newLogger(context))
    }
}
