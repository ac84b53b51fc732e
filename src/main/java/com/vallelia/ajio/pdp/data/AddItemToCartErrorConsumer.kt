/*
 * Logs any error raised while adding an item to the cart.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddItemToCartErrorConsumer : ValueConsumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.d(t)
    }
}
