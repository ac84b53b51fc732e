/*
 * Drives the flash sale listing screen by fetching listing and product detail data and publishing
 * each result through LiveData, with null meaning a failure. Each fetch first gets an auth token,
 * then chains the data request onto it. It also builds the paged product list from a data source
 * factory. When a chosen filter chip is removed, it updates the filter store helper and posts it.
 * Every subscription goes into one CompositeDisposable, which is cleared with the ViewModel.
 */
package com.vallelia.ajio.flashsale.plp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.vallelia.ajio.flashsale.model.transform.FSFilterDataStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.plp.pagingutil.FSPLPDataSourceFactory
import com.vallelia.ajio.flashsale.plp.pagingutil.FSPLPPagingListener
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.flashsale.plp.repo.FSPLPRepo
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import io.reactivex.disposables.CompositeDisposable

class FSPLPViewModel(application: Application) : AndroidViewModel(application) {

    private val fsPLPRepo = FSPLPRepo
    private val fsAuthRepo = FSAuthRepo(application.applicationContext)
    private val flashPDPRepo = FlashPDPRepo
    private val disposables = CompositeDisposable()
    private val fsPLPLiveData = MutableLiveData<FlashSaleResponse<FlashPLPTransformData>>()
    private val fsPLPFilterSelectionLiveData = MutableLiveData<FSFilterDataStoreHelper>()
    val flashPDPLiveData = MutableLiveData<FlashSaleResponse<PDPFlashSale>>()
    /**
     * Stays null until setFSPLPDataSource is called, so observers must wait for that call.
     */
    var itemPagedList: LiveData<PagedList<FlashPLPTransformProductInfo>>? = null
    /**
     * Must be set before calling getFlashPDPResponse, which does nothing while this is null or
     * empty.
     */
    var clickedProductOptionCode: String? = null

    fun getFSPLPLiveData(): LiveData<FlashSaleResponse<FlashPLPTransformData>> = fsPLPLiveData

    fun getFSPLPFilterSelectionLiveData(): LiveData<FSFilterDataStoreHelper> = fsPLPFilterSelectionLiveData

    fun setFSPLPDataSource(fsPLPPagingListener: FSPLPPagingListener) {
        val fsPLPDataSourceFactory = FSPLPDataSourceFactory(fsPLPPagingListener)
        // Each call replaces itemPagedList with a new LiveData, so observers of the earlier one do
        // not get the new list. Pages hold 10 items and placeholders are off.
        itemPagedList = LivePagedListBuilder(fsPLPDataSourceFactory,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .build()
        ).build()
    }

    fun getFSPLPData(
        category: String,
        pageID: Int,
        selectedFilters: MutableList<FSSelectedFilter>?
    ) {
        // The token is fetched again before each request and passed to the repo call. A failure in
        // either step goes to the error callback.
        disposables.add(fsAuthRepo.getFSAuthToken().flatMap {
            return@flatMap fsPLPRepo.getFSPLPData(category, pageID, it, selectedFilters)
        }.subscribe({
            fsPLPLiveData.value = it
        }, {
            // A failed fetch publishes null, so observers must treat null as an error.
            fsPLPLiveData.value = null
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so no callback writes LiveData after the ViewModel is gone.
        disposables.clear()
    }


    fun getFlashPDPResponse() {
        if (!clickedProductOptionCode.isNullOrEmpty())
            disposables.add(fsAuthRepo.getFSAuthToken().flatMap {
                return@flatMap flashPDPRepo.getFlashPDPData(clickedProductOptionCode!!, it)
            }.subscribe({
                flashPDPLiveData.postValue(it)
            }, {
                flashPDPLiveData.value = null
            }))
    }

    fun onFilterCancelClick(selectedFilter: FSSelectedFilter, fsFilterDataStoreHelper: FSFilterDataStoreHelper?) {
        if (fsFilterDataStoreHelper != null) {

            // Acts only when the chip's recorded position is inside selectedFilters. Otherwise
            // nothing changes, but the helper is still posted below.
            if (selectedFilter.selectedFilterPosition > -1 && selectedFilter.selectedFilterPosition < (fsFilterDataStoreHelper.selectedFilters?.size
                    ?: 0)
            ) {
                fsFilterDataStoreHelper.selectedFilters?.removeAt(selectedFilter.selectedFilterPosition)
                // Shift the positions of the filters that followed the removed one
                fsFilterDataStoreHelper.selectedFilters?.let { selectedFilters ->
                    for ((selectedFilterIndex, selectedFilterItem) in selectedFilters.withIndex()) {
                        // For example, removing position 1 from positions [0,1,2] moves the entry
                        // holding 2 to index 1, and it is set to 1, so positions match indexes
                        // again.
                        if (selectedFilterIndex >= selectedFilter.selectedFilterPosition && selectedFilterItem.selectedFilterPosition > -1)
                            selectedFilterItem.selectedFilterPosition = selectedFilterItem.selectedFilterPosition - 1
                    }
                }
                // Both typePosition and valuePosition are range-checked before indexing, so
                // out-of-range positions leave the type and value flags unchanged.
                if (selectedFilter.typePosition > -1 && selectedFilter.typePosition < (fsFilterDataStoreHelper.filter?.size
                        ?: 0)
                    && selectedFilter.valuePosition > -1 && selectedFilter.valuePosition < (fsFilterDataStoreHelper.filter?.get(
                        selectedFilter.typePosition
                    )?.valueDataList?.size ?: 0)
                ) {
                    fsFilterDataStoreHelper.filter?.get(selectedFilter.typePosition)?.typeSelection = false
                    fsFilterDataStoreHelper.filter?.get(selectedFilter.typePosition)?.valueDataList?.get(selectedFilter.valuePosition)?.isSelected =
                        false
                }

            }

        }
        // Posted even when the helper is null or nothing was removed, so observers are notified on
        // every cancel tap.
        fsPLPFilterSelectionLiveData.value = fsFilterDataStoreHelper

    }
}
