/*
 * Holds size-chart data as one mutable, nullable GENDER string.
 */
package com.vallelia.ajio.services.data.Product

data class SizeChartData(
        var GENDER: String? = ""

)
