/*
 * Backs the shipping step of checkout: it removes bag entries from the server and the local store,
 * records wishlist prices, checks out the cart and fetches estimated delivery dates. Server calls
 * go through ShippingRepo or CartApiRepo, and each outcome lands in a LiveData as a DataCallback.
 * The local database writes run on the io scheduler and are only logged. Every subscription is
 * added to compositeDisposable, which onCleared clears.
 */
package com.vallelia.ajio.cart.shipping.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.vallelia.ajio.cart.shipping.repo.ShippingRepo
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.query.QuerySingleData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryDeliveryAddress

import io.reactivex.disposables.CompositeDisposable

class ShippingViewModel(application: Application) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()
    val shippingEddLiveData = MutableLiveData<DataCallback<EddResult>>()
    val shippingEddObservable: LiveData<DataCallback<EddResult>>
        get() = shippingEddLiveData

    private val repo = ShippingRepo(application.applicationContext)

    val paymentTransactionLiveData = MutableLiveData<DataCallback<JsonObject>>()
    val paymentTransactionObservable: LiveData<DataCallback<JsonObject>>
        get() = paymentTransactionLiveData

    var entry: CartEntry = CartEntry()
    var cart: Cart? = null

    /** Set before a delete that is part of a move to the wishlist, so the removal is not logged as such. */
    var isMoveToCloset: Boolean = false

    private val cartApiRepo = CartApiRepo(application)
    private val cartRepo = CartRepo()
    private val rtbRepo = RtbRepo(application)

    private val deleteProductFromCartLiveData = MutableLiveData<DataCallback<NoModel>>()
    val deleteProductFromCartObservable: LiveData<DataCallback<NoModel>>
        get() = deleteProductFromCartLiveData

    /** Removes the entry from the bag; the answer goes to deleteProductFromCartObservable. */
    fun deleteProductFromCart(cartEntry: CartEntry) {
        val query = QuerySingleData()
        // The server identifies the entry by its number: entry number 3 goes out as "3", and an
        // entry with no number is sent as "0".
        query.data = (cartEntry.entryNumber ?: 0).toString()
        compositeDisposable.add(cartApiRepo.deleteProductFromCart(query).subscribe({
            // Success posts the repo's own DataCallback unchanged, while a thrown error is turned
            // into one by handleApiException under the RemoveCartEntry tag.
            deleteProductFromCartLiveData.value = it
        }, {
            deleteProductFromCartLiveData.value = cartApiRepo.handleApiException<NoModel>(it, "RemoveCartEntry")
        }))
    }

    /** Drops the product from the bag's local copy; a null code does nothing. */
    fun deleteItemFromCartDao(productCode: String?) {
        if (productCode == null) return
        // The database work runs on the io scheduler and is observed on the main thread; neither
        // outcome reaches the screen, only the log.
        compositeDisposable.add(CartDaoHelper.getInstance().deleteItemFromCartDao(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d("item removed from the cart store") }) { Timber.d(it) })
    }

    fun sendCartItemRemovedEvent(deletedCartEntry: CartEntry) {
        cartRepo.sendCartItemRemovedEvent(deletedCartEntry)
    }

    /** Keeps the product's price for the wishlist's price-drop check. */
    fun addToDB(code: String, price: String) {
        // This uses the same thread split as deleteItemFromCartDao, and the stored result is only
        // logged on success.
        compositeDisposable.add(ClosetDaoHelper.getInstance().addToDB(code, price)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d("add to db success: %s", it) }) { Timber.d(it) })
    }

    /** Tells the ad partner that the shopper reached the shipping page; its answer is not used. */
    fun sendRTBRequest(url: String) {
        // Both handlers are empty so that a failed request is dropped instead of going to RxJava's
        // global error handler, which is where an error with no onError handler ends up.
        compositeDisposable.add(rtbRepo.sendRTBRequest(url, "shipping screen").subscribe({ }, { }))
    }

    fun getPaymentTransactionInfo(screenName: String, deliveryAddress: QueryDeliveryAddress, isNewCodRvpFlowEnabled: Boolean, isRvpEnabled: Boolean, isCodEnabled: Boolean) {
        // Both checkout overloads write to the same LiveData, so when two run at once the one
        // finishing last decides what the observer sees; failures carry only the throwable's
        // message.
        compositeDisposable.add(repo.checkoutCart(screenName, deliveryAddress, isNewCodRvpFlowEnabled, isRvpEnabled, isCodEnabled).subscribe({
            paymentTransactionLiveData.value = DataCallback.SuccessfulCallback(it)
        }, {
            paymentTransactionLiveData.value = DataCallback.FailureCallback(it.message)
        }))
    }

    /** The shipping screen's checkout, without the COD/RVP flow flags (as the home-shipping tab sends it). */
    fun getPaymentTransactionInfo(deliveryAddress: QueryDeliveryAddress) {
        // Passing null for all three flags leaves their handling to ShippingRepo.
        compositeDisposable.add(repo.checkoutCart("shipping screen", deliveryAddress, null, null, null).subscribe({
            paymentTransactionLiveData.value = DataCallback.SuccessfulCallback(it)
        }, {
            paymentTransactionLiveData.value = DataCallback.FailureCallback(it.message)
        }))
    }

    fun getShippingEdd(screenName: String, pincodeValue: String, cartId: String) {
        // Only the pincode and cart id are set on the query; its other fields keep their defaults.
        val queryProductEdd = QueryCodWithProductCode()
        queryProductEdd.pincode = pincodeValue
        queryProductEdd.cartId = cartId

        compositeDisposable.add(repo.getShippingEdd(screenName, queryProductEdd).subscribe({
            shippingEddLiveData.value = DataCallback.SuccessfulCallback(it)
        }, {
            shippingEddLiveData.value = DataCallback.FailureCallback(it.message)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending request and database write, so no callback sets a
        // LiveData after the owner is gone.
        compositeDisposable.clear()
    }

}
