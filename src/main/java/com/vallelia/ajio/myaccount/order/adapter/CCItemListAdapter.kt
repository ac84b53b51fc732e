/*
 * Binds an optional list of items of any type into rows that are all built as
 * CCItemViewHolderRefresh, whatever the view type.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class CCItemListAdapter<T>(
    values: List<T>?,
    onCCClickListener: OnCCClickListener?
) :
    RecyclerView.Adapter<BaseCCViewHolder<T>>() {
    @JvmField
    var mItemList: List<T>? = values
    var mOnCCClickListener: OnCCClickListener? = onCCClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCCViewHolder<T> {
        // The listener is handed to each holder when the holder is created, so replacing
        // mOnCCClickListener later reaches only holders made after that.
        return CCItemViewHolderRefresh(
            LayoutInflater.from(parent.context).inflate(R.layout.row_cc_itemlist_refresh, parent, false),
            mOnCCClickListener
        )
    }


    override fun onBindViewHolder(holder: BaseCCViewHolder<T>, position: Int) {
        // The !! holds because getItemCount reports 0 while mItemList is null, so no position is
        // bound then.
        holder.setData(mItemList!![position], position)
    }

    override fun getItemCount(): Int {
        return if (mItemList == null) 0 else mItemList!!.size
    }
}
