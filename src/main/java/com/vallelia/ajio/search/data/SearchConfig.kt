/*
 * Optional per-store search settings plus a master flag, all defaulting to null.
 */
package com.vallelia.ajio.search.data

data class SearchConfig(
    val ajioConfig: AjioConfig? = null,
    val luxeConfig: LuxeConfig? = null,
    val masterFlag: Boolean? = null
)
