/*
 * Feeds a RecyclerView that lists pending Jio Prime point entries between a tappable header and a
 * load-more footer. Positions are laid out with the header at 0, one row per item at 1 to size,
 * and the footer at size + 1. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder shifts the position back by one to index into items.
 * Binding the footer is what asks loadMoreCallBack for the next page.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints

class PendingAdapter(val items: List<JioPendingPoints.UserPendingDetails>?, val loadMoreCallBack: LoadMoreCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val JIO_HEADER = 0
        const val PRIME_POINT = 1
        const val FOOTER = 2
        const val START_SHOPPING = 3

    }
    /**
     * With 3 items, position 0 is the header, 1 to 3 are rows, and 4 exceeds the size, so it is
     * the footer. Position 0 returns before items is dereferenced, so a null list still yields a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        var viewtype = PRIME_POINT
        if (position == 0) {
            viewtype = JIO_HEADER
        } else if (position > items!!.size && position > items.size) {
            viewtype = FOOTER
        }
        return viewtype
    }
    /**
     * Both checks return true, so the first branch always applies. A null or empty list gives a
     * count of 1, the header alone with no footer, and 3 items give 5.
     */
    override fun getItemCount(): Int {
        val count: Int = if (hasFooter() && hasHeader()) {
            if (items == null || items.isEmpty()) {
                1//prime-zero header handling
            } else {
                items.size + 2
            }
        } else if (hasFooter()) {
            if (items == null || items.isEmpty()) {
                1//prime-zero header handing
            } else {
                items.size + 1
            }
        } else {
            items!!.size
        }
        return count
    }
    /**
     * Each view type gets its own holder class, and onBindViewHolder casts the holder to the class
     * chosen here for the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == FOOTER) {
            viewHolder = RedeemLoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.productlistfooter, parent, false), loadMoreCallBack)
        } else if (viewType == JIO_HEADER) {
            viewHolder = PendingHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pending_prime_header, parent, false))
        } else if (viewType == START_SHOPPING) {
            viewHolder = StartShoppingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.start_shopping_prime_layout, parent, false))
        } else {
            viewHolder = PendingProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pending_jio_prime_row, parent, false))
        }
        return viewHolder
    }
    private fun hasFooter(): Boolean {
        return true
    }
    private fun hasHeader(): Boolean {
        return true
    }
    /**
     * Row positions start at 1, so position - 1 maps them onto items from index 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            JIO_HEADER -> (holder as PendingHeaderViewHolder).setData()
            PRIME_POINT -> (holder as PendingProductViewHolder).setData(items!![position - 1])
            FOOTER -> (holder as RedeemLoadMoreViewHolder).setData()
        }
    }
}
