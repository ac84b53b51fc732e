/*
 * Builds retry-payment rows from a nullable list of cart entries, where null yields zero rows.
 * Each row's layout is picked by feature flags when it is created, and every layout is wrapped in
 * a RetryPaymentViewHolder, which bind later relies on.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils

class RetryPaymentCartAdapter(val dataList: ArrayList<CartEntry>?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this type.
        val viewHolder = holder as RetryPaymentViewHolder
        val data = dataList?.get(position)
        data?.let {
            viewHolder.setData(it, itemCount)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Luxe is checked first, so it wins when both flags are on.
        val inflate: View = when {
            LuxeUtil.isAfterCartLuxEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_retrypayment_lux,parent,false)
            RevampUtils.isRevampEnabled() -> LayoutInflater.from(parent.context).inflate(R.layout.row_retrypayment_revamp,parent,false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.retrypayment_list_row,parent,false)
        }
        return RetryPaymentViewHolder(inflate)

    }
}
