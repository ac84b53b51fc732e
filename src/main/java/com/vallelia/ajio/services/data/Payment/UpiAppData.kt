/*
 * Holds one UPI app entry: a required priority plus an optional package name, URI prefix, label
 * and icon, with is_active defaulting to false.
 */
package com.vallelia.ajio.services.data.Payment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpiAppData (
    val priority: Int,
    val is_active: Boolean = false,
    val package_name: String? = null,
    val uri_prefix: String? = null,
    val display_name: String? = null,
    val icon_url: String? = null
): Serializable
