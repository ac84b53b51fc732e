/*
 * Identifies a cart item by option code and size; only store is required.
 */
package com.vallelia.ajio.services.data.Cart

data class SPCartProductInfo(var optionCode: String? = null,
                             var size: String? = null,
                             var store: String){
}
