/*
 * Loads the stores that can serve a cart for in-store pickup and hands the result to the screen
 * through LiveData. A search goes through the repository as an RxJava stream, and its success or
 * failure is wrapped in a DataCallback and posted to pickFromStoreListObservable. The pincode
 * lives in a separate LiveData that setPincode fills without starting a search. Each subscription
 * is held in compositeDisposable until onCleared disposes it.
 */
package com.vallelia.ajio.cart.shipping.viewmodel

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ServiceUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PickFromStoreRepo
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore

import io.reactivex.disposables.CompositeDisposable

class PickFromStoreViewModel(repo: BaseRepo) : ViewModel() {
    /**
     * The cast throws ClassCastException if the factory passes any other BaseRepo, so this view
     * model must be built with a PickFromStoreRepo.
     */
    private val repo: PickFromStoreRepo = repo as PickFromStoreRepo
    private val pickFromStoreListLiveData = MutableLiveData<DataCallback<PickFromStore>>()
    val pickFromStoreListObservable: LiveData<DataCallback<PickFromStore>>
        get() = pickFromStoreListLiveData
    private val pincodeLiveData = MutableLiveData<String>()
    val pincode: LiveData<String>
        get() = pincodeLiveData

    val compositeDisposable = CompositeDisposable()
    var entry: CartEntry = CartEntry()
    var cart: Cart? = null

    /**
     * Setting LiveData.value only works on the main thread, so the repo's stream must deliver
     * there; a failure posts its localized message with no data.
     */
    fun getPickUpStoreList(userId: String, requestID: String, accessToken: String, cartID: String, query: HashMap<String, String>) {
        compositeDisposable.add(repo.getPickUpStoreList(userId, requestID, accessToken, cartID, query)
                .subscribe({
                    pickFromStoreListLiveData.value = DataCallback.SuccessfulCallback(it)
                }, {
                    pickFromStoreListLiveData.value = DataCallback.FailureCallback(it.localizedMessage, null)
                }))
    }

    /** The find-store screen's form: the signed-in user's cart, searched by [pincode]. */
    fun getPickUpStoreList(pincode: String) {
        val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
        // A missing user id, token or cart id becomes an empty string rather than stopping the
        // call; searching 560001 sends the query map pincode=560001.
        getPickUpStoreList(userInformation.userId ?: "", "getPickUpStoreList", ServiceUtil.getToken(userInformation) ?: "",
            userInformation.cartId ?: "", hashMapOf("pincode" to pincode))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun setPincode(pincode: String) {
        pincodeLiveData.value = pincode
    }

}
