/*
 * Lists the entries chosen for return, with each product's name and the amount refunded for it. A
 * row's amount is the entry's price share for the returned quantity. When the convenience fee
 * switch is on, the matching share of the order's convenience fee is added, and the sum is
 * formatted as rupees.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils

class ReturnRefundBreakUpAdapter(var entries: ArrayList<CartEntry>?) : RecyclerView.Adapter<ReturnRefundBreakUpAdapter.ReturnBreakUpHolder>() {

    override fun getItemCount(): Int {
        entries?.let { return it.size }
        return 0
    }

    class ReturnBreakUpHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var product_name : AjioTextView
        var refund_amount : AjioTextView
        init{
            product_name = itemView.findViewById(R.id.tv_product_name)
            refund_amount = itemView.findViewById(R.id.tv_amount_refund)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnBreakUpHolder {
        return ReturnBreakUpHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_return_refund_breakup, parent,false))
    }

    override fun onBindViewHolder(holder: ReturnBreakUpHolder, position: Int) {
        entries?.let {
            if (it[position] != null){
                holder.product_name.text = it[position].product?.name
                var refundTotal = 0f
                if(null != it[position].totalPrice?.value){
                    // Unit price times the returned quantity: totalPrice 1200 divided by
                    // orderTotalQuantity 3, times returnEditedQuantity 2, gives 800.
                    // orderTotalQuantity must be non-null whenever a total price is present.
                    val price = it[position].totalPrice!!.value!!.toFloat()/it[position].orderTotalQuantity!!.toFloat()* it[position].returnEditedQuantity.toFloat()
                    refundTotal += price
                    if (entries != null && entries!![position].orderEntry != null) {
                        // The fee is split by the order entry's own total quantity, not by the
                        // entry's orderTotalQuantity used above. A null order entry or a null
                        // quantity skips the fee.
                        val totalNoOfProductsInOrder = it[position].orderEntry?.orderTotalQuantity?.toInt()
                        totalNoOfProductsInOrder?.let { totalNoOfProduct ->
                            if (AppUtils.isOrderConvenienceFeeMasterEnabled()){
                                it[position].convenienceFee?.total?.let { convenienceTotal ->
                                    val eachShareOfConvenienceCharge = (convenienceTotal.netAmount?.toFloat() ?: 0f) / totalNoOfProduct
                                    refundTotal += (eachShareOfConvenienceCharge * it[position].returnEditedQuantity.toFloat())

                                }
                            }
                        }
                    }
                    holder.refund_amount.text = PriceFormattingUtils.getRsSymbolFormattedString(refundTotal)


                } else {
                    // Without a total price the amount is cleared, which also removes a value left
                    // over from a recycled row.
                    holder.refund_amount.text = ""
                }
            }
        }
    }
}
