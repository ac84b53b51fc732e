/*
 * Backs the flash-sale product popup by fetching product details, live inventory for a size, and
 * buy-now results. Each request first gets an auth token from FSAuthRepo, then chains the real
 * call with flatMap. Results and failures reach the screen through LiveData fields exposed by
 * read-only getters. Size selection lives in prevSizeClickPosition: onPDPPOPUpSizeClick recomputes
 * state codes and publishes a list. Every subscription is held in one CompositeDisposable that is
 * cleared in onCleared.
 */
package com.vallelia.ajio.flashsale.pdppopup.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.model.transform.FSLiveInventoryTransformData
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformSizeData
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import io.reactivex.disposables.CompositeDisposable

class FSPopPDPVM(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()
    val purchaseRepo = FSPurchaseRepo
    private val authRepo = FSAuthRepo(application.applicationContext)
    private val inventoryRepo = FSInventoryRepo
    private val flashPDPRepo = FlashPDPRepo
    private val sizeLiveData = MutableLiveData<List<FlashPLPTransformSizeData?>>()
    val buyNowLiveData: MutableLiveData<FlashSaleResponse<FSBuyNowData>> = MutableLiveData()
    private val liveInventoryData: MutableLiveData<FSLiveInventoryTransformData> = MutableLiveData()
    /**
     * Renames this property's JVM getter so it does not clash with the getFlashPDPObservable()
     * function below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("flashPDPObservableLiveData")
    val flashPDPObservable = MutableLiveData<FlashSaleResponse<PDPFlashSale>>()
    /**
     * Index of the selected size, or -1 before any click. New clicks are compared against it, so a
     * repeat click on the same position is ignored.
     */
    var prevSizeClickPosition = -1

    fun getFSBuyNowLiveData(): LiveData<FlashSaleResponse<FSBuyNowData>> = buyNowLiveData
    fun getFSLiveInventoryData(): LiveData<FSLiveInventoryTransformData> = liveInventoryData
    fun getFSPLPSizeLiveData(): LiveData<List<FlashPLPTransformSizeData?>> = sizeLiveData
    fun getFlashPDPObservable(): LiveData<FlashSaleResponse<PDPFlashSale>> = flashPDPObservable

    override fun onCleared() {
        // Clearing the disposables stops pending callbacks from posting to LiveData after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The auth token is fetched first and the PDP request is chained on it, so a failure in either
     * step is reported as an ApiException.
     */
    fun getFlashPDPResponse(optionCode: String) {
        // On success, the repository's response is posted unchanged. postValue allows the callback
        // to run off the main thread.
        disposables.add(authRepo.getFSAuthToken().flatMap { authToken -> flashPDPRepo.getFlashPDPData(optionCode, authToken) }.subscribe({ response: FlashSaleResponse<PDPFlashSale> ->
            flashPDPObservable.postValue(response)
        }) { throwable: Throwable ->
            val fsErrorServer = FlashSaleConstant.FSLSaleErrorServer
            val e = throwable as Exception
            flashPDPObservable.postValue(FlashSaleResponse.ApiException(TransformException.transform(e)))
        })
    }

    fun getSizeLiveInventory(selectedSizePosition: Int, skuId: String) {
        // The selected position is carried inside the result object so observers can tell which
        // size the count belongs to.
        val fsLiveInventoryTransformData = FSLiveInventoryTransformData(null, selectedSizePosition, -1)
        // Only an ApiSuccess overwrites the count, so any other response variant is also posted
        // with -1.
        disposables.add(authRepo.getFSAuthToken().flatMap { authToken -> inventoryRepo.getFlashLiveInventory(skuId, authToken) }.subscribe({ flashLiveInventoryResponse ->
            if (flashLiveInventoryResponse is FlashSaleResponse.ApiSuccess) fsLiveInventoryTransformData.inventoryCount = flashLiveInventoryResponse.data.inventory
            liveInventoryData.postValue(fsLiveInventoryTransformData)
        }) {
            // On error inventoryCount stays -1, so observers keep the size's cached count.
            liveInventoryData.postValue(fsLiveInventoryTransformData)
        })
    }

    companion object {
        /**
         * Derives the state code from stock and label length. With inventoryCount of 0 or less,
         * isSelected is ignored and the result is 1003, or 1006 for long labels. A null size
         * counts as length 0. Example: an in-stock "XL" that is selected gives 1002, and "FREE"
         * gives 1005.
         */
        @JvmStatic
        private fun updateSizeState(data: FlashPLPTransformSizeData, isSelected: Boolean) {
            // size labels longer than three characters use the one-size states (1004-1006)
            if (data.inventoryCount > 0) {
                if ((data.size?.length ?: 0) > 3) {
                    if (isSelected) data.state = 1005 else data.state = 1004
                } else {
                    if (isSelected) data.state = 1002 else data.state = 1001
                }
            } else {
                if ((data.size?.length ?: 0) > 3) {
                    data.state = 1006
                } else {
                    data.state = 1003
                }
            }
        }
    }

    fun onPDPPOPUpSizeClick(position: Int, sizeDataList: List<FlashPLPTransformSizeData?>) {
        // Positions at or beyond the list size, and a click on the already selected position,
        // change nothing and publish nothing.
        if (position < sizeDataList.size && prevSizeClickPosition != position) {
            // A new list is published, but its elements are the same objects as in sizeDataList,
            // so the state changes below also appear in the caller's list.
            val sizes: MutableList<FlashPLPTransformSizeData?> = ArrayList(sizeDataList)

            val selectedData = sizeDataList[position]
            // Removing and re-inserting at the same index keeps the item in place; the only net
            // effect is the state change.
            sizes.removeAt(position)
            selectedData?.run {
                updateSizeState(this, true)
            }
            sizes.add(position, selectedData)

            // Example: with prev at 2 and a click on 0, item 0 becomes selected, item 2 returns to
            // unselected or out of stock, and prev becomes 0.
            if (prevSizeClickPosition >= 0 && prevSizeClickPosition < sizeDataList.size) {
                val prevSelectedData = sizeDataList[prevSizeClickPosition]
                sizes.removeAt(prevSizeClickPosition)
                prevSelectedData?.run {
                    updateSizeState(this, false)
                }
                sizes.add(prevSizeClickPosition, prevSelectedData)
            }
            prevSizeClickPosition = position
            // setValue must be called on the main thread, unlike the postValue calls in the
            // network callbacks.
            sizeLiveData.value = sizes
        }
    }

    /**
     * Resets every non-null item in place to its unselected or out-of-stock code. Nothing is
     * published to sizeLiveData, and prevSizeClickPosition keeps its value.
     */
    fun resetSizeSelection(sizeDataList: List<FlashPLPTransformSizeData?>?) {
        sizeDataList?.run {
            for (data in this) {
                data?.run {
                    updateSizeState(this, false)
                }
            }
        }
    }

    fun requestBuyProduct(fsSizeSelectionStoreHelper: FSSizeSelectionStoreHelper, customerUUID: String, flashPLPTransformProductStoreHelper: FlashPLPTransformProductInfo?) {
        // When the product info is null, no request is made and nothing is posted.
        flashPLPTransformProductStoreHelper?.run {
            // Success assigns buyNowLiveData.value directly, which LiveData allows only on the
            // main thread. Failures are wrapped by TransformException and posted as ApiException.
            disposables.add(authRepo.getFSAuthToken().flatMap { authToken -> purchaseRepo.requestBuyProduct(fsSizeSelectionStoreHelper, flashPLPTransformProductStoreHelper, authToken, customerUUID) }.subscribe({ response: FlashSaleResponse<FSBuyNowData> ->
                buyNowLiveData.value = response
            }) { throwable: Throwable ->
                val fsErrorServer = FlashSaleConstant.FSLSaleErrorServer
                val e = throwable as Exception
                buyNowLiveData.postValue(FlashSaleResponse.ApiException(TransformException.transform(e)))
            })
        }
    }
}
