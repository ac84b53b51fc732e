/*
 * Renders one category row as "title (count)", sets a spoken description without the brackets, and
 * reports the title to the listener when the row is tapped.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.plp.filters.CategoryTitleClickListener
import com.vallelia.ajio.utility.UiUtils

open class CategoryFacetValueTitleViewHolder(
    itemView: View,
    val categoryTitleClickListener: CategoryTitleClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.category_facet_row_tv)

    open fun setCategoryFacetTitle(titleCountEntry: MutableMap.MutableEntry<String, Int>) {
        val title = titleCountEntry.key
        val count = titleCountEntry.value

        val titleText = "${title} (${count})"

        // For title "Men" and count 12, titleText is "Men (12)", titleLen is 4 and countLen is 8,
        // so the span below covers only "(12)".
        val titleLen = "${title} ".length
        val countLen = titleText.length
        val spanString = SpannableString(titleText)
        val font = UiUtils.getCustomFont(AJIOApplication.context, 9)
        // The custom typeface applies to the bracketed count alone, leaving the title in the
        // view's own font.
        spanString.setSpan(AjioCustomTypefaceSpan("", font!!), titleLen, countLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        titleView.text = spanString
        titleView.contentDescription = "${title} ${count} products"
        // The click listener is set again on every bind so that a recycled row reports its current
        // title, not an earlier one.
        itemView.setOnClickListener { categoryTitleClickListener.onCategoryTitleClick(title) }
    }
}
