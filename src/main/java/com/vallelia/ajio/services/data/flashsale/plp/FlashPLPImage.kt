/*
 * Holds one listing image's format, type and URL, each nullable.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FlashPLPImage(
    var format: String? = null,
    var imageType: String? = null,
    var url: String? = null) {

    /**
     * Null fields print as "null".
     */
    override fun toString(): String {
        return "FlashPLPImage(format=$format, imageType=$imageType, url=$url)"
    }
}
