/*
 * Declares the three page-loading calls of a PageKeyedDataSource, with Int page keys and
 * CreditActivityDetails items. An implementer therefore supplies credit-activity pages in the same
 * initial, before and after shape that the paging library asks for them.
 */
package com.vallelia.ajio.myaccount.ajiocash

import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import androidx.paging.PageKeyedDataSource as PagedDataSource

interface ACashDetailInterface {
    fun loadInitial(params: PagedDataSource.LoadInitialParams<Int>, callback: PagedDataSource.LoadInitialCallback<Int, CreditActivityDetails>)

    fun loadBefore(params: PagedDataSource.LoadParams<Int>, callback: PagedDataSource.LoadCallback<Int, CreditActivityDetails>)

    fun loadAfter(params: PagedDataSource.LoadParams<Int>, callback: PagedDataSource.LoadCallback<Int, CreditActivityDetails>)
}
