/*
 * Pages the "AJIO_CASH_BONUS" wallet's "PENDING" history through WalletHistoryPaging.loadPage and
 * keeps pendingPointHistoryResponses. The first load asks for page 0, and later keys come from the
 * response's next offset.
 */
package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.services.data.ajiocash.PendingPoints
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.AjioCashApi

/** The points of orders not yet active, a page at a time from page 0. */
class PendingPointDataSource(
    private val ajioCashApi: AjioCashApi,
    private val userInformation: UserInformation
) : PagingSource<Int, PendingPoints>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PendingPoints> =
        WalletHistoryPaging.loadPage(ajioCashApi, userInformation, "AJIO_CASH_BONUS", "PENDING", params.key ?: 0) {
            it.pendingPointHistoryResponses
        }

    /**
     * A refresh always starts over at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PendingPoints>): Int = 0
}
