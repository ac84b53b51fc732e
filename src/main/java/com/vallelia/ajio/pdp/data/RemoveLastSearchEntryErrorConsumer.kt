/*
 * Logs any error raised while removing the last search entry from the database.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  RemoveLastSearchEntryErrorConsumer : ValueConsumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.d(t)
    }
}
