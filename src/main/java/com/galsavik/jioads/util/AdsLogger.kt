/*
 * Funnels a range of short-named logging entry points into four level methods, which each consult
 * the JioAds log level and produce no output. The aliases differ only in level: i, info, log and v
 * go to info; d, debug and exoPlayer to debug; w to warning; e, error and logException to error.
 * logLongMessage splits a long string into fixed-size chunks and passes each one to logInfo, with
 * failures sent to ExceptionLogger.
 */
package com.galsavik.jioads.util

import com.galsavik.jioads.adinterfaces.JioAds
import unnamed.ExceptionLogger

internal class AdsLogger {

    companion object {
        /**
         * The companion itself, for callers that write AdsLogger.logger.logInfo(...).
         */
        @JvmStatic
        val logger: Companion
            get() = this

        @JvmStatic
        fun i(message: String?) = logInfo(message)

        @JvmStatic
        fun info(message: String?) = logInfo(message)

        @JvmStatic
        fun log(message: String?) = logInfo(message)

        @JvmStatic
        fun v(message: String?) = logInfo(message)

        @JvmStatic
        fun exoPlayer(message: String?) = logDebug(message)

        @JvmStatic
        fun d(message: String?) = logDebug(message)

        @JvmStatic
        fun debug(message: String?) = logDebug(message)

        @JvmStatic
        fun w(message: String?) = logWarning(message)

        /**
         * e and error carry no throwable, so logError always gets null for it on these paths.
         */
        @JvmStatic
        fun e(message: String?) = logError(message, null)

        @JvmStatic
        fun error(message: String?) = logError(message, null)

        /**
         * Parameters arrive throwable-first but are passed message-first, matching logError's
         * order.
         */
        @JvmStatic
        fun logException(throwable: Throwable?, message: String?) = logError(message, throwable)

        // Log output is disabled; each method only reads the configured log level.
        @JvmStatic
        fun logInfo(message: String?) {
            JioAds.getInstance().logLevel
        }

        @JvmStatic
        fun logError(message: String?, throwable: Throwable?) {
            JioAds.getInstance().logLevel
        }

        @JvmStatic
        fun logWarning(message: String?) {
            JioAds.getInstance().logLevel
        }

        @JvmStatic
        fun logDebug(message: String?) {
            JioAds.getInstance().logLevel
        }

        @JvmStatic
        fun logLongMessage(str: String?) {
            try {
                var start = 0
                var end = 0

                if (str != null) {
                    val length = 4000 // Chunk size for each logged part
                    // For a 9500-character string, count is 2 and reminder is 1500, so the loop
                    // logs [0,4000) and [4000,8000), then the remainder logs [8000,9500).
                    val count = str.length / length
                    val reminder = str.length % length
                    while (start < count) {
                        end = length * (start + 1)
                        logInfo(str.substring(length * start, end))
                        start++
                    }
                    // Skipped when the length is an exact multiple of 4000, so no empty trailing
                    // chunk is logged.
                    if (reminder > 0) {
                        logInfo(str.substring(length * count, str.length))
                    }
                } else {
                    // A null string is still logged, as an empty message.
                    logInfo("")
                }
            } catch (e: Exception) {
                // Any exception thrown while slicing or logging is reported with this companion as
                // the source, not rethrown.
                ExceptionLogger.logException(e, "Error while printing long Response: ", this)
            }
        }
    }
}
