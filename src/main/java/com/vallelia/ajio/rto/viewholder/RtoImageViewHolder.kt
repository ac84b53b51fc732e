/*
 * Row holder that loads the entry's image URL into imgProduct; a null entry passes a null URL to
 * the loader.
 */
package com.vallelia.ajio.rto.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.databinding.RtoImageRowBinding
import com.vallelia.ajio.services.data.Order.Entries
import com.vallelia.ajio.utility.glide.AjioImageLoader

class RtoImageViewHolder(val binding: RtoImageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindData(entries: Entries?) {
        AjioImageLoader.getInstance().loadImage(entries?.url, binding.imgProduct)
    }
}
