/*
 * Loads wallet details and points history through AjioCashRepo with RxJava, wraps each result or
 * error in a DataCallback and publishes it on LiveData that screens observe. Every subscription
 * joins one CompositeDisposable, which is cleared with the ViewModel. A separate plain field keeps
 * the OrderPoints that a screen hands back, so its pages can read them without a new request.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo
import com.vallelia.ajio.services.data.Order.AjioCash
import com.vallelia.ajio.services.data.Order.OrderPoints
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ACashViewModel : ViewModel() {

    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val ajioCashLiveData = MutableLiveData<DataCallback<AjioCash>>()
    val ajioCashObservable: LiveData<DataCallback<AjioCash>>
        get() = ajioCashLiveData

    fun getWalletDetails(screenName: String) {
        val disposable: Disposable
        // Success and failure both land in the same LiveData. Assigning value directly is allowed
        // only on the main thread, so the repo's stream must deliver there.
        disposable = AjioCashRepo.getWalletDetails(screenName).subscribe(
            { ajioCash ->
                this.ajioCashLiveData.value = DataCallback.onSuccess(ajioCash)
            },
            { throwable ->
                this.ajioCashLiveData.value = DataCallback.onError(throwable)
            }
        )
        compositeDisposable.add(disposable)
    }

    private val orderPointsLiveData = MutableLiveData<DataCallback<OrderPoints>>()
    val orderPointsObservable: LiveData<DataCallback<OrderPoints>>
        get() = orderPointsLiveData

    /** The last order points the balance screen received; its pages read their lists from it. */
    private var orderPoints: OrderPoints? = null
    val orderPointsData: OrderPoints?
        get() = orderPoints

    /**
     * getOrderPoints does not fill this field. It holds only what a caller passes here and stays
     * null until then.
     */
    fun setOrderPointsData(data: OrderPoints) {
        orderPoints = data
    }

    /** The wallet's points history, into orderPointsObservable like getWalletDetails. */
    fun getOrderPoints() {
        val disposable: Disposable = AjioCashRepo.getOrderPoints("AJIOPointsHistory").subscribe(
            { points -> this.orderPointsLiveData.value = DataCallback.onSuccess(points) },
            { throwable -> this.orderPointsLiveData.value = DataCallback.onError(throwable) }
        )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes any pending request but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
    }
}
