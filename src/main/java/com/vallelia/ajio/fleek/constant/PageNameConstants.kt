/*
 * Page name keys for the feed, explore brands, brand directory and brand pages.
 */
package com.vallelia.ajio.fleek.constant

object PageNameConstants {
    const val FEED_PAGE = "FEED"
    const val EXPLORE_BRANDS_PAGE = "EXPLORE_BRANDS"
    const val BRAND_DIRECTORY_PAGE = "BRAND_DIRECTORY"
    const val BRAND_PAGE = "BRAND_PAGE"
}
