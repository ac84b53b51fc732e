package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.AjioCashApi

/**
 * The ledger of one wallet (walletType: "AJIO_CASH_BONUS" for points, "AJIO_CASH_NT" for
 * non-transferable cash), a page at a time from page 0.
 */
class ActivePointDataSource(
    private val ajioCashApi: AjioCashApi,
    private val userInformation: UserInformation,
    private val walletType: String = "AJIO_CASH_BONUS"
) : PagingSource<Int, ActivePoints>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActivePoints> =
        WalletHistoryPaging.loadPage(ajioCashApi, userInformation, walletType, "ALL", params.key ?: 0) {
            it.activePointHistoryResponses
        }

    override fun getRefreshKey(state: PagingState<Int, ActivePoints>): Int = 0
}
