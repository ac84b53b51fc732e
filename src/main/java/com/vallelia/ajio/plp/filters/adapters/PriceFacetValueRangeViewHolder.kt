/*
 * Binds the range row that ends the price filter list. It writes the manual minimum and maximum
 * into two text views and shows a clear action only when both are set. Taps on the row and on
 * clear go to the price click listener. The luxe holder overrides setPriceRange to use its own
 * views.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.PriceFormattingUtils

open class PriceFacetValueRangeViewHolder (itemView: View,
                                      private val priceFacetValueClickListener: PriceFacetValueClickListener): RecyclerView.ViewHolder(itemView) {

    private val rangeLayout: View = itemView.findViewById(R.id.price_facet_value_range_layout)
    private val minText: TextView   = itemView.findViewById(R.id.price_facet_value_range_min_tv)
    private val maxText: TextView   = itemView.findViewById(R.id.price_facet_value_range_max_tv)
    private val clearText   : TextView = itemView.findViewById(R.id.price_facet_value_range_clear_tv)

    open fun setPriceRange(minPriceRange: Int, maxPriceRange: Int) {
        rangeLayout.setOnClickListener { priceFacetValueClickListener.priceRangeClicked() }

        // Either value equal to -1 counts as no range, so a minimum of 500 with a maximum of -1
        // shows blank texts and no clear.
        if (minPriceRange!=-1 && maxPriceRange!=-1){
            minText.text = PriceFormattingUtils.getFormattedCorrectedNumber(minPriceRange.toString())
            maxText.text = PriceFormattingUtils.getFormattedCorrectedNumber(maxPriceRange.toString())
            clearText.visibility = View.VISIBLE
        } else {
            clearText.visibility = View.GONE
            minText.text = ""
            maxText.text = ""
        }


        clearText.setOnClickListener { priceFacetValueClickListener.clearPriceClicked() }
    }

}
