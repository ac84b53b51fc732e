/*
 * Exposes coupon application and the sorted coupon list as LiveData fed from CouponRepo flows.
 * Each request launches a coroutine in viewModelScope and collects the repository flow. Every
 * emitted item is passed to apiResponseToLiveData along with the target LiveData, the screen name
 * and the employee-offer flag.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.data.repo.CouponRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.services.query.QuerySingleData
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class CouponViewModel(application: Application) : AndroidViewModel(application) {

    private val couponRepo = CouponRepo(application)
    private val sortedCouponListLiveData = MutableLiveData<DataCallback<CouponList>>()
    private val applyCouponLiveData = MutableLiveData<DataCallback<ResponseBody>>()

    val applyCouponObservable: LiveData<DataCallback<ResponseBody>>
        get() = applyCouponLiveData

    val sortedCouponListObservable: LiveData<DataCallback<CouponList>>
        get() = sortedCouponListLiveData


    fun applyCoupon(
        screenName: String,
        couponCode: String,
        isEmployeeOfferRestriction: Boolean
    ) {
        // The coupon code is sent as the data field of a QuerySingleData.
        val queryData = QuerySingleData().apply { data = couponCode }
        viewModelScope.launch {
            // If the repository returns a null flow, collection is skipped and
            // applyCouponObservable stays unchanged; clearing the ViewModel cancels the coroutine.
            couponRepo.applyCoupon(queryData)?.collect {
                apiResponseToLiveData(
                    it,
                    applyCouponLiveData,
                    screenName,
                    isEmployeeOfferRestriction
                )
            }
        }
    }

    fun getSortedListsOfCoupons(
        screenName: String,
        isEmployeeOfferRestriction: Boolean
    ) {
        viewModelScope.launch {
            // The employee-offer flag goes to the repository as well as to apiResponseToLiveData.
            couponRepo.getSortedListsOfCoupons(isEmployeeOfferRestriction)
                ?.collect {
                    apiResponseToLiveData(
                        it,
                        sortedCouponListLiveData,
                        screenName,
                        isEmployeeOfferRestriction
                    )
                }
        }
    }
}
