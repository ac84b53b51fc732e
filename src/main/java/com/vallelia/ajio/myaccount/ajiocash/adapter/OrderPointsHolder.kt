/*
 * Holds one row of an order-spend detail list and fills it from an OrderSpendHistoryDetail:
 * description text, an amount formatted as currency, and an image loaded by URL through the shared
 * image loader. Views are looked up once at construction, so each setData call only assigns
 * values.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryDetail
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class OrderPointsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val orderImage: ImageView = itemView.findViewById(R.id.order_image)
    private val info: AjioTextView = itemView.findViewById(R.id.info)
    private val points: AjioTextView = itemView.findViewById(R.id.points)

    fun setData(orderSpendHistoryDetail: OrderSpendHistoryDetail) {
        info.text = orderSpendHistoryDetail.transactionDescription
        // No sign prefix is added to the amount here.
        points.text = PriceFormattingUtils.getRsSymbolFormattedString2(orderSpendHistoryDetail.amount)
        AjioImageLoader.getInstance().loadAjioCashImage(orderSpendHistoryDetail.imageUrl, orderImage)
    }
}
