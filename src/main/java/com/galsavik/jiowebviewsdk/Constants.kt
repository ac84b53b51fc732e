/*
 * Shared constants: a ten-second duration in milliseconds (10000) and a result-count limit of one.
 */
package com.galsavik.jiowebviewsdk

object Constants {
    const val TEN_SECONDS_IN_MILLI: Int = 10 * 1000
    const val SPEECH_RECOG_MAX_RESULT_COUNT: Int = 1
}
