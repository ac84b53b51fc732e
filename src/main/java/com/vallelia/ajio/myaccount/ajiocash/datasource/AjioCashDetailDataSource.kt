/*
 * Pages the "AJIO_CASH" wallet's "ALL" history through WalletHistoryPaging.loadPage and keeps only
 * each response's creditActivityResponses. The first load has no key and asks for page 0; later
 * keys come from the response's next page offset.
 */
package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.AjioCashApi

/** The transferable AJIO cash's credits and debits, a page at a time from page 0. */
class AjioCashDetailDataSource(
    private val ajioCashApi: AjioCashApi,
    private val userInformation: UserInformation
) : PagingSource<Int, CreditActivityDetails>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditActivityDetails> =
        WalletHistoryPaging.loadPage(ajioCashApi, userInformation, "AJIO_CASH", "ALL", params.key ?: 0) {
            it.creditActivityResponses
        }

    /**
     * A refresh always restarts at page 0, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, CreditActivityDetails>): Int = 0
}
