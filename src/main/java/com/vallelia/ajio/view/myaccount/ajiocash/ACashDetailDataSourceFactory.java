/*
 * Produces the paged data source for the credit activity list, creating one
 * AjioCashDetailDataSource per call to create, each built on the shared ACashDetailInterface. The
 * paging library calls create again whenever the current source is invalidated. Each new source is
 * posted to itemLiveDataSource so observers can reach the one now in use.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;
import android.arch.paging.PageKeyedDataSource;

import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;

public class ACashDetailDataSourceFactory extends DataSource.Factory {
    private ACashDetailInterface aCashDetailInterface;
    private MutableLiveData<PageKeyedDataSource<Integer, CreditActivityDetails>> itemLiveDataSource
            = new MutableLiveData<>();

    public ACashDetailDataSourceFactory(ACashDetailInterface aCashDetailInterface){
        this.aCashDetailInterface=aCashDetailInterface;
    }

    @Override
    public DataSource<Integer, CreditActivityDetails> create() {
        //getting our data source object
        AjioCashDetailDataSource itemDataSource = new AjioCashDetailDataSource(aCashDetailInterface);

        //posting the datasource to get the values
        itemLiveDataSource.postValue(itemDataSource);

        //returning the datasource
        return itemDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, CreditActivityDetails>> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
