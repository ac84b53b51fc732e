/*
 * Epoxy model for the recently viewed row: bind fills the holder with the provider's recently
 * viewed products. Visibility callbacks report to the info setter whether the row is on screen.
 * The first time the row shows, one suggestion widget analytics event is pushed, guarded by a flag
 * on this model.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPRvHolder

@EpoxyModelClass
abstract class PDPRvModel(val pdpInfoProvider: PDPInfoProvider)
    : EpoxyModelWithHolder<PDPRvHolder>() {

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe) {
            R.layout.luxe_new_row_pdp_rv
        } else {
            R.layout.new_row_pdp_rv
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPRvHolder {
        return PDPRvHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPRvHolder) {
        super.bind(holder)
        holder.setRecentlyViewedProducts(pdpInfoProvider.getRecentlyViewedProducts())
    }

    var isRVGAPushed = false
    /**
     * Taken from the provider once, at construction.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()
    var rvProductsAvailable = false

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPRvHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        // Above 1 percent of the height counts as visible. At 1 percent or less, including 0, the
        // row is reported as not visible.
        if (percentVisibleHeight > 1f) {
            pdpInfoSetter.setRvVisible(true)
            // The flag starts false on each new model instance, so a rebuilt model pushes the
            // event again.
            if (!isRVGAPushed) {
                isRVGAPushed = true
                AnalyticsManager.getInstance().gtmEvents.pushSuggestionWidgetEvent("recently_viewed", "pdp screen")
            }
        } else {
            pdpInfoSetter.setRvVisible(false)
        }
    }
}
