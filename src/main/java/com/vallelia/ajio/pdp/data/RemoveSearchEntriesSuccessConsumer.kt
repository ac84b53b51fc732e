/*
 * Logs a debug message once removing search entries succeeds and ignores the returned count.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  RemoveSearchEntriesSuccessConsumer : ValueConsumer<Int> {
    override fun accept(t: Int) {
        AppLogger.d("remove search entries success", )
    }
}
