/*
 * Binds the header row of the exchange/return item list. When the return details are self-ship, it
 * shows the second header label and an icon that forwards taps to the check listener's self-ship
 * callback; otherwise it hides both views.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.UiUtils

class ExchangeReturnSelectionHeaderViewHolder(itemView: View, private val mOnCheckListener: OnCheckListener?) : RecyclerView.ViewHolder(itemView) {

    var itemsTypeLabel: AjioTextView = itemView.findViewById(R.id.item_list_name)
    var icon: AjioAspectRatioImageView = itemView.findViewById(R.id.ajio_self_ship)

    fun setData(returnOrderItemDetails: ReturnOrderItemDetails) {
        if (returnOrderItemDetails.isSelfShip) {
            itemsTypeLabel.text = UiUtils.getString(R.string.return_exchange_list_header_label_2)
            itemsTypeLabel.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE
            // With a null listener the tap does nothing.
            icon.setOnClickListener {
                mOnCheckListener?.onClickSelfShip()
            }
        } else {
            // The label is hidden but still gets the first header text.
            itemsTypeLabel.visibility = View.GONE
            itemsTypeLabel.text = UiUtils.getString(R.string.return_exchange_list_header_label_1)
            icon.visibility = View.GONE
        }
    }

}
