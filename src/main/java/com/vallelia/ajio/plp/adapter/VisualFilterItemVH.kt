/*
 * Renders one facet value as a tappable text chip and reports taps on it. bind restyles the chip
 * from the value's selected flag. For a rating facet it builds spanned text with a star icon. It
 * also stores the value, its index and the filter count, which onClick reads later. facet and
 * positionOfFilter are public vars, so the owner can reset them between binds, and onClick reads
 * their current values at tap time.
 */
package com.vallelia.ajio.plp.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.CenteredImageSpanSubclass
import com.vallelia.ajio.plp.StringHelper
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils

/**
 * One chip in the horizontal visual-filter row. The adapter sets the facet and positionOfFilter
 * on every bind, as refreshData may change them, and the value and its index change on every bind.
 */
class VisualFilterItemVH(
    itemView: View,
    private val visualFilterInteractionListener: VisualFilterInteractionListener?,
    var facet: Facet?,
    var positionOfFilter: Int
) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Zero-based index of the bound value within its facet row; onClick logs it one-based, so
     * index 0 is logged as 1.
     */
    private var position = 0
    private var noOfFilters = 0
    private var item: FacetValue? = null
    private val itemText: TextView

    init {
        itemText = itemView.findViewById(R.id.visual_filter_row_item_text)
        itemView.setOnClickListener(this)
    }

    fun bind(currentFacetValue: FacetValue, position: Int, noOfFilters: Int) {
        this.position = position
        item = currentFacetValue
        this.noOfFilters = noOfFilters
        // Both branches set the background, text colour and end drawable, so a recycled holder
        // keeps no styling from the value it showed before.
        if (currentFacetValue.selected) {
            itemText.setBackgroundResource(R.drawable.rounded_rect_black_bg)
            itemText.setTextColor(UiUtils.getColor(R.color.accent_color_11))
            itemText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_close_filter,
                0
            )
        } else {
            itemText.setBackgroundResource(R.drawable.rounded_rect_white_bg)
            itemText.setTextColor(UiUtils.getColor(R.color.accent_color_10))
            itemText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        var centeredImageSpan: CenteredImageSpanSubclass? = null
        // The check ignores case and matches on either the facet name or its code. A null facet
        // fails both tests, because the nullable equals returns false against a non-null string.
        if ((facet?.name.equals("Rating", true))
            || facet?.code.equals("rating", true)
        ) {
            val ratingValue = StringHelper.toRatingString(currentFacetValue.name)
            // With two parts, for example ["4", "x"], the text is "4 x". With one part it is "4 ",
            // whose length of 2 is too short for the star span. With null or empty input the text
            // is empty.
            val rating = if (null != ratingValue && ratingValue.size == 2) ratingValue[1] else ""
            val ratingValueFrag =
                if (null != ratingValue && ratingValue.isNotEmpty()) ratingValue[0] + " " + rating else ""
            val ss = SpannableString(ratingValueFrag)
            val d = AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.ic_rating_star_small
            )
            val b = d?.toBitmap()
            // If the star drawable cannot be loaded or converted, the span stays null.
            if (b != null) {
                val context = itemView.context
                centeredImageSpan = CenteredImageSpanSubclass(context, b)
            }
            // The star icon is drawn over the character at index 2
            if (ss.length >= 3) ss.setSpan(centeredImageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemText.setText(ss, TextView.BufferType.SPANNABLE)
        } else {
            itemText.text = currentFacetValue.name
        }
    }

    /**
     * Logging runs before onFilterToggle, using the values stored by the last bind and whatever
     * positionOfFilter holds at tap time.
     */
    override fun onClick(v: View) {
        visualFilterInteractionListener?.logVisualFilterClickEvent(
            facet?.name,
            noOfFilters,
            item?.name,
            positionOfFilter,
            position + 1
        )
        visualFilterInteractionListener?.onFilterToggle(item, facet)
    }
}
