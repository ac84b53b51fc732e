/*
 * Logs the Boolean result of a database add as a debug message.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddToDbSuccessConsumer : ValueConsumer<Boolean> {
    override fun accept(b: Boolean) {
        AppLogger.d("add to db success: %s", b)
    }
}
