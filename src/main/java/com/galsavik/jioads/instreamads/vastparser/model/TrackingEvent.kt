/*
 * Immutable pair of an event name and its tracking URL, both optional.
 */
package com.galsavik.jioads.instreamads.vastparser.model

data class TrackingEvent(
    val event: String? = null,
    val trackingUrl: String? = null
) {

}
