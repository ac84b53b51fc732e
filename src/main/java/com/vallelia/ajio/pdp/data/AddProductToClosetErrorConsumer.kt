/*
 * Logs any error raised while adding a product to the closet.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddProductToClosetErrorConsumer : ValueConsumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.d(t)
    }
}
