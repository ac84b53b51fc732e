package com.vallelia.ajio.cart.shipping.viewmodel

import androidx.lifecycle.LiveData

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

import unnamed.bd3
import unnamed.fj
import unnamed.j33
import unnamed.su1
import unnamed.vu1
import unnamed.wi
import unnamed.yy1

class HomeShippingViewModel : fj() {
    private val shippingRepo: ShippingRepo = ShippingRepo()
    private val cartApiRepo: CartApiRepo = CartApiRepo()
    private val cartRepo: CartRepo = CartRepo()
    val compositeDisposable = vu1()

    private val deleteProductFromCartMLD = wi<DataCallback<j33>>()
    val deleteProductFromCartObservable: LiveData<DataCallback<j33>>
        get() = deleteProductFromCartMLD

    private val shippingEddMLD = wi<DataCallback<EddResult?>>()
    val shippingEddObservable: LiveData<DataCallback<EddResult?>>
        get() = shippingEddMLD

    private val paymentTransactionMLD = wi<DataCallback<String?>>()
    val paymentTransactionObservable: LiveData<DataCallback<String?>>
        get() = paymentTransactionMLD

    var entry = CartEntry()
    var isMoveToCloset: Boolean = false
    var cart: Cart? = null
    /**
     * The result is only logged on success and on error, so callers of this method get no callback
     * or LiveData update.
     */
    fun addToDB(code: String, price: String) {
        compositeDisposable.b(ClosetDaoHelper.getInstance().addToDB(code, price)
                .m(yy1.c)
                .h(su1.a())
                .k({ added: Boolean? -> bd3.d.d("add to db success: %s", added) }) { throwable: Throwable? -> bd3.d.d(throwable) })
    }

    fun deleteItemFromCartDao(productCode: String?) {
        // A null code returns here with no DAO call.
        if (productCode == null) return
        compositeDisposable.b(CartDaoHelper.getInstance().deleteItemFromCartDao(productCode)
                .m(yy1.c)
                .h(su1.a())
                .k({ bd3.d.d("add item cart success") }) { throwable: Throwable? -> bd3.d.d(throwable) })
    }

    fun deleteProductFromCart(cartEntry: CartEntry) {
        val query = QuerySingleData()
        // The entry number is sent as a plain integer string; for example, entry number 3 is sent
        // as "3".
        query.data = cartEntry.entryNumber.toInt().toString()
        compositeDisposable.b(cartApiRepo.deleteProductFromCart(query)
                .k({ deleteProductFromCartMLD.setValue(it) }) { throwable: Throwable -> deleteProductFromCartMLD.setValue(cartApiRepo.handleApiException<j33>(throwable, "RemoveCartEntry")) })
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
    }

    fun getShippingEdd(pincodeValue: String, cartId: String) {
        val query = QueryCodWithProductCode()
        query.pincode = pincodeValue
        query.cartId = cartId
        // The result is posted to shippingEddMLD rather than returned; read it through
        // shippingEddObservable.
        shippingRepo.getShippingEdd(query, shippingEddMLD)
    }

    fun getPaymentTransactionInfo(deliveryAddress: QueryDeliveryAddress) {
        // The result is delivered through paymentTransactionObservable.
        shippingRepo.getPaymentBanner(paymentTransactionMLD, deliveryAddress)
    }

    fun sendCartItemRemovedEvent(deletedCartEntry: CartEntry) {
        cartRepo.sendCartItemRemovedEvent(deletedCartEntry)
    }

}
