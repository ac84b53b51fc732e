/*
 * Carries a sale message with optional link text and link target; every field is nullable and null
 * by default.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSSaleInfo(
    var viewType: String? = null,
    var text : String? = null,
    var linkText: String? = null,
    var linkUrl: String? = null
) {

    override fun toString(): String {
        return "FSSaleInfo(viewType=$viewType, text=$text, linkText=$linkText, linkUrl=$linkUrl)"
    }

}
