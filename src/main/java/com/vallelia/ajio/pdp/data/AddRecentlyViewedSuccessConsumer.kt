/*
 * Logs a debug message when fetching and inserting recently viewed data succeeds and ignores the
 * Boolean.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddRecentlyViewedSuccessConsumer : ValueConsumer<Boolean> {
    override fun accept(b: Boolean) {
        AppLogger.d("fetch and insert recently viewed success", )
    }
}
