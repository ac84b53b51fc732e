/*
 * Paging data source keyed by Int page numbers that does no loading itself. Each of its three load
 * calls passes its params and callback unchanged to the FSPLPPagingListener given at construction.
 * That listener must call the callback to deliver the items and the adjacent page keys.
 */
package com.vallelia.ajio.flashsale.plp.pagingutil

import androidx.paging.PageKeyedDataSource
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo

class FSPLPDataSource(val fsPLPPagingListener: FSPLPPagingListener): PageKeyedDataSource<Int, FlashPLPTransformProductInfo>()  {
    companion object{
        const val PAGE_SIZE:Int = 10
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, FlashPLPTransformProductInfo>) {
        fsPLPPagingListener.loadAfter(params, callback)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, FlashPLPTransformProductInfo>) {
        fsPLPPagingListener.loadBefore(params, callback)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, FlashPLPTransformProductInfo>) {
        fsPLPPagingListener.loadInitial(params, callback)
    }
}
