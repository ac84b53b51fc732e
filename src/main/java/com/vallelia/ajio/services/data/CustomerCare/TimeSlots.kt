package com.vallelia.ajio.services.data.CustomerCare

import java.io.Serializable

/**
 * One call-back time the customer can pick: the day ("TODAY", ...) and time ("NOW", ...) the server
 * knows it by, and the text shown for it.
 */
data class TimeSlots(
    var slotDay: String? = null,
    var slotTime: String? = null,
    var slotDisplayText: String? = null
) : Serializable
