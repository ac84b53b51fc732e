/*
 * Holds only the address ID, which has no default, so callers must supply one.
 */
package com.vallelia.ajio.services.data.flashsale.order

data class ConfirmOrder(
    val addressId: String
)
