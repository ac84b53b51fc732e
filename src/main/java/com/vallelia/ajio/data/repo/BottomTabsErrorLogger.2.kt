package com.vallelia.ajio.data.repo

import timber.log.Timber

/**
 * Logs errors raised while fetching the bottom tabs.
 */
internal val BottomTabsErrorLogger: (Throwable) -> Unit = { throwable: Throwable ->
    Timber.d(throwable)
}
