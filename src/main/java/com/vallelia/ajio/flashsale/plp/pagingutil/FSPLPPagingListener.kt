/*
 * Contract that FSPLPDataSource forwards each page load to. The implementer fetches Int-keyed
 * pages of FlashPLPTransformProductInfo and reports the results and the neighbouring page keys
 * through the given callback.
 */
package com.vallelia.ajio.flashsale.plp.pagingutil

import androidx.paging.PageKeyedDataSource
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo

interface FSPLPPagingListener {
    fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, FlashPLPTransformProductInfo>)
    fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, FlashPLPTransformProductInfo>)
    fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, FlashPLPTransformProductInfo>)
}
