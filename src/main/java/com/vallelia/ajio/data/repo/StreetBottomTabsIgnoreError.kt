/*
 * Error callback that discards any Throwable from the street-tabs asset load.
 */
package com.vallelia.ajio.data.repo

internal object StreetBottomTabsIgnoreError : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        // no-op
    }
}
