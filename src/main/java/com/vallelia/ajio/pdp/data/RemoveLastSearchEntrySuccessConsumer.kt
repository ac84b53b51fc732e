/*
 * Logs a debug message once removing the last search entry completes and ignores the Unit result.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  RemoveLastSearchEntrySuccessConsumer : ValueConsumer<Unit?> {
    override fun accept(result: Unit?) {
        AppLogger.d("remove search entries success", )
    }
}
