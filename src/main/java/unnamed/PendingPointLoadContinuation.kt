package unnamed

import androidx.paging.PagingSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.PendingPointDataSource
import com.vallelia.ajio.myaccount.ajiocash.datasource.AjioWalletPagingConstants

/**
 * Wrapper so callers can start the load without supplying an argument: the first page, from no key.
 */
internal suspend fun PendingPointDataSource.`loadPendingPoints`() = load(PagingSource.LoadParams.Refresh(null, AjioWalletPagingConstants.PAGE_SIZE, false))
