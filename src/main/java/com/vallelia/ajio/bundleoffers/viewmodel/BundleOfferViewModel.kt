/*
 * Runs the two cart requests of the bundle-offer screen and publishes their outcomes as LiveData.
 * Each request method subscribes to a CartApiRepo stream and writes the result into its own
 * MutableLiveData, which observers see read-only. On success it writes the returned DataCallback,
 * and on error one built by handleApiException. Every subscription joins compositeDisposable,
 * which onCleared empties when the ViewModel is discarded.
 */
package com.vallelia.ajio.bundleoffers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.query.QueryCartWithBundle

import unnamed.BaseViewModel
import com.vallelia.ajio.services.data.NoModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BundleOfferViewModel : BaseViewModel() {
    private val cartApiRepo = CartApiRepo()
    val compositeDisposable = CompositeDisposable()
    private val addToCartWithBundleMLD = MutableLiveData<DataCallback<NoModel>>()
    val addToCartWithBundleObservable: LiveData<DataCallback<NoModel>>
        get() = addToCartWithBundleMLD
    private val newCartIdMLD = MutableLiveData<DataCallback<CartIdDetails>>()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>>
        get() = newCartIdMLD


    fun addToCartWithBundle(queryCartWithBundle: QueryCartWithBundle) {
        compositeDisposable.add(
                cartApiRepo.addToCartWithBundle(queryCartWithBundle)
                        .subscribe(
                                Consumer { dataCallback -> addToCartWithBundleMLD.setValue(dataCallback) },
                                Consumer { throwable -> addToCartWithBundleMLD.setValue(cartApiRepo.handleApiException(throwable, "addToCartWithBundle")) }
                        )
        )
    }

    /**
     * Calling this again adds another subscription, and observers see only the latest value set.
     */
    fun getNewCartId() {
        compositeDisposable.add(
                cartApiRepo.newCartId
                        .subscribe(
                                Consumer { dataCallback -> newCartIdMLD.setValue(dataCallback) },
                                Consumer { throwable -> newCartIdMLD.setValue(cartApiRepo.handleApiException(throwable, "NewCartId")) }
                        )
        )
    }


    override fun onCleared() {
        super.onCleared()
        // Unlike dispose, clear disposes the held subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }
}
