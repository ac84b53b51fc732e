/*
 * Loads the referral screen's image content, wallet cash and FAQ through ReferralRepo and exposes
 * each result as read-only LiveData for the UI to observe. The repo is handed the private mutable
 * LiveData and fills it itself, so the Rx chains here only choose threads: work runs on the IO
 * scheduler and results are delivered on the main thread. Every subscription is added to
 * compositeDisposable, which onCleared empties when the ViewModel is destroyed. No method here
 * assigns the nullable referralImageData, referralAjioWallet or referralFAQ fields.
 */
package com.vallelia.ajio.referral.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReferralViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = ReferralRepo(application)

    val compositeDisposable = CompositeDisposable()

    private val referralImageMutableLD = MutableLiveData<DataCallback<ReferralImageDataTransform>>()
    val referralImageLD: LiveData<DataCallback<ReferralImageDataTransform>> = referralImageMutableLD
    var referralImageData: ReferralImageDataTransform? = null

    private val referralCashMutableLD = MutableLiveData<DataCallback<ReferralAjioWalletTransform>>()
    val referralCashLD: LiveData<DataCallback<ReferralAjioWalletTransform>> = referralCashMutableLD
    var referralAjioWallet: ReferralAjioWalletTransform? = null

    private val referralFAQMutableLD = MutableLiveData<DataCallback<ReferralFAQTransform>>()
    val referralFAQLD: LiveData<DataCallback<ReferralFAQTransform>> = referralFAQMutableLD
    var referralFAQ: ReferralFAQTransform? = null

    fun getReferralData(isReferralCodeAvailable: Boolean) {
        // Refreshes all three LiveData in one request. Both subscribe handlers are empty, so the
        // UI gets results only through the LiveData, and an error ends the stream with no effect
        // here.
        compositeDisposable.add(repo.getReferralData(referralImageMutableLD, referralCashMutableLD, referralFAQMutableLD, isReferralCodeAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
    }

    /**
     * Refreshes only the wallet cash LiveData, leaving image and FAQ data as they are.
     */
    fun getAjioCashData() {
        compositeDisposable.add(repo.getCashInfo(referralCashMutableLD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
    }

    fun getReferralFAQ() {
        // The "referral" argument names which FAQ set the repo fetches.
        compositeDisposable.add(repo.getFAQ(referralFAQMutableLD, "referral")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}))
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending repo calls so they stop after the ViewModel is gone, and it
        // leaves the container usable.
        compositeDisposable.clear()
    }
}
