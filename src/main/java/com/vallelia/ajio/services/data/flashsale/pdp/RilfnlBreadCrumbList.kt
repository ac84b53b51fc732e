/*
 * Wraps a nullable list of breadcrumbs whose elements are also Serializable.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import java.io.Serializable

data class RilfnlBreadCrumbList(
        val rilfnlBreadCrumb: List<RilfnlBreadCrumb>? = null
): Serializable
