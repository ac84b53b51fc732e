/*
 * Shows the filters a user has applied as removable items, plus a clear-all row and possibly a
 * more row. setData copies the caller's list and appends a clear entry when there is more than one
 * filter. getItemViewType reads each item's type string to choose the plain, more or clear layout.
 * onBindViewHolder turns taps into OnAppliedFilterItemClick calls that carry the row position.
 * removeItemAt drops one row and rebinds the rows after it.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.CenteredImageSpanSubclass
import com.vallelia.ajio.plp.StringHelper
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.user.AppliedFacetValue

class NewFilterListAdapter(val onAppliedFilterItemClick: OnAppliedFilterItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own copy of the caller's data plus the appended clear entry, so the
     * caller's list is not changed by setData or removeItemAt.
     */
    private val appliedFilters: ArrayList<AppliedFacetValue> = ArrayList<AppliedFacetValue>()

    companion object {
        // Both values differ from the default type 0 that RecyclerView.Adapter returns, which
        // marks plain filter rows.
        const val TYPE_MORE_FILTER = 4
        const val TYPE_CLEAR_FILTER = 3
    }

    /**
     * The types "more" and "clear" pick the special layouts. Any other type falls back to the
     * plain filter row.
     */
    override fun getItemViewType(position: Int) = appliedFilters[position].type.let { dataType ->
        when (dataType) {
            "more" -> TYPE_MORE_FILTER
            "clear" -> TYPE_CLEAR_FILTER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appliedFacetValue = appliedFilters[position]
        when (holder) {
            is FilterListViewHolder -> {
                appliedFacetValue.facetValue?.let {
                    // Rating filters get a star icon. The comparison ignores case, so "Rating"
                    // matches too.
                    if (!it.facetCode.isNullOrEmpty() && it.facetCode.equals("rating", true)) {
                        val nameText = appliedFacetValue.facetValue?.name
                        val data = StringHelper.toRatingString(nameText)
                        val ratingValue = if (data != null && data.size == 2) data[1] else ""
                        // The text is data[0], a space, then data[1], or nothing after the space
                        // unless data has exactly two parts. An empty or null array gives empty
                        // text.
                        val text : String = if (!data.isNullOrEmpty()) "${data[0]} $ratingValue" else ""
                        val spannableText = SpannableString(text)
                        val bitmap =
                            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ic_rating_star_small)?.toBitmap()
                        val imageSpan = if (bitmap != null)
                            CenteredImageSpanSubclass(holder.itemView.context, bitmap)
                        else
                            null
                        // The span covers index 2 only, which is the first character of data[1]
                        // when data[0] is one character long. Text shorter than three characters
                        // gets no star.
                        if (spannableText.length >= 3)
                            spannableText.setSpan(imageSpan, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.filterItem.setText(spannableText, TextView.BufferType.SPANNABLE)
                    } else
                        holder.filterItem.text = appliedFacetValue.facetValue?.name
                }?: kotlin.run {
                    holder.filterItem.text = appliedFacetValue.facetValue?.name
                }
                // The click carries the position from this bind, and an empty FacetValue when the
                // item has none.
                holder.removeBtn.setOnClickListener {
                    onAppliedFilterItemClick.onAppliedFilterItemClick(
                        position, appliedFacetValue.facetValue
                                ?: FacetValue()
                    )
                }
            }
            is MoreAppliedFilterViewHolder -> {
                // The item's size is passed as the format argument of the more text.
                holder.moreAppliedFilterBtn.text = holder.itemView.context.getString(
                    R.string.applied_filter_more_text,
                    appliedFilters[position].size
                )
                holder.moreAppliedFilterBtn.setOnClickListener { onAppliedFilterItemClick.onMoreBtnOnClick() }
            }
            is ClearAppliedFilterViewHolder -> {
                holder.clearBtn.setOnClickListener {
                    // The whole list is handed over, clear entry included.
                    onAppliedFilterItemClick.onAppliedFiltersClearBtnClick(
                        position, appliedFilters
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let {
            when (viewType) {
                TYPE_MORE_FILTER -> {
                    val view = it.inflate(R.layout.applied_filter_size_exceed_layout, parent, false)
                    MoreAppliedFilterViewHolder(view)
                }
                TYPE_CLEAR_FILTER -> {
                    val view = it.inflate(R.layout.applied_filters_clear_layout, parent, false)
                    ClearAppliedFilterViewHolder(view)
                }
                else -> {
                    val view = it.inflate(R.layout.filter_item_layout, parent, false)
                    FilterListViewHolder(view)
                }
            }
        }

    override fun getItemCount() = appliedFilters.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(filteredList: ArrayList<AppliedFacetValue>) {
        appliedFilters.clear()
        appliedFilters.addAll(filteredList)
        if (appliedFilters.size > 1) {
            appliedFilters.add(AppliedFacetValue("clear", FacetValue()))
        }

        notifyDataSetChanged()
    }

    fun removeItemAt(position: Int) {
        appliedFilters.removeAt(position)
        notifyItemRemoved(position)
        // This rebinds the rows from position onward so their click listeners capture the shifted
        // positions. Without it, a later remove button would report its old index.
        notifyItemRangeChanged(position, itemCount)
    }

    class FilterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterItem: TextView = itemView.findViewById(R.id.filterItem)
        val removeBtn: ImageButton = itemView.findViewById(R.id.removeFilterBtn)
    }

    class MoreAppliedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreAppliedFilterBtn: TextView = itemView.findViewById(R.id.moreAppliedFilterButton)
    }

    class ClearAppliedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clearBtn: TextView = itemView.findViewById(R.id.clearAllAppliedFiltersBtn)
    }

    interface OnAppliedFilterItemClick {
        fun onAppliedFilterItemClick(position: Int, facetValue: FacetValue)
        fun onMoreBtnOnClick()
        fun onConfirmClear(value : Boolean)
        fun onAppliedFiltersClearBtnClick(position: Int, appliedFaceValueList: ArrayList<AppliedFacetValue>)
        fun onAppliedItemAllClear()
    }

}
