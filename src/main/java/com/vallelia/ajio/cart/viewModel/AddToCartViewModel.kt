/*
 * Adds products to the bag and requests fresh cart and guest ids through CartApiRepo's suspend
 * calls. Each call runs in viewModelScope, so it is cancelled when the view model is cleared, and
 * the id results are posted to their LiveData on the main thread.
 */
package com.vallelia.ajio.cart.viewModel

import android.app.Application
import android.os.Message

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartIdDetails

import kotlinx.coroutines.launch

class AddToCartViewModel(application : Application) : AndroidViewModel(application){

    val cartApiRepo: CartApiRepo = CartApiRepo(getApplication())

    private val newCartIdLiveData = MutableLiveData<DataCallback<CartIdDetails>>()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>>
        get() = newCartIdLiveData

    private val newGuIdLiveData = MutableLiveData<DataCallback<CartIdDetails>>()
    val newGuIdObservable: LiveData<DataCallback<CartIdDetails>>
        get() = newGuIdLiveData

    var message: Message = Message()

    /**
     * Returns the launched Job at once. The analytics coroutine starts only after the repo's
     * addToCart has returned, and the result of addToCart is not kept.
     */
    suspend fun addToCart(productCodes:List<String>) = viewModelScope.launch {
        cartApiRepo.addToCart(productCodes)
        addAnalyticsForAddToBag()
    }

    // Runs the add-to-bag analytics in its own coroutine
    private fun addAnalyticsForAddToBag() {
        viewModelScope.launch {
        }
    }

    fun getNewCartId() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value can be set directly.
            newCartIdLiveData.value = cartApiRepo.getNewCartId()
        }
    }

    fun getNewGuId() {
        viewModelScope.launch {
            newGuIdLiveData.value = cartApiRepo.getNewGuId()
        }
    }
}
