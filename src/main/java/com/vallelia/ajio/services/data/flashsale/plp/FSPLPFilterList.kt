/*
 * Holds one filter group, made of a nullable type and a nullable list of name-value entries.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSPLPFilterList(
    var type: String? = null,
    var values: List<FSPLPFilterValues>? = null
){

    /**
     * The hand-written string lists every property in declaration order.
     */
    override fun toString(): String {
        return "FSPLPFilterList(type=$type, values=$values)"
    }

}
