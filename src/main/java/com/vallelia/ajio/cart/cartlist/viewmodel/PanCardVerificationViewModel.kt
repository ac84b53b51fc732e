/*
 * Sends a PAN card verification request through the cart repository and publishes the outcome as
 * LiveData. Callers observe panCardVerificationObservable, then call checkForPanCardVerification,
 * and each call starts a coroutine bound to the ViewModel's lifetime.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.PanCardVerificationRequest

import kotlinx.coroutines.launch

class PanCardVerificationViewModel(application: Application) : AndroidViewModel(application) {

    val cartApiRepo = CartApiRepo(getApplication())

    /**
     * Only this class writes states here, and the public field exposes it read-only.
     */
    private val panCardVerificationLiveData = MutableLiveData<DataCallback<Unit>>()
    val panCardVerificationObservable: LiveData<DataCallback<Unit>> = panCardVerificationLiveData

    fun checkForPanCardVerification(panCardVerificationRequest: PanCardVerificationRequest) {
        viewModelScope.launch {
            // Results reach observers through collectDataState, and the launch is cancelled if the
            // ViewModel is cleared first.
            cartApiRepo.checkForPanCardVerification(panCardVerificationRequest)
                .collectDataState(panCardVerificationLiveData)
        }
    }
}
