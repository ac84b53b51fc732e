/*
 * Drives the flash-sale address and order screens. Each public request first fetches an auth token
 * from FSAuthRepo, then chains the matching repo call with flatMap, and posts the result to a
 * LiveData the UI observes. Server failures already arrive from the repos as ApiException values.
 * Thrown errors, including a failed token fetch, are turned into ApiException by
 * TransformException, so observers always receive a FlashSaleResponse. Every subscription is held
 * in one CompositeDisposable that is disposed in onCleared, dropping any request still in flight.
 */
package com.vallelia.ajio.flashsale.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.services.data.flashsale.address.PincodeCheck
import com.vallelia.ajio.services.data.flashsale.address.ServiceabilityCheck
import com.vallelia.ajio.services.data.flashsale.address.UserAddress
import com.vallelia.ajio.services.data.flashsale.order.ConfirmOrder
import com.vallelia.ajio.services.data.flashsale.order.OrderConfirm
import com.vallelia.ajio.services.data.user.UserInformation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AddressViewModel(
    private val fsAddressRepo: FSAddressRepo,
    private val fsAuthRepo: FSAuthRepo,
    private val fsConfirmOrderRepo: FSConfirmOrderRepo,
    private val userInformation: UserInformation
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * JvmName gives the generated getter its own JVM name so it does not clash with the explicit
     * getObserveAddressList() function below; the other two annotated properties use it for the
     * same reason.
     */
    @get:JvmName("observeAddressListValue")
    val observeAddressList = MutableLiveData<FlashSaleResponse<UserAddress>>()
    @get:JvmName("observeCheckPincodeValue")
    val observeCheckPincode = MutableLiveData<FlashSaleResponse<PincodeCheck>>()
    private val checkServiceabilityData = MutableLiveData<FlashSaleResponse<ServiceabilityCheck>>()
    /**
     * Refers to the very same object as checkServiceabilityData and is exposed read-only through
     * getCheckServiceabilityLD.
     */
    private val checkServiceabilityLiveData = checkServiceabilityData
    @get:JvmName("observeConfirmOrderValue")
    val observeConfirmOrder = MutableLiveData<FlashSaleResponse<OrderConfirm>>()

    override fun onCleared() {
        super.onCleared()
        // Once the CompositeDisposable is disposed, any later add on it disposes the new
        // subscription straight away.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun getCheckServiceabilityLD(): LiveData<FlashSaleResponse<ServiceabilityCheck>> = checkServiceabilityLiveData

    fun getObserveAddressList(): LiveData<FlashSaleResponse<UserAddress>> {
        return observeAddressList
    }

    fun getObserveCheckPincode(): LiveData<FlashSaleResponse<PincodeCheck>> {
        return observeCheckPincode
    }

    fun getObserveConfirmOrder(): LiveData<FlashSaleResponse<OrderConfirm>> {
        return observeConfirmOrder
    }

    /**
     * The GUID comes from the constructor's userInformation. Only the auth token is the fetched
     * one.
     */
    fun checkPincode(pincode: String) {
        // The token fetch and the pincode check run as one chain, so if the token fetch fails the
        // check never starts and the error callback posts the failure. postValue is used because
        // the repos deliver results on the computation scheduler, not the main thread.
        val disposable: Disposable =
            fsAuthRepo.getFSAuthToken().flatMap { authToken: String ->
                fsAddressRepo.checkPincode(
                    pincode,
                    userInformation.customerGUID,
                    authToken
                )
            }
                .subscribe(
                    { pincodeCheck: FlashSaleResponse<PincodeCheck> ->
                        observeCheckPincode.postValue(pincodeCheck)
                    },
                    { throwable: Throwable ->
                        observeCheckPincode.postValue(FlashSaleResponse.ApiException(TransformException.transform(throwable)))
                    })
        // Registered so onCleared can cancel it.
        disposables.add(disposable)
    }

    /**
     * viewPos is handed to the repo, which stamps it on a successful ServiceabilityCheck so
     * observers of this single LiveData can match each result to its item. Results built in the
     * error callback carry no position.
     */
    fun checkPincodeProductServiceable(viewPos: Int, pincode: String) {
        val disposable: Disposable =  fsAuthRepo.getFSAuthToken().flatMap { authToken ->
                fsAddressRepo.checkPincodeProductServiceable(
                    viewPos,
                    pincode,
                    userInformation.customerGUID,
                    authToken
                )
            }
            .subscribe(
                { response: FlashSaleResponse<ServiceabilityCheck> ->
                    checkServiceabilityData.postValue(response)
                }
            ) { throwable: Throwable ->
                checkServiceabilityData.postValue(FlashSaleResponse.ApiException(TransformException.transform(throwable)))
            }
        disposables.add(disposable)
    }

    /**
     * The GUID comes from the constructor's userInformation and the token is the fetched one.
     */
    fun confirmOrder(addressId: String) {
        // Only the address id goes into the request body.
        val confirmOrder = ConfirmOrder(addressId)
        val disposable: Disposable =  fsAuthRepo.getFSAuthToken().flatMap { authToken: String ->
                fsConfirmOrderRepo.confirmOrder(
                    confirmOrder, userInformation.customerGUID, authToken
                )
            }
            .subscribe(
                { orderConfirm: FlashSaleResponse<OrderConfirm> ->
                    observeConfirmOrder.postValue(orderConfirm)
                }, { throwable: Throwable ->
                    observeConfirmOrder.postValue(FlashSaleResponse.ApiException(TransformException.transform(throwable)))
                })
        disposables.add(disposable)
    }

    /**
     * Posts to observeConfirmOrder, the same LiveData confirmOrder uses, so an observer cannot
     * tell which of the two calls produced a result.
     */
    fun addAddressAndConfirmOrder(addAddress: AddAddress) {
        val disposable: Disposable =  fsAuthRepo.getFSAuthToken().flatMap { authToken ->
                fsConfirmOrderRepo.confirmOrderWithNewAddress(
                    addAddress, userInformation.customerGUID, authToken
                )
            }
            .subscribe(
                { orderConfirm ->
                    observeConfirmOrder.postValue(orderConfirm)
                }, { throwable: Throwable ->
                    observeConfirmOrder.postValue(FlashSaleResponse.ApiException(TransformException.transform(throwable)))
                })
        disposables.add(disposable)
    }

    /**
     * Calling this again starts a new request without cancelling one still in flight, and each
     * request posts to observeAddressList when it completes.
     */
    fun getAddressList() {
        val disposable: Disposable =  fsAuthRepo.getFSAuthToken().flatMap { authToken: String ->
                fsAddressRepo.getUserAddress(
                    userInformation.customerGUID, authToken
                )
            }
            .subscribe({ userAddress: FlashSaleResponse<UserAddress> ->
                observeAddressList.postValue(userAddress)
            }, { throwable: Throwable ->
                observeAddressList.postValue(FlashSaleResponse.ApiException(TransformException.transform(throwable)))
            })
        disposables.add(disposable)
    }
}
