/*
 * Builds a fresh FSPLPDataSource around the same listener on every create call, which Paging makes
 * again after each invalidation.
 */
package com.vallelia.ajio.flashsale.plp.pagingutil

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo

class FSPLPDataSourceFactory(val fsPLPPagingListener: FSPLPPagingListener): DataSource.Factory<Int, FlashPLPTransformProductInfo>() {
    private val sourceLiveData =  MutableLiveData<FSPLPDataSource>()
    override fun create(): DataSource<Int, FlashPLPTransformProductInfo> {
        val dataSource = FSPLPDataSource(fsPLPPagingListener)
        // postValue works from a background thread, so observers see the new source later, while
        // the caller gets it at once.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }
}
