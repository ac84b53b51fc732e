package com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CouponFragmentListenerViewModel : ViewModel() {
    private val couponSelected: MutableLiveData<Boolean> = MutableLiveData()
    val couponSelectedDataObservable: LiveData<Boolean>
        get() = couponSelected

    fun setCouponFlag(couponSelected: Boolean) {
        // This uses setValue, so it must run on the main thread; observers receive only the latest
        // flag.
        this.couponSelected.value = couponSelected
    }
}
