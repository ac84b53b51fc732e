package com.vallelia.ajio.myaccount.order

/**
 * Exposes paging state and a loadmore trigger for fetching the next page.
 */
interface LoadMoreListener {
    val isLastPage: Boolean
    fun hasLoadMore(): Boolean
    val isLoading: Boolean
    fun loadmore()
}
