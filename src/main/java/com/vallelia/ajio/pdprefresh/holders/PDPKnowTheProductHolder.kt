/*
 * Drives the "know the product" section of a product page: bindView caches the header text view,
 * and setKnowTheProductUi then styles it and sends a section-view analytics event.
 * setKnowTheProductUi must run after bindView, since headerText is lateinit and reading it earlier
 * throws.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import unnamed.AnalyticsHelper

@StabilityInferred(parameters = 0)
class PDPKnowTheProductHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {
    private lateinit var parentView: View
    private lateinit var headerText: AjioTextView
    /**
     * Fetched once when the holder is built and reused for every push this holder makes.
     */
    private val customEvents = AnalyticsManager.getInstance().getNewCustomEventsRevamp()

    // The section view event is pushed only once per holder
    private var sectionViewTracked: Boolean = false

    override fun bindView(itemView: View) {
        parentView = itemView
        headerText = parentView.findViewById(R.id.know_the_product_header)
    }

    fun setKnowTheProductUi() {
        // Luxe products get an all-caps header; otherwise the header keeps its current caps
        // setting.
        if(pdpInfoProvider.isLuxe())
            headerText.setAllCaps(true)
        if(!sectionViewTracked){
            Bundle().also {
                it.putString("product_id", pdpInfoProvider.productCode)
                // A null product gives a null product_name, which Bundle.putString accepts.
                it.putString("product_name", pdpInfoProvider.product?.getName())
                // Page type and page source are read from AnalyticsHelper each time the event is
                // pushed.
                customEvents.newPushCustomEvent("product details interactions", "know the product section view", "", "pdp_screen_interaction", "pdp screen",
                    "pdp screen", AnalyticsHelper.getPageType(AnalyticsManager),it,
                    AnalyticsHelper.getPageSource(AnalyticsManager))
            }
            sectionViewTracked = true
        }
    }
}
