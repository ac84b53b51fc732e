/*
 * Loads a user's spend transactions from the wallet history endpoint, page by page, for the Paging
 * library. Each load builds a URL from the page offset and a fixed page size. It then calls the
 * API with a bearer token and turns the body into a page whose next key is the server's next
 * offset. Failures become error results, and thrown exceptions are logged first.
 */
package com.vallelia.ajio.myaccount.ajiocash.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.services.data.ajiocash.SpendHistory
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.AjioCashApi
import com.vallelia.ajio.utility.ServiceUtil

class SpendHistoryDataSource(
    private val ajioCashApi: AjioCashApi,
    private val userInformation: UserInformation
) : PagingSource<Int, SpendHistory>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SpendHistory> {
        // The first load has a null key, so paging starts at offset 0.
        val page = params.key ?: 0
        val apiUrl = UrlHelper.getInstance().getApiUrl(
            "ajio_cash", "txn_history",
            userInformation.userId,
            "AJIO_CASH_BONUS",
            "SPEND", page, AjioWalletPagingConstants.PAGE_SIZE
        )
        try {
            val response =
                ajioCashApi.getACData(
                    apiUrl,
                    "Bearer ${ServiceUtil.getToken(userInformation)}",
                    "wallet_txn_history"
                )

            val body = response.body()
            return if (response.isSuccessful && body != null) {
                // A missing or negative nextPageOffset yields null, which ends paging. For
                // example, an offset of 20 loads the next page, while -1 stops.
                val nextKey = if ((body.paginationDetails?.nextPageOffset
                        ?: -1) > -1 && body.paginationDetails != null
                ) {
                    body.paginationDetails?.nextPageOffset
                } else {
                    null
                }
                LoadResult.Page(
                    data = body.spendPointHistoryResponses ?: emptyList(),
                    prevKey = null, // Only paging forward.
                    nextKey = nextKey
                )

            } else {
               // A non-success response or an empty body becomes an error carrying the parsed API
               // message, which may be null.
               val message = ApiErrorRepo.getApiError(response, "wallet_txn_history", true).errorMessage?.message
               LoadResult.Error(Exception(message))
            }

        } catch (exception: Exception) {
            ApiErrorRepo.logApiException(exception, "wallet_txn_history", true)
            return LoadResult.Error(exception)
        }
    }

   /**
    * Refresh always restarts from offset 0 rather than the current position.
    */
   override fun getRefreshKey(state: PagingState<Int, SpendHistory>): Int {
        return 0
    }
}
