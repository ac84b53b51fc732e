package com.vallelia.ajio.fleek.utils

/**
 * One Fleek promotion impression as the GA events send it: promotion id and name, the creative's
 * name and its slot ("row|column").
 */
class FleekImpressionData {
    var itemId: String? = null
    var itemName: String? = null
    var creativeName: String? = null
    var creativeSlot: String? = null

    /** The promotion id and name the GA4 events send: the item's id and name. */
    val promotionId: String? get() = itemId
    val promotionName: String? get() = itemName
}
