/*
 * Connects Jio Prime screens to a PrimeRepo. Each method forwards its arguments to the repo along
 * with one of the holders declared here, and results come back through those holders. Unlike
 * OrderViewModel, the holders are public mutable properties that screens observe directly. The
 * pending, redeemable and redeemed point lists take a startRec/endRec record range, which is
 * passed through unchanged.
 */
package com.vallelia.ajio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PrimeRepo
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.services.data.user.PrimeAnswer

class PrimeViewModel(repo: BaseRepo) : ViewModel() {
    /**
     * The cast fails with ClassCastException if the supplied repo is not a PrimeRepo.
     */
    private val mPrimeRepo: PrimeRepo = repo as PrimeRepo

    /**
     * Exposed as public mutable vars: any caller can post into a holder or replace it, and
     * observers attached before a replacement keep watching the old instance.
     */
    var jioPrimePointsObservable: MutableLiveData<DataCallback<JioPrimePointsSuccessPojo>> =
            MutableLiveData<DataCallback<JioPrimePointsSuccessPojo>>()
    /**
     * The pending, redeemable and redeemed lists share the JioPendingPoints type but have separate
     * holders, so their results never mix.
     */
    var jioPrimePendingPointsObservable: MutableLiveData<DataCallback<JioPendingPoints>> =
            MutableLiveData<DataCallback<JioPendingPoints>>()
    var jioPrimeRedeemablePointsObservable: MutableLiveData<DataCallback<JioPendingPoints>> =
            MutableLiveData<DataCallback<JioPendingPoints>>()
    var jioPrimeRedeemedPointsObservable: MutableLiveData<DataCallback<JioPendingPoints>> =
            MutableLiveData<DataCallback<JioPendingPoints>>()
    var jioPrimeDescriptionObservable: MutableLiveData<DataCallback<PrimeAnswer>> =
            MutableLiveData<DataCallback<PrimeAnswer>>()
    var jioPrimeRequestObservable: MutableLiveData<DataCallback<JioPrimeSuccessPojo>> =
            MutableLiveData<DataCallback<JioPrimeSuccessPojo>>()

    fun getPoints() {
        mPrimeRepo.getPoints(jioPrimePointsObservable)
    }

    /**
     * A range such as 0 and 20 is forwarded as is; whether endRec is inclusive is decided by the
     * repo.
     */
    fun getPendingPoints(startRec: Int, endRec: Int) {
        mPrimeRepo.getPendingPoints(jioPrimePendingPointsObservable, startRec, endRec)
    }

    fun getRedeemablePoints(startRec: Int, endRec: Int) {
        mPrimeRepo.getRedeemablePoints(jioPrimeRedeemablePointsObservable, startRec, endRec)
    }

    fun getRedeemedPoints(startRec: Int, endRec: Int) {
        mPrimeRepo.getRedeemedPoints(jioPrimeRedeemedPointsObservable, startRec, endRec)
    }

    fun getPointsDescription(statusCode: String) {
        mPrimeRepo.getPointsDescription(jioPrimeDescriptionObservable, statusCode)
    }


    /**
     * Both flags are forwarded together in one request; the outcome arrives on
     * jioPrimeRequestObservable.
     */
    fun reqRegAndLinkJioPrime(isPrimeRequested: Boolean, isLinkRequested: Boolean) {
        mPrimeRepo.reqRegAndLinkJioPrime(jioPrimeRequestObservable, isPrimeRequested, isLinkRequested)
    }
}
