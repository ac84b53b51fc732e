/*
 * Holds a time value of any JSON type, a ts string and a VAST payload.
 */
package com.galsavik.jioads.jioreel.vast.model

data class VastObject(
    val time: Any?,
    val ts: String?,
    val vast: String?
)
