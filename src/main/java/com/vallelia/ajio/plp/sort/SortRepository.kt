package com.vallelia.ajio.plp.sort

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.viewmodel.PLPViewModel

/**
 * The analytics of a sort picked on a listing: a button tap "Sort By" with the sort's name on the
 * listing's screen, and a "sort_applied" event with the listing's page, id, category and size.
 */
class SortRepository(private val plpViewModel: PLPViewModel) {

    fun pushEvents(
        selectSort: Sort,
        plpTitle: String?,
        pageType: String?,
        pageId: String?,
        categoryId: String?,
        productsList: ProductsList?
    ) {
        val screenName = plpTitle ?: plpViewModel.currentQueryString
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Sort By", selectSort.name, screenName)
        val bundle = Bundle()
        bundle.putString("sort_by", selectSort.name)
        bundle.putString("page_type", pageType)
        bundle.putString("page_id", pageId)
        bundle.putString("category_id", categoryId)
        bundle.putInt("number_of_products", productsList?.pagination?.totalResults ?: 0)
        FirebaseEvents.getInstance().sendEvent("sort_applied", bundle)
    }
}
