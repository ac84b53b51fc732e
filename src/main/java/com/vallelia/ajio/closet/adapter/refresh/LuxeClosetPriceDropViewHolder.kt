/*
 * Luxe variant of the price-drop row. It shows the dropped products' images in a horizontal list
 * and routes the close button's taps to this holder's own onClick.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.LuxePriceDropImageAdapter
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class LuxeClosetPriceDropViewHolder(itemView: View, onClosetListProductClickListener: OnClosetListProductClickListener) : ClosetPriceDropViewHolder(itemView, onClosetListProductClickListener) {

    private val clickListener2: OnClosetListProductClickListener = onClosetListProductClickListener
    private val closeView2 = itemView.findViewById<View>(R.id.iv_close)
    private val priceDropImageList = itemView.findViewById<RecyclerView>(R.id.merge_oos_product_list)

    /**
     * Each call builds a fresh LuxePriceDropImageAdapter over listImages and a new horizontal,
     * non-reversed LinearLayoutManager, replacing whatever the recycled row held before.
     */
    override fun setPriceDropView(listImages: ArrayList<String>) {
        closeView2.setOnClickListener(this)
        val priceDropImageAdapter = LuxePriceDropImageAdapter(listImages)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        with(priceDropImageList) {
            this.layoutManager = layoutManager
            adapter = priceDropImageAdapter
        }
    }
}
