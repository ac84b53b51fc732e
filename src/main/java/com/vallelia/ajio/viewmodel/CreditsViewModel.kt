/*
 * Passes credit details from the repo to the UI. getCreditDetails has the repo fill a private
 * MutableLiveData, which observers read through getCreditDetailsObservable as read-only LiveData.
 */
package com.vallelia.ajio.viewmodel

import androidx.lifecycle.LiveData
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CreditsRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Credit.CreditDetailsList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class CreditsViewModel(repo: BaseRepo) : ViewModel() {

    /**
     * Construction fails with ClassCastException if the repo is not a CreditsRepo.
     */
    val mCreditsRepo: CreditsRepo = repo as CreditsRepo

    private val creditDetailsObservable: MutableLiveData<DataCallback<CreditDetailsList>> = MutableLiveData()

    fun getCreditDetails() {
        mCreditsRepo.getCreditDetails(creditDetailsObservable)
    }

    fun getCreditDetailsObservable(): LiveData<DataCallback<CreditDetailsList>> {
        return creditDetailsObservable
    }

    /**
     * Returns the repo's function without running it; the caller must invoke it.
     */
    fun cancelRequest(): () -> Unit {
        return mCreditsRepo.cancelRequest()
    }
}
