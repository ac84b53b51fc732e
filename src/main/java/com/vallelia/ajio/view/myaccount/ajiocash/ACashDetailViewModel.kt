/*
 * Supplies credit activity for the AJIO Cash detail screen in two ways: a fetch by offset whose
 * result is delivered through a LiveData, and a paged list built over an ACashDetailInterface.
 * getCreditDetails passes the private MutableLiveData to CreditsRepo, and observers read it
 * through the read-only creditDetailsObservable. setDataSource must run before getItemPagesList,
 * because itemPagedList stays null until then.
 */
package com.vallelia.ajio.view.myaccount.ajiocash

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CreditsRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.services.data.Credit.CreditDetailsList

import unnamed.vc
import unnamed.xm

class ACashDetailViewModel(application: Application, repo: BaseRepo) : AndroidViewModel(application) {
    private val mCreditsRepo: CreditsRepo
    private val mutableCreditDetailsObservable: MutableLiveData<DataCallback<CreditDetailsList>>
    var itemPagedList: LiveData<PagedList<CreditActivityDetails>>? = null

    init {
        // The repo passed in must be a CreditsRepo; any other BaseRepo throws ClassCastException
        // when the view model is built.
        mCreditsRepo = repo as CreditsRepo
        mutableCreditDetailsObservable = MutableLiveData()
    }

    val creditDetailsObservable: LiveData<DataCallback<CreditDetailsList>>
        get() = mutableCreditDetailsObservable

    fun cancelRequest(): xm<vc> {
        return mCreditsRepo.cancelRequest()
    }

    fun getCreditDetails(offset: Int) {
        mCreditsRepo.getACashCreditDetails(offset, mutableCreditDetailsObservable)
    }

    fun setDataSource(aCashDetailInterface: ACashDetailInterface) {
        val dataSourceFactory = ACashDetailDataSourceFactory(aCashDetailInterface)

        val liveDataSource = dataSourceFactory.getItemLiveDataSource()

        // Pages hold five items and placeholders are off, so the list's size only counts items
        // already loaded.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(5)
                .build()

        // Each call builds a new LiveData, so observers of an earlier itemPagedList do not see the
        // new source.
        itemPagedList = LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun getItemPagesList(): LiveData<PagedList<CreditActivityDetails>>? {
        return itemPagedList
    }

}
