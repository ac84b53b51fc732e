/*
 * Shows each return entry of an initiated return request as a read-only list row. Each row is
 * bound through a ReturnsSummaryViewHolder kept in the view's tag.
 */
package com.vallelia.ajio.myaccount.order.returns.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.InitiateReturnRequestResponse

class ReturnsSummaryAdapter(context: Context, initiateReturnRequestResponse: InitiateReturnRequestResponse) : ArrayAdapter<CartEntry>(context, R.layout.order_summary_list_layout, initiateReturnRequestResponse.returnEntries) {
    val returnEntries: ArrayList<CartEntry>? = initiateReturnRequestResponse.returnEntries


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The !! is not reached for a null list, because getCount then reports zero rows.
        val mainEntry = returnEntries!![position]
        var view = convertView
        val holder: ReturnsSummaryViewHolder?
        if (view == null || view.tag == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            view = layoutInflater.inflate(R.layout.returns_summary_list_layout, parent, false)
            holder = ReturnsSummaryViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ReturnsSummaryViewHolder
        }
        // The quantity comes from the outer entry, while product details and status come from its
        // nested returnOrderEntry.
        val subEntry = mainEntry.returnOrderEntry
        holder.initOrderItems(mainEntry, subEntry)
        return view!!
    }

    override fun getCount(): Int {
        return returnEntries?.size ?: 0
    }

    override fun isEnabled(position: Int): Boolean {
        // Every row is disabled, so no row can be clicked or selected.
        return false
    }
}
