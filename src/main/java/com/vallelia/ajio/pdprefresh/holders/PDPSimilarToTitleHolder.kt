/*
 * Builds the "brand: product name" heading of the similar-products row from the provider's
 * product; Epoxy's bindView must run first, since setSimilarTitleUi reads the stored view.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.utility.setHeading

class PDPSimilarToTitleHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    /**
     * Set only in bindView, so calling setSimilarTitleUi earlier throws.
     */
    private lateinit var parentView: View


    override fun bindView(itemView: View) {
        parentView = itemView
    }

    fun setSimilarTitleUi() {
        // Luxe products leave the row as inflated.
        if (pdpInfoProvider.isLuxe) {
            return
        }
        val name = parentView.findViewById<AjioTextView>(R.id.sim_prod_name)
        val layout = parentView.findViewById<ConstraintLayout>(R.id.similar_to_parent_layout)
        // Falls back to the colour variant's brand when the product has none
        val brandName = if(pdpInfoProvider.product?.brandName != null) pdpInfoProvider.product?.brandName else {if(pdpInfoProvider.product?.fnlColorVariantData != null) {
            if(pdpInfoProvider.product?.fnlColorVariantData!!.brandName != null) pdpInfoProvider.product?.fnlColorVariantData!!.brandName else "" } else ""} 
        val productName = if (pdpInfoProvider.product?.name != null) pdpInfoProvider.product?.name else ""
        // With no brand anywhere and name "Shirt" this gives ": Shirt"; with nothing at all it
        // gives ": ".
        name.text = brandName.plus(": ").plus(productName)
        layout.setHeading()
    }
}
