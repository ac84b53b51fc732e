/*
 * Runs the shipping screen's cart, delivery-date and checkout requests. Each request method builds
 * any query it needs, calls a repository and adds the subscription to one shared
 * CompositeDisposable. Results go to a private MutableLiveData wrapped in DataCallback, and the
 * screen watches it through a read-only LiveData getter. The closet and cart database writes only
 * log their outcome. onCleared disposes all subscriptions together.
 */
package com.vallelia.ajio.cart.shipping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.AJIOApplication

import com.vallelia.ajio.cart.shipping.repo.ShippingRepo
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryDeliveryAddress
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.exception.BaseException
import com.vallelia.ajio.utility.AppUtils

import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeShippingViewModel : ViewModel() {
    private val shippingRepo: ShippingRepo = ShippingRepo(AJIOApplication.getContext())
    private val cartApiRepo: CartApiRepo = CartApiRepo()
    private val cartRepo: CartRepo = CartRepo()
    /**
     * Public, so other code can add subscriptions too; everything in it is disposed at once in
     * onCleared.
     */
    val compositeDisposable = CompositeDisposable()

    private val deleteProductFromCartMLD = MutableLiveData<DataCallback<NoModel>>()
    val deleteProductFromCartObservable: LiveData<DataCallback<NoModel>>
        get() = deleteProductFromCartMLD

    private val shippingEddMLD = MutableLiveData<DataCallback<EddResult>>()
    val shippingEddObservable: LiveData<DataCallback<EddResult>>
        get() = shippingEddMLD

    private val paymentTransactionMLD = MutableLiveData<DataCallback<String>>()
    val paymentTransactionObservable: LiveData<DataCallback<String>>
        get() = paymentTransactionMLD

    /**
     * Public mutable state that lives as long as the ViewModel; no method in this class reads or
     * writes these three fields.
     */
    var entry = CartEntry()
    var isMoveToCloset: Boolean = false
    var cart: Cart? = null
    /**
     * Writes run on the io scheduler and the result is only logged, so observers get no success or
     * failure signal.
     */
    fun addToDB(code: String, price: String) {
        compositeDisposable.add(ClosetDaoHelper.getInstance().addToDB(code, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ added: Boolean? -> Timber.d("add to db success: %s", added) }) { throwable: Throwable? -> Timber.d(throwable) })
    }

    fun deleteItemFromCartDao(productCode: String?) {
        // A null code returns before any database work starts.
        if (productCode == null) return
        compositeDisposable.add(CartDaoHelper.getInstance().deleteItemFromCartDao(productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Timber.d("add item cart success") }) { throwable: Throwable? -> Timber.d(throwable) })
    }

    fun deleteProductFromCart(cartEntry: CartEntry) {
        val query = QuerySingleData()
        // entryNumber goes through toInt before becoming text, so the query carries an integer
        // string such as "3".
        query.data = cartEntry.entryNumber.toInt().toString()
        // Both paths use setValue, which LiveData allows only on the main thread. Errors are
        // mapped by handleApiException under the "RemoveCartEntry" tag.
        compositeDisposable.add(cartApiRepo.deleteProductFromCart(query)
                .subscribe({ deleteProductFromCartMLD.setValue(it) }) { throwable: Throwable -> deleteProductFromCartMLD.setValue(cartApiRepo.handleApiException<NoModel>(throwable, "RemoveCartEntry")) })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing ends pending requests, so no LiveData value is set after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }

    /**
     * Fetches estimated delivery for the pincode and cart; success and error both go to
     * shippingEddMLD.
     */
    fun getShippingEdd(pincodeValue: String, cartId: String) {
        val query = QueryCodWithProductCode()
        query.pincode = pincodeValue
        query.cartId = cartId
        compositeDisposable.add(shippingRepo.getShippingEdd(SCREEN_NAME, query)
                .subscribe({ shippingEddMLD.value = DataCallback.onSuccess(it) }) { shippingEddMLD.value = DataCallback.onError(it) })
    }

    fun getPaymentTransactionInfo(deliveryAddress: QueryDeliveryAddress) {
        // Checkout passes only the delivery address and null for the other three arguments.
        // Success posts the result's toString text. Failure uses a BaseException's own data,
        // otherwise AppUtils builds it from the throwable.
        compositeDisposable.add(shippingRepo.checkoutCart(SCREEN_NAME, deliveryAddress, null, null, null)
                .subscribe({ paymentTransactionMLD.value = DataCallback.onSuccess(it.toString()) }) { paymentTransactionMLD.value = DataCallback.onFailed((it as? BaseException)?.baseExceptionData ?: AppUtils.getBaseExceptionData(it)) })
    }

    fun sendCartItemRemovedEvent(deletedCartEntry: CartEntry) {
        cartRepo.sendCartItemRemovedEvent(deletedCartEntry)
    }


    companion object {
        /**
         * Passed as the first argument to each ShippingRepo call made here.
         */
        private const val SCREEN_NAME = "shipping screen"
    }
}
