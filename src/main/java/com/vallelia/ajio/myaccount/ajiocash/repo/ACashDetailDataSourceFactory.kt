package com.vallelia.ajio.myaccount.ajiocash.repo

import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

import unnamed.uk
import unnamed.wi
import unnamed.wk

class ACashDetailDataSourceFactory(private val aCashDetailInterface: ACashDetailInterface) : uk.b<Int, CreditActivityDetails>() {
    val itemLiveDataSource : wi<wk<Int, CreditActivityDetails>> = wi()
    /**
     * Each call builds a fresh data source and posts it to itemLiveDataSource, so observers always
     * get the latest instance.
     */
    override fun create(): uk<Int, CreditActivityDetails> {
        val ajioCashDetailDataSource = AjioCashDetailDataSource<Int, CreditActivityDetails>(aCashDetailInterface)
        itemLiveDataSource.postValue(ajioCashDetailDataSource)
        return ajioCashDetailDataSource
    }

}
