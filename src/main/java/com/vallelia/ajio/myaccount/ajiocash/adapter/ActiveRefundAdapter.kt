/*
 * Shows an optional list of refund history entries with one ActiveRefundHolder per row, inflated
 * from item_active_refund.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.RefundHistoryItem

class ActiveRefundAdapter(private val refundHistoryItems: ArrayList<RefundHistoryItem>?) : RecyclerView.Adapter<ActiveRefundHolder>() {


    /**
     * A null list counts as zero rows, so onBindViewHolder is not called and the let there only
     * guards the nullable type.
     */
    override fun getItemCount(): Int = refundHistoryItems?.size ?: 0

    override fun onBindViewHolder(activeRefundHolder: ActiveRefundHolder, position: Int) {
        refundHistoryItems?.let { activeRefundHolder.setData(it[position]) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ActiveRefundHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_active_refund, viewGroup, false)
        return ActiveRefundHolder(view)
    }
}
