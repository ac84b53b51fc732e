package com.vallelia.ajio.cart.shipping.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.vallelia.ajio.cart.shipping.repo.ShippingRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryDeliveryAddress

import io.reactivex.disposables.CompositeDisposable

class ShippingViewModel(application: Application) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()
    private val shippingEddLiveData = MutableLiveData<DataCallback<EddResult>>()
    val shippingEddObservable: LiveData<DataCallback<EddResult>>
        get() = shippingEddLiveData

    private val repo = ShippingRepo(application.applicationContext)

    private val paymentTransactionLiveData = MutableLiveData<DataCallback<JsonObject>>()
    val paymentTransactionObservable: LiveData<DataCallback<JsonObject>>
        get() = paymentTransactionLiveData

    var entry: CartEntry = CartEntry()
    var cart: Cart? = null

    fun getPaymentTransactionInfo(screenName: String, deliveryAddress: QueryDeliveryAddress, isNewCodRvpFlowEnabled: Boolean, isRvpEnabled: Boolean, isCodEnabled: Boolean) {
        // Payment info has its own LiveData, so a checkout failure never overwrites an EDD result,
        // and the reverse holds too.
        compositeDisposable.add(repo.checkoutCart(screenName, deliveryAddress, isNewCodRvpFlowEnabled, isRvpEnabled, isCodEnabled).subscribe({
            paymentTransactionLiveData.value = DataCallback.SuccessfulCallback(it)
        }, {
            // Throwable.message may be null, so the failure can reach observers with no text.
            paymentTransactionLiveData.value = DataCallback.FailureCallback(it.message)
        }))
    }

    fun getShippingEdd(screenName: String, pincodeValue: String, cartId: String) {
        // A new query object is built on every call, and only pincode and cartId are set here.
        val queryProductEdd = QueryCodWithProductCode()
        queryProductEdd.pincode = pincodeValue
        queryProductEdd.cartId = cartId

        // Calls are not deduplicated: overlapping requests each post to shippingEddLiveData, and
        // whichever finishes last wins.
        compositeDisposable.add(repo.getShippingEdd(screenName, queryProductEdd).subscribe({
            shippingEddLiveData.value = DataCallback.SuccessfulCallback(it)
        }, {
            shippingEddLiveData.value = DataCallback.FailureCallback(it.message)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request but leaves the container usable.
        compositeDisposable.clear()
    }

}
