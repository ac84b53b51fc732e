/*
 * Drives the wallet screen: wallet details, referral earn cash and the FAQ are each fetched by
 * handing a MutableLiveData to a repo, which fills it. This class subscribes on the io scheduler,
 * observes on the main thread and keeps the disposables. The nullable fields ajioWalletData,
 * referralConfigCash and referralFAQ are not assigned here and hold whatever callers store.
 * getReferralEarnCashAndFAQ runs the referral and FAQ requests in sequence.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioWalletRepo
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Class to maintain state of the Ajio cash screen
 * Actions performed.
 * 1- Get Ajio wallet details.
 * 2- Get referral and FAQ details.
 */

class AjioWalletVM(application: Application) : AndroidViewModel(application) {

    private val ajioWalletRepo = AjioWalletRepo
    var ajioWalletData: AjioWalletTransform? = null
    val referralRepo: ReferralRepo = ReferralRepo(application)
    var referralConfigCash: ReferralConfigCash? = null
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val walletDetailsLD = MutableLiveData<DataCallback<AjioWalletTransform?>>()
    val ajioWalletLD: LiveData<DataCallback<AjioWalletTransform?>> = walletDetailsLD

    private val referralEarnLD = MutableLiveData<DataCallback<ReferralConfigCash?>>()
    val referralConfigCashLD: LiveData<DataCallback<ReferralConfigCash?>> = referralEarnLD

    var referralFAQ: ReferralFAQTransform? = null

    /**
     * Unlike the other two holders, this mutable LiveData is public, so outside code can also post
     * FAQ results.
     */
    val faqLiveData = MutableLiveData<DataCallback<ReferralFAQTransform?>>()
    val faqLD: LiveData<DataCallback<ReferralFAQTransform?>> = faqLiveData

    fun getWalletDetails() {
        // Both subscribe handlers are empty. Results reach the screen only through the LiveData
        // the repo writes, and an error ends here unless the repo has already posted it.
        val disposable = ajioWalletRepo.getWalletDetails(walletDetailsLD).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            )
        compositeDisposable.add(disposable)
    }

    fun getReferralEarn() {
        val disposable =
            referralRepo.getReferralEarnCash(referralEarnLD).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { },
                    { }
                )
        compositeDisposable.add(disposable)
    }

    fun getFAQ() {
        val disposable = referralRepo.getFAQ(faqLiveData, "ajioWallet").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { },
                { }
            )
        compositeDisposable.add(disposable)
    }

    fun getReferralEarnCashAndFAQ() {
        compositeDisposable.add(
            referralRepo.getReferralEarnCash(referralEarnLD)
                .flatMap { referralRepo.getFAQ(faqLiveData, "ajioWallet") }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { },
                    { }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any request still in flight.
        compositeDisposable.clear()
    }

}
