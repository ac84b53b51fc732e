package unnamed

import com.vallelia.ajio.myaccount.ajiocash.datasource.PendingPointDataSource

/**
 * Wrapper so callers can start the load without supplying an argument.
 */
internal suspend fun PendingPointDataSource.`loadPendingPoints`() = load(null)
