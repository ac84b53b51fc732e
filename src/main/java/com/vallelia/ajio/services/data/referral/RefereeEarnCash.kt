package com.vallelia.ajio.services.data.referral

/**
 * What a referred customer earns for one step (signing up, or the first order): the amount of
 * AJIO cash and the text that tells of it.
 */
class RefereeEarnCash constructor(
    var amount: Float? = null,
    var message: String? = null
)
