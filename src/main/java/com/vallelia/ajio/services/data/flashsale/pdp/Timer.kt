/*
 * Stores sale start and end times as Longs and a view type string, all nullable and declared var
 * so they can be changed after construction.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class Timer(

		var saleEndTime: Long? = null,
		var saleStartTime: Long? = null,
		var viewType: String? = null
) {

	override fun toString(): String {
		return "Timer(saleEndTime=$saleEndTime, saleStartTime=$saleStartTime, viewType=$viewType)"
	}
}
