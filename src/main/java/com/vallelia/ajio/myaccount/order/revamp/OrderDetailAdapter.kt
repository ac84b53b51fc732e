/*
 * Renders the order-detail screen as a RecyclerView, with one row per OrderDetailData.
 * getItemViewType reads each item's viewType, onCreateViewHolder turns that number into a layout
 * and a BaseOdViewHolder subclass, and onBindViewHolder passes the whole item to the holder's
 * setData. The two click listeners and isFromReturnRefund are handed to holders when they are
 * created, so reassigning those fields later affects only holders created after that. Any type
 * that is not mapped, and any null viewType, is shown as a spacer row.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.RatingWidgetClickListener
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.viewholder.AddressViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.AmountViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.BaseOdViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.CancelProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ConfirmProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ConsigmentProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ContinueShoppingViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.DividerViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.NewReturnProductViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.OrderSummaryViewHolder
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnProductViewHolder

/**
 * Reassigning dataList does not refresh the list on its own; RecyclerView only queries the adapter
 * again after a notify call.
 */
class OrderDetailAdapter(
    var dataList: ArrayList<OrderDetailData>?,
    var onOrderDetailClickListener: OnOrderDetailClickListener,
    var ratingWidgetClickListener: RatingWidgetClickListener,
    var isFromReturnRefund: Boolean
) : RecyclerView.Adapter<BaseOdViewHolder>() {

    override fun onBindViewHolder(viewHolder: BaseOdViewHolder, position: Int) {
        // The holder receives the whole row object, which may be null when the list holds a null
        // entry.
        viewHolder.setData(dataList?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOdViewHolder {
        return when (viewType) {
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_product, parent, false)
                ConsigmentProductViewHolder(view, onOrderDetailClickListener, ratingWidgetClickListener)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_return_product, parent, false)
                ReturnProductViewHolder(view, onOrderDetailClickListener)
            }
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_cancel_product, parent, false)
                CancelProductViewHolder(view, onOrderDetailClickListener)
            }
            // Types 17 and 18 share one layout and holder, and only this holder receives
            // isFromReturnRefund.
            17, 18 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_new_return_refund, parent, false)
                NewReturnProductViewHolder(view, onOrderDetailClickListener, ratingWidgetClickListener, isFromReturnRefund)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_confirm_product, parent, false)
                ConfirmProductViewHolder(view, onOrderDetailClickListener, ratingWidgetClickListener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_address, parent, false)
                AddressViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_amount, parent, false)
                AmountViewHolder(view, onOrderDetailClickListener)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_od_ordersummary, parent, false)
                OrderSummaryViewHolder(view, onOrderDetailClickListener)
            }
            11 -> {
                val shoppingView = LayoutInflater.from(parent.context).inflate(R.layout.row_od_continueshopping, parent, false)
                ContinueShoppingViewHolder(shoppingView, onOrderDetailClickListener)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.row_od_space, parent, false)
                DividerViewHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so get is never called on it.
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a null viewType gives 0, which onCreateViewHolder maps to the spacer row.
        return dataList?.get(position)?.viewType ?: 0
    }

}
