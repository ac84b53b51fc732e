package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.services.data.ajiocash.AjioCashHistoryResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.AjioCashApi
import com.vallelia.ajio.utility.ServiceUtil

internal object WalletHistoryPaging {

    /**
     * Loads one page of the wallet's transaction history (the same "txn_history" call the spend
     * history pages on) for a wallet and a transaction type, and hands the page's items, picked from
     * the response by [items], to the paging library. A missing or negative next offset ends paging.
     */
    suspend fun <T : Any> loadPage(
        ajioCashApi: AjioCashApi,
        userInformation: UserInformation,
        walletType: String,
        transactionType: String,
        page: Int,
        onBody: ((AjioCashHistoryResponse) -> Unit)? = null,
        items: (AjioCashHistoryResponse) -> List<T>?
    ): PagingSource.LoadResult<Int, T> {
        val apiUrl = UrlHelper.getInstance().getApiUrl(
            "ajio_cash", "txn_history",
            userInformation.userId,
            walletType,
            transactionType, page, AjioWalletPagingConstants.PAGE_SIZE
        )
        return try {
            val response = ajioCashApi.getACData(
                apiUrl,
                "Bearer ${ServiceUtil.getToken(userInformation)}",
                "wallet_txn_history"
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                onBody?.invoke(body)
                val offset = body.paginationDetails?.nextPageOffset ?: -1
                PagingSource.LoadResult.Page(
                    data = items(body) ?: emptyList(),
                    prevKey = null,
                    nextKey = if (offset > -1) offset else null
                )
            } else {
                val message = ApiErrorRepo.getApiError(response, "wallet_txn_history", true).errorMessage?.message
                PagingSource.LoadResult.Error(Exception(message))
            }
        } catch (exception: Exception) {
            ApiErrorRepo.logApiException(exception, "wallet_txn_history", true)
            PagingSource.LoadResult.Error(exception)
        }
    }
}
