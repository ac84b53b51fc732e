package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.myaccount.ajiocash.listener.WalletChangeListener
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.AjioCashApi

/**
 * The non-transferable wallet's common ledger, a page at a time from page 0; each page's total
 * balance is told to the listener.
 */
class CommonLedgerDataSource(
    private val ajioCashApi: AjioCashApi,
    private val userInformation: UserInformation,
    private val walletChangeListener: WalletChangeListener?
) : PagingSource<Int, ActivePoints>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActivePoints> =
        WalletHistoryPaging.loadPage(
            ajioCashApi, userInformation, "AJIO_CASH_NT", "LEDGER", params.key ?: 0,
            onBody = { walletChangeListener?.onTotalBalance(it.totalBalance) }
        ) { it.activePointHistoryResponses }

    override fun getRefreshKey(state: PagingState<Int, ActivePoints>): Int = 0
}
