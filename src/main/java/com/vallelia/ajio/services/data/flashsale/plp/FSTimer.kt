/*
 * Holds a sale's start and end times as Longs, together with a nullable view type.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSTimer(
    var viewType: String? = null,
    var saleStartTime: Long = 0L,
    var saleEndTime: Long = 0L
){

    override fun toString(): String {
        return "FSTimer(viewType=$viewType, saleStartTime=$saleStartTime, saleEndTime=$saleEndTime)"
    }

}
