package com.vallelia.ajio.data.repo

import timber.log.Timber

/**
 * Error consumer that only records the failure at debug level through Timber.
 */
internal object StreetBottomTabsErrorLogger : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable
    ) {
        Timber.d(error)
    }
}
