/*
 * Binds the header row of the return/exchange list. For self-ship returns it reads the
 * "returnCapture" remote-config value, parses it as JSON into ReturnCapture and shows that
 * object's selfShipMessage. Otherwise the header is hidden.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.returnexchange.ReturnCapture
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.UiUtils

import unnamed.ConfigHelper

class ExchangeReturnSelfshipHeaderViewHolder(itemView: View, private val mOnCheckListener: OnCheckListener?) : RecyclerView.ViewHolder(itemView) {
    private val itemListName: AjioTextView = itemView.findViewById(R.id.item_list_name)

    fun setData(returnOrderItemDetails: ReturnOrderItemDetails) {
        val isSelfShip = returnOrderItemDetails.isSelfShip
        if (isSelfShip) {
            val content = ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "returnCapture")
            var returnCaptureHelper: ReturnCapture? = null
            // An empty config value skips parsing, which leaves the shown text null while the
            // header stays visible.
            if (content.isNotEmpty()) {
                returnCaptureHelper = JsonUtils.fromJson(content, ReturnCapture::class.java)
            }
            itemListName.text = returnCaptureHelper?.selfShipMessage
            itemListName.visibility = View.VISIBLE
        } else {
            itemListName.visibility = View.GONE
            // The fixed label is assigned even though the view has just been hidden.
            itemListName.text = UiUtils.getString(R.string.return_exchange_list_header_label_1)
        }
    }

}
