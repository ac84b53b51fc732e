package com.vallelia.ajio.data.repo

import timber.log.Timber

/**
 * Logs fetch errors at debug level through Timber; nothing is rethrown.
 */
internal object BottomTabsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Logs errors raised while fetching the bottom tabs.
     */
    internal val BottomTabsErrorLogger: (Throwable) -> Unit = { throwable: Throwable ->
        Timber.d(throwable)
    }
}
