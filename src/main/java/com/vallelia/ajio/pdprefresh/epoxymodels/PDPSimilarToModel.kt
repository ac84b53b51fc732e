/*
 * Epoxy model for the similar products row. Bind takes one of two paths. When the provider reports
 * a closet action from similar products, it refreshes a single item at the stored position;
 * otherwise it sets the full similar products list. Visibility callbacks tell the info setter
 * whether the row is on screen, and the first one that finds it visible pushes one analytics
 * event.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToHolder
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder

@EpoxyModelClass
abstract class PDPSimilarToModel(val pdpInfoProvider: PDPInfoProvider, val onProductClickListener: OnProductClickListener)
    : EpoxyModelWithHolder<PDPSimilarToHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.new_row_similar_to_pdp
    }

    override fun createNewHolder(parent: ViewParent): PDPSimilarToHolder {
        return PDPSimilarToHolder(pdpInfoProvider, onProductClickListener)
    }

    override fun bind(holder: PDPSimilarToHolder) {
        super.bind(holder)
        if (pdpInfoProvider.isClosetActionFromSimilar()) {
            // If no wishlist data holder has been set, -1 is passed as the position.
            holder.notifyItemChange(similarProductWishlistDataHolder?.viewHolderPos ?: -1)
        } else {
            holder.setSimilarProductUi(pdpInfoProvider.getSimilarProducts())
        }
    }

    var isSimilarGAPushed: Boolean = false
    /**
     * Taken from the provider once, at construction.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()
    var similarProductsAvailable: Boolean = false
    /**
     * Assigned by the caller; its viewHolderPos is the position bind refreshes on the closet
     * action path.
     */
    var similarProductWishlistDataHolder: SimilarProductWishlistDataHolder?= null

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPSimilarToHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        // Same 1 percent threshold as the recently viewed row: 0.5 reports not visible, 2 reports
        // visible.
        if (percentVisibleHeight > 1f) {
            pdpInfoSetter.setSimilarVisible(true)
            // Pushed once per model instance, on the first callback above the threshold.
            if (!isSimilarGAPushed) {
                isSimilarGAPushed = true
                AnalyticsManager.getInstance().gtmEvents.pushSuggestionWidgetEvent("similar_to", "pdp screen")
            }
        } else {
            pdpInfoSetter.setSimilarVisible(false)
        }
    }
}
