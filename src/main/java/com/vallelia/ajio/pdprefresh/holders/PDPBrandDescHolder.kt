/*
 * Shows or hides the brand description row from the provider's flag and the brand's description
 * text, and fills in the brand name and description when the row is shown. bindView must run
 * before setBrandDesc, because setBrandDesc reads the lateinit parentView.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.ClickRouter

/**
 * The brand description row of the PDP; "read more" goes to the listener.
 */
class PDPBrandDescHolder(val pdpInfoProvider: PDPInfoProvider,
                         val readMoreListener: BrandDescriptionClickListener) : EpoxyHolder() {

    /**
     * Set only in bindView, so calling setBrandDesc before bindView throws.
     */
    lateinit var parentView: View
    private var brandDescTv: TextView? = null
    private var brandNameTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        brandDescTv = itemView.findViewById(R.id.txt_brand_description)
        brandNameTv = itemView.findViewById(R.id.txt_brand_name)
        // Only the description text gets the listener (a ClickRouter given this holder and 4), not
        // the whole row.
        brandDescTv?.setOnClickListener(ClickRouter(this, 4))
    }

    fun setBrandDesc() {
        val brand = pdpInfoProvider.brandResponse()?.brand
        // The row is hidden when the flag is off, when there is no brand, or when the description
        // is null or empty. For example, a brand whose description is "" hides the row.
        if (!pdpInfoProvider.isShowBrandDescription() || brand?.description.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        // Falls back to the product's brandName when the brand response has no name.
        brandNameTv?.text = brand?.name ?: pdpInfoProvider.getProduct()?.brandName
        brandDescTv?.text = brand?.description
    }
}
