package com.vallelia.ajio.rto.entity

/** One reason of the RTO sheet's list: its text and whether it is the chosen one. */
data class RTOReasonData(
    var reason: String? = null,
    var isSelected: Boolean? = false
)
