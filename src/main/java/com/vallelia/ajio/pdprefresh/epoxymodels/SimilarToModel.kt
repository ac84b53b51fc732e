/*
 * Abstract Epoxy model, completed by Epoxy's annotation processor, that shows the
 * new_row_similar_to_pdp layout through a SimilarToHolder. Each bind hands the provider's
 * similarProducts to the holder. Visibility callbacks report through the provider's info setter
 * whether the row is on screen, and send one suggestion-widget analytics event.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import androidx.compose.foundation.ExperimentalFoundationApi

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.SimilarToHolder
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder

@EpoxyModelClass
abstract class SimilarToModel(
    val pdpInfoProvider: PDPInfoProvider,
    val onProductClickListener: OnProductClickListener
) : EpoxyModelWithHolder<SimilarToHolder>() {

    var similarProductsAvailable = false
    var similarProductWishlistDataHolder: SimilarProductWishlistDataHolder? = null
    var isSimilarGAPushed = false
    /**
     * Fetched once at construction, so all visibility callbacks use the same setter.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    override fun createNewHolder(parent: ViewParent): SimilarToHolder {
        return SimilarToHolder(pdpInfoProvider, onProductClickListener)
    }

    @ExperimentalFoundationApi
    override fun bind(holder: SimilarToHolder) {
        super.bind(holder)
        // The list is read from the provider on every bind, so a rebind shows whatever list the
        // provider holds then.
        holder.setSimilarProductUi(pdpInfoProvider.similarProducts)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: SimilarToHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            holder
        )
        // Epoxy gives percentVisibleHeight on a 0 to 100 scale, so more than 1% of the row's
        // height counts as visible; a value of 0.5 takes the else branch.
        if (percentVisibleHeight > 1f) {
            pdpInfoSetter.setSimilarVisible(true)
            // The widget impression event is sent only once per model
            if (!isSimilarGAPushed) {
                // This flag is never reset, even when the row leaves view.
                isSimilarGAPushed = true
                AnalyticsManager.instance.gtmEvents.pushSuggestionWidgetEvent("similar_to", "pdp screen")
            }
        } else {
            pdpInfoSetter.setSimilarVisible(false)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.new_row_similar_to_pdp
    }
}
