/*
 * Serializable pair of nullable strings, cid and c, both defaulting to null.
 */
package com.vallelia.ajio.services.data.Product

import java.io.Serializable

data class Config(

    val cid: String? = null,
    val c: String? = null
) : Serializable
