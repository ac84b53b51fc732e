/*
 * Request ID strings for flash-sale calls, each equal to its own constant name, covering access
 * token, address, home page, inventory, serviceability, listing, details, pincode, purchase and
 * order confirmation.
 */
package com.vallelia.ajio.flashsale.util

object FSRequestID {
    const val FS_ACCESS_TOKEN = "FS_ACCESS_TOKEN"
    const val FS_USER_ADDRESS = "FS_USER_ADDRESS"
    const val FS_HOME_PAGE = "FS_HOME_PAGE"
    const val FS_SALE_TIME ="FS_SALE_TIME"
    const val FS_LIVE_INVENTORY ="FS_LIVE_INVENTORY"
    const val FS_SERVICEABILITY="FS_SERVICEABILITY"
    const val FS_PRODUCT_LIST_PAGE="FS_PRODUCT_LIST_PAGE"
    const val FS_PRODUCT_DETAILS_PAGE="FS_PRODUCT_DETAILS_PAGE"
    const val FS_VALIDATE_PINCODE = "FS_VALIDATE_PINCODE"
    const val FS_PURCHASE = "FS_PURCHASE"
    const val FS_CONFIRM_ORDER = "FS_CONFIRM_ORDER"
}
