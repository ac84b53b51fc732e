package com.vallelia.ajio.services.data.Order

import java.io.Serializable

/**
 * A link at the bottom of a return or refund card: what it does (its code), the web page it opens
 * and its label.
 */
data class ReturnRefundBottomLink(
    var bottomLinkCode: ReturnRefundLinksEnum? = null,
    var bottomLinkUrl: String? = null,
    var bottomLinkText: String? = null
) : Serializable
