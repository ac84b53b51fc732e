/*
 * Paged Epoxy controller for the flash-sale product list. Each build places the banner, timer and
 * sale info, then a strip of selected filters, then the paged product rows, with an optional
 * loading row at the end. setData stores header data and a copy of the filters and requests a
 * rebuild, while the error and isLoading setters request rebuilds on their own conditions.
 * buildItemModel turns each paged item into a product row, or into a loading placeholder while the
 * item is still null.
 */
package com.vallelia.ajio.flashsale.plp.viewcontroller

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.plp.adapter.FSPLPSelectedFilterView_
import com.vallelia.ajio.flashsale.plp.adapter.FlashLoadingView_
import com.vallelia.ajio.flashsale.plp.adapter.FlashPLPBannerView_
import com.vallelia.ajio.flashsale.plp.adapter.FlashPLPInfoView_
import com.vallelia.ajio.flashsale.plp.adapter.FlashPLPListView_
import com.vallelia.ajio.flashsale.plp.adapter.FlashPLPTimerView_
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener

class FlashPLPListController(val context: Context?, val flashPLPListener: FlashPLPListener) : PagedListEpoxyController<FlashPLPTransformProductInfo>() {

    private var flashPLPTransformData: FlashPLPTransformData? = null
    private var isError = false
    /**
     * The initializer writes the field directly, so isError starts false. Any non-null value, even
     * "", sets isError and triggers a rebuild. Setting null clears isError without rebuilding.
     */
    var error: String? = ""
        set(value) {
            isError = value != null
            field = value
            if (isError)
                requestModelBuild()
        }
    private var selectedFilterList: MutableList<FSSelectedFilter>? = null
    /**
     * Only true triggers a rebuild; false takes effect at the next build. buildItemModel sets it
     * to false during a build without starting another one.
     */
    var isLoading = false
        set(value) {
            field = value
            if (value)
            // show loading
                requestModelBuild()
        }

    /**
     * Builds a new list of new FSSelectedFilter objects, so later edits to the caller's list do
     * not change what is shown.
     */
    private fun copyValues(filterList: List<FSSelectedFilter>) {
        this.selectedFilterList = mutableListOf()
        for (filterData in filterList) {
            selectedFilterList?.add(FSSelectedFilter(filterData.type, filterData.value, filterData.selectedFilterPosition, filterData.typePosition, filterData.valuePosition))
        }
    }

    /**
     * The order of the addTo calls fixes the screen order: headers, then the filter strip, then
     * the paged models. The headers appear only after setData has received non-null transform
     * data.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        flashPLPTransformData?.let {
            FlashPLPBannerView_()
                    .id("banner")
                    .bannerImageUrl(it.bannerImageURL)
                    .addTo(this)

            FlashPLPTimerView_()
                    .id("timer")
                    .fsTransformTimer(it.timer)
                    .addTo(this)

            FlashPLPInfoView_()
                    .id("info")
                    .saleInfo(it.saleInfo)
                    .flashPLPListener(flashPLPListener)
                    .addTo(this)
        }
        selectedFilterList?.let { list ->
            if (list.isNotEmpty()) {
                FSPLPSelectedFilterView_(context, flashPLPListener)
                        .id("filter")
                        .filters(selectedFilterList)
                        .addTo(this)
            }
        }
        if (isLoading) {
            // The loading row is appended after the products. distinct() drops entries that are
            // equal, so an equal model is not added twice.
            super.addModels((models + FlashLoadingView_().id("loading")).distinct())
        } else {
            super.addModels(models.distinct())
        }
    }

    // set transform data and selected filters in the controller
    fun setData(flashPLPTransformData: FlashPLPTransformData?, selectedFilterList: List<FSSelectedFilter>?) {
        // Null transform data keeps the previous headers, but a null filter list removes the
        // filter strip.
        if (flashPLPTransformData != null)
            this.flashPLPTransformData = flashPLPTransformData

        if (selectedFilterList != null)
            copyValues(selectedFilterList)
        else
            this.selectedFilterList = null

        requestModelBuild()
    }

    override fun buildItemModel(currentPosition: Int, item: FlashPLPTransformProductInfo?): EpoxyModel<*> {
        return if (item != null) {
            // set if loading done
            isLoading = false
            FlashPLPListView_(flashPLPListener)
                    .id(currentPosition)
                    .flashPLPProductInfo(item)
        } else {
            // show loading
            FlashLoadingView_().id("loading")
        }
    }

}
