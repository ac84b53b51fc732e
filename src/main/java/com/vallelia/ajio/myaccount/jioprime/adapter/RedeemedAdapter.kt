/*
 * Feeds a RecyclerView of redeemed Jio Prime point entries with a header at position 0, item rows
 * at 1 to size, and a load-more footer at size + 1. Rows reuse PendingProductViewHolder over the
 * redeemed row layout, RedeemHeaderViewHolder opens the redeemed description dialog, and binding
 * the footer triggers loadMoreCallBack.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints

class RedeemedAdapter(val items: List<JioPendingPoints.UserPendingDetails>?, val loadMoreCallBack: LoadMoreCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val JIO_HEADER = 0
        const val PRIME_POINT = 1
        const val FOOTER = 2
    }

    /**
     * With 4 items, position 0 is the header, 1 to 4 are rows, and 5 is the footer. Position 0 is
     * decided before items is read.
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
     * Both checks return true, so an empty or null list shows only the header, with a count of 1,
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
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            FOOTER -> RedeemLoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.productlistfooter, parent, false), loadMoreCallBack)
            JIO_HEADER -> RedeemHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.redeemed_prime_header, parent, false))
            else -> PendingProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.jio_prime_redeemed_row, parent, false))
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
     * The cast for each type must match the holder built for that type in onCreateViewHolder, and
     * rows read items[position - 1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            JIO_HEADER -> (holder as RedeemHeaderViewHolder).setData()
            PRIME_POINT -> (holder as PendingProductViewHolder).setData(items!![position - 1])
            FOOTER -> (holder as RedeemLoadMoreViewHolder).setData()
        }
    }


}
