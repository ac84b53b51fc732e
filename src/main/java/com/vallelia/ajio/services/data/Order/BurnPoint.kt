/*
 * Holds available, eligible and total balance amounts as nullable floats defaulting to 0f, plus a
 * status defaulting to null, and implements java.io.Serializable.
 */
package com.vallelia.ajio.services.data.Order

import java.io.Serializable

data class BurnPoint(
    var availableAjioCash: Float? = 0f,
    var availableRCS: Float? = 0f,
    var elgiligbleAjioCash: Float? = 0f,
    var elgiligbleRCS: Float? = 0f,
    var totalBalance: Float? = 0f,
    var totalEligibleAmount: Float? = 0f,
    var totalRemainingBalance: Float? = 0f,
    var status: Status? = null
) : Serializable
