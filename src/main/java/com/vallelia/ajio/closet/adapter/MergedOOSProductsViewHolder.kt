/*
 * Row that shows a horizontal strip of price-drop images under a fixed icon, label and message,
 * plus a close button that asks the listener to remove the price-drop view. The init block wires
 * the close button and the horizontal layout manager once per holder. displayMergeOOSProducts sets
 * a new PriceDropClosetAdapter built from the given image list on every call.
 */
package com.vallelia.ajio.closet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.utility.UiUtils

import java.util.ArrayList

class MergedOOSProductsViewHolder(itemView: View, val onClosetListProductClickListener: OnClosetListProductClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val productsListView: RecyclerView = itemView.findViewById(R.id.merge_oos_product_list)
    val typeView: ImageView = itemView.findViewById(R.id.iv_type_indicator)
    val mergeOOSLabelView: TextView = itemView.findViewById(R.id.tv_merge_oos_label)
    val mergeOOSMessageView: TextView = itemView.findViewById(R.id.tv_merge_oos_message)

    init {
        itemView.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        productsListView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // The strip's size is declared fixed, so a change in its contents does not resize the
        // list.
        productsListView.setHasFixedSize(true)
    }

    fun displayMergeOOSProducts(listImages: ArrayList<String>) {
        typeView.setImageDrawable(UiUtils.getDrawable(R.drawable.ajio_price_drop))
        mergeOOSLabelView.text = UiUtils.getString(R.string.pricedrop_closet)
        mergeOOSMessageView.text = UiUtils.getString(R.string.pricedrop_closet_message)
        val adapter = PriceDropClosetAdapter(listImages)
        productsListView.adapter = adapter
    }

    override fun onClick(view: View) {
        // Only the close button registers this holder as its click listener.
        if (view.id == R.id.iv_close) {
            onClosetListProductClickListener.removePriceDropView()
        }
    }
}
