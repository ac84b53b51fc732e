/*
 * Exposes three LiveData streams to the UI: the payment banner, the PE token and the result of
 * placing an order. Each request method hands the matching private MutableLiveData to
 * ShippingRepo, which delivers its outcome into that stream. The UI must observe through the
 * getters, which return read-only LiveData, so only the repository writes values. Results never
 * come back as return values. They only arrive on the stream that belongs to the call.
 */
package com.vallelia.ajio.ondemand.payments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.cart.shipping.repo.ShippingRepo
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Payment.PlaceOrder
import com.vallelia.ajio.services.query.QueryDeliveryAddress

class PaymentViewModel : ViewModel() {
    private var shippingRepo: ShippingRepo = ShippingRepo()
    private val paymentBannerObservable = MutableLiveData<DataCallback<String>>()
    private val pETokenObservable = MutableLiveData<DataCallback<String>>()
    private val placeOrderObservable = MutableLiveData<DataCallback<PlaceOrder>>()
    var earnPointData : EarnPoint? = null
    private var mCartApiRepo: CartApiRepo? = null
    private var mAjioCashRepo: AjioCashRepo? = null

    /**
     * Both repositories are created once when the ViewModel is built, so they last as long as it
     * does across configuration changes.
     */
    init {
        if (mCartApiRepo == null) mCartApiRepo =  CartApiRepo()
        if(mAjioCashRepo == null) mAjioCashRepo = AjioCashRepo()
    }

    fun getPaymentBannerObservable(): LiveData<DataCallback<String>> {
        return paymentBannerObservable;
    }

    fun getPETokenObservable(): LiveData<DataCallback<String>> {
        return pETokenObservable;
    }

    fun getPlaceOrderObservble(): LiveData<DataCallback<PlaceOrder>> {
        return placeOrderObservable
    }

    fun getPEToken(){
        shippingRepo.getPEToken(pETokenObservable)
    }

    fun getPaymentBanner(queryDeliveryAddress: QueryDeliveryAddress){
        shippingRepo.getPaymentBanner(paymentBannerObservable,queryDeliveryAddress)
    }
    /**
     * The order outcome arrives on getPlaceOrderObservble(). The request and adId are passed to
     * the repository unchanged.
     */
    fun placeOrder(request: String, adId: String){
        shippingRepo.placeOrder(placeOrderObservable, request, adId)
    }
}
