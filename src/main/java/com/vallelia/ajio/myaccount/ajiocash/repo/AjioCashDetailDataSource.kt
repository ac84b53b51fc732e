/*
 * Page-keyed source for credit activity rows that loads nothing itself. Each of the initial, next
 * and previous loads hands its params and callback to the given ACashDetailInterface, which must
 * call back with the results.
 */
package com.vallelia.ajio.myaccount.ajiocash.repo

import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

import androidx.paging.PageKeyedDataSource

class AjioCashDetailDataSource <T,U> (private val aCashDetailInterface: ACashDetailInterface) :
        PageKeyedDataSource<Int, CreditActivityDetails>() {

    /**
     * Companion members are shared by every instance, so a change made through any one of them is
     * seen by all.
     */
    companion object {
        const val PAGE_SIZE = 5
        const val FIRST_PAGE = 1
        var pagingDataSourceCallback: PageKeyedDataSource.LoadCallback<Int, CreditActivityDetails>? = null
        var pagingDataSourceInitialCallback: PageKeyedDataSource.LoadInitialCallback<Int, CreditActivityDetails>? = null
        public var NO_OF_PAGES = FIRST_PAGE
        public var CURRENT_PAGE = FIRST_PAGE
    }

    /**
     * If the interface never invokes callback, that page never arrives and paging stops there.
     */
    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadAfter(params, callback)
    }
    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadBefore(params, callback)
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadInitial(params, callback)

    }
}
