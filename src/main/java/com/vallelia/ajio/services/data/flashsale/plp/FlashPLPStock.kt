/*
 * Holds option-level stock as an inventory count that defaults to 0 and a nullable status string.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FlashPLPStock(
        var inventoryCount: Int = 0,
        var stockLevelStatus: String? = null
)
