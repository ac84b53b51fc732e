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
}
