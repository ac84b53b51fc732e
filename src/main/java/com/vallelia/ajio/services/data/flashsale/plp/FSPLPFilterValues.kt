/*
 * Pairs a display name with a value; both are nullable and default to null.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSPLPFilterValues(
    var name: String? = null,
    var value: String? = null
){

    override fun toString(): String {
        return "FSPLPFilterValues(name=$name, value=$value)"
    }

}
