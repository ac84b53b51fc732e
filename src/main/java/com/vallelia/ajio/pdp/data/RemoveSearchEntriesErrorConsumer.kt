/*
 * Logs any error raised while removing search entries from the database.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  RemoveSearchEntriesErrorConsumer : ValueConsumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.d(t)
    }
}
