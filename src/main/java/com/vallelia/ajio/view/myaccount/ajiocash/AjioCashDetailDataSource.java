/*
 * Page-keyed paging source for wallet transactions. It passes each initial, next-page and
 * previous-page request, with its params and callback, to the ACashDetailInterface given at
 * construction, so that implementation fetches the data and calls the callbacks. The public static
 * fields are shared by every instance and open to any class; this class never reads or writes them
 * beyond their initial values.
 */
package com.vallelia.ajio.view.myaccount.ajiocash;

import android.arch.paging.PageKeyedDataSource;
import android.support.annotation.NonNull;

import com.vallelia.ajio.services.data.Credit.CreditActivityDetails;

public class AjioCashDetailDataSource extends PageKeyedDataSource<Integer, CreditActivityDetails> {
    public static final int PAGE_SIZE = 5;
    private static final int FIRST_PAGE = 1;
    public static Integer CURRENT_PAGE = 1;
    public static int NO_OF_PAGES = 1;
    public static PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> pagingDataSourceCallback;
    public static PageKeyedDataSource.LoadInitialCallback<Integer, CreditActivityDetails> pagingDataSourceInitialCallback;
    /**
     * Receives every load call; it must invoke the callback it is given, or the paged list never
     * gets that page.
     */
    private ACashDetailInterface aCashDetailInterface;

    public AjioCashDetailDataSource(ACashDetailInterface aCashDetailInterface) {
        this.aCashDetailInterface = aCashDetailInterface;
    }

    //    interface to get data source with initial/default page
    @Override
    public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Integer> params,
                            @NonNull PageKeyedDataSource.LoadInitialCallback<Integer, CreditActivityDetails> callback) {

        // The first page comes only from the interface's loadInitial, through this callback.
        aCashDetailInterface.loadInitial(params, callback);

    }

    //    interface to get data source with next page
    @Override
    public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<Integer> params,
                          @NonNull PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> callback) {

        aCashDetailInterface.loadAfter(params, callback);
    }

    //    interface to get data source with previous page
    @Override
    public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Integer> params,
                           @NonNull PageKeyedDataSource.LoadCallback<Integer, CreditActivityDetails> callback) {

        aCashDetailInterface.loadBefore(params, callback);
    }

}
