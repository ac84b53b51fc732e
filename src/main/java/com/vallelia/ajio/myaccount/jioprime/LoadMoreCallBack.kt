/*
 * Callback a list uses to request more records and check paging state.
 */
package com.vallelia.ajio.myaccount.jioprime

interface LoadMoreCallBack {
    fun loadMore()

    fun hasMoreRecord(): Boolean

    fun isLastPage(): Boolean
}
