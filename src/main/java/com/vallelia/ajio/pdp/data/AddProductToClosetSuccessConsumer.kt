/*
 * Logs a debug message when inserting closet data succeeds and ignores the Boolean value.
 */
package com.vallelia.ajio.pdp.data

import unnamed.AppLogger
import unnamed.ValueConsumer

object  AddProductToClosetSuccessConsumer : ValueConsumer<Boolean> {
    override fun accept(b: Boolean) {
        AppLogger.d("insert closet data success", )
    }
}
