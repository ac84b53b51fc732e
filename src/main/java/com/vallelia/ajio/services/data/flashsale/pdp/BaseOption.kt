/*
 * Groups nullable options, a Selected value and a variant type string.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class BaseOption(
    val options: List<Option>? = null,
    val selected: Selected? = null,
    val variantType: String? = null
) {

}
