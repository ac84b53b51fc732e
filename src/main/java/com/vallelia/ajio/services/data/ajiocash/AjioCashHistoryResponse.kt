package com.vallelia.ajio.services.data.ajiocash

/**
 * One page of the AJIO cash history: the spends on it and where the next page starts (no next
 * page when the offset is absent or negative).
 */
data class AjioCashHistoryResponse(
    var paginationDetails: PaginationDetails? = null,
    var spendPointHistoryResponses: List<SpendHistory>? = null,
    var activePointHistoryResponses: List<ActivePoints>? = null,
    var pendingPointHistoryResponses: List<PendingPoints>? = null,
    var creditActivityResponses: List<com.vallelia.ajio.services.data.Credit.CreditActivityDetails>? = null,
    var totalBalance: Float? = null
) {
    data class PaginationDetails(
        var nextPageOffset: Int? = null
    )
}
