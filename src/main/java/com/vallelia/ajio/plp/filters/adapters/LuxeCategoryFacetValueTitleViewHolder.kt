/*
 * Renders one category title row as the title followed by its count in parentheses, with only the
 * count part drawn in a custom font. Clicking the row reports the title to the listener.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.plp.filters.CategoryTitleClickListener
import com.vallelia.ajio.utility.UiUtils

/**
 * Keeps its own copy of the listener and text view, both set in init before any binding happens.
 */
class LuxeCategoryFacetValueTitleViewHolder(itemView: View, categoryTitleClickListener: CategoryTitleClickListener) : CategoryFacetValueTitleViewHolder(itemView, categoryTitleClickListener) {
    private val titleTextView: TextView
    val categoryTitleClickListener2: CategoryTitleClickListener
    /**
     * Called once per bind; it replaces both the text and the row's click listener, so a recycled
     * row never reports a stale title.
     */
    override fun setCategoryFacetTitle(titleCountEntry: MutableMap.MutableEntry<String, Int>) {
        val categoryTitle = titleCountEntry.key
        val categoryTitleCountStr = categoryTitle + " (" + titleCountEntry.value + ")"
        // Skips the title and its following space so the span starts at the opening parenthesis;
        // for "Shirts" with 12, the text "Shirts (12)" gets the span from 7 to 11, covering
        // "(12)".
        val startIndexTitle = categoryTitle.length + 1
        val endIndexTitle = categoryTitleCountStr.length
        val spannable = SpannableString(categoryTitleCountStr)
        val muliRegular = UiUtils.getCustomFont(AJIOApplication.getContext(), 9)
        // Throws if the font lookup returns null.
        spannable.setSpan(AjioCustomTypefaceSpan("", muliRegular!!), startIndexTitle, endIndexTitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleTextView.text = spannable
        // Captures the key from this bind, not the adapter position, so the reported title matches
        // the text shown.
        itemView.setOnClickListener { categoryTitleClickListener2.onCategoryTitleClick(categoryTitle) }
    }

    init {
        this.categoryTitleClickListener2 = categoryTitleClickListener
        titleTextView = itemView.findViewById<View>(R.id.category_facet_row_tv) as TextView
    }
}
