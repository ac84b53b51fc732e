/*
 * Holds page-name strings as compile-time constants; most are lowercase run-together words, so any
 * case-sensitive match must use these values exactly as written.
 */
package com.vallelia.ajio.launch.deeplink

object PageNameConstants {

    const val CAPSULE_LANDING_PAGE = "capsulelandingpage"
    const val CAPSULE_NEW_IN_PAGE =   "capsulenewinpage"
    const val CLOSET_PAGE =           "closetpage"
    const val CART_PAGE =             "cartpage"
    const val PRODUCT_DETAIL_PAGE =   "productdetailspage"
    const val RETURN_EXCHANGE_PAGE =  "returnexchangepage"
    const val STATIC_LINK_PAGE =      "staticpage"
    const val STORE_LANDING_PAGE =    "storelandingpage"
    const val CATEGORY_LANDING_PAGE = "landingpage"
    const val NEWIN_PAGE = "newin"
    /**
     * This value and the next break the lowercase pattern, using upper snake case and camel case.
     */
    const val OFFERS_COUPON_PAGE = "OFFERS_COUPON_PAGE"
    const val PRODUCT_LIST_PAGE = "productListPage"
}
