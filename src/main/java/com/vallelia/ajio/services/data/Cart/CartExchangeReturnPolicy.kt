package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

/**
 * The bag's return and exchange note, from the "cartExchangeReturnPolicy" remote config: whether it
 * shows, its title and lines, and the link to the full policy.
 */
data class CartExchangeReturnPolicy(
    var cartExchangeReturnPolicyFlag: Boolean? = null,
    var cartReturnRefundTitle: String? = null,
    var cartReturnRefundMsg: List<String>? = null,
    var returnPolicyLinkText: String? = null,
    var returnPolicyLinkUrl: String? = null
) : Serializable
