/*
 * Holds cash-on-delivery eligibility and its reason texts as a Serializable object, so it can be
 * passed around whole.
 */
package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

/**
 * Only ga_reason has no default, so every caller must pass it, while isEligible starts false but
 * may still be set to null.
 */
data class CashOnDeliveryInformation(
    var isEligible: Boolean? = false,
    var reason: String? = null,
    var ga_reason: String?
) : Serializable {

    override fun toString(): String {
        return "CashOnDeliveryInformation(isEligible=${isEligible}, reason=${reason}, ga_reason=${ga_reason})"
    }
}
