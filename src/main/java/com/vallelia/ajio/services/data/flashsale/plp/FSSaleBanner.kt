/*
 * Describes a sale banner with separate image addresses for app and desktop; all fields are
 * nullable strings.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FSSaleBanner(
    var viewType: String? = null,
    var imageUrlApp: String? = null,
    var imageUrlDesktop: String? = null
){

    override fun toString(): String {
        return "FSSaleBanner(viewType=$viewType, imageUrlApp=$imageUrlApp, imageUrlDesktop=$imageUrlDesktop)"
    }

}
