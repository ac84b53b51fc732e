/*
 * Binds a dismissible banner for price-dropped closet items: a fixed label and message, plus a
 * horizontal strip of image entries fed to PriceDropClosetAdapter. Tapping the close icon goes
 * back through the shared listener's removePriceDropView.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.PriceDropClosetAdapter
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.utility.UiUtils

open class ClosetPriceDropViewHolder(itemView: View, private val onClosetListProductClickListener: OnClosetListProductClickListener) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val closeView = itemView.findViewById<View>(R.id.iv_close)
    private val oosLabel = itemView.findViewById<TextView>(R.id.tv_merge_oos_label)
    private val oosMessage = itemView.findViewById<TextView>(R.id.tv_merge_oos_message)
    private val productList = itemView.findViewById<RecyclerView>(R.id.merge_oos_product_list)

    /**
     * Each bind builds a new adapter and layout manager, so the strip shows only the list passed
     * this time.
     */
    open fun setPriceDropView(listImages: ArrayList<String>) {
        // The holder itself is the click listener, and onClick filters by view id.
        closeView.setOnClickListener(this)
        oosLabel.text = UiUtils.getString(R.string.pricedrop_closet)
        oosMessage.text = UiUtils.getString(R.string.pricedrop_closet_message)
        val mergedOosAdapter = PriceDropClosetAdapter(listImages)
        val linearLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        productList.layoutManager = linearLayoutManager
        // This tells the strip that changes to the adapter's content do not change the strip's own
        // size.
        productList.setHasFixedSize(true)
        productList.adapter = mergedOosAdapter
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_close) {
            onClosetListProductClickListener.removePriceDropView()
        }
    }
}
