/*
 * Error callback that discards any Throwable from the bottom-tabs asset load.
 */
package com.vallelia.ajio.data.repo

internal object BottomTabsIgnoreError : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        // no-op
    }
}
