/*
 * Holds a size and SKU code pair, both null by default.
 */
package com.vallelia.ajio.flashsale.model.transform

data class FSSizeSelectionStoreHelper(var size: String? = null, var skuCode: String? = null)
