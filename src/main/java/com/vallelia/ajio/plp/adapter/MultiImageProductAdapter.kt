/*
 * Shows one row for each image URL in urlList. Each holder is built with the shared
 * PLPImageClickListener and bound to its URL and position.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.listener.PLPImageClickListener
import com.vallelia.ajio.plp.viewholder.ProductImageViewHolder
import com.vallelia.ajio.services.data.Product.Product

class MultiImageProductAdapter constructor(
    val urlList: List<String>,
    val product: Product?,
    val plpImageClickListener: PLPImageClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only makes ProductImageViewHolder.
     */
    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, pos: Int) {
        (viewholder as ProductImageViewHolder).setData(urlList[pos], pos)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder =
            ProductImageViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.plp_multi_image_row, viewGroup, false),
                plpImageClickListener
            )
        // Holders are not recycled, so RecyclerView does not reuse one for another URL.
        vh.setIsRecyclable(false)
        return vh
    }

    override fun getItemCount() = urlList.size
}
