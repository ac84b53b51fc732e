/*
 * Error callback that swallows any Throwable from the stored street-tabs preference read.
 */
package com.vallelia.ajio.data.repo

internal object StreetBottomTabsApiIgnoreError : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        // no-op
    }
}
