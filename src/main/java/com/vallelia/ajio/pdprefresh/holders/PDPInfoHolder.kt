/*
 * Builds two text blocks from the lists it is given. The first has one line per named feature,
 * with its value or its feature values joined by commas. The second has one "title: subTitle" line
 * per mandatory entry.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.MandatoryInfo

/**
 * The product information row: the selected size's features, then the mandatory disclosures.
 */
class PDPInfoHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    private var detailsTv: TextView? = null
    private var mandatoryTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        detailsTv = itemView.findViewById(R.id.tv_product_details)
        mandatoryTv = itemView.findViewById(R.id.mandatory_txt)
    }

    fun setProductDescriptionUi(features: ArrayList<FeatureData>?, mandatoryInfo: ArrayList<MandatoryInfo>?) {
        // Features with a null or empty name are dropped, and a null list gives empty text.
        detailsTv?.text = features.orEmpty()
            .filter { !it.name.isNullOrEmpty() }
            .joinToString("\n") { feature ->
                val value = feature.value ?: feature.featureValues?.joinToString(", ") { it.value ?: "" }
                // A single value wins over featureValues, and null items there become empty, e.g.
                // S, null, M gives "S, , M". With no value, only the name is shown.
                if (value.isNullOrEmpty()) "${feature.name}" else "${feature.name}: $value"
            }
        // A missing title or subTitle becomes empty, so an entry with neither still yields ": ".
        mandatoryTv?.text = mandatoryInfo.orEmpty()
            .joinToString("\n") { info -> "${info.title ?: ""}: ${info.subTitle ?: ""}" }
    }
}
