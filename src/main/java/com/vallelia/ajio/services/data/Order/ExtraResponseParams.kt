package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * One extra key/value pair of a service response; key and value each carry their text in value.
 */
data class ExtraResponseParams(
    var key: Param? = null,
    var value: Param? = null
) : Serializable {

    data class Param(var value: String? = null) : Serializable
}
