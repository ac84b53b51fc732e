/*
 * Declares one no-argument callback that implementers handle for a back-to-top click.
 */
package com.vallelia.ajio.plp.callbacks

interface LuxeFooterClickBackToTopListener {
    fun onBackToTopClick()
}
