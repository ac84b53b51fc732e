/*
 * Requests the status of a bank transfer through AjioCashRepo with RxJava. It publishes the
 * response or error, wrapped in DataCallback, on LiveData the screen observes, and the
 * subscription is disposed when the ViewModel is cleared.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo
import com.vallelia.ajio.services.data.ajiocash.AjioCashTransferStatus
import com.vallelia.ajio.services.data.ajiocash.BankTransferRequestBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AjioCashBankTransferStatusVM : ViewModel() {

    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val ajioCashStatusLiveData = MutableLiveData<DataCallback<AjioCashTransferStatus>>()
    val ajioCashStatusObservable: LiveData<DataCallback<AjioCashTransferStatus>>
        get() = ajioCashStatusLiveData

    fun getAjioCashStatusDetails(screenName: String, bankTransferStatus: BankTransferRequestBody) {
        val disposable: Disposable
       // Builds Success and Error directly rather than through the onSuccess and onError helpers
       // used in ACashViewModel. Both write the same LiveData, and assigning value directly
       // requires delivery on the main thread.
       disposable = AjioCashRepo.getAjioCashTransferStatusDetails(screenName, bankTransferStatus).subscribe(
            { apiResponse ->
                this.ajioCashStatusLiveData.value = DataCallback.Success(apiResponse)
            },
            { throwable ->
                this.ajioCashStatusLiveData.value = DataCallback.Error(throwable)
            }
        )
        this.compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
