package com.vallelia.ajio.data.repo

import timber.log.Timber

/**
 * Writes the throwable to Timber at debug level, like the other tab loggers.
 */
internal val LuxeBottomTabsErrorLogger: (Throwable) -> Unit = { throwable: Throwable ->
    Timber.d(throwable)
}
