/*
 * Logs any error raised while adding a recently viewed product.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddRecentlyViewedErrorConsumer : ValueConsumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.d(t)
    }
}
