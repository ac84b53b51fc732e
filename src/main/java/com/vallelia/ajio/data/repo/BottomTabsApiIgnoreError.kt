/*
 * Error callback that swallows any Throwable from the stored bottom-tabs preference read.
 */
package com.vallelia.ajio.data.repo

internal object BottomTabsApiIgnoreError : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        // no-op
    }
}
