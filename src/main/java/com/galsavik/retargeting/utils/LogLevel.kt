/*
 * Lists the two log levels: none and debug.
 */
package com.galsavik.retargeting.utils

import androidx.annotation.Keep

@Keep
enum class LogLevel{
    NONE,
    DEBUG
}
