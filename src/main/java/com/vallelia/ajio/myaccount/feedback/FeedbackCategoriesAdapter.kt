/*
 * Lays out feedback categories as a RecyclerView list, with an optional header row above them and
 * an optional footer row below. getItemCount and getItemViewType use the same position arithmetic,
 * so every position maps to exactly one of the three row kinds. onCreateViewHolder builds a holder
 * for each view type, and onBindViewHolder maps the position back to the header text, a category
 * index, or the footer text. The optional listener is handed to category rows and the footer, so
 * taps reach the caller through it.
 */
package com.vallelia.ajio.myaccount.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.model.FeedbackData

class FeedbackCategoriesAdapter(var context: Context, private val feedbackData: FeedbackData, var mListener: FeedbackCategoryOnClickListener? = null, private val hasHeader: Boolean = false, private val hasFooter: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    // One extra row each for the header and the footer, when enabled
    override fun getItemCount(): Int {
        return if (hasHeader && hasFooter)
            // The isEmpty branches give the same count as size alone. With both extras and no
            // categories the count is 2: position 0 is the header and position 1 the footer.
            2 + if (feedbackData.categories.isEmpty()) 0 else feedbackData.categories.size
        else if (hasFooter && !hasHeader)
            // With a footer only and no categories, the count is 1 and position 0 resolves to
            // TYPE_FOOTER, because 0 < 0 fails in getItemViewType.
            if (feedbackData.categories.isEmpty()) 1 else feedbackData.categories.size + 1
        else if (hasHeader && !hasFooter)
            if (feedbackData.categories.isEmpty()) 1 else feedbackData.categories.size + 1
        else
            feedbackData.categories.size

    }

    /**
     * With a header, position 0 is the header, 1 through categories.size are categories, and anything beyond is
     * the footer. With 3 categories: 0 header, 1–3 items, 4 footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) TYPE_HEADER
        else if (position < (if (hasHeader) 1 else 0) + feedbackData.categories.size) TYPE_ITEM
        else TYPE_FOOTER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast matches the holder class that
        // onCreateViewHolder made for that type.
        when(getItemViewType(position)) {
            TYPE_HEADER -> (holder as FeedbackCategoriesHeaderViewHolder).setData(feedbackData.headerData)

            // Offset by one when position 0 holds the header.
            TYPE_ITEM -> {
                (holder as FeedbackCategoriesViewHolder).setData(feedbackData.categories[position - if (hasHeader) 1 else 0])
            }

            TYPE_FOOTER -> {
                (holder as FeedbackCategoriesFooterViewHolder).setData(feedbackData.footerData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            TYPE_HEADER -> {
                // Header and footer inflate with the parent's context, while category rows use the
                // adapter's context field; attachToRoot is false so the RecyclerView attaches the
                // view itself.
                val headerView = LayoutInflater.from(parent.context).inflate(R.layout.new_feedback_categories_list_header, parent, false)
                return FeedbackCategoriesHeaderViewHolder(headerView)
            }

            TYPE_FOOTER -> {
                val footerView = LayoutInflater.from(parent.context).inflate(R.layout.new_feedback_categories_list_footer, parent, false)
                return FeedbackCategoriesFooterViewHolder(footerView, mListener)
            }

            TYPE_ITEM -> {
                val inflatedView = LayoutInflater.from(context).inflate(R.layout.new_row_feedback_categories_list, parent, false)
                return FeedbackCategoriesViewHolder(inflatedView, mListener)
            }

            else -> {
                // Any unknown view type falls back to a plain category row.
                val inflatedView = LayoutInflater.from(context).inflate(R.layout.new_row_feedback_categories_list, parent, false)
                return FeedbackCategoriesViewHolder(inflatedView, mListener)
            }
        }

    }
}
