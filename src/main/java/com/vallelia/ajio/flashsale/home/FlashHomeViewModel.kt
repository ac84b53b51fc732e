package com.vallelia.ajio.flashsale.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.home.FlashHome
import io.reactivex.disposables.CompositeDisposable

class FlashHomeViewModel(private val flashHomeRepo: FlashHomeRepo) : ViewModel() {
    private val disposables = CompositeDisposable()
    val flashHomeLiveData: MutableLiveData<FlashSaleResponse<FlashHome>> = MutableLiveData()

    val observeFlashHomeContent: LiveData<FlashSaleResponse<FlashHome>>
        get() = flashHomeLiveData

    fun getFlashHomeNewContent() {
        // Both paths publish a FlashSaleResponse, so observers handle success and failure through
        // one LiveData stream. The repo answers on its computation threads, so the value is posted.
        disposables.add(flashHomeRepo.getFlashHome().subscribe({
            flashHomeLiveData.postValue(it)
        }, {
            flashHomeLiveData.postValue(FlashSaleResponse.ApiException(TransformException.transform(it)))
        }))
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any in-flight home request once the ViewModel is cleared.
        if (!disposables.isDisposed){
            disposables.dispose()
        }
    }

}
