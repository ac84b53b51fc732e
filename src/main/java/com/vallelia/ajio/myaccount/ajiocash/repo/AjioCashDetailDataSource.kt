package com.vallelia.ajio.myaccount.ajiocash.repo

import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

import unnamed.wk

class AjioCashDetailDataSource <T,U> (private val aCashDetailInterface: ACashDetailInterface) :
        wk<Int, CreditActivityDetails>() {

    /**
     * These fields are shared by every data source the factory creates, so their values outlive
     * any one instance. PAGE_SIZE also sets the list config in ACashDetailViewModel.
     */
    companion object {
        const val PAGE_SIZE = 5
        const val FIRST_PAGE = 1
        var pagingDataSourceCallback: wk.a<Int, CreditActivityDetails>? = null
        var pagingDataSourceInitialCallback: wk.c<Int, CreditActivityDetails>? = null
        public var NO_OF_PAGES = FIRST_PAGE
        public var CURRENT_PAGE = FIRST_PAGE
    }

    /**
     * Every load is passed on to the interface, which owns the paging logic and calls back with
     * results.
     */
    override fun loadAfter(params: wk.f<Int>, callback: wk.a<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadAfter(params, callback)
    }
    override fun loadBefore(params: wk.f<Int>, callback: wk.a<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadBefore(params, callback)
    }

    override fun loadInitial(params: wk.e<Int>, callback: wk.c<Int, CreditActivityDetails>) {
        aCashDetailInterface.loadInitial(params, callback)

    }
}
