package com.vallelia.ajio.plp.model

/**
 * One row of the product listing: a product, or one of the rows the listing puts around the
 * products (a CMS banner, the auto-correct note, the brand description, the sale banner image, the
 * image search header, the extended banner, a banner ad). [data] holds what the row shows: the
 * Product, the banner or the text.
 */
data class ProductWrapper(val type: Int, val data: Any? = null) {
    companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_CMS_BANNER = 1
        const val TYPE_AUTO_CORRECT = 2
        const val TYPE_BRAND_DESCRIPTION = 3
        const val TYPE_BANNER_IMAGE = 4
        const val TYPE_IMAGE_SEARCH = 5
        const val TYPE_EXTENDED_BANNER = 6
        const val TYPE_BANNER_AD = 7
    }
}
