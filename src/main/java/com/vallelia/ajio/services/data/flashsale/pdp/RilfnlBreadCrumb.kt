/*
 * Immutable breadcrumb entry of nullable strings, made Serializable for Java object serialization.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import java.io.Serializable

data class RilfnlBreadCrumb(
        val categoryCode: String? = null,
        val linkClass: String? = null,
        val name: String? = null,
        val url: String? = null
): Serializable
