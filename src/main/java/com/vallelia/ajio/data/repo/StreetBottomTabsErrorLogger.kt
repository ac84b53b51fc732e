/*
 * Error callback that logs any Throwable at debug level through Timber; the nested property is a
 * lambda doing the same.
 */
package com.vallelia.ajio.data.repo

import timber.log.Timber

internal object StreetBottomTabsErrorLogger : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        Timber.d(error)
    }

    internal val StreetBottomTabsErrorLogger: (Throwable) -> Unit = { throwable: Throwable ->
        Timber.d(throwable)
    }
}
