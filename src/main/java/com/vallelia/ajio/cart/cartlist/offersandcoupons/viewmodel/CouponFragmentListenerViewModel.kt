package com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CouponFragmentListenerViewModel : ViewModel() {
    private val couponSelected: MutableLiveData<CouponAppliedEventData?> = MutableLiveData()
    val couponSelectedDataObservable: LiveData<CouponAppliedEventData?>
        get() = couponSelected

    /** Whether the bag points at the applied coupon with a tooltip when it hears of it. */
    val shouldShowTooltip: MutableLiveData<Boolean> = MutableLiveData()

    /** Tells the bag that a coupon was applied (with the tooltip when [showTooltip]). */
    fun setCouponAppliedData(data: CouponAppliedEventData, showTooltip: Boolean) {
        shouldShowTooltip.value = showTooltip
        couponSelected.value = data
    }

    fun setCouponFlag(couponSelected: Boolean) {
        // This uses setValue, so it must run on the main thread; observers receive only the latest
        // flag. Clearing the flag clears the applied coupon, which the bag has handled.
        if (!couponSelected) this.couponSelected.value = null
    }
}
