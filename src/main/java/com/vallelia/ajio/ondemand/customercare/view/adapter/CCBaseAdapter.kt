/*
 * A RecyclerView adapter that keeps the list and the click listener, hands each row's item and
 * position to the holder's setData, and maps an integer view type to a holder class and layout.
 * The base class does not override getItemViewType, so RecyclerView's default type 0 makes every
 * row a divider unless a subclass picks types. CCProductAdapter is one such subclass: it returns
 * 16 for positions 0 to 8 and 17 for position 9.
 */
package com.vallelia.ajio.ondemand.customercare.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCCartViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCFaqViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCHeaderViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemDetailTitleViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemHelpContactUsViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCLoginViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCRatingViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCSelectOrderViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCSelectTextViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCTitleViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh.DividerViewHolderRefresh

/**
 * The customer-care lists' rows by view type: subclasses choose each position's type, and every
 * row reports to the one click listener. An unknown type shows a divider.
 */
open class CCBaseAdapter<T>(values: List<T>?, onCCClickListener: OnCCClickListener?) :
    RecyclerView.Adapter<BaseCCViewHolder<T>>() {

    /**
     * Assigning a new list does not refresh the rows by itself; RecyclerView redraws only after
     * one of the adapter's notify calls.
     */
    @JvmField
    var mItemList: List<T>? = values

    /**
     * Each holder copies this listener when it is created, so replacing it later reaches only
     * holders created afterwards.
     */
    @JvmField
    var mOnCCClickListener: OnCCClickListener? = onCCClickListener

    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = mItemList?.size ?: 0

    override fun onBindViewHolder(holder: BaseCCViewHolder<T>, position: Int) {
        // The non-null assertion relies on the row count; a subclass that overrides getItemCount
        // must keep it within the list's size, or this index throws.
        holder.setData(mItemList!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCCViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val listener = mOnCCClickListener
        // The type numbers are not contiguous: 1, 6, 8, 11, 12, 13 and any other unlisted value
        // fall to the divider row. For example, 16 inflates row_cc_product into a
        // CCCartViewHolder.
        return when (viewType) {
            3 -> CCHeaderViewHolder<T>(inflater.inflate(R.layout.row_cc_header, parent, false), listener)
            7 -> CCItemDetailTitleViewHolder<T>(inflater.inflate(R.layout.row_cc_itemdetail_title, parent, false), listener)
            9 -> CCItemViewHolder<T>(inflater.inflate(R.layout.row_cc_itemlist, parent, false), listener)
            10 -> CCRatingViewHolder<T>(inflater.inflate(R.layout.row_cc_rating, parent, false), listener)
            4 -> CCTitleViewHolder<T>(inflater.inflate(R.layout.row_cc_title, parent, false), listener)
            2 -> CCFaqViewHolder<T>(inflater.inflate(R.layout.row_cc_faq, parent, false), listener)
            5 -> CCLoginViewHolder<T>(inflater.inflate(R.layout.row_cc_login_header, parent, false), listener)
            16 -> CCCartViewHolder<T>(inflater.inflate(R.layout.row_cc_product, parent, false), listener)
            15 -> CCItemHelpContactUsViewHolder<T>(inflater.inflate(R.layout.row_cc_itemhelp_contactus, parent, false), listener)
            17 -> CCSelectTextViewHolder<T>(inflater.inflate(R.layout.row_cc_select_order, parent, false), listener)
            14 -> CCSelectOrderViewHolder<T>(inflater.inflate(R.layout.row_cc_selectorder, parent, false), listener)
            else -> DividerViewHolderRefresh<T>(inflater.inflate(R.layout.row_cc_divider, parent, false), listener)
        }
    }
}
