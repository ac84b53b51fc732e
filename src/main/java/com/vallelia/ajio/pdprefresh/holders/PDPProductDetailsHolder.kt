/*
 * Turns a list of product features into one multi-line text card and hides the card when no line
 * is left. bindView must run before setProductDetailsUi, which reads parentView.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The product details card: one "name: value" line per feature of the selected size.
 */
class PDPProductDetailsHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    private var detailsTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        detailsTv = itemView.findViewById(R.id.tv_product_details)
    }

    fun setProductDetailsUi(features: ArrayList<FeatureData>?) {
        // A null list counts as empty, and features with a null or empty name are dropped before
        // any line is built.
        val lines = features.orEmpty()
            .filter { !it.name.isNullOrEmpty() }
            .map { feature ->
                val value = feature.value ?: feature.featureValues?.joinToString(", ") { it.value ?: "" }
                if (value.isNullOrEmpty()) "${feature.name}" else "${feature.name}: $value"
            }
        if (lines.isEmpty()) {
            parentView.gone()
        } else {
            parentView.visible()
            detailsTv?.text = lines.joinToString("\n")
        }
    }
}
