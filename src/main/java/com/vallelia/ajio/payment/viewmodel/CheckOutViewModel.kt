/*
 * Backs the checkout screen by turning repository calls into DataCallback results on LiveData. Rx
 * calls from ShippingRepo (checkout, PE token, place order) post their success or error to private
 * MutableLiveData fields, which are exposed read-only. Every Rx subscription is added to
 * compositeDisposable, and onCleared clears it, so no callback fires after the ViewModel ends.
 * Cart-order and shipping-list processing run on an io thread and set their LiveData on the main
 * thread. Wallet view info is built in a viewModelScope coroutine. The public cart field is set by
 * callers, and sendPaymentDisableEvent reads its code.
 */
package com.vallelia.ajio.payment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.shipping.repo.ShippingRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.repo.PaymentRepo
import com.vallelia.ajio.payment.view.InternalWalletViewInfo
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PlaceOrder
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryDeliveryAddress

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import unnamed.AnalyticsHelper

class CheckOutViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Mutable state that callers set and read. Inside this class, only cart is read, for the code
     * in the payment-disable analytics action.
     */
    var earnPointData: EarnPoint? = null
    var cart: Cart? = null
    var cartdata: Cart? = null
    var eddResult: EddResult? = null
    var storeNode: StoreNode? = null
    var cartDeliveryAddress: CartDeliveryAddress? = null

    private val shippingRepo: ShippingRepo = ShippingRepo(application.applicationContext)

    /**
     * Receives the response or error of checkoutCart.
     */
    private val paymentBannerData: MutableLiveData<DataCallback<JsonObject>> = MutableLiveData()
    val paymentBannerObservable: LiveData<DataCallback<JsonObject>> get() = this.paymentBannerData

    private val peTokenData: MutableLiveData<DataCallback<JsonObject>> = MutableLiveData()
    fun getPETokenObservable(): LiveData<DataCallback<JsonObject>> {
        return peTokenData
    }

    private val placeOrder: MutableLiveData<DataCallback<PlaceOrder>> = MutableLiveData()
    fun getPlaceOrderObservable(): LiveData<DataCallback<PlaceOrder>> {
        return placeOrder
    }

    val checkOutStatus: MutableLiveData<DataCallback<Boolean>> = MutableLiveData()

    /**
     * Set with value, not postValue, because its results are delivered on the main thread. It is
     * exposed as setShippingListLD.
     */
    private val setShippingListSourceLiveData: MutableLiveData<DataCallback<Boolean?>> = MutableLiveData<DataCallback<Boolean?>>()

    /**
     * Set on the main thread by processCartOrderAndBrickInfo and exposed as processCartBrickLD.
     * The outer DataCallback is nullable but is only ever set non-null here.
     */
    private val processCartBrickSourceLiveData: MutableLiveData<DataCallback<CartOrder?>?> = MutableLiveData<DataCallback<CartOrder?>?>()

    val internalWalletsViewInfo: MutableLiveData<DataCallback<InternalWalletViewInfo>> =
        MutableLiveData()

    /**
     * A read-only view of the same LiveData. The mutable field above stays public too.
     */
    val internalWalletsViewInfoLD: LiveData<DataCallback<InternalWalletViewInfo>> = internalWalletsViewInfo

    /**
     * Filled only by setShippingList. The two collections below are only cleared there and are
     * never filled in this class.
     */
    val shippingDataList: ArrayList<CartEntry> = ArrayList<CartEntry>()
    val nonServiceableList: ArrayList<CartEntry> = ArrayList<CartEntry>()
    val eddHashMap: HashMap<String, String> = HashMap<String, String>()
    /**
     * Holds each Rx subscription that this class makes, so onCleared can release them together.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val setShippingListLD: LiveData<DataCallback<Boolean?>> = setShippingListSourceLiveData

    val processCartBrickLD: LiveData<DataCallback<CartOrder?>?> = processCartBrickSourceLiveData

    fun checkoutCart(
        screenName: String,
        queryDeliveryAddress: QueryDeliveryAddress,
        isNewCodRvpFlowEnabled: Boolean? = null,
        isRvpEnabled: Boolean? = null,
        isCodEnabled: Boolean? = null
    ) {
        // No schedulers are set here, so the threading comes from the repo's Single. postValue is
        // used so delivery is correct from any thread. If several values are posted before the
        // main thread runs, observers may see only the last one.
        val disposable: Disposable = shippingRepo.checkoutCart(
            screenName,
            queryDeliveryAddress,
            isNewCodRvpFlowEnabled,
            isRvpEnabled,
            isCodEnabled
        ).subscribe({ response ->
            paymentBannerData.postValue(DataCallback.onSuccess(response))
        },
            { throwable ->
                paymentBannerData.postValue(DataCallback.onError(throwable))
            })
        compositeDisposable.add(disposable)
    }

    fun getInternalWalletViewInfo(
        dataSet: ArrayList<RvData>,
        paymentInstruments: PaymentInstruments?,
        isFetchWalletFailed: Boolean
    ) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed, and
        // the job is cancelled when the ViewModel is cleared. Only success is set here: an
        // exception from the repo call does not become onError.
        viewModelScope.launch {
            internalWalletsViewInfo.value = DataCallback.onSuccess(
                PaymentRepo.getInternalWalletViewInfo(dataSet, paymentInstruments, isFetchWalletFailed)
            )
        }
    }

    /**
     * Follows the same subscribe-and-post pattern as checkoutCart, but feeds peTokenData.
     */
    fun getPEToken(screenName: String) {
        val disposable =
            shippingRepo.getPEToken(screenName).subscribe({ o ->
                peTokenData.postValue(
                    DataCallback.onSuccess(o)
                )
            },
            { throwable ->
                peTokenData.postValue(
                    DataCallback.onError(throwable)
                )
            })
        compositeDisposable.add(disposable)
    }

    fun logSPCNonServiceableEvents(errorMessage: String) {
        // For example, errorMessage "Out of stock" gives "spc errors - cta disable -Out of stock
        // click ". There is no space after the last dash, and the string ends with a trailing
        // space.
        val action = "spc errors - cta disable -$errorMessage click "
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "errors interactions",
            "business_error",
            "business error",
            action,
            AnalyticsHelper.getScreenName(AnalyticsManager)
        )
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable. No stream can
     * post to LiveData after this point.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun placeOrder(screenName: String, request: String, adId: String) {
        // The lambda parameter shadows the field, so this.placeOrder is needed to reach the
        // LiveData.
        val disposable: Disposable = shippingRepo.placeOrder(screenName, request, adId)
            .subscribe({ placeOrder ->
                this.placeOrder.postValue(
                    DataCallback.onSuccess(placeOrder))
                   },
                { error ->
                    this.placeOrder.postValue(DataCallback.onError(
                        error))
                       })
        compositeDisposable.add(disposable)
    }

    fun processCartOrderAndBrickInfo(cartOrder: CartOrder?) {
        // The Boolean from the callable is ignored. Success always passes cartOrder itself, so a
        // null cartOrder still reaches observers as onSuccess(null). Failure occurs only if the
        // chain itself errors.
        val disposable: Disposable = Single.fromCallable { cartOrder != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ processCartBrickSuccess(cartOrder) }, { error -> processCartBrickFailure(error) })
        compositeDisposable.add(disposable)
    }

    private fun processCartBrickSuccess(s: CartOrder?) {
        processCartBrickSourceLiveData.value = DataCallback.onSuccess(s)
    }

    private fun processCartBrickFailure(error: Throwable) {
        processCartBrickSourceLiveData.value = DataCallback.onError(error)
    }

    fun sendPaymentDisableEvent(logInStatus: String) {
        // The analytics call runs on an io thread. Its result is discarded and errors are only
        // printed. For example, logInStatus "guest" with a null cart gives "payment disable -
        // guest - ", because the code falls back to an empty string.
        val disposable: Disposable = Single.fromCallable {
            // Reports a disabled payment option together with the login state and the cart code
            val action = "payment disable - $logInStatus - ${cart?.code ?: ""}"
            AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
                "payment interactions",
                "payment_disable",
                "payment disable",
                action,
                AnalyticsHelper.getScreenName(AnalyticsManager)
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { error -> error.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    fun setShippingList(cart: Cart?) {
        // All three collections are cleared synchronously, so observers reading them before the
        // async copy arrives see them empty.
        shippingDataList.clear()
        nonServiceableList.clear()
        eddHashMap.clear()
        // The entries are copied on an io thread, then added on the main thread where the result is
        // delivered. It is always true unless the copy throws, and a null cart or null entries still
        // reports success with an empty list.
        val disposable: Disposable = Single.fromCallable {
            // Collects the cart's entries for the shipping list
            cart?.entries?.toList() ?: emptyList<CartEntry>()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entries ->
                shippingDataList.clear()
                // The list is cleared again just before adding. When calls overlap, each delivered
                // result therefore replaces the list instead of appending to an earlier one.
                shippingDataList.addAll(entries)
                setShippingListSuccess(true)
            }, { error -> setShippingListFailure(error) })
        compositeDisposable.add(disposable)
    }

    /**
     * Called only from the main-thread observer, so setting value directly is valid.
     */
    private fun setShippingListSuccess(status: Boolean?) {
        setShippingListSourceLiveData.value = DataCallback.onSuccess(status)
    }

    /**
     * Reached only if copying the entries throws, for example if the cart's entries change during
     * toList.
     */
    private fun setShippingListFailure(error: Throwable) {
        setShippingListSourceLiveData.value = DataCallback.onError(error)
    }

    /**
     * Delegates straight to PaymentRepo. No subscription is made, so nothing is added to
     * compositeDisposable.
     */
    fun sendPaymentWalletEvent(
        paymentInstruments: PaymentInstruments?,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        PaymentRepo.sendPaymentWalletEvent(paymentInstruments, internalWalletSelectedViews)
    }

}
