/*
 * Feeds a RecyclerView of redeemable Jio Prime point entries with a header at position 0, item
 * rows at 1 to size, and a load-more footer at size + 1. Rows reuse PendingProductViewHolder over
 * the redeemable row layout, the header opens the redeemable description dialog, and binding the
 * footer triggers loadMoreCallBack.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints

class RedeemableAdapter(val items: List<JioPendingPoints.UserPendingDetails>?, val loadMoreCallBack: LoadMoreCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val JIO_HEADER = 0
        const val PRIME_POINT = 1
        const val FOOTER = 2
    }

    /**
     * With 2 items, position 0 is the header, 1 and 2 are rows, and 3 is the footer. The header
     * check runs first, so a null list never reaches the dereference for position 0.
     */
    override fun getItemViewType(position: Int): Int {
        var viewtype = PRIME_POINT
        if (position == 0) viewtype = JIO_HEADER
        else if (position > items!!.size && position > items.size)
            viewtype = FOOTER
        return viewtype
    }

    /**
     * hasFooter and hasHeader both return true, so a null or empty list gives 1, the header alone,
     * and n items give n + 2.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == FOOTER) {
            viewHolder = RedeemLoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.productlistfooter, parent, false), loadMoreCallBack)
        } else if (viewType == JIO_HEADER) {
            viewHolder = RedeemableHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.redeemable_prime_header, parent, false))
        } else {
            viewHolder = PendingProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.jio_prime_redeemable_row, parent, false))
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
     * Rows are offset by the header, so position 1 binds items[0].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            JIO_HEADER -> (holder as RedeemableHeaderViewHolder).setData()
            PRIME_POINT -> (holder as PendingProductViewHolder).setData(items!![position - 1])
            FOOTER -> (holder as RedeemLoadMoreViewHolder).setData()
        }
    }


}
