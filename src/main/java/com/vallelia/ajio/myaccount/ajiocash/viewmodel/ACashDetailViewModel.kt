/*
 * Connects the credit screen to CreditsRepo along two paths. getCreditDetails asks the repo to
 * post a page into creditDetailsObservable, which callers read through getCreditDetailsObservable
 * as read-only LiveData. setDataSource builds paged LiveData from a new
 * ACashDetailDataSourceFactory over the given interface and keeps it in itemPagedList. Because of
 * this, getItemPagesList returns null until setDataSource has run.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewmodel

import androidx.lifecycle.LiveData

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CreditsRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.ACashDetailInterface
import com.vallelia.ajio.myaccount.ajiocash.repo.ACashDetailDataSourceFactory
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashDetailDataSource
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.services.data.Credit.CreditDetailsList

import androidx.lifecycle.ViewModel
import unnamed.la
import unnamed.vk
import androidx.lifecycle.MutableLiveData
import unnamed.yk

class ACashDetailViewModel(repo: BaseRepo) : ViewModel() {
    private val mCreditsRepo: CreditsRepo
    private val creditDetailsObservable: MutableLiveData<DataCallback<CreditDetailsList>>

    private var itemPagedList: LiveData<yk<CreditActivityDetails>>? = null
    init {
        // Throws ClassCastException when repo is any BaseRepo other than a CreditsRepo.
        mCreditsRepo = repo as CreditsRepo
        creditDetailsObservable = MutableLiveData()
    }

    fun getCreditDetails(pageID: Int) {
        mCreditsRepo.getACashCreditDetails(pageID, creditDetailsObservable)
    }

    /**
     * Returns the repo's cancel function without invoking it, so the caller must run it.
     */
    fun cancelRequest(): (() -> Unit)? {
        return mCreditsRepo.cancelRequest()
    }

    fun getCreditDetailsObservable(): LiveData<DataCallback<CreditDetailsList>> {
        return creditDetailsObservable
    }

    fun getItemPagesList(): LiveData<yk<CreditActivityDetails>>? {
        return itemPagedList
    }

    fun setDataSource(aCashDetailInterface: ACashDetailInterface) {
        // Without placeholders, the prefetch distance is the only way to trigger further loads
        if (AjioCashDetailDataSource.PAGE_SIZE == 0) {
            throw IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.")
        }
        // page size, prefetch distance, placeholders, initial load size, max size
        val pagedListConfig = yk.d(
                AjioCashDetailDataSource.PAGE_SIZE,
                AjioCashDetailDataSource.PAGE_SIZE, false,
                AjioCashDetailDataSource.PAGE_SIZE * 3, Int.MAX_VALUE)
        val pagedListLiveData = vk(la.e, null,
                ACashDetailDataSourceFactory(aCashDetailInterface), pagedListConfig,
                la.d, la.e)
        // Each call replaces the stored LiveData, so observers of the earlier one must subscribe
        // again.
        itemPagedList = pagedListLiveData.b as LiveData<yk<CreditActivityDetails>>
    }

}
