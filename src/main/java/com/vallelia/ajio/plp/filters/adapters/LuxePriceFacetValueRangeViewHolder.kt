/*
 * Binds the luxe price range row at the end of the price filter list and shows the user's manual
 * minimum and maximum only when both are set. It replaces the base holder's binding and uses its
 * own views for the values and labels. The row and its clear text are wired to the shared click
 * listener, which opens the range input or clears it.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.PriceFormattingUtils

class LuxePriceFacetValueRangeViewHolder (itemView: View, private val priceFacetValueClickListener: PriceFacetValueClickListener): PriceFacetValueRangeViewHolder(itemView, priceFacetValueClickListener) {

    private val rangeLayout: View = itemView.findViewById(R.id.price_facet_value_range_layout)
    private val minTextLabel: TextView   = itemView.findViewById(R.id.price_facet_value_range_min_text_tv)
    private val maxTextLabel: TextView   = itemView.findViewById(R.id.price_facet_value_range_max_text_tv)
    private val minValueText: TextView   = itemView.findViewById(R.id.price_facet_value_range_min_val_tv)
    private val maxValueText: TextView   = itemView.findViewById(R.id.price_facet_value_range_max_val_tv)
    private val clearText   : TextView = itemView.findViewById(R.id.price_facet_value_range_clear_tv)

    override fun setPriceRange(minPriceRange: Int, maxPriceRange: Int) {
        rangeLayout.setOnClickListener { priceFacetValueClickListener.priceRangeClicked() }

        // A value of -1 on either side means there is no manual range. For example, (500, 2000)
        // shows both formatted values, the bold small label style and the clear text. With (500,
        // -1) the else branch runs and all of them are hidden, with the labels switched to the
        // larger regular style.
        if (minPriceRange!=-1 && maxPriceRange!=-1){
            minValueText.text = PriceFormattingUtils.getFormattedCorrectedNumber(minPriceRange.toString())
            maxValueText.text = PriceFormattingUtils.getFormattedCorrectedNumber(maxPriceRange.toString())
            minValueText.visibility = View.VISIBLE
            maxValueText.visibility = View.VISIBLE
            clearText.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(minTextLabel, R.style.muli_bold_10_accent_29)
            TextViewCompat.setTextAppearance(maxTextLabel, R.style.muli_bold_10_accent_29)
        } else {
            // The text is emptied as well as set to GONE, so a recycled row never keeps a previous
            // range.
            minValueText.text = ""
            maxValueText.text = ""
            minValueText.visibility = View.GONE
            maxValueText.visibility = View.GONE
            clearText.visibility = View.GONE
            TextViewCompat.setTextAppearance(minTextLabel, R.style.muli_regular_14_accent_29)
            TextViewCompat.setTextAppearance(maxTextLabel, R.style.muli_regular_14_accent_29)
        }


        clearText.setOnClickListener { priceFacetValueClickListener.clearPriceClicked() }
    }

}
