/*
 * Enumerates the three tracker kinds: click, impression and viewable.
 */
package com.galsavik.retargeting

import androidx.annotation.Keep

@Keep
enum class TrackerType {
    CLICK,
    IMPRESSION,
    VIEWABLE
}
