/*
 * Defines the three page-load requests of a page-keyed source of credit activity entries with
 * Integer page keys. Implementations receive the paging library's parameters and report each
 * loaded page through the callback they are given.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.paging.PageKeyedDataSource;

import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;

public interface ACashDetailInterface {
    void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, CreditActivityDetails> callback);

    void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> callback);

    void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> callback);
}
