/*
 * Holds the AJIO Cash wallet and order-points results for a screen, each as a private
 * MutableLiveData exposed read-only. getWalletDetails and getOrderPoints pass that LiveData to
 * AjioCashRepo, whose callbacks put a success or failure DataCallback into it, so observers of
 * ajioCashObservable or orderPointsObservable receive each result.
 */
package com.vallelia.ajio.view.myaccount.ajiocash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.AjioCash
import com.vallelia.ajio.services.data.Order.OrderPoints

class ACashViewModel(application: Application, ajioCashRepo: BaseRepo) : AndroidViewModel(application) {
    private val mutableAjioCashObservable: MutableLiveData<DataCallback<AjioCash>>
    private val mutableOrderPointsObservable: MutableLiveData<DataCallback<OrderPoints>>
    private val mACashRepo: AjioCashRepo
    var orderPointsData = OrderPoints()
    var entry = CartEntry()

    init {
        // The repo must be an AjioCashRepo; any other BaseRepo throws ClassCastException at
        // construction.
        mACashRepo = ajioCashRepo as AjioCashRepo
        mutableAjioCashObservable = MutableLiveData()
        mutableOrderPointsObservable = MutableLiveData()
    }

    val ajioCashObservable: LiveData<DataCallback<AjioCash>>
        get() = mutableAjioCashObservable

    val orderPointsObservable: LiveData<DataCallback<OrderPoints>>
        get() = mutableOrderPointsObservable

    fun getWalletDetails() {
        mACashRepo.getWalletDetails(mutableAjioCashObservable)
    }

    fun getOrderPoints() {
        mACashRepo.getOrderPoints(mutableOrderPointsObservable)
    }
}
