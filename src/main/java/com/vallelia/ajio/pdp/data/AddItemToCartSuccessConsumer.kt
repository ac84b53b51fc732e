/*
 * Logs a debug message when adding an item to the cart succeeds.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddItemToCartSuccessConsumer : ValueConsumer<Any> {
    override fun accept(any: Any) {
        AppLogger.d("add item cart success", )
    }
}
