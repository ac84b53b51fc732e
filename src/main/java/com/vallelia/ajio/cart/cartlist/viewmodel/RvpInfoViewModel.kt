/*
 * Shares a Boolean result through LiveData, and proceedToPaymentClick returns the same object held
 * in passResultData, so values set there reach its observers.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RvpInfoViewModel: ViewModel(){
    var passResultData:MutableLiveData<Boolean> = MutableLiveData()

    fun proceedToPaymentClick(): LiveData<Boolean> {
        return passResultData
    }
}
