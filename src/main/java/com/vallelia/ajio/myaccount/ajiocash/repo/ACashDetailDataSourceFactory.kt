/*
 * Builds the data sources for the credit activity paging. Each create() call makes a new
 * AjioCashDetailDataSource around the same interface and publishes it through itemLiveDataSource.
 */
package com.vallelia.ajio.myaccount.ajiocash.repo

import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

import androidx.paging.DataSource
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

class ACashDetailDataSourceFactory(private val aCashDetailInterface: ACashDetailInterface) : DataSource.Factory<Int, CreditActivityDetails>() {
    val itemLiveDataSource : MutableLiveData<PageKeyedDataSource<Int, CreditActivityDetails>> = MutableLiveData()
    override fun create(): DataSource<Int, CreditActivityDetails> {
        val ajioCashDetailDataSource = AjioCashDetailDataSource<Int, CreditActivityDetails>(aCashDetailInterface)
        // postValue delivers the value later on the main thread, so observers see the newest
        // source only after this returns.
        itemLiveDataSource.postValue(ajioCashDetailDataSource)
        return ajioCashDetailDataSource
    }

}
